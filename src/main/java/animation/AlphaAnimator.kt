/*
 * Builds one fade-in animator for a view. It runs the view's alpha from the given start value up
 * to fully opaque (1) over 300 ms at constant speed.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

public class AlphaAnimator @JvmOverloads constructor(@JvmField val from: Float = DEFAULT_FROM) : ViewAnimator {

    override fun createAnimators(target: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(target, "alpha", from, 1f)
        animator.setDuration(300L)
        animator.setInterpolator(LinearInterpolator())
        return arrayOf(animator)
    }

    companion object {
        const val DEFAULT_FROM = 0f
    }
}
