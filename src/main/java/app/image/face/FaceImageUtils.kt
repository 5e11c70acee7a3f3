/*
 * Reads facial landmark coordinates out of a flat list as points, and downloads an image by URL as
 * a bitmap through Glide, passing the result or a fixed error message to an ImageCallback.
 */
package app.image.face

import com.bumptech.glide.Glide
import app.callback.ImageCallback
import android.graphics.PointF as FacePoint
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomTarget
import mvp.base.MvpView
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

object FaceImageUtils {
    /**
     * 获取人脸关键点
     */
    @JvmStatic
    public fun getFacePoint(index: Int, Landmarks: List<Float>): FacePoint {
        // Coordinates are stored as interleaved x,y pairs, so index 3 reads x from element 6 and y
        // from element 7; an index past the list's pair count throws.
        return FacePoint(Landmarks[2 * index], Landmarks[2 * index + 1])
    }
    @JvmStatic
    public  fun loadImage(imageUrl: String, mView: MvpView, listener: app.callback.ImageCallback) {
        // Glide binds the request to the context returned by the view.
        Glide.with(mView.getContext2())
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    listener.onImage(resource)

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // The callback receives only this fixed text, never the failure cause.
                    listener.onError("图片下载失败")
                }

                // CustomTarget requires this override; this target holds no bitmap reference to
                // release.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
