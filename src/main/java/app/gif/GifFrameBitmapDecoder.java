/*
 * Adapts a GifDecoder as a Glide ResourceDecoder: each call to decode advances the decoder by one
 * frame and wraps that frame in a BitmapResource tied to the shared pool.
 */
package app.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Decodes the next frame of a GifDecoder into a Bitmap resource.
 */
public final class GifFrameBitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
    public final BitmapPool bitmapPool;

    public GifFrameBitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull GifDecoder source, int width, int height, @NonNull Options options) {
        // Width, height and options are ignored, so the frame keeps the decoder's own size. If
        // getNextFrame returns null, BitmapResource.obtain returns null rather than a resource.
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }

    @Override
    public boolean handles(@NonNull GifDecoder source, @NonNull Options options) {
        // Accepts every decoder, whatever the options.
        return true;
    }
}
