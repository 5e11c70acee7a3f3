/*
 * Grows a view to full size using two animators with identical timing, one for scaleX and one for
 * scaleY. Each runs from the start value to 1 over 300 ms and decelerates.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

public class ScaleAnimator @JvmOverloads constructor(@JvmField val from: Float = DEFAULT_FROM) : ViewAnimator {

    override fun createAnimators(target: View): Array<Animator> {
        val animScaleX = ObjectAnimator.ofFloat(target, "scaleX", from, 1f)
        animScaleX.setDuration(300L)
        animScaleX.setInterpolator(DecelerateInterpolator())
        val animScaleY = ObjectAnimator.ofFloat(target, "scaleY", from, 1f)
        animScaleY.setDuration(300L)
        animScaleY.setInterpolator(DecelerateInterpolator())
        return arrayOf(animScaleX, animScaleY)
    }

    companion object {
        /**
         * With this default start, the view grows from half size to full size, 0.5 to 1.
         */
        const val DEFAULT_FROM = 0.5f
    }
}
