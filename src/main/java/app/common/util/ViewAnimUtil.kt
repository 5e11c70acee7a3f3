/*
 * Starts looping scale pulses on a view and returns the running AnimatorSet; the two functions
 * differ only in how long each half-cycle lasts. Both animations repeat forever, so the caller
 * must keep the returned set and cancel it.
 */
package app.common.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

object ViewAnimUtil {
    fun startPulse(view: View): AnimatorSet {
        // The pivot is set to the centre so the view scales in place. Before layout, width and
        // height are 0, which puts the pivot at the top-left corner.
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f

        return AnimatorSet().apply {
            // REVERSE mode runs the scale from 1.05 to 0.9 in 600 ms and then back, so one full
            // pulse takes 1200 ms (2000 ms in startSlowPulse).
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 0.9f).apply {
                duration = 600
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }

            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 0.9f).apply {
                duration = 600
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }

            playTogether(scaleX, scaleY)
            start()
        }
    }

    fun startSlowPulse(view: View): AnimatorSet {
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f

        return AnimatorSet().apply {
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 0.9f).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }

            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 0.9f).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }

            playTogether(scaleX, scaleY)
            start()
        }
    }
}
