/*
 * Drives CountDownTimer on Robolectric's main looper, whose clock moves only when the test idles
 * it, so each tick lands at a known virtual time. Each test builds its timer through timer(),
 * whose listener appends one string per callback to the shared calls list. The test then compares
 * that list, in order, with the sequence the timer should report.
 */
package com.elvivan.module.common.util.timer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The countdown behind the SMS-code buttons and the offer timers: ticks, pause, resume, stop, finish. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownTimerTest {
    /**
     * Shared by every timer a test builds, so the second test's zero-length timer appends to the
     * same list as the first.
     */
    private final List<String> calls = new ArrayList<>();

    private CountDownTimer timer(long millis) {
        CountDownTimer timer = new CountDownTimer(null, millis, 1000L);
        timer.setListener(new CountDownTimer.Listener() {
            @Override
            public void onStart(long millisInFuture) {
                calls.add("start " + millisInFuture);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding absorbs a few milliseconds of drift: 1999 ms remaining is recorded as
                // "tick 2".
                calls.add("tick " + Math.round(millisUntilFinished / 1000.0));
            }

            @Override
            public void onPause(long millisUntilFinished) {
                calls.add("pause " + Math.round(millisUntilFinished / 1000.0));
            }

            @Override
            public void onResume(long millisUntilFinished) {
                calls.add("resume " + Math.round(millisUntilFinished / 1000.0));
            }

            @Override
            public void onStop(long millisUntilFinished) {
                calls.add("stop");
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        });
        return timer;
    }

    /**
     * idleFor moves the looper's clock forward and runs every message that falls due within the
     * span.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aPauseDoesNotEatTheCountdownAndItFinishesWithAZeroTick() {
        CountDownTimer timer = timer(3000L);
        timer.start();
        // idle() runs only what is already due, which is the first tick at the full 3 s, before
        // any time passes.
        shadowOf(Looper.getMainLooper()).idle();
        advance(1000L);
        timer.pause();
        // Five paused seconds bring no tick, and resume then reports the same 2 s left as the
        // pause did.
        advance(5000L);
        timer.resume();
        advance(3000L);
        assertEquals(List.of("start 3000", "tick 3", "tick 2", "pause 2", "resume 2", "tick 1", "tick 0", "finish"),
                calls);
        assertEquals(0, timer.getState());
    }

    @Test
    public void cancelStopsTheTicksAndNothingRunsAtOrBelowZero() {
        CountDownTimer timer = timer(3000L);
        timer.start();
        shadowOf(Looper.getMainLooper()).idle();
        timer.cancel();
        advance(5000L);
        // A zero-length timer reports finish only, with no onStart and no tick.
        timer(0L).start();
        assertEquals(List.of("start 3000", "tick 3", "stop", "finish"), calls);
    }
}
