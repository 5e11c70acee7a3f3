/*
 * Supplies the picture-selector library's ImageEngine with Glide-backed loading for album covers,
 * grid thumbnails and full images. Each load first calls isContextValid, which relies on
 * isActivityDead, so no request starts once the owning Activity is finishing or destroyed.
 * pauseRequests and resumeRequests pass straight through to Glide for the given context, and
 * getInstance hands out one shared engine.
 */
package app.settings

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.elvivan.module.common.R
import com.luck.picture.lib.engine.ImageEngine
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class GlideImageEngine : ImageEngine {

    /**
     * Unwraps one level of ContextWrapper to reach an Activity; any other context, such as the
     * application context, counts as valid.
     */
    fun isContextValid(context: Context?): Boolean {
        return if (context is Activity) {
            !isActivityDead(context)
        } else if (context is ContextWrapper && context.baseContext is Activity) {
            !isActivityDead(context.baseContext as Activity)
        } else {
            true
        }
    }

    fun isActivityDead(activity: Activity?): Boolean {
        return (activity == null
                || activity.isFinishing || activity.isDestroyed)
    }

    // 加载相册目录
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!isContextValid(context)) {
            return
        }
        // Glide decodes at the override size times sizeMultiplier, so 180 x 180 at 0.5 gives about
        // 90 x 90; CenterCrop runs before RoundedCorners(8), so the corners are rounded on the
        // already-cropped square.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    // 加载图片列表图片
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!isContextValid(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!isContextValid(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    override fun pauseRequests(context: Context?) {
        // Callers must pass a non-null context here and in resumeRequests, because the !! throws
        // otherwise.
        Glide.with(context!!).pauseRequests()
    }

    override fun resumeRequests(context: Context?) {
        Glide.with(context!!).resumeRequests()
    }

    override fun loadImage(context: Context?, view: ImageView?, url: String?, width: Int, height: Int) {
        if (!isContextValid(context)) {
            return
        }
        val requestBuilder = Glide.with(context!!)
            .load(url)
            .override(width, height)
        requestBuilder.into(view!!)
    }

    companion object {
        @Volatile
        private var instance: GlideImageEngine? = null

        fun getInstance(): GlideImageEngine? {
            if (instance == null) {
                synchronized(GlideImageEngine::class.java) {
                    if (instance == null) {
                        instance = GlideImageEngine()
                    }
                }
            }
            return instance
        }
    }
}
