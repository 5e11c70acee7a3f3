package app.helper

import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import app.shared.image.getViewColor

/**
 * 渐变文字辅助类
 * 为 TextView 添加渐变颜色效果
 */
object GradientTextHelper {
    
    /**
     * 应用横向渐变效果
     * @param textView 目标 TextView
     * @param startColorRes 起始颜色资源ID
     * @param endColorRes 结束颜色资源ID
     */
    @JvmStatic
    fun applyHorizontalGradient(textView: AppCompatTextView, @ColorRes startColorRes: Int, @ColorRes endColorRes: Int) {
        // 未设置文字颜色时先使用起始颜色
        if (textView.textColors == null) {
            // Gives the text a solid fallback colour, so anything drawn before the shader is set,
            // or after clearGradient, still has a visible colour.
            textView.setTextColor(textView.getViewColor(startColorRes))
        }
        
        // 设置渐变
        textView.paint.shader = LinearGradient(
            0f,
            0f,
            textView.measuredWidth.toFloat(),
            0f,
            textView.getViewColor(startColorRes),
            textView.getViewColor(endColorRes),
            Shader.TileMode.REPEAT
        )
        // The shader only changes the paint, so the view is invalidated to redraw the text with
        // it.
        textView.invalidate()
    }
    
    /**
     * 通过 post 延迟应用横向渐变
     */
    @JvmStatic
    fun postHorizontalGradient(textView: AppCompatTextView, @ColorRes startColorRes: Int, @ColorRes endColorRes: Int) {
        // Posting defers the call until after layout, when measuredWidth is set; called directly
        // before layout the gradient spans zero width.
        textView.post {
            applyHorizontalGradient(textView, startColorRes, endColorRes)
        }
    }
    
    /**
     * 应用垂直渐变效果
     * @param textView 目标 TextView
     * @param startColorRes 起始颜色资源ID
     * @param endColorRes 结束颜色资源ID
     */
    @JvmStatic
    fun applyVerticalGradient(textView: AppCompatTextView, @ColorRes startColorRes: Int, @ColorRes endColorRes: Int) {
        // The gradient runs from y 0 to the font's line height (descent minus ascent), so with
        // REPEAT each text line repeats the same top-to-bottom fade.
        textView.paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            textView.paint.descent() - textView.paint.ascent(),
            textView.getViewColor(startColorRes),
            textView.getViewColor(endColorRes),
            Shader.TileMode.REPEAT
        )
        textView.invalidate()
    }
    
    /**
     * 通过 post 延迟应用垂直渐变
     */
    @JvmStatic
    fun postVerticalGradient(textView: AppCompatTextView, @ColorRes startColorRes: Int, @ColorRes endColorRes: Int) {
        textView.post {
            applyVerticalGradient(textView, startColorRes, endColorRes)
        }
    }
    
    /**
     * 移除渐变效果
     * @param textView 目标 TextView
     */
    fun clearGradient(textView: AppCompatTextView) {
        // Setting the shader to null restores the plain text colour, which is the start colour if
        // applyHorizontalGradient had to set one.
        textView.paint.shader = null
        textView.invalidate()
    }
}
