/*
 * Adapts Glide to the Unicorn SDK's image loader interface: loadImage fetches a Bitmap
 * asynchronously and reports it to the listener through BitmapTarget, while loadImageSync blocks
 * on a Glide future.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader
import com.bumptech.glide.Glide as ImageRequests
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.util.concurrent.ExecutionException

/**
 * 图片加载器
 */
class ImageLoader(val context: Context) : UnicornImageLoader {

	override fun loadImage(uri: String?, width: Int, height: Int, callback: ImageLoaderListener?) {
		var newWidth = width
		var newHeight = height
		// Non-positive sizes load the image at its original size
		if (newWidth <= 0) {
			// Int.MIN_VALUE equals Glide's original-size marker; for example, width 0 and height
			// 200 load at the original width and a height of 200.
			newWidth = Int.MIN_VALUE
		}
		if (newHeight <= 0) {
			newHeight = Int.MIN_VALUE
		}
		ImageRequests.with(context)
			.asBitmap()
			.load(uri)
			.into(BitmapTarget(newWidth, newHeight, callback))
	}

	override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
		try {
			// This blocks the calling thread until Glide finishes, and it ignores width and
			// height, so the bitmap comes back at its original size.
			return ImageRequests.with(context)
				.asBitmap()
				.load(uri)
				.submit()
				.get()
		} catch (e: ExecutionException) {
			e.printStackTrace()
		} catch (e: InterruptedException) {
			e.printStackTrace()
		}

		// Reached only after an exception has been caught and printed.
		return null
	}

	class BitmapTarget(width: Int, height: Int, val listener: ImageLoaderListener?) : SimpleTarget<Bitmap>(width, height) {

		override fun onLoadCleared(placeholder: Drawable?) {
		}

		override fun onLoadFailed(errorDrawable: Drawable?) {
			// No error detail is passed on; the listener always receives null.
			listener?.onLoadFailed(null)
		}

		override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
			listener?.onLoadComplete(resource)
		}
	}
}
