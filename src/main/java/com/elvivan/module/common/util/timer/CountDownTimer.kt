/*
 * Counts down a fixed duration on the main looper and reports the remaining milliseconds through a
 * Listener. Pausing stretches the finish time by the time spent paused. start records startTime
 * and finishTime and posts an immediate tick. Each tick works out the time left from finishTime
 * and posts the next tick aligned to the interval, until the time left reaches zero and it reports
 * 0 and then finish. pause drops pending ticks and records pauseTime; resume adds the paused span
 * to accumulatedTime and recomputes finishTime. The public methods and the tick handler all lock
 * on the timer instance.
 */
package com.elvivan.module.common.util.timer

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * can be bind to lifecycle owner.
 */
class CountDownTimer(
    lifecycleRegistry: Lifecycle?,
    private val millisInFuture: Long,
    private val countDownInterval: Long
) : DefaultLifecycleObserver {

    /**
     * MSG_TICK is the only message the handler posts; NO_VALUE marks startTime before the first
     * start.
     */
    companion object {
        const val MSG_TICK = 1
        const val NO_VALUE = -1L
    }

    /**
     * Total milliseconds spent paused since the last start, added to startTime + millisInFuture to
     * give finishTime.
     */
    private var accumulatedTime: Long = 0
    private var finishTime: Long = 0
    private var startTime = NO_VALUE
    private var lastTickTime: Long = 0L
    private var pauseTime: Long = 0
    // 0 = stopped, 1 = running, 2 = paused
    @Volatile
    private var state: Int = 0
    private val handler: Handler
    private var listener: Listener? = null

    init {
        lifecycleRegistry?.addObserver(this)
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                synchronized(this@CountDownTimer) {
                    if (state != 1) return
                    // The time left is recomputed from finishTime on each tick, so late message
                    // delivery does not pile up as drift.
                    val millisLeft = finishTime - SystemClock.elapsedRealtime()
                    if (millisLeft <= 0) {
                        listener?.onTick(0)
                        state = 0
                        listener?.onFinish()
                    } else if (millisLeft < countDownInterval) {
                        // no tick, just delay until done
                        sendEmptyMessageDelayed(MSG_TICK, millisLeft)
                    } else {
                        // With an interval of 1000, an onTick taking 300 ms gives a delay of 700;
                        // one taking 2300 ms gives -1300, and the loop raises it to 700.
                        lastTickTime = SystemClock.elapsedRealtime()
                        listener?.onTick(millisLeft)

                        // take into account user's onTick taking time to execute
                        var delay = lastTickTime + countDownInterval - SystemClock.elapsedRealtime()

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0) delay += countDownInterval
                        // onTick runs on this thread inside a reentrant lock, so it may have
                        // paused or cancelled the timer; the state is checked again before
                        // rescheduling.
                        if (state != 1) return
                        sendEmptyMessageDelayed(MSG_TICK, delay)
                    }
                }
            }
        }
    }


    @Synchronized
    fun resume() {
        if (2 != state) return
        state = 1
        listener?.onResume(finishTime - pauseTime)
        // Example: last tick at 10000 and pause at 10400 with an interval of 1000 gives a delay of
        // 600, which finishes the interrupted interval.
        val delay = countDownInterval - (pauseTime - lastTickTime)
        accumulatedTime += SystemClock.elapsedRealtime() - pauseTime
        finishTime = startTime + millisInFuture + accumulatedTime
        handler.sendEmptyMessageDelayed(MSG_TICK, delay)
    }

    fun getState(): Int = state

    @Synchronized
    fun start() {
        // Calling start while paused restarts from the full duration; calling it while running
        // does nothing.
        if (1 == state) return
        // A duration of zero or less reports finish at once, with no onStart and no change of
        // state.
        if (millisInFuture <= 0) {
            listener?.onFinish()
            return
        }
        accumulatedTime = 0
        startTime = SystemClock.elapsedRealtime()
        state = 1
        finishTime = startTime + millisInFuture
        listener?.onStart(millisInFuture)
        // The first tick is immediate, so the listener gets the full remaining time right after
        // onStart.
        handler.sendEmptyMessage(MSG_TICK)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    @Synchronized
    fun pause() {
        if (state != 1) return
        handler.removeMessages(MSG_TICK)
        state = 2
        pauseTime = SystemClock.elapsedRealtime()
        listener?.onPause(finishTime - pauseTime)
    }

    @Synchronized
    fun cancel() {
        if (state == 0) return
        val previousState = state
        handler.removeMessages(MSG_TICK)
        state = 0
        when (previousState) {
            // Reports the time left at the moment of cancel, or the time left frozen at the pause.
            1 -> listener?.onStop(finishTime - SystemClock.elapsedRealtime())
            2 -> listener?.onStop(finishTime - pauseTime)
        }
    }

    /**
     * Reached only when a Lifecycle was passed in, since the observer is registered only then.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        cancel()
        setListener(null)
        owner.lifecycle.removeObserver(this)
    }

    interface Listener {
        fun onStart(millisInFuture: Long) {}
        fun onPause(millisUntilFinished: Long) {}
        fun onResume(millisUntilFinished: Long) {}
        fun onTick(millisUntilFinished: Long) {}
        fun onStop(millisUntilFinished: Long) {}
        fun onFinish() {}
    }

}
