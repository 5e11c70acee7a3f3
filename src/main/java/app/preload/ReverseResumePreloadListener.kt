/*
 * Logs the result of a preload restarted by PreloadManager.resumePreload when scrolling back: the
 * URL when it completes, or the error message when it fails.
 */
package app.preload

import com.blankj.utilcode.util.LogUtils
import com.tencent.rtmp.downloader.ITXVodPreloadListener

class ReverseResumePreloadListener : ITXVodPreloadListener {
    override fun onComplete(taskId: Int, url: String) {
        LogUtils.d(url)
    }

    override fun onError(taskId: Int, url: String, code: Int, msg: String) {
        LogUtils.d(msg)
    }
}
