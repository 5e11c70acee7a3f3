package app.preload

import com.blankj.utilcode.util.IlIiilIIIiI
import com.tencent.rtmp.downloader.TXVodPreloadManager

/**
 * This backs the lazy in PreloadManager, which calls it once on first access.
 */
class PreloadManagerSupplier : () -> TXVodPreloadManager {
    override fun invoke(): TXVodPreloadManager = TXVodPreloadManager.getInstance(IlIiilIIIiI.ilIlIlliliillI1I())
}
