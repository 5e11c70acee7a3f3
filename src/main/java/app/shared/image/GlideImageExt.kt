/*
 * Starts image loads into an AppCompatImageView: each function calls ImageLoader.with(this), loads
 * path, chains optional settings and ends with into(this), returning the view target so the caller
 * can keep or clear the request. All but loadImageTransformed set the WebP frame cache strategy to
 * CameraConstants.ALL, an alias of WebpFrameCacheStrategy. The other aliases rename Glide's
 * ViewTarget, ImageViewTarget and kotlin.Unit.
 */
package app.shared.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import imageloader.ImageLoader
import kotlin.Unit as AdConfigMeta
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy as CameraConstants
import com.bumptech.glide.request.target.ViewTarget as CustomTargetRequest
import com.bumptech.glide.request.target.ImageViewTarget as CustomViewTarget
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader

fun AppCompatImageView.loadImage(path: Any?): CustomTargetRequest<ImageView, Drawable> {
    return ImageLoader.with(this)
        .load(path)
        .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, CameraConstants.ALL)
        .into(this)
}

fun AppCompatImageView.loadImageWithCallback(
    path: Any?,
    callback: (() -> AdConfigMeta)? = null
): CustomViewTarget<Drawable> {
    return ImageLoader.with(this)
        .load(path)
        .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, CameraConstants.ALL)
        .into(object : CustomViewTarget<Drawable>(this) {
            // Puts the drawable on the view before running callback, so the callback sees the new
            // image; it runs on every setResource call and does nothing when callback is null.
            override fun setResource(resource: Drawable?) {
                setImageDrawable(resource)
                callback?.invoke()
            }
        })
}

/**
 * One resource id serves as placeholder, error and fallback drawable, so the view shows it while
 * loading, on failure, and when path is null.
 */
fun AppCompatImageView.loadImageWithPlaceholder(path: Any?, placeholder: Int): CustomTargetRequest<ImageView, Drawable> {
    return ImageLoader.with(this)
        .load(path)
        .placeholder(placeholder)
        .error(placeholder)
        .fallback(placeholder)
        .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, CameraConstants.ALL)
        .into(this)
}

/**
 * override decodes to exactly the given pixel size instead of the view's measured size, e.g. 200
 * and 100 give a 200x100 image.
 */
fun AppCompatImageView.loadImageResized(path: Any?, targetWidth: Int, targetHeight: Int): CustomTargetRequest<ImageView, Drawable> {
    return ImageLoader.with(this)
        .load(path)
        .override(targetWidth, targetHeight)
        .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, CameraConstants.ALL)
        .into(this)
}

// Transformation support
fun AppCompatImageView.loadImageTransformed(path: Any?, vararg transformer: Transformation<Bitmap>): CustomTargetRequest<ImageView, Drawable> {
    // Transformations apply in the order passed; this variant sets no frame cache strategy, and an
    // empty vararg adds none.
    return ImageLoader.with(this)
        .load(path)
        .transform(*transformer)
        .into(this)
}

// Combined placeholder + transformation
fun AppCompatImageView.loadImageWithPlaceholderTransformed(path: Any?, placeholder: Int, vararg transformer: Transformation<Bitmap>): CustomTargetRequest<ImageView, Drawable> {
    // Same placeholder handling as loadImageWithPlaceholder, plus the transformations, and the ALL
    // frame cache strategy.
    return ImageLoader.with(this)
        .load(path)
        .placeholder(placeholder)
        .error(placeholder)
        .fallback(placeholder)
        .transform(*transformer)
        .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, CameraConstants.ALL)
        .into(this)
}
