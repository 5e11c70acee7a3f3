/*
 * Makes a RecyclerView scroll itself continuously. start() posts a runnable that scrolls 2 px on
 * both axes and reposts itself while the running and started flags are set. stop() clears running
 * and removes the post, and touches pause scrolling on press and resume it on release.
 */
package com.elvivan.module.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var running: Boolean = false //线程正在运行
    private var started: Boolean = false //开始滚动了
    private var pollRunnable: PollRunnable? = PollRunnable(this)
    fun start() {
        // Removing any pending post first means a second call to start() never queues two
        // self-reposting loops.
        if (running) stop()
        started = true
        running = true
        postDelayed(pollRunnable, pollDelay)
    }

    fun stop() {
        running = false
        removeCallbacks(pollRunnable)
    }

    /**
     * Integer division gives 16 ms, about 60 scroll steps per second.
     */
    private val pollDelay: Long = 1000L / 60

    inner class PollRunnable(reference: AutoPollRecyclerView) : Runnable {
        private var viewRef: WeakReference<AutoPollRecyclerView>? =
            WeakReference(reference)

        override fun run() {
            val view = viewRef!!.get() ?: return
            if (view.running && view.started) {
                view.scrollBy(2, 2)
                view.postDelayed(view.pollRunnable, pollDelay)
            }
        }
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        when (e!!.action) {
            MotionEvent.ACTION_DOWN -> if (running) stop()
            // started stays true after stop(), so a touch that began while scrolling resumes it
            // when the gesture ends.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> if (started) start()
        }
        return super.onTouchEvent(e)
    }
}
