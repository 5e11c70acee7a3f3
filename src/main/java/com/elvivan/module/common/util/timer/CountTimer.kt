/*
 * Counts elapsed time upward on the main looper, reporting it every millisInterval until stopped.
 * Every Listener callback receives elapsed milliseconds with paused time left out. start records
 * startTime and schedules the first tick one interval later. Each tick computes now - startTime -
 * totalPausedTime and posts the next tick aligned to the interval. pause records pauseStartTime;
 * resume adds the paused span to totalPausedTime, and stop reports the final elapsed value.
 */
package com.elvivan.module.common.util.timer

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class CountTimer(
    lifecycleOwner: LifecycleOwner?,
    private val millisInterval: Long
) : DefaultLifecycleObserver {

    /**
     * Holds -1 until the first start.
     */
    private var startTime: Long = -1
    private var pauseStartTime: Long = 0
    private var totalPausedTime: Long = 0
    private var lastTickTime: Long = 0
    // 0 = stopped, 1 = running, 2 = paused
    @Volatile
    private var state: Int = 0
    private val handler: Handler
    private var listener: Listener? = null

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                synchronized(this@CountTimer) {
                    if (state != 1) return
                    lastTickTime = SystemClock.elapsedRealtime()
                    // Example: started at 1000 with 500 ms paused in total, a tick at 4500 reports
                    // 3000.
                    listener?.onTick(lastTickTime - startTime - totalPausedTime)

                    // take into account user's onTick taking time to execute
                    var delay = lastTickTime + millisInterval - SystemClock.elapsedRealtime()

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += millisInterval
                    // onTick may have paused or stopped the timer on this thread, so the state is
                    // checked again before rescheduling.
                    if (state != 1) return
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay)
                }
            }
        }
    }

    @Synchronized
    fun resume() {
        if (2 != state) return
        state = 1
        // Reports the elapsed time as of the pause, since this pause is not yet counted in
        // totalPausedTime.
        listener?.onResume(pauseStartTime - startTime - totalPausedTime)
        // Waits out only the part of the interrupted interval that was left when the pause began.
        val delay = this.millisInterval - (pauseStartTime - lastTickTime)
        totalPausedTime += SystemClock.elapsedRealtime() - pauseStartTime
        handler.sendEmptyMessageDelayed(MSG_TICK, delay)
    }

    fun getState(): Int = state

    @Synchronized
    fun start() {
        // Calling start while paused restarts the count from zero.
        if (1 == state) return
        totalPausedTime = 0
        startTime = SystemClock.elapsedRealtime()
        state = 1
        listener?.onStart(0L)
        // The first tick comes after one full interval, not at once as in CountDownTimer.
        handler.sendEmptyMessageDelayed(MSG_TICK, millisInterval)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    @Synchronized
    fun pause() {
        if (state != 1) return
        handler.removeMessages(MSG_TICK)
        state = 2
        pauseStartTime = SystemClock.elapsedRealtime()
        listener?.onPause(pauseStartTime - startTime - totalPausedTime)
    }

    @Synchronized
    fun stop() {
        if (state == 0) return
        val previousState = state
        handler.removeMessages(MSG_TICK)
        state = 0
        when (previousState) {
            1 -> listener?.onStop(
                SystemClock.elapsedRealtime() - startTime - totalPausedTime
            )
            // When paused, the elapsed time is frozen at pause start.
            2 -> listener?.onStop(pauseStartTime - startTime - totalPausedTime)
        }
    }

    /** Callers stop the timer under CountDownTimer's name. */
    fun cancel() = stop()

    /**
     * Reached only when a LifecycleOwner was passed in.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        stop()
        setListener(null)
        owner.lifecycle.removeObserver(this)
    }

    companion object {
        const val MSG_TICK = 1
    }

    interface Listener {
        fun onStart(millisInFuture: Long) {}
        fun onPause(millisUntilFinished: Long) {}
        fun onResume(millisUntilFinished: Long) {}
        fun onTick(millisUntilFinished: Long) {}
        fun onStop(millisUntilFinished: Long) {}
    }

}
