/*
 * Slides a view in from the left by animating translationX from minus the root view's width to
 * zero over 400 ms, decelerating.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

public class SlideFromLeftAnimator : ViewAnimator {
    override fun createAnimators(target: View): Array<Animator> {
        // The view starts one full root width to the left, off screen. For example, a 1080-px root
        // starts it at -1080.
        val animScaleX = ObjectAnimator.ofFloat(target, "translationX", -target.getRootView().getWidth().toFloat(), 0f)
        animScaleX.setDuration(400L)
        animScaleX.setInterpolator(DecelerateInterpolator(1.8f))
        return arrayOf(animScaleX)
    }
}
