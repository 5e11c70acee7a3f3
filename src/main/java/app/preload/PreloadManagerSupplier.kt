/*
 * Supplies the app-wide TXVodPreloadManager from the application context; PreloadManager calls it
 * lazily on first use.
 */
package app.preload

import com.tencent.rtmp.downloader.TXVodPreloadManager
import com.blankj.utilcode.util.Utils

class PreloadManagerSupplier : () -> TXVodPreloadManager {
    override fun invoke(): TXVodPreloadManager = TXVodPreloadManager.getInstance(Utils.getApp())
}
