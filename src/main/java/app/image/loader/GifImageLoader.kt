/*
 * Loads GIF images for the Unicorn SDK through Glide, showing the launcher icon while loading and
 * when loading fails.
 */
package app.image.loader

import android.content.Context
import android.widget.ImageView
import com.elvivan.module.res.R
import com.qiyukf.unicorn.api.UnicornGifImageLoader
import java.io.Serializable
import com.bumptech.glide.Glide as ImageRequests

/**
 * Gif 图片加载器
 */
class GifImageLoader(val context: Context) : UnicornGifImageLoader,
	Serializable {

	override fun loadGifImage(uri: String?, imageView: ImageView?, mimeType: String?) {
		// If any argument is null, nothing is loaded and the view is left as it was; mimeType is
		// only checked here and not used further.
		if (uri != null && mimeType != null && imageView != null) {
			ImageRequests.with(context)
				.load(uri)
				.placeholder(R.mipmap.ic_launcher_build)
				.error(R.mipmap.ic_launcher_build)
				.into(imageView)
		}
	}

}
