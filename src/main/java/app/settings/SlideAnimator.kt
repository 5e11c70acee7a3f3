/*
 * Slides a BaseAnimator's target view sideways over 300 ms, using the screen width as the travel
 * distance.
 */
package app.settings

import animator.BaseAnimator
import com.blankj.utilcode.util.ScreenUtils as ScreenMetrics

class SlideAnimator : BaseAnimator() {
    override fun reset() {

    }

    override fun animateIn() {
        // Places the view one screen width to the right, off screen, before animating.
        targetView.translationX =  ScreenMetrics.getScreenWidth().toFloat()
        targetView.animate().translationX(0f).translationXBy(
            -ScreenMetrics.getScreenWidth().toFloat()).setDuration(300L).start()
    }

    override fun animateOut() {
        targetView.animate().translationX(0f).translationXBy( -ScreenMetrics.getScreenWidth().toFloat()).setDuration(300L).start()
    }
}
