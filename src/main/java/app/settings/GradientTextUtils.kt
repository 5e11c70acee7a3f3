package app.settings

import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import app.shared.image.getViewColor as getColorFromView

object GradientTextUtils {
    /**
     * 延迟设置横向渐变
     * @param startColorRes 渐变起始颜色
     * @param endColorRes 渐变结束颜色
     */
    @JvmStatic
    fun postGradient(
        textView: AppCompatTextView,
        @ColorRes startColorRes: Int,
        @ColorRes endColorRes: Int
    ) {
        // Posted so it runs after layout, when measuredWidth has a value.
        textView.post {
            // Sets the start colour only when the view has no text colour list.
            if (textView.textColors == null) {
                textView.setTextColor(getColorFromView(textView, startColorRes))
            }
            // Spans 0 to the view's measured width; REPEAT tiles the gradient beyond
            // that span.
            textView.paint.shader = LinearGradient(
                0f,
                0f,
                textView.measuredWidth.toFloat(),  //文本视图的右边缘
                0f,
                getColorFromView(textView, startColorRes),  //渐变起始颜色
                getColorFromView(textView, endColorRes),  //渐变结束颜色
                Shader.TileMode.REPEAT //渐变重复模式
            )
            textView.invalidate()
        }
    }

    /**
     * 延迟设置纵向渐变
     * @param startColorRes 渐变起始颜色
     * @param endColorRes 渐变结束颜色
     */
    @JvmStatic
    fun postVerticalGradient(
        textView: AppCompatTextView,
        @ColorRes startColorRes: Int,
        @ColorRes endColorRes: Int
    ) {
        textView.post {
            // Gradient height is one line of text (descent minus ascent); REPEAT tiles it down
            // taller text.
            textView.paint.shader = LinearGradient(
                0f, 0f, 0f, textView.paint.descent() - textView.paint.ascent(),  // 文本的高度
                getColorFromView(textView, startColorRes),  // 渐变起始颜色
                getColorFromView(textView, endColorRes),  // 渐变结束颜色
                Shader.TileMode.REPEAT  // 渐变重复模式
            )
            textView.invalidate()
        }
    }

    fun clearGradient(textView: AppCompatTextView) {
        // Without the shader the paint draws the plain text colour again.
        textView.paint.shader = null
        textView.invalidate()
    }
}
