/*
 * Starts an endless breathing effect that scales a view between 105% and 90% on both axes around
 * its centre. Each axis has its own ObjectAnimator, and both play together in an AnimatorSet. The
 * set is already running when it is returned, so the caller must keep it and cancel it to stop the
 * loop.
 */
package app.settings

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object PulseAnimator {

    @JvmStatic
    fun startPulse(view: View): AnimatorSet {
        // The pivot is taken from the current width and height, so call this after layout; at zero
        // size the pivot sits at the top-left corner.
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f

        val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 0.9f)
        scaleDownX.setDuration(1000)
        scaleDownX.repeatCount = ObjectAnimator.INFINITE
        // REVERSE plays 1.05 to 0.9 and then back, so one full pulse takes 2000 ms.
        scaleDownX.repeatMode = ObjectAnimator.REVERSE

        val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 0.9f)
        scaleDownY.setDuration(1000)
        scaleDownY.repeatCount = ObjectAnimator.INFINITE
        scaleDownY.repeatMode = ObjectAnimator.REVERSE

        val scaleAnimatorSet = AnimatorSet()
        scaleAnimatorSet.playTogether(scaleDownX, scaleDownY)
        scaleAnimatorSet.start()
        return scaleAnimatorSet
    }
}
