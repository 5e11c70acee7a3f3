/*
 * Converts between dp, sp and pixel values using the system-wide display metrics, with Float, Int,
 * Double and Long overloads for each direction. The to-pixel functions delegate to
 * TypedValue.applyDimension and return an unrounded Float. The from-pixel functions divide by
 * density or scaledDensity, add 0.5 and truncate to an Int. No state is kept, and each call reads
 * Resources.getSystem().displayMetrics again. Java callers see these functions on the class
 * DimensionsUtil.
 */
@file:JvmName("DimensionsUtil")

package app.route.ext

import android.content.res.Resources
import android.util.TypedValue

/**dp转px*/
fun dpToPx(dp: Float): Float {
    // COMPLEX_UNIT_DIP scales by density, so 16 dp at density 2.75 gives 44.0 px, returned without
    // rounding.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().displayMetrics
    )
}

/**dp转px*/
fun dpToPx(dp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**dp转px*/
fun dpToPx(dp: Double): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**dp转px*/
fun dpToPx(dp: Long): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**px转dp*/
fun pxToDp(px: Float): Int {
    val scale = Resources.getSystem().displayMetrics.density
    // Adding 0.5 before toInt rounds to the nearest whole value for non-negative input: at density
    // 2.0, 25 px gives 12.5 + 0.5 = 13, and at density 3.0, 100 px gives 33.33 + 0.5, truncated to
    // 33.
    return (px / scale + 0.5f).toInt()
}

/**px转dp*/
fun pxToDp(px: Int): Int {
    val scale = Resources.getSystem().displayMetrics.density
    // The Int is divided by a Float, so this is float division, not integer division.
    return (px / scale + 0.5f).toInt()
}

/**px转dp*/
fun pxToDp(px: Double): Int {
    val scale = Resources.getSystem().displayMetrics.density
    // The Double is narrowed to Float first, so any precision beyond Float is lost before
    // dividing.
    return (px.toFloat() / scale + 0.5f).toInt()
}

/**px转dp*/
fun pxToDp(px: Long): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (px / scale + 0.5f).toInt()
}

/**sp文字大小单位转换px*/
fun spToPx(sp: Float): Float {
    // COMPLEX_UNIT_SP applies the system font scale as well as screen density.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        Resources.getSystem().displayMetrics
    )
}

/**sp文字大小单位转换px*/
fun spToPx(sp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**sp文字大小单位转换px*/
fun spToPx(sp: Double): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**sp文字大小单位转换px*/
fun spToPx(sp: Long): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**px转sp*/
fun pxToSp(px: Float): Int {
    val scale = Resources.getSystem().displayMetrics.scaledDensity
    // scaledDensity includes the font scale: at 3.0, 42 px gives 14 + 0.5, truncated to 14.
    return (px / scale + 0.5f).toInt()
}

/**px转sp*/
fun pxToSp(px: Int): Int {
    val scale = Resources.getSystem().displayMetrics.scaledDensity
    return (px / scale + 0.5f).toInt()
}

/**px转sp*/
fun pxToSp(px: Double): Int {
    val scale = Resources.getSystem().displayMetrics.scaledDensity
    return (px.toFloat() / scale + 0.5f).toInt()
}

/**px转sp*/
fun pxToSp(px: Long): Int {
    val scale = Resources.getSystem().displayMetrics.scaledDensity
    return (px / scale + 0.5f).toInt()
}
