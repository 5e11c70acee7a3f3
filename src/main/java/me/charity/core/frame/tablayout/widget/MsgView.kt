package me.charity.core.frame.tablayout.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A badge: text on a filled round shape (a circle or a pill, as the view's size allows), with an
 * optional white ring.
 */
class MsgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private val shape = GradientDrawable()

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        shape.setColor(Color.parseColor("#FF3B30"))
        background = shape
    }

    /** Colours the badge's shape instead of replacing it with a plain rectangle. */
    override fun setBackgroundColor(color: Int) {
        shape.setColor(color)
    }

    fun setStrokeWidth(width: Int) {
        shape.setStroke(width, Color.WHITE)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shape.cornerRadius = minOf(w, h) / 2f
    }
}
