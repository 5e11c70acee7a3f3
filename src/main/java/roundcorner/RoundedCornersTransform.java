/*
 * Glide calls transform on a decoded bitmap and gets back a same-sized copy whose corners are cut
 * by a rounded rectangle; equals, hashCode and updateDiskCacheKey identify the transformation by
 * radius resource and corner type, so Glide's caches reuse results across instances with equal
 * settings.
 */
package roundcorner;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of a picture; the radius is a dimension resource.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Only one corner type exists; it is compared, hashed and keyed, but transform never reads it.
     */
    public enum CornerType {
        ALL
    }

    private static final String ID = "roundcorner.RoundedCornersTransform";

    private final int radiusRes;
    private final CornerType cornerType;

    public RoundedCornersTransform(@DimenRes int radiusRes, CornerType cornerType) {
        this.radiusRes = radiusRes;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // getDimension turns the dimension into pixels by screen density each call, so 8dp at
        // density 3 gives a 24px radius.
        float radius = Utils.getApp().getResources().getDimension(radiusRes);
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size; outWidth and outHeight are not used.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP with a same-sized rectangle maps source pixels one-to-one, so the shader only
        // supplies colour and the round rect does the cutting.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform
                && ((RoundedCornersTransform) o).radiusRes == radiusRes
                && ((RoundedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusRes * 7 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text joins the ID, the resource id and the enum name, the same values equals
        // compares.
        messageDigest.update((ID + radiusRes + cornerType).getBytes(StandardCharsets.UTF_8));
    }
}
