/*
 * Extension helpers that put a two-colour gradient on an AppCompatTextView's text, or remove it,
 * by passing the view to GradientTextHelper.
 */
package app.helper

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.setTextColors(
    @ColorRes startColor: Int,
    @ColorRes endColor: Int
) {
    GradientTextHelper.postHorizontalGradient(this, startColor, endColor)
}

fun AppCompatTextView.resetTextColors() {
    GradientTextHelper.clearGradient(this)
}

/**
 * 线性渐变
 *
 * @param startColor 开始颜色
 * @param endColor 结束颜色
 */
fun AppCompatTextView.setTextGradient(
    @ColorRes startColor: Int,
    @ColorRes endColor: Int
) {
    // Uses the vertical variant, whereas setTextColors uses the horizontal one.
    GradientTextHelper.postVerticalGradient(this, startColor, endColor)
}
