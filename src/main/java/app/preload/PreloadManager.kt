/*
 * Tracks video preload tasks keyed by raw URL and drives the Tencent VOD preload manager from a
 * feed's playing position. addPreload starts a download and records its task id and list position.
 * pausePreload stops tasks on one side of the playing index and blocks new additions.
 * resumePreload restarts tasks on the opposite side and allows additions again. cancelPreload and
 * clearPreloads stop tasks and drop them from the map. All state lives in this single object, and
 * only getInstance synchronizes.
 */
package app.preload

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.widget.video.cache.PreloadTask
import com.tencent.rtmp.downloader.TXVodPreloadManager
import com.blankj.utilcode.util.Utils

object PreloadManager {
    private val managerLazy = lazy(PreloadManagerSupplier())
    private var enabled = true // 如果本界面pause了，暂不响应预下载的响应

    @Volatile
    private var cachedInstance: PreloadManager? = null
    /**
     * Insertion-ordered map from raw URL to its task. An entry stays through pause and resume and
     * leaves only through cancelPreload or clearPreloads.
     */
    private val preloadTasks: MutableMap<String, PreloadTask> = LinkedHashMap()

    @JvmStatic
    fun getInstance(): PreloadManager {
        // The double-checked lock only ever stores the object itself, so getInstance always
        // returns PreloadManager.
        if (cachedInstance == null) {
            synchronized(PreloadManager::class.java) {
                if (cachedInstance == null) {
                    cachedInstance = PreloadManager
                }
            }
        }
        return cachedInstance!!
    }

    fun getPreloadManager(): TXVodPreloadManager = managerLazy.value

    /**
     * 恢复预下载
     */
    fun resumePreload(playingIndex: Int, isReverseScroll: Boolean) {
        LogUtils.i("resumePreload：$playingIndex isReverseScroll: $isReverseScroll")
        enabled = true
        val iterator = preloadTasks.entries.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next().value
            // Scrolling back starts a fresh preload for each item before the playing index. For
            // example, a playingIndex of 5 restarts positions 0 to 4 and leaves 5 and above
            // stopped.
            if (isReverseScroll) {
                // 向上滑动
                if (task.mPosition < playingIndex) {
                    // The new task id replaces the old one, so later stop calls target the
                    // restarted download.
                    task.mTaskId = getPreloadManager().startPreload(
                        task.mRawUrl,
                        3, // preloadSizeMB
                        2073600L,
                        ReverseResumePreloadListener()
                    )
                }
            } else {
                // 向下滑动
                if (task.mPosition > playingIndex) {
                    task.mTaskId = getPreloadManager().startPreload(
                        task.mRawUrl,
                        3, // preloadSizeMB
                        2073600L,
                        ForwardResumePreloadListener()
                    )
                }
            }
        }
    }

    /**
     * 添加预下载
     */
    fun addPreload(rawUrl: String?, position: Int) {
        if (StringUtils.isEmpty(rawUrl)) {
            return
        }
        // Additions are refused from a pausePreload call until the next resumePreload call.
        if (!enabled) {
            return
        }
        // A URL already in the map is never preloaded twice, even if its earlier task has finished
        // or was stopped.
        if (isPreloading(rawUrl)) {
            return
        }
        LogUtils.d("添加预下载任务：rawUrl：$rawUrl     position：$position")
        val task = PreloadTask().apply {
            mRawUrl = rawUrl
            mPosition = position
        }

        // 开始预下载
        task.mTaskId = getPreloadManager().startPreload(
            rawUrl, 3, 2073600L,
            AddPreloadListener()
        )
        // The emptiness check above rules out null, so the assertion holds here.
        preloadTasks[rawUrl!!] = task
    }

    /**
     * 检测是否是预下载状态
     */
    fun isPreloading(rawUrl: String?): Boolean {
        return preloadTasks[rawUrl] != null
    }

    /**
     * 暂停预下载
     */
    fun pausePreload(playingIndex: Int, isReverseScroll: Boolean) {
        LogUtils.i("pausePreload：$playingIndex isReverseScroll: $isReverseScroll")
        enabled = false
        val iterator = preloadTasks.entries.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next().value
            if (isReverseScroll) {
                // 向上滑动
                if (task.mPosition >= playingIndex) {
                    getPreloadManager().stopPreload(task.mTaskId)
                }
            } else {
                // 向下滑动
                if (task.mPosition <= playingIndex) {
                    getPreloadManager().stopPreload(task.mTaskId)
                }
            }
        }
    }

    /**
     * 取消单个预下载任务
     * @param rawUrl 视频原始 URL
     */
    fun cancelPreload(rawUrl: String?) {
        val task = preloadTasks[rawUrl]
        if (task != null) {
            // Stops the task through TXVodPreloadManager.getInstance rather than the lazy holder.
            // Removing the entry then lets the same URL be added again.
            TXVodPreloadManager.getInstance(Utils.getApp()).stopPreload(task.mTaskId)
            preloadTasks.remove(rawUrl)
        }
    }

    /**
     * 清除预下载
     */
    fun clearPreloads() {
        val iterator = preloadTasks.entries.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next().value
            TXVodPreloadManager.getInstance(Utils.getApp()).stopPreload(task.mTaskId)
            // Removing through the iterator keeps the loop valid while it empties the map.
            iterator.remove()
        }
    }
}
