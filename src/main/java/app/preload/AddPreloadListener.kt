/*
 * Logs the result of a preload started by PreloadManager.addPreload: the URL when it completes, or
 * the error message when it fails.
 */
package app.preload

import com.blankj.utilcode.util.LogUtils
import com.tencent.rtmp.downloader.ITXVodPreloadListener

class AddPreloadListener : ITXVodPreloadListener {
    override fun onComplete(taskId: Int, url: String) {
        LogUtils.d(url)
    }

    override fun onError(taskId: Int, url: String, code: Int, msg: String) {
        LogUtils.d(msg)
    }
}
