/*
 * Pushes a view below the status bar by setting its top margin to the status bar height reported
 * by ImmersionBar, plus a caller-supplied offset.
 */
package app.settings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar

object StatusBarMarginHelper {
    /**
     * @param view 需要应用状态栏 marginTop 的控件
     * @param constantDp 此参数和状态栏高度相加为最终marginTop
     */
    @JvmStatic
    fun applyStatusBarMarginOffset(context: Context, view: View, constantDp: Int) {
        // The cast requires the view to already have MarginLayoutParams. setMargins also sets the
        // left, right and bottom margins to 0.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, ImmersionBar.getStatusBarHeight(context) + constantDp, 0, 0)
    }

    /**
     * @param view 需要应用状态栏 marginTop 的控件
     */
    @JvmStatic
    fun applyStatusBarMargin(context: Context, view: View) {
        applyStatusBarMarginOffset(context, view, 0)
    }
}
