/*
 * Sizes and labels a MsgView badge, assuming its parent is a RelativeLayout. setBadgeCount picks a
 * dot, a fixed circle or a padded wrap-content pill from the count, converting dp to pixels with
 * the display density. setBadgeSize sets a square pixel size directly.
 */
package app.tabs

import android.view.View
import android.widget.RelativeLayout
import me.charity.core.frame.tablayout.widget.MsgView

/**
 * 角标, TabLayout
 */
object BadgeHelper {
    /**
     * 设置消息
     */
    fun setBadgeCount(view: MsgView?, num: Int) {
        if (view == null) {
            return
        }
        // The cast throws if the view's layout params are not RelativeLayout.LayoutParams.
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        val displayMetrics = view.getResources().displayMetrics
        view.setVisibility(View.VISIBLE)
        // A zero or negative count gives a 5dp dot with no text or stroke; at density 2.0 that is
        // 10 by 10 pixels.
        if (num <= 0) {
            view.setStrokeWidth(0)
            view.setText("")
            layoutParams.width = (5 * displayMetrics.density).toInt()
            layoutParams.height = (5 * displayMetrics.density).toInt()
        } else {
            layoutParams.height = (18 * displayMetrics.density).toInt()
            // Counts 1 to 9 fit an 18dp square, 10 to 99 wrap their text with 6dp side padding,
            // and 100 or more shows 99+.
            if (num < 10) {
                layoutParams.width = (18 * displayMetrics.density).toInt()
                view.setText(num.toString())
            } else if (num < 100) {
                layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT
                view.setPadding(
                    (6 * displayMetrics.density).toInt(),
                    0,
                    (6 * displayMetrics.density).toInt(),
                    0
                )
                view.setText(num.toString())
            } else {
                layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT
                view.setPadding(
                    (6 * displayMetrics.density).toInt(),
                    0,
                    (6 * displayMetrics.density).toInt(),
                    0
                )
                view.setText("99+")
            }
        }
        view.setLayoutParams(layoutParams)
    }

    /**
     * 设置角标大小
     */
    fun setBadgeSize(view: MsgView?, size: Int) {
        if (view == null) {
            return
        }
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        // This size is in pixels, with no density conversion as in setBadgeCount.
        layoutParams.width = size
        layoutParams.height = size
        view.setLayoutParams(layoutParams)
    }
}
