/*
 * Checks that CountTimer's ticks report elapsed running time on a 100 ms interval. It also checks
 * that a pause freezes that count and that cancel, called inside a tick, ends the run with onStop.
 */
package com.elvivan.module.common.util.timer

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The count-up timer behind the face-swap polling and the save progress: elapsed time leaves pauses out, cancel ends the ticks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountTimerTest {
    @Test
    fun ticksCountRunningTimeOnlyAndCancelFromATickStopsThem() {
        val calls = mutableListOf<String>()
        val looper = shadowOf(Looper.getMainLooper())
        val timer = CountTimer(null, 100L)
        timer.setListener(object : CountTimer.Listener {
            override fun onTick(millisUntilFinished: Long) {
                calls += "tick $millisUntilFinished"
                // Cancelling from inside the listener at 400 ms gives "stop 400" and no later
                // tick, even though the last idle runs another 600 ms.
                if (millisUntilFinished >= 400) timer.cancel()
            }
            override fun onPause(millisUntilFinished: Long) { calls += "pause $millisUntilFinished" }
            override fun onResume(millisUntilFinished: Long) { calls += "resume $millisUntilFinished" }
            override fun onStop(millisUntilFinished: Long) { calls += "stop $millisUntilFinished" }
        })

        timer.start()
        // 250 ms of looper time gives ticks at 100 and 200, and the pause then records 250.
        looper.idleFor(Duration.ofMillis(250))
        timer.pause()
        looper.idleFor(Duration.ofMillis(1000))
        timer.resume()
        // The 1000 paused ms are not counted: after resume the ticks read 300 and 400, not 1300.
        looper.idleFor(Duration.ofMillis(1000))

        assertEquals(listOf("tick 100", "tick 200", "pause 250", "resume 250", "tick 300", "tick 400", "stop 400"), calls)
        assertEquals(0, timer.getState())
    }
}
