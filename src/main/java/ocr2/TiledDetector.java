/*
 * Runs an object-detection model on images loaded from files and maps the resulting boxes back to
 * image pixels. detect scales the whole image to the model's square input in one pass.
 * drawDetections pads the long side, cuts the image into squares of the short side, runs each
 * square on its own and shifts its boxes by the square's offset before drawing them on the image.
 * Both paths build a scaling Matrix with createTransform, use its inverse to undo the scaling on
 * each box, and keep only detections scoring at least 0.70.
 */
package ocr2;

import app.helper.BitmapFileUtils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TiledDetector {
    /**
     * Returns early with no output if the image or the model fails to load; otherwise the found
     * boxes are drawn in red on the loaded bitmap and logged.
     */
    public static void drawDetections(Context context,String ImageFileName) {
        Bitmap bitmap = BitmapFileUtils.loadBitmap(context, ImageFileName);
        if (bitmap == null) {
            return;
        }
        ModelDetector modelDetector = loadModel(context.getAssets(), null);
        if (modelDetector == null) {
            return;
        }
        modelDetector.prepareForTiles();
        modelDetector.setThreads(1);
        int SIZE = modelDetector.getInputSize();
        int squareBitmapWidth;
        int squareBitmapHeight;
        Bitmap squareBitmap;

        int maxRect = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
        int minRect = bitmap.getWidth() < bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
        // squareNum counts whole short-side squares along the long side and squareLeave counts the
        // leftover pixels, e.g. 1000x400 gives 2 and 200.
        int squareNum = maxRect / minRect;
        int squareLeave = maxRect % minRect;
        // Pad the long side so that it is covered by whole square tiles
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // For 1000x400 the width is 400 - 200 + 1000 = 1200, which holds exactly three
            // 400-pixel squares; the strip past the image stays transparent.
            squareBitmapWidth = minRect - squareLeave + maxRect;
            squareBitmapHeight = minRect;
            squareBitmap = Bitmap.createBitmap(squareBitmapWidth, squareBitmapHeight, Bitmap.Config.ARGB_8888);
        } else {
            squareBitmapWidth = minRect;
            squareBitmapHeight = minRect - squareLeave + maxRect;
            squareBitmap = Bitmap.createBitmap(squareBitmapWidth, squareBitmapHeight, Bitmap.Config.ARGB_8888);
        }
        if (squareLeave > 0) {
            // A partial square needs a tile of its own, so the 1000x400 case runs 3 tiles at left
            // 0, 400 and 800.
            squareNum += 1;
        }
        Canvas combineCanvas = new Canvas(squareBitmap);
        combineCanvas.drawBitmap(bitmap, 0, 0, null);
        ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
        ArrayList<List<Detector.Detection>> sonDetectionsArrayList = new ArrayList<>();
        for (int i = 0; i < squareNum; i++) {
            int left = 0;
            int top = 0;
            if (bitmap.getWidth() > bitmap.getHeight()) {
                left = i * minRect;
                top = 0;
            } else {
                top = i * minRect;
                left = 0;
            }
            // Every tile has the same size, so this matrix only scales minRect to SIZE on both
            // axes, e.g. 400 to 640 is a factor of 1.6. Its inverse turns model boxes back into
            // tile pixels.
            Matrix previewToCropTransform3 = createTransform(
                    minRect,
                    minRect,
                    SIZE,
                    SIZE,
                    0, false);
            Matrix cropToPreviewMatrix3 = new Matrix();
            previewToCropTransform3.invert(cropToPreviewMatrix3);
            // Cuts the tile out of the padded bitmap and applies the scale in one step, giving an
            // input of about SIZE by SIZE.
            Bitmap croppedBitmap3 = Bitmap.createBitmap(
                    squareBitmap,
                    left,
                    top,
                    minRect,
                    minRect,
                    previewToCropTransform3,
                    false);
            List<Detector.Detection> results3 = modelDetector.detect(croppedBitmap3);
            // Boxes are drawn on this copy before they are remapped, while they are still in
            // model-input coordinates that match its size.
            Bitmap copyBitmap3 = Bitmap.createBitmap(croppedBitmap3);
            Canvas canvas3 = new Canvas(copyBitmap3);
            Paint paint3 = new Paint();
            paint3.setColor(Color.RED);
            paint3.setStyle(Paint.Style.STROKE);
            paint3.setStrokeWidth(1.0f);

            List<Detector.Detection> minimumConfidenceDetectionArrayList = new LinkedList<>();
            for (final Detector.Detection result : results3) {
                final RectF location = result.getRect();
                // Detections that have no box or score under 0.70 are dropped.
                if (location != null && result.getConfidence() >= 0.70f) {
                    canvas3.drawRect(location, paint3);
                    cropToPreviewMatrix3.mapRect(location);
                    // getRect hands out a copy, so the mapped box must be stored back, or the
                    // detection keeps model coordinates.
                    result.setRect(location);
                    minimumConfidenceDetectionArrayList.add(result);
                }
            }
            bitmapArrayList.add(copyBitmap3);
            // The list index matches tile number i, which the next loop uses to compute each
            // tile's offset.
            sonDetectionsArrayList.add(minimumConfidenceDetectionArrayList);
        }
        // 画到原来大图上
        Canvas sourceDrawCanvas = new Canvas(bitmap);
        Paint sourcePaint = new Paint();
        sourcePaint.setColor(Color.RED);
        sourcePaint.setStyle(Paint.Style.STROKE);
        sourcePaint.setStrokeWidth(1.0f);
        List<Detector.Detection> results2 = new LinkedList<>();
        for (int i = 0; i < sonDetectionsArrayList.size(); i++) {
            List<Detector.Detection> detectionsArrayList = sonDetectionsArrayList.get(i);
            for (final Detector.Detection result : detectionsArrayList) {
                final RectF location = result.getRect();
                if (location != null && result.getConfidence() >= 0.70f) {
                    // squareBitmapHeight in the landscape case and squareBitmapWidth in the
                    // portrait case both equal minRect, so the shift is i tile sides, e.g. 800
                    // pixels for the third tile of 1000x400.
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        location.left = location.left + i*squareBitmapHeight;
                        location.right = location.right + i*squareBitmapHeight;
                    } else {
                        location.top = location.top + i*squareBitmapWidth;
                        location.bottom = location.bottom + i*squareBitmapWidth;
                    }
                    // The canvas clips to the bitmap, so any part of a box that falls in the
                    // padded strip is not drawn.
                    sourceDrawCanvas.drawRect(location, sourcePaint);
                    result.setRect(location);
                    results2.add(result);
                }
            }
        }
        // The shift loop updated the same Detection objects, so these per-tile lists now print
        // image coordinates.
        LogUtils.d("results:" + sonDetectionsArrayList);
        modelDetector.close();
    }

    /**
     * Passes the asset manager and file name to ModelDetector.create with fixed further arguments.
     * Both callers treat a null return as a load failure.
     */
    public static ModelDetector loadModel(AssetManager manager,String modelFileName) {
        ModelDetector modelDetector = ModelDetector.create(manager,modelFileName, false, 640);
        return modelDetector;
    }

    /**
     * Returns null when the image or model fails to load; otherwise it returns the kept detections
     * with boxes in the source image's pixels, which may be an empty list.
     */
    public static List<Detector.Detection> detect(Context context,String ImageFileName,String modelFileName) {
        Bitmap croppedBitmap;

        Bitmap bitmap = BitmapFileUtils.loadBitmap(context, ImageFileName);
        if (bitmap == null) {
            return null;
        }
        ModelDetector modelDetector = loadModel(context.getAssets(), modelFileName);
        if (modelDetector == null) {
            return null;
        }
        modelDetector.prepareForSingleImage();
        modelDetector.setThreads(1);
        int SIZE = modelDetector.getInputSize();
        // Without aspect preservation the image is stretched to the square input, e.g. 1280x720
        // into 640 scales x by 0.5 and y by about 0.889. The inverse undoes both factors for each
        // box.
        Matrix previewToCropTransform = createTransform(
                bitmap.getWidth(),
                bitmap.getHeight(),
                SIZE,
                SIZE,
                0, false);
        Matrix cropToPreviewMatrix = new Matrix();
        previewToCropTransform.invert(cropToPreviewMatrix);
        croppedBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                previewToCropTransform,
                false);
        List<Detector.Detection> results = modelDetector.detect(croppedBitmap);
        // The remapping below uses only the returned list and the inverse matrix.
        modelDetector.close();
        List<Detector.Detection> minimumConfidenceDetectionArrayList = new LinkedList<>();
        for (final Detector.Detection result : results) {
            final RectF location = result.getRect();
            if (location != null && result.getConfidence() >= 0.70f) {
                cropToPreviewMatrix.mapRect(location);
                result.setRect(location);
                minimumConfidenceDetectionArrayList.add(result);
            }
        }
        LogUtils.d("results:" + minimumConfidenceDetectionArrayList);
        return minimumConfidenceDetectionArrayList;
    }

    /**
     * Builds a Matrix that maps a src-sized image onto a dst-sized one, optionally rotated about
     * its centre.
     */
    public static Matrix createTransform(int srcWidth,
                                         int srcHeight,
                                         int dstWidth,
                                         int dstHeight,
                                         int applyRotation,
                                         boolean maintainAspectRatio) {
        final Matrix matrix = new Matrix();
        if (applyRotation != 0) {
            // Angles that are not multiples of 90 are only logged; the matrix is still built with
            // them.
            if (applyRotation % 90 != 0) {
                LogUtils.e("Rotation of %d % 90 != 0", applyRotation);
            }
            // Moving the centre to the origin makes the rotation turn the image about its middle.
            // The matching move to the destination centre comes at the end.
            matrix.postTranslate(-srcWidth / 2.0f, -srcHeight / 2.0f);
            matrix.postRotate(applyRotation);
        }
        // True for ±90, ±270 and so on, where width and height swap: 90 gives (90+90)%180 = 0,
        // while 180 gives 90.
        final boolean transpose = (Math.abs(applyRotation) + 90) % 180 == 0;
        final int inWidth = transpose ? srcHeight : srcWidth;
        final int inHeight = transpose ? srcWidth : srcHeight;
        // With no rotation and equal sizes no step is added, so the identity matrix is returned.
        if (inWidth != dstWidth || inHeight != dstHeight) {
            final float scaleFactorX = dstWidth / (float) inWidth;
            final float scaleFactorY = dstHeight / (float) inHeight;
            if (maintainAspectRatio) {
                // The larger factor makes the image cover the whole destination and crops the
                // other axis, e.g. 480x640 after the swap into 300x300 gives max(0.625, 0.46875) =
                // 0.625.
                final float scaleFactor = Math.max(scaleFactorX, scaleFactorY);
                matrix.postScale(scaleFactor, scaleFactor);
            } else {
                matrix.postScale(scaleFactorX, scaleFactorY);
            }
        }
        if (applyRotation != 0) {
            // Only needed after a rotation, since otherwise the image was never moved to the
            // origin.
            matrix.postTranslate(dstWidth / 2.0f, dstHeight / 2.0f);
        }
        return matrix;
    }
}
