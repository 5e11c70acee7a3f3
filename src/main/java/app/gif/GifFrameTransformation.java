/*
 * Applies a Bitmap transformation to an animated GIF by transforming its first frame and handing
 * both the transformation and that result to the GifDrawable, which then applies it to the frames
 * it draws. The same resource is returned, so the drawable is changed in place rather than copied.
 * Equality, hashing and the disk cache key all delegate to the wrapped transformation, so two
 * instances wrapping equal transformations are treated as one for caching.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public class GifFrameTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> wrappedTransformation;

    public GifFrameTransformation(Transformation<Bitmap> wrappedTransformation) {
        // Rejects null at construction, because transform, equals, hashCode and updateDiskCacheKey
        // all dereference the wrapped transformation.
        this.wrappedTransformation = Preconditions.checkNotNull(wrappedTransformation);
    }

    @NonNull
    @Override
    public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gifDrawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap firstFrame = gifDrawable.getFirstFrame();
        // Apply the wrapped transformation to the first frame; drop the intermediate resource if a new one was produced.
        Resource<Bitmap> firstFrameTransform = new BitmapResource(firstFrame, bitmapPool);
        Resource<Bitmap> transformed = wrappedTransformation.transform(context, firstFrameTransform, outWidth, outHeight);
        // A transformation may return its input unchanged; recycling in that case would return the
        // first frame to the pool while transformed still refers to it.
        if (!firstFrameTransform.equals(transformed)) {
            firstFrameTransform.recycle();
        }
        Bitmap transformedFrame = transformed.get();
        // Hand the transformation and the transformed first frame to the drawable.
        gifDrawable.setFrameTransformation(wrappedTransformation, transformedFrame);
        // Hands back the caller's own resource, so no new Resource is created and ownership stays
        // with the caller.
        return resource;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GifFrameTransformation) {
            GifFrameTransformation other = (GifFrameTransformation) obj;
            return wrappedTransformation.equals(other.wrappedTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrappedTransformation.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrappedTransformation.updateDiskCacheKey(messageDigest);
    }
}
