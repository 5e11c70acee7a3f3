/*
 * Draws three parts on one line across the padded width: the reached bar, the percentage text,
 * then the unreached bar. Setting max or progress triggers a redraw. onMeasure takes its height
 * from the text.
 */
package me.charity.core.frame

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A flat progress bar with its percentage written at the head of the reached part.
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Values of zero or less are ignored, so the divisions in onDraw never divide by zero.
     */
    var max = 100
        set(value) {
            if (value > 0) {
                field = value
                invalidate()
            }
        }

    /**
     * Progress is clamped to 0..max using max as it stands when progress is set.
     */
    var progress = 0
        set(value) {
            field = value.coerceIn(0, max)
            invalidate()
        }

    private val density = resources.displayMetrics.density
    /**
     * The 2dp bar thickness and 3dp text gap are converted to pixels once, at construction.
     */
    private val barHeight = 2 * density
    private val textGap = 3 * density
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF3D7FFF") }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFCCCCCC") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF3D7FFF")
        textSize = 10 * resources.displayMetrics.scaledDensity
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted height is one line of text plus the vertical padding. resolveSize lets an
        // exact spec, or a smaller at-most spec, override it.
        val wanted = (textPaint.descent() - textPaint.ascent()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Integer division rounds the percentage down: progress 33 of max 70 gives 3300 / 70 =
        // 47%.
        val text = "${progress * 100 / max}%"
        val textWidth = textPaint.measureText(text)
        val left = paddingLeft.toFloat()
        val width = (this.width - paddingLeft - paddingRight).toFloat()
        val centerY = height / 2f
        // The text sits where the reached part ends, kept inside the bar's width.
        val reachedEnd = (left + (width - textWidth - 2 * textGap) * progress / max)
        // At 0 no reached bar is drawn, so the text starts one gap in from the left edge.
        if (progress > 0) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint)
        }
        val textStart = reachedEnd + textGap
        // Shifting the baseline by half of descent plus ascent centres the glyph box on centerY.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        val unreachedStart = textStart + textWidth + textGap
        // At full progress unreachedStart equals left + width exactly, so nothing is drawn.
        if (unreachedStart < left + width) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, left + width, centerY + barHeight / 2, unreachedPaint)
        }
    }
}
