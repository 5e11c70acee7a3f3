/*
 * Keeps one preload task per video URL, together with its list position, and starts each task
 * through Tencent's TXVodPreloadManager. addTask registers a URL. pausePreload stops the tasks on
 * one side of the current position and blocks new tasks. resumePreload restarts the tasks on the
 * other side and unblocks new ones. cancelTask and cancelAll stop tasks and drop them from the
 * map, which is the only way a URL can be added again. The map and the flag are read and written
 * without locking.
 */
package app.video.preload

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.elvivan.module.common.widget.video.cache.PreloadTask
import com.tencent.rtmp.downloader.ITXVodPreloadListener
import com.tencent.rtmp.downloader.TXVodPreloadManager
import com.blankj.utilcode.util.StringUtils

/**
 * Describe: 视频预加载器
 */
object VideoPreloader {
    /**
     * getInstance only ever stores and returns this same object.
     */
    @Volatile
    private var INSTANCE: VideoPreloader? = null
    /**
     * Created on first use, so Utils.getApp() must already be initialized before the first call
     * that touches the manager.
     */
    private val mTXVodPreloadManager by lazy {
        TXVodPreloadManager.getInstance(
            Utils.getApp()
        )
    }
    /**
     * Keyed by raw URL. It is a LinkedHashMap, so the pause, resume and cancel loops visit tasks
     * in the order they were added. Entries stay after a download completes or fails.
     */
    private val preloadTasks = LinkedHashMap<String, PreloadTask>()
    /**
     * Cleared by pausePreload and set again by resumePreload; while it is false, addTask ignores
     * every URL.
     */
    private var preloadEnabled = true

    @JvmStatic
    fun getInstance(): VideoPreloader {
        if (INSTANCE == null) {
            synchronized(VideoPreloader::class.java) {
                if (INSTANCE == null) {
                    INSTANCE = VideoPreloader
                }
            }
        }
        return INSTANCE!!
    }

    /**
     * 进行视频预下载
     *
     */
    fun addTask(rawUrl: String?, position: Int) {
        // Null or empty URLs are dropped, and so is every call made between pausePreload and
        // resumePreload.
        if (!StringUtils.isEmpty(rawUrl) && preloadEnabled) {
            //如果已经预下载过，则不再预下载
            if (isPreloaded(rawUrl)) return
            LogUtils.d("添加预下载任务：rawUrl：$rawUrl     position：$position")
            val task = PreloadTask()
            // These fixed arguments are passed to startPreload; resumePreload repeats the same 3
            // and 2073600L literals, so a change must be made in both places.
            val preloadSize = 2073600L
            task.mRawUrl = rawUrl
            task.mPosition = position
            // The returned id is kept so that pausePreload and cancelTask can stop this job later.
            task.mTaskId = mTXVodPreloadManager.startPreload(
                rawUrl,
                3,
                preloadSize,
                object : ITXVodPreloadListener {
                    override fun onComplete(taskID: Int, url: String) {
                        LogUtils.d(url)
                    }

                    override fun onError(taskID: Int, url: String, code: Int, msg: String) {
                        LogUtils.d(msg)
                    }
                })
            // The !! cannot throw here, because the isEmpty check has already ruled out null.
            // Storing the task is what makes isPreloaded true for this URL.
            preloadTasks[rawUrl!!] = task
        }
    }

    /**
     * 当前任务是否被预加载过
     */
    fun isPreloaded(rawUrl: String?): Boolean {
        // Returns true for any URL that was added and not cancelled, even if its download has
        // finished or failed, because the listeners never remove entries.
        return preloadTasks[rawUrl] != null
    }

    /**
     * 恢复预加载
     * （如果是反向滑动，则恢复position以上的url预加载任务）
     *
     * @param isReverseScroll 是否是反向滑动
     * @param position        当前播放的视频位置
     */
    fun resumePreload(position: Int, isReverseScroll: Boolean) {
        LogUtils.i("resumePreload：$position isReverseScroll: $isReverseScroll")
        preloadEnabled = true
        val it = preloadTasks.entries.iterator()
        //遍历HashMap
        while (it.hasNext()) {
            val entry = it.next()
            val task = entry.value
            // Example with position 5: reverse restarts the tasks at 0 to 4, and forward restarts
            // the tasks at 6 and above. The task at 5 itself is never restarted here.
            if (isReverseScroll) {
                //手指反向滑动，此时要恢复的是比当前播放的视频位置前面的视频预下载任务
                //只恢复position以上的url预加载任务
                if (task.mPosition < position) {
                    // mTaskId is overwritten with the new id, so later stops target the restarted
                    // job.
                    task.mTaskId = mTXVodPreloadManager.startPreload(task.mRawUrl, 3,
                        2073600L,
                        object : ITXVodPreloadListener {
                            override fun onComplete(taskID: Int, url: String) {
                                LogUtils.d(url)
                            }

                            override fun onError(taskID: Int, url: String, code: Int, msg: String) {
                                LogUtils.d(msg)
                            }
                        })
                }
            } else {
                //手指正向滑动，此时要恢复的是比当前播放的视频位置后面的视频预下载任务
                //只恢复position以下的url预加载任务
                if (task.mPosition > position) {
                    task.mTaskId = mTXVodPreloadManager.startPreload(
                        task.mRawUrl,
                        3,
                        2073600L,
                        object : ITXVodPreloadListener {
                            override fun onComplete(taskID: Int, url: String) {
                                LogUtils.d(url)
                            }

                            override fun onError(taskID: Int, url: String, code: Int, msg: String) {
                                LogUtils.d(msg)
                            }
                        })
                }
            }
        }
    }

    /**
     * 暂停预加载
     * （如果是反向滑动，则停止position以上的url预加载任务）
     *
     * @param position        当前播放的视频位置
     * @param isReverseScroll 是否是反向滑动
     */
    fun pausePreload(position: Int, isReverseScroll: Boolean) {
        LogUtils.i("pausePreload：$position isReverseScroll: $isReverseScroll")
        preloadEnabled = false
        val it: MutableIterator<Map.Entry<String, PreloadTask>> = preloadTasks.entries.iterator()
        //遍历HashMap
        while (it.hasNext()) {
            val entry: Map.Entry<String, PreloadTask> = it.next()
            val task = entry.value
            // Example with position 5: reverse stops the tasks at 5 and above, and forward stops
            // the tasks at 5 and below. The task at 5 is stopped in both cases. Tasks stay in the
            // map, so they remain counted as preloaded.
            if (isReverseScroll) {
                //手指反向滑动，此时要停止的是比当前播放的视频位置前面的视频预下载任务
                //停止position以上的url预加载任务
                if (task.mPosition >= position) {
                    mTXVodPreloadManager.stopPreload(task.mTaskId)
                }
            } else {
                //手指正向滑动，此时要停止的是比当前播放的视频位置后面的视频预下载任务
                //停止position以下的url预加载任务
                if (task.mPosition <= position) {
                    mTXVodPreloadManager.stopPreload(task.mTaskId)
                }
            }
        }
    }

    /**
     * Stopping the task and removing it lets addTask preload the same URL again; URLs that are not
     * in the map are ignored.
     */
    fun cancelTask(url: String?) {
        val task = preloadTasks[url]
        if (task != null) {
            //取消该视频的预下载任务
            TXVodPreloadManager.getInstance(Utils.getApp())
                .stopPreload(task.mTaskId)
            //HashMap中删除该任务
            preloadTasks.remove(url)
        }
    }

    fun cancelAll() {
        val it = preloadTasks.entries.iterator()
        //遍历HashMap
        while (it.hasNext()) {
            val entry = it.next()
            val task = entry.value
            //取消该视频的预下载任务
            TXVodPreloadManager.getInstance(Utils.getApp())
                .stopPreload(task.mTaskId)
            // Removing through the iterator keeps the loop valid; removing from the map directly
            // while iterating would throw ConcurrentModificationException.
            it.remove()
        }
    }
}
