package app.settings

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import app.settings.GradientTextUtils as TextGradientHelper

/**
 * TextView的扩展函数
 */

/**
 * 给TextView设置渐变色
 * @param startColorRes 渐变的开始颜色资源id
 * @param endColorRes 渐变的结束颜色资源id
 */
fun AppCompatTextView.setTextColors(@ColorRes startColorRes: Int, @ColorRes endColorRes: Int) {
    // Only resource ids are passed. TextGradientHelper resolves the colors.
    TextGradientHelper.postGradient(this, startColorRes, endColorRes)
}

/**
 * 给TextView设置渐变色
 * @param startColorRes 渐变的开始颜色资源id
 * @param endColorRes 渐变的结束颜色资源id
 */
fun AppCompatTextView.setTextGradientColors(
    @ColorRes startColorRes: Int,
    @ColorRes endColorRes: Int
) {
    // This takes the same ids as setTextColors; only the helper call differs.
    TextGradientHelper.postVerticalGradient(this, startColorRes, endColorRes)
}

/**
 * 移除TextView渐变色效果
 */
fun AppCompatTextView.applyDefaultTextGradient() {
    // This removes the effect set by either setter above.
    TextGradientHelper.clearGradient(this)
}
