// Stand-in for SmartCropper (me.pqpo.smartcropperlib.SmartCropper): cuts the quadrilateral the four points give
// (top-left, top-right, bottom-right, bottom-left) out of a bitmap and straightens it into a rectangle as wide as its
// top and bottom edges and as high as its sides, on average.
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

import me.pqpo.smartcropperlib.utils.CropUtils;

public final class SmartCropper {
    private SmartCropper() {
    }

    public static Bitmap crop(Bitmap source, Point[] points) {
        Point topLeft = points[0];
        Point topRight = points[1];
        Point bottomRight = points[2];
        Point bottomLeft = points[3];
        int width = (int) ((CropUtils.getPointsDistance(topLeft, topRight)
                + CropUtils.getPointsDistance(bottomLeft, bottomRight)) / 2);
        int height = (int) ((CropUtils.getPointsDistance(topLeft, bottomLeft)
                + CropUtils.getPointsDistance(topRight, bottomRight)) / 2);
        Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        float[] from = {topLeft.x, topLeft.y, topRight.x, topRight.y, bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y};
        float[] to = {0, 0, width, 0, width, height, 0, height};
        matrix.setPolyToPoly(from, 0, to, 0, 4);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
