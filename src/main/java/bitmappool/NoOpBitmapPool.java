/*
 * Glide bitmap pool that keeps nothing. put recycles the bitmap at once, and get and getDirty
 * always allocate a new bitmap of the requested size and config. The maximum size is zero, and the
 * size-multiplier, trim and clear calls do nothing.
 */
package bitmappool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class NoOpBitmapPool implements com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    @NonNull
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {

    }

    @Override
    public void trimMemory(int level) {

    }

    @Override
    public void clearMemory() {

    }

    @Override
    @NonNull
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return this.get(width, height, config);
    }
}
