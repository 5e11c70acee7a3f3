/*
 * Starts an endless pulse on a view, scaling both axes together between 1.05 and 0.9 around its
 * centre. It returns the running set so the caller can cancel it.
 */
package app.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

fun View.pulse(): AnimatorSet {
    // The pivot is read from the current size, so before layout both sizes are 0 and the pivot
    // sits at the top-left corner.
    pivotX = width/2f
    pivotY = height/2f

    val animatorScaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.05f, 0.9f).apply {
        duration = 1000
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE
    }

    val animatorScaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.05f, 0.9f).apply {
        duration = 1000
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE
    }

    return AnimatorSet().apply {
        playTogether(animatorScaleX, animatorScaleY)
        start()
    }
}
