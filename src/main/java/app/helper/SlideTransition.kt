/*
 * Slides the popup view horizontally by one screen width over 300 ms on show and on dismiss, with
 * no animator setup needed beforehand.
 */
package app.helper

import com.lxj.xpopup.animator.PopupAnimator as BaseAnimator
import com.blankj.utilcode.util.ScreenUtils as ScreenMetrics

class SlideTransition : BaseAnimator()
{
	override fun animateShow()
	{
		// Placing the view one screen width to the right first gives the show animation its
		// starting point.
		view.translationX = ScreenMetrics.getScreenWidth().toFloat()
		view.animate().translationX(0F).translationXBy(-ScreenMetrics.getScreenWidth().toFloat()).setDuration(300).start()
	}

	override fun initAnimator()
	{
	}

	override fun animateDismiss()
	{
		view.animate().translationX(0F).translationXBy(-ScreenMetrics.getScreenWidth().toFloat()).setDuration(300).start()
	}
}
