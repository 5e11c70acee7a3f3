/*
 * Mutable holder of shadow drawing settings: fill and stroke colours, top and bottom corner radii
 * with an optional explicit override, and elevation, colour, visibility and offset values. The
 * setters update paired fields together, and getEffectiveRadius picks which radius wins.
 */
package app.theme.style

import android.graphics.Color
import app.indicator.IndicatorUtils

/**
 * 投影样式
 */
class ShadowStyle {

    /**
     * Eight-digit colour strings carry alpha in their leading byte.
     */
    var fillColor = Color.parseColor("#8C18171C")
    var strokeColor = Color.parseColor("#8C6C6D72")
    var radius = IndicatorUtils.dp2px(8f)
    var topRadius = IndicatorUtils.dp2px(8f) //如果需要矩形，就设置上下左右，目前只设置了上下
    var bottomRadius = IndicatorUtils.dp2px(8f)
    var explicitRadius = 0f // 显式半径，大于 0 时优先于 topRadius
    var elevation = 0f
    var backgroundColor = 0
    var tintColor = 0
    var visible = false
    var offset = 0
    var shadowColor = 0
    var shadowOffset = 0

    /**
     * Only top and bottom change, while radius and explicitRadius keep their values.
     */
    fun setAllRadii(radius: Float) {
        setTopAndBottomRadius(radius, radius)
    }

    fun setTopAndBottomRadius(top: Float, bottom: Float) {
        topRadius = top
        bottomRadius = bottom
    }

    fun setFillAndStrokeColors(fillColor: Int, strokeColor: Int) {
        this.fillColor = fillColor
        this.strokeColor = strokeColor
    }

    // 另一个设置描边颜色的入口
    fun setBorderColor(color: Int) {
        strokeColor = color
    }

    // 获取有效半径（优先显式半径）
    fun getEffectiveRadius(): Float =
        if (explicitRadius > 0) {
            // Example: explicitRadius 4f returns 4f; at 0f the topRadius is returned, and
            // bottomRadius is never read.
            explicitRadius
        } else {
            topRadius
        }
}
