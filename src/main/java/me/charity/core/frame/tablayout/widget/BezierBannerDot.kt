/*
 * Draws a row of page dots for a ViewPager2, plus a selected blob that slides between them as the
 * pager scrolls. attachToViewPager reads the page count and current page, then registers a
 * callback. On every scroll the callback stores the position and offset and redraws; when the
 * adapter's count has changed, it also asks for a new layout. onMeasure sizes the view from the
 * count, and onDraw centres the row before drawing the blob.
 */
package me.charity.core.frame.tablayout.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Page dots of a ViewPager2: one grey dot a page and a coloured one that follows the scroll,
 * stretched towards the next dot by two quadratic (bezier) curves while moving between them.
 */
class BezierBannerDot @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * The radius is 4dp in pixels. Centres sit four radii (16dp) apart, which leaves one diameter
     * (8dp) of space between dots.
     */
    private val radius = 4 * resources.displayMetrics.density
    private val spacing = 4 * radius
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#D8D8D8") }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2E7BFF") }
    private var count = 0
    private var position = 0
    private var offset = 0f

    /** Follows the pager's pages and scrolling. */
    fun attachToViewPager(viewPager2: ViewPager2) {
        // With no adapter yet the count is 0, and onDraw draws nothing until a scroll callback
        // reads a count.
        count = viewPager2.adapter?.itemCount ?: 0
        position = viewPager2.currentItem
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val newCount = viewPager2.adapter?.itemCount ?: 0
                // The count is read again on each scroll because the adapter may change; only a
                // change needs a new measure.
                if (newCount != count) {
                    count = newCount
                    requestLayout()
                }
                this@BezierBannerDot.position = position
                offset = positionOffset
                invalidate()
            }
        })
        requestLayout()
        invalidate()
    }

    /**
     * Each dot gets one spacing-wide slot of width, and the height is one diameter plus vertical
     * padding, both limited by the parent's specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((count * spacing).toInt(), widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (count == 0) return
        // Centres the row. For example, a width of 300, 3 dots and a spacing of 48 give start =
        // (300 − 96) / 2 = 102, so the dots sit at 102, 150 and 198.
        val start = (width - (count - 1) * spacing) / 2
        val cy = height / 2f
        for (i in 0 until count) canvas.drawCircle(start + i * spacing, cy, radius, dotPaint)
        val from = start + position * spacing
        // The dot left behind shrinks as the one ahead grows; a neck joins them.
        val r1 = radius * (1 - offset / 2)
        // At offset 0.5 both radii are 0.75 of the radius, so the two ends match midway.
        val r2 = radius * (0.5f + offset / 2)
        canvas.drawCircle(from, cy, r1, selectedPaint)
        // At rest, or on the last page with no dot ahead, only the single selected dot is drawn.
        if (offset == 0f || position + 1 >= count) return
        val ahead = start + (position + 1) * spacing * 1f
        // x2 moves linearly from the current dot to the next one as the offset goes from 0 to 1.
        val x2 = from + (ahead - from) * offset
        canvas.drawCircle(x2, cy, r2, selectedPaint)
        val mid = (from + x2) / 2
        // The path runs along the tops of both circles and back along their bottoms. Each side is
        // a curve pulled to the centre line at the midpoint, which pinches the neck.
        val path = Path().apply {
            moveTo(from, cy - r1)
            quadTo(mid, cy, x2, cy - r2)
            lineTo(x2, cy + r2)
            quadTo(mid, cy, from, cy + r1)
            close()
        }
        canvas.drawPath(path, selectedPaint)
    }
}
