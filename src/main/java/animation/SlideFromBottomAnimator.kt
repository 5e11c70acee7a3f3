/*
 * Slides a view up into place by animating translationY from the view's own measured height down
 * to zero over 400 ms, decelerating.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

public class SlideFromBottomAnimator : ViewAnimator {


    override fun createAnimators(target: View): Array<Animator> {
        // The height is read when the animator is built. A view not yet measured gives 0, so it
        // has no distance to slide.
        val animScaleX = ObjectAnimator.ofFloat(target, "translationY", target.getMeasuredHeight().toFloat(), 0f)
        animScaleX.setDuration(400L)
        animScaleX.setInterpolator(DecelerateInterpolator(1.3f))
        return arrayOf(animScaleX)
    }
}
