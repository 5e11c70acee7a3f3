/*
 * Starts image loads on an AppCompatImageView through ImageLoader's chained request builder and
 * binds the result to the same view, returning the target. Each function calls with(this) and
 * load(any), adds its own size, placeholder or transform settings, and finishes with into(this).
 * Every function except loadWithTransforms also sets the option keyed by
 * WebpFrameLoader.FRAME_CACHE_STRATEGY to ALL. ImageDecodeValues is only an import alias for
 * WebpFrameCacheStrategy. loadWithCallback swaps the plain view binding for a
 * DrawableImageViewTarget subclass, so a callback can run when the drawable arrives.
 */
@file:JvmName("ImageViewGlideKt")

package app.route.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import imageloader.ImageLoader

import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy as ImageDecodeValues

import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition

import com.bumptech.glide.load.Transformation
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader

/**
 * •••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••
 * 记录：ImageView 加载图像封装
 * Glide加载类
 */
fun AppCompatImageView.loadWebp(any: Any?): ViewTarget<ImageView, Drawable> {
    // Sets the option keyed by WebpFrameLoader.FRAME_CACHE_STRATEGY to ImageDecodeValues.ALL before
    // binding the request to this view.
    return ImageLoader
        .with(this)
        .load(any)
        .set(
            WebpFrameLoader.FRAME_CACHE_STRATEGY,
            ImageDecodeValues.ALL
        )
        .into(this)
}

/**
 * •••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••
 * 记录：ImageView 自定义缩放大小
 */
fun AppCompatImageView.loadWithSize(any: Any?, width: Int, height: Int): ViewTarget<ImageView, Drawable> {
    // override fixes the requested size to width by height pixels, so callers using dp must
    // convert to Int pixels first.
    return ImageLoader
        .with(this)
        .load(any)
        .override(width, height)
        .set(
            WebpFrameLoader.FRAME_CACHE_STRATEGY,
            ImageDecodeValues.ALL
        )
        .into(this)
}

/**
 * •••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••
 * 记录：ImageView 重写　占位符
 */
fun AppCompatImageView.loadWithPlaceholder(any: Any?, id: Int): ViewTarget<ImageView, Drawable> {
    // One resource id serves three roles: placeholder while loading, error image on failure, and
    // fallback when the model is null.
    return ImageLoader
        .with(this)
        .load(any)
        .placeholder(id)
        .error(id)
        .fallback(id)
        .set(
            WebpFrameLoader.FRAME_CACHE_STRATEGY,
            ImageDecodeValues.ALL
        )
        .into(this)
}

/**
 * •••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••
 * 记录：ImageView 重写　占位符和 Transform
 */
fun AppCompatImageView.loadWithPlaceholderAndTransforms(
    any: Any?, id: Int, vararg transformer: Transformation<Bitmap>
): ViewTarget<ImageView, Drawable> {
    // The transformer array is spread into transform(), so the transformations are passed in the
    // order given, after the placeholder settings.
    return ImageLoader
        .with(this)
        .load(any)
        .placeholder(id)
        .error(id)
        .fallback(id)
        .transform(*transformer)
        .set(
            WebpFrameLoader.FRAME_CACHE_STRATEGY,
            ImageDecodeValues.ALL
        )
        .into(this)
}

/**
 * •••••••••••••••••••••••••••••••••••••••••••••••••••••••••
 * 记录：加载图像，可自定义 Transform
 * */
fun AppCompatImageView.loadWithTransforms(
    any: Any?,
    vararg transformer: Transformation<Bitmap>
): ViewTarget<ImageView, Drawable> {
    // Unlike the other loaders, this sets neither a placeholder nor the frame cache strategy
    // option.
    return ImageLoader
        .with(this)
        .load(any)
        .transform(*transformer)
        .into(this)
}

/**
 * •••••••••••••••••••••••••••••••••••••••••••••••••••••••••
 * 记录：图像加载结束回调
 */

fun AppCompatImageView.loadWithCallback(any: Any?, callback: (() -> Unit)? = null) =
    ImageLoader
        .with(this)
        .load(any)
        .set(
            WebpFrameLoader.FRAME_CACHE_STRATEGY,
            ImageDecodeValues.ALL
        ).into(object : DrawableImageViewTarget(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The super call sets the drawable and runs the transition; invoking the callback
                // after it means the image is already on the view.
                super.onResourceReady(resource, transition)
                // A null callback is skipped, and a non-null one runs on each ready resource, not
                // just the first.
                callback?.invoke()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // This override handles the clear itself and puts the given placeholder on this
                // view; callback is optional, skipped when null, and runs once the image is ready.
                this@loadWithCallback.setImageDrawable(placeholder)
            }
        })
