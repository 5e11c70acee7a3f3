/*
 * Stores a view, a bitmap and a reset flag, and when run hands the bitmap and flag to the view's
 * setImageRotateBitmapResetBase.
 */
package com.pelrofen.scanner;

import com.pelrofen.view.ImageViewTouchBase;
import com.pelrofen.view.RotateBitmap;

public class ResetBitmapTask implements Runnable {
    public final ImageViewTouchBase view;

    public final RotateBitmap bitmap;

    public final boolean resetBase;

    public ResetBitmapTask(ImageViewTouchBase view, RotateBitmap bitmap, boolean resetImageCenter) {
        this.view = view;
        this.bitmap = bitmap;
        resetBase = resetImageCenter;
    }

    @Override
    public void run() {
        view.setImageRotateBitmapResetBase(bitmap, resetBase);
    }
}
