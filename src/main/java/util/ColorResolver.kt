package util

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.blankj.utilcode.util.ColorUtils

/**
 * Resolves a colour resource of the app to its colour value; the three names are the ones the
 * callers use.
 */
object ColorResolver {
    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes colorRes: Int): Int = ColorUtils.getColor(colorRes)

    @JvmStatic
    @ColorInt
    fun resolve(@ColorRes colorRes: Int): Int = getColor(colorRes)

    @JvmStatic
    @ColorInt
    fun resolveColor(@ColorRes colorRes: Int): Int = getColor(colorRes)
}
