/*
 * Paints AppCompatTextView text with a two-color LinearGradient set as its paint shader, running
 * top to bottom over measuredHeight or left to right over measuredWidth. Colors come either as
 * color resources or as raw color ints. The setters defer their work with post so that measured
 * sizes are available, and the gradient extent is fixed at the size measured when the posted block
 * runs.
 */
package app.route.ext

import android.graphics.LinearGradient
import android.graphics.Shader

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * •••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••••
 * 记录：TextView 扩展属性 渲染
 */
/**
 * 延迟绘制 纵向颜色渐变（颜色资源）
 *
 *      post 之后才能取到测量后的宽高
 */
fun AppCompatTextView.setVerticalGradientColorRes(@ColorRes startColor: Int, @ColorRes endColor: Int) {
    post {
        // The line runs from y 0 to measuredHeight; CLAMP extends the end colors beyond that
        // range.
        paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            measuredHeight.toFloat(),
            getColorFromView(startColor),
            getColorFromView(endColor),
            Shader.TileMode.CLAMP
        )
        // Replacing the shader does not redraw by itself, so invalidate is needed for the new
        // colors to appear.
        invalidate()
    }
}

/**
 * 延迟绘制 纵向颜色渐变（颜色值）
 */
fun AppCompatTextView.setVerticalGradientColorInt(@ColorInt startColor: Int, @ColorInt endColor: Int) {
    post {
        paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            measuredHeight.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        invalidate()
    }
}

/**
 * 延迟绘制 横向颜色渐变（颜色资源）
 */
fun AppCompatTextView.setLinearGradientColorRes(@ColorRes startColor: Int, @ColorRes endColor: Int) {
    post {
        // The horizontal form varies x from 0 to measuredWidth and keeps y at 0.
        paint.shader = LinearGradient(
            0f,
            0f,
            measuredWidth.toFloat(),
            0f,
            getColorFromView(startColor),
            getColorFromView(endColor),
            Shader.TileMode.CLAMP
        )
        invalidate()
    }
}

/**
 * 延迟绘制 横向颜色渐变（颜色值）
 */
fun AppCompatTextView.setLinearGradientColorInt(@ColorInt startColor: Int, @ColorInt endColor: Int) {
    post {
        paint.shader = LinearGradient(
            0f,
            0f,
            measuredWidth.toFloat(),
            0f,
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        invalidate()
    }
}

/**
 * 清除 Shader
 */
fun AppCompatTextView.clearGradient() {
    // This runs at once, so a gradient setter posted earlier still runs afterwards and puts its
    // shader back.
    paint.shader = null
    invalidate()
}
