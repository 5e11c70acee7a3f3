package com.pelrofen.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Stand-in for the scanner SDK's rotated-bitmap holder (not the vendor's code): a bitmap and the
 * clockwise rotation, in degrees, to show it at.
 */
public class RotateBitmap {

    private final Bitmap bitmap;
    private final int rotation;

    public RotateBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation % 360;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Width and height as shown, after the rotation. */
    boolean isOrientationChanged() {
        return rotation / 90 % 2 != 0;
    }

    /** Rotates the bitmap about its centre and moves it back to the origin. */
    Matrix getRotateMatrix() {
        Matrix matrix = new Matrix();
        if (rotation != 0) {
            matrix.preTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
            matrix.postRotate(rotation);
            float width = isOrientationChanged() ? bitmap.getHeight() : bitmap.getWidth();
            float height = isOrientationChanged() ? bitmap.getWidth() : bitmap.getHeight();
            matrix.postTranslate(width / 2f, height / 2f);
        }
        return matrix;
    }

    int getShownWidth() {
        return isOrientationChanged() ? bitmap.getHeight() : bitmap.getWidth();
    }

    int getShownHeight() {
        return isOrientationChanged() ? bitmap.getWidth() : bitmap.getHeight();
    }
}
