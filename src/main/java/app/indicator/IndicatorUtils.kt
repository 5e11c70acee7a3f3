/*
 * Helpers for laying out indicator dots and converting dp values to pixels, using the system
 * display density.
 */
package app.indicator

import android.content.res.Resources
import app.theme.style.ShadowStyle

object IndicatorUtils {


    fun computeCenterX(
        indicatorOptions: ShadowStyle,
        maxDiameter: Float,
        index: Int
    ): Float {
        // Example: with maxDiameter 10, topRadius 4, radius 3 and index 2, the result is 5 + 7 * 2
        // = 19.
        return (maxDiameter / 2 + (indicatorOptions.topRadius + indicatorOptions.radius) * index)
    }

    fun getRadius(maxDiameter: Float): Float {
        return maxDiameter / 2
    }

    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        val scale: Float = Resources.getSystem()
            .displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, so 1.6 becomes 2 rather than
        // 1.
        return (dpValue * scale + 0.5f).toInt()
    }

}
