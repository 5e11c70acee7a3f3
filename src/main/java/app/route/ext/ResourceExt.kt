package app.route.ext

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter

// region 从 Context 获取
/**
 * 从Context获取字符串资源
 * @param stringRes 字符串资源ID
 * @return 字符串内容
 */
fun Context.getStringFromContext(@StringRes stringRes: Int): String {
    return resources.getString(stringRes)
}

/**
 * 从Context获取颜色资源
 * @param colorRes 颜色资源ID
 * @return 颜色值（@ColorInt）
 */
@ColorInt
fun Context.getColorFromContext(@ColorRes colorRes: Int): Int {
    // The null theme means theme attributes in a color state list are not resolved; a missing id
    // throws Resources.NotFoundException.
    return ResourcesCompat.getColor(resources, colorRes, null)
}

/**
 * 从Context获取Drawable资源
 * @param drawableRes Drawable资源ID
 * @return Drawable对象，可能为null
 */
fun Context.getDrawableFromContext(@DrawableRes drawableRes: Int): Drawable? {
    // Also loaded without a theme, so theme-dependent attributes in the drawable stay unresolved.
    return ResourcesCompat.getDrawable(resources, drawableRes, null)
}

/**
 * 从Context获取Font资源
 * @param fontRes Font资源ID
 * @return Typeface对象，可能为null
 */
fun Context.getFontFromContext(@FontRes fontRes: Int): Typeface? {
    // This overload loads the font synchronously on the calling thread.
    return ResourcesCompat.getFont(this, fontRes)
}

/**
 * 从Context获取尺寸资源（像素）
 * @param dimenRes 尺寸资源ID
 * @return 像素值（Int）
 */
fun Context.getDimenPixelSize(@DimenRes dimenRes: Int): Int {
    // Rounds to whole pixels and keeps any non-zero size at least one pixel: 10.6px gives 11,
    // 0.2px gives 1.
    return resources.getDimensionPixelSize(dimenRes)
}

/**
 * 从Context获取尺寸资源（浮点）
 * @param dimenRes 尺寸资源ID
 * @return 像素值（Float）
 */
fun Context.getDimenFloat(@DimenRes dimenRes: Int): Float {
    // Returns the unrounded value in pixels: 16dp at density 2.625 gives 42.0, and 1dp gives
    // 2.625.
    return resources.getDimension(dimenRes)
}
// endregion

// region 从 View 获取
/**
 * 从View获取字符串资源
 * @param stringRes 字符串资源ID
 * @return 字符串内容
 */
fun View.getStringFromView(@StringRes stringRes: Int): String {
    return resources.getString(stringRes)
}

/**
 * 从View获取颜色资源
 * @param colorRes 颜色资源ID
 * @return 颜色值（@ColorInt）
 */
@ColorInt
fun View.getColorFromView(@ColorRes colorRes: Int): Int {
    return context.getColorFromContext(colorRes)
}

/**
 * 从View获取Drawable资源
 * @param drawableRes Drawable资源ID
 * @return Drawable对象，可能为null
 */
fun View.getDrawableFromView(@DrawableRes drawableRes: Int): Drawable? {
    return context.getDrawableFromContext(drawableRes)
}

/**
 * 从View获取Font资源
 * @param fontRes Font资源ID
 * @return Typeface对象，可能为null
 */
fun View.getFontFromView(@FontRes fontRes: Int): Typeface? {
    return context.getFontFromContext(fontRes)
}

/**
 * 从View获取尺寸资源（像素）
 * @param dimenRes 尺寸资源ID
 * @return 像素值（Int）
 */
fun View.getDimenPixelSizeFromView(@DimenRes dimenRes: Int): Int {
    return context.getDimenPixelSize(dimenRes)
}

/**
 * 从View获取尺寸资源（浮点）
 * @param dimenRes 尺寸资源ID
 * @return 像素值（Float）
 */
fun View.getDimenFloatFromView(@DimenRes dimenRes: Int): Float {
    return context.getDimenFloat(dimenRes)
}
// endregion

// region 从 Fragment 获取
/**
 * 从Fragment获取字符串资源
 * @param stringRes 字符串资源ID
 * @return 字符串内容
 */
fun Fragment.getStringFromFragment(@StringRes stringRes: Int): String {
    // Fragment.resources goes through requireContext, so this throws when the fragment is not
    // attached, like the getters below.
    return resources.getString(stringRes)
}

/**
 * 从Fragment获取颜色资源
 * @param colorRes 颜色资源ID
 * @return 颜色值（@ColorInt）
 */
@ColorInt
fun Fragment.getColorFromFragment(@ColorRes colorRes: Int): Int {
    return requireContext().getColorFromContext(colorRes)
}

/**
 * 从Fragment获取Drawable资源
 * @param drawableRes Drawable资源ID
 * @return Drawable对象，可能为null
 */
fun Fragment.getDrawableFromFragment(@DrawableRes drawableRes: Int): Drawable? {
    return requireContext().getDrawableFromContext(drawableRes)
}

/**
 * 从Fragment获取Font资源
 * @param fontRes Font资源ID
 * @return Typeface对象，可能为null
 */
fun Fragment.getFontFromFragment(@FontRes fontRes: Int): Typeface? {
    return requireContext().getFontFromContext(fontRes)
}

/**
 * 从Fragment获取尺寸资源（像素）
 * @param dimenRes 尺寸资源ID
 * @return 像素值（Int）
 */
fun Fragment.getDimenPixelSizeFromFragment(@DimenRes dimenRes: Int): Int {
    return requireContext().getDimenPixelSize(dimenRes)
}

/**
 * 从Fragment获取尺寸资源（浮点）
 * @param dimenRes 尺寸资源ID
 * @return 像素值（Float）
 */
fun Fragment.getDimenFloatFromFragment(@DimenRes dimenRes: Int): Float {
    return requireContext().getDimenFloat(dimenRes)
}
// endregion

// region 从字符串解析颜色
/**
 * 从字符串获取颜色
 * @param colorString 颜色字符串，如 #FF0000
 * @return 颜色值（@ColorInt）
 */
@ColorInt
fun parseColorString(colorString: String): Int {
    // Accepts #RRGGBB or #AARRGGBB and a few color names; "#80FF0000" is half-transparent red, and
    // an unknown format throws IllegalArgumentException.
    return Color.parseColor(colorString)
}
// endregion

// region 从 BaseQuickAdapter 获取
/**
 * 从RecyclerView Adapter获取字符串
 * @param stringRes 字符串资源ID
 * @return 字符串内容
 */
fun BaseQuickAdapter<*, *>.getStringFromAdapter(@StringRes stringRes: Int): String {
    return context.getStringFromContext(stringRes)
}

/**
 * 从RecyclerView Adapter获取颜色
 * @param colorRes 颜色资源ID
 * @return 颜色值（@ColorInt）
 */
@ColorInt
fun BaseQuickAdapter<*, *>.getColorFromAdapter(@ColorRes colorRes: Int): Int {
    return context.getColorFromContext(colorRes)
}

/**
 * 从RecyclerView Adapter获取Drawable
 * @param drawableRes Drawable资源ID
 * @return Drawable对象，可能为null
 */
fun BaseQuickAdapter<*, *>.getDrawableFromAdapter(@DrawableRes drawableRes: Int): Drawable? {
    return context.getDrawableFromContext(drawableRes)
}

/**
 * 从RecyclerView Adapter获取字体
 * @param fontRes 字体资源ID
 * @return Typeface对象，可能为null
 */
fun BaseQuickAdapter<*, *>.getFontFromAdapter(@FontRes fontRes: Int): Typeface? {
    return context.getFontFromContext(fontRes)
}

/**
 * 从RecyclerView Adapter获取尺寸（像素）
 * @param dimenRes 尺寸资源ID
 * @return 像素值（Int）
 */
fun BaseQuickAdapter<*, *>.getDimenPixelSizeFromAdapter(@DimenRes dimenRes: Int): Int {
    return context.getDimenPixelSize(dimenRes)
}

/**
 * 从RecyclerView Adapter获取尺寸（浮点）
 * @param dimenRes 尺寸资源ID
 * @return 像素值（Float）
 */
fun BaseQuickAdapter<*, *>.getDimenFloatFromAdapter(@DimenRes dimenRes: Int): Float {
    return context.getDimenFloat(dimenRes)
}
// endregion
