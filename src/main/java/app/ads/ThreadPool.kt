package app.ads

import com.blankj.utilcode.util.ThreadUtils

/**
 * Runs the picture editors' work off the main thread and hands the results back to it.
 */
object ThreadPool {
    /** Runs the work on a pooled background thread. */
    @JvmStatic
    fun execute(work: Runnable) {
        ThreadUtils.getCachedPool().execute(work)
    }

    /** Runs the work on the main thread: at once when called there, else posted to it. */
    @JvmStatic
    fun postToMain(work: Runnable) {
        ThreadUtils.runOnUiThread(work)
    }
}
