package com.pelrofen.view;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the scanner SDK's zoomable image view (not the vendor's code): shows a
 * {@link RotateBitmap} fitted into the view, and zooms it about a point.
 */
public class ImageViewTouchBase extends AppCompatImageView {

    /** Runs the zoom animation steps on the main thread. */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();

    public ImageViewTouchBase(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Shows the bitmap fitted into the view; the zoom is kept unless resetSupp. */
    public void setImageRotateBitmapResetBase(RotateBitmap bitmap, boolean resetSupp) {
        setImageBitmap(bitmap.getBitmap());
        baseMatrix.set(bitmap.getRotateMatrix());
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min((float) getWidth() / bitmap.getShownWidth(),
                    (float) getHeight() / bitmap.getShownHeight());
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((getWidth() - bitmap.getShownWidth() * scale) / 2f,
                    (getHeight() - bitmap.getShownHeight() * scale) / 2f);
        }
        if (resetSupp) {
            suppMatrix.reset();
        }
        applyMatrix();
    }

    /** The zoom now applied on top of the fitted image. */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Zooms to scale (1 = fitted) keeping the point centerX, centerY in place. */
    public void zoomTo(float scale, float centerX, float centerY) {
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        applyMatrix();
    }

    private void applyMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        setImageMatrix(matrix);
    }
}
