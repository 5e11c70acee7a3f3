/*
 * Keeps four corner points in bitmap pixels and draws them as a closed outline with round handles
 * over the image. autoCrop and setFullCrop fill the points from the bitmap. onDraw and
 * onTouchEvent convert between bitmap pixels and view pixels through bitmapScale, the image matrix
 * and padding, so the stored points stay independent of how the image is fitted. While dragging
 * holds a corner's index, each move replaces that one point, and every change ends in invalidate.
 * Only BitmapDrawable images take part; with any other drawable both crop methods return without
 * change.
 */
package com.elvivan.module.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 裁剪图片控件：在图片上显示四个角点（左上、右上、右下、左下，图片像素坐标）围成的裁剪框，拖动角点调整；
 * autoCrop 找出图片中与边缘背景不同的区域作为文档四角，setFullCrop 取整张图片。
 */
public class CropImageView extends AppCompatImageView {
    /**
     * Longest side in pixels that autoCrop scans at; larger bitmaps are scaled down to it first.
     */
    private static final int SCAN_SIZE = 200;
    /**
     * Minimum summed RGB distance from the border average for a scanned pixel to count as part of
     * the document.
     */
    private static final int SCAN_THRESHOLD = 48;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Distance in view pixels (24 dp) within which a touch grabs a corner.
     */
    private final float touchRadius;
    private Point[] cropPoints;
    /**
     * Index of the corner being dragged, or -1 when none is.
     */
    private int dragging = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(Color.parseColor("#2E7BFF"));
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        pointPaint.setColor(Color.WHITE);
        touchRadius = 24 * density;
    }

    /**
     * Returns the stored array, not a copy, or null until four points have been set.
     */
    public Point[] getCropPoints() {
        return cropPoints;
    }

    public void setCropPoints(Point[] points) {
        // Any array that is not exactly four points clears the frame. clone copies the array but
        // not the Point objects inside it.
        cropPoints = points == null || points.length != 4 ? null : points.clone();
        invalidate();
    }

    /** 裁剪框取整张图片 */
    public void setFullCrop() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        setCropPoints(new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)});
    }

    /** 识别文档区域：与四边平均颜色相差较大的像素中，x+y、x-y 最小和最大的点即四个角；找不到则取整张图片 */
    public void autoCrop() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) return;
        // Example: a 4000 × 3000 bitmap gives ratio 0.05 and a 200 × 150 scan, while a bitmap
        // already within 200 px keeps ratio 1.
        float ratio = Math.min(1f, (float) SCAN_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * ratio)),
                Math.max(1, (int) (bitmap.getHeight() * ratio)), true);
        int w = small.getWidth(), h = small.getHeight();
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Only the outermost rows and columns are summed, so the average stands for the
                // background around the document. n is at least 1, because even a 1 × 1 image has
                // a border pixel.
                if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue;
                int c = pixels[y * w + x];
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        Point[] found = new Point[4];
        int[] best = new int[4];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = pixels[y * w + x];
                int diff = Math.abs(Color.red(c) - (int) (r / n)) + Math.abs(Color.green(c) - (int) (g / n))
                        + Math.abs(Color.blue(c) - (int) (b / n));
                if (diff < SCAN_THRESHOLD) continue;
                // Each key is maximised. The smallest x+y gives top-left, the largest x−y
                // top-right, the largest x+y bottom-right and the largest y−x bottom-left,
                // matching the clockwise order of cropPoints. Because the test is a strict >, ties
                // keep the first pixel in row order.
                int[] keys = {-(x + y), x - y, x + y, y - x};
                for (int i = 0; i < 4; i++) {
                    if (found[i] == null || keys[i] > best[i]) {
                        best[i] = keys[i];
                        // Dividing by ratio returns to bitmap pixels; for example, scan x 10 at
                        // ratio 0.05 becomes 200.
                        found[i] = new Point((int) (x / ratio), (int) (y / ratio));
                    }
                }
            }
        }
        // All four slots are filled together on the first pixel that passes, so an empty found[0]
        // means that no pixel passed.
        if (found[0] == null) {
            setFullCrop();
        } else {
            setCropPoints(found);
        }
    }

    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** 图片像素到 drawable 尺寸的比例（BitmapDrawable 按屏幕密度缩放） */
    private float bitmapScale() {
        Bitmap bitmap = getBitmap();
        // Example: a bitmap 1000 px wide shown as a drawable 1500 units wide gives 1.5.
        return bitmap == null || bitmap.getWidth() == 0 ? 1f : (float) getDrawable().getIntrinsicWidth() / bitmap.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropPoints == null || getDrawable() == null) return;
        float[] view = toView();
        Path path = new Path();
        path.moveTo(view[0], view[1]);
        for (int i = 1; i < 4; i++) path.lineTo(view[i * 2], view[i * 2 + 1]);
        path.close();
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < 4; i++) {
            // pointPaint fills the handle in white, then the same circle is stroked in the line
            // colour, with a radius of four stroke widths.
            canvas.drawCircle(view[i * 2], view[i * 2 + 1], linePaint.getStrokeWidth() * 4, pointPaint);
            canvas.drawCircle(view[i * 2], view[i * 2 + 1], linePaint.getStrokeWidth() * 4, linePaint);
        }
    }

    /** 角点从图片坐标换到控件坐标 */
    private float[] toView() {
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            pts[i * 2] = cropPoints[i].x * bitmapScale();
            pts[i * 2 + 1] = cropPoints[i].y * bitmapScale();
        }
        // After scaling to drawable units, the image matrix applies the fit-center scale and
        // offset. Padding is added because the matrix works in content coordinates.
        getImageMatrix().mapPoints(pts);
        for (int i = 0; i < 4; i++) {
            pts[i * 2] += getPaddingLeft();
            pts[i * 2 + 1] += getPaddingTop();
        }
        return pts;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropPoints == null || getDrawable() == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] view = toView();
                dragging = -1;
                // There is no break, so when handles overlap, the highest-index corner within
                // reach wins.
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(view[i * 2] - event.getX(), view[i * 2 + 1] - event.getY()) <= touchRadius) {
                        dragging = i;
                    }
                }
                // Touches away from every handle fall through to the default handling.
                return dragging >= 0 || super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (dragging < 0) break;
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                // Reverses toView: it removes padding, inverts the image matrix, clamps to the
                // drawable bounds and divides by bitmapScale, so a dragged point never leaves the
                // image.
                float[] pt = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                inverse.mapPoints(pt);
                Drawable drawable = getDrawable();
                int x = (int) (Math.max(0, Math.min(drawable.getIntrinsicWidth(), pt[0])) / bitmapScale());
                int y = (int) (Math.max(0, Math.min(drawable.getIntrinsicHeight(), pt[1])) / bitmapScale());
                cropPoints[dragging] = new Point(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging < 0) break;
                dragging = -1;
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
