/*
 * Adds spacing between RecyclerView items and paints it in a solid colour. getItemOffsets reserves
 * the gap for each counted item and onDraw fills that gap. Both count only the adapter positions
 * from headerSkip up to the last position minus footerSkip. Nothing is reserved or drawn until
 * configure or configureSpacing creates the paint, so one of them must run before layout. The
 * orientation picks both the axis of the offsets and which draw helper runs.
 */
package me.charity.core.frame.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.route.ext.getColorFromContext as getContextColor
import app.route.ext.getDimenPixelSize as getContextDimensionPixelSize
import me.charity.core.R

/**
 * The header and footer sizes are how many leading and trailing adapter positions get no spacing.
 * The orientation goes through setOrientation, so anything other than HORIZONTAL or VERTICAL
 * throws during construction.
 */
class SpacesItemDecoration @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    headerNoShowSize: Int = 0,
    footerNoShowSize: Int = 0
) : RecyclerView.ItemDecoration() {


    /**
     * Null until configure runs; getItemOffsets and onDraw both treat null as the unconfigured
     * state.
     */
    private var paint: Paint? = null
    private var orientation = 0
    /**
     * Pixel sizes filled by configure. In the offsets they are the gap before the first item and
     * after the last item, while in drawing they inset each bar from its two ends.
     */
    private var endSpacing = 0
    private var startSpacing = 0
    private var spacing = 0
    private var context: Context? = null
    private var headerSkip = 0
    private var footerSkip = 0

    init {
        this.context = context
        headerSkip = headerNoShowSize
        footerSkip = footerNoShowSize
        setOrientation(orientation)
    }

    /**
     * Used for vertical lists. It paints a bar under each counted child, starting at the child's
     * bottom edge plus its bottom margin and extending spacing pixels down. The bar spans the
     * width less startSpacing on the left and endSpacing on the right.
     */
    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding set, the bars are clipped to the padded area so they do not draw into
        // the padding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val childCount = parent.childCount
        // Index of the last adapter position, so the footer bound is inclusive.
        val itemCount = state.itemCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildAdapterPosition(child)
            // Local copy so the null check smart-casts for drawRect.
            val paint = paint
            // A removed or detached child reports NO_POSITION (-1), which fails the lower bound
            // while headerSkip is zero or more.
            if (holder >= headerSkip && holder <= itemCount - footerSkip && paint != null) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                val leftSize = left + startSpacing
                val rightSize = right - endSpacing
                val top = child.bottom + params.bottomMargin
                val bottom: Int = top + spacing
                canvas.drawRect(
                    leftSize.toFloat(),
                    top.toFloat(),
                    rightSize.toFloat(),
                    bottom.toFloat(),
                    paint
                )
            }
        }
        canvas.restore()
    }

    /**
     * Horizontal counterpart: a bar spacing pixels wide to the right of each counted child,
     * spanning the height less the start and end insets.
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft,
                top,
                parent.width - parent.paddingRight,
                bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        val childCount = parent.childCount
        val itemCount = state.itemCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildAdapterPosition(child)
            val paint = paint
            if (holder >= headerSkip && holder <= itemCount - footerSkip && paint != null) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                val left = child.right + params.rightMargin
                val right = left + spacing
                val topSize = top + startSpacing
                val bottomSize = bottom - endSpacing
                canvas.drawRect(
                    left.toFloat(),
                    topSize.toFloat(),
                    right.toFloat(),
                    bottomSize.toFloat(),
                    paint
                )
            }
        }
        canvas.restore()
    }

    /**
     * Example, vertical with 5 items, headerSkip 1 and footerSkip 1: itemCount is 4 and positions
     * 1..3 get spacing below. Position 4 falls outside the range and gets endSpacing below.
     * Position 0 gets nothing, because the startSpacing top gap applies only when position 0 is
     * itself counted, that is when headerSkip is 0.
     */
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (paint == null) {
            // Rect's set operator takes left, top, right and bottom; this call zeroes all four
            // sides.
            outRect[0, 0, 0] = 0
            return
        }
        val itemCount = state.itemCount - 1
        val itemPosition = parent.getChildAdapterPosition(view)
        val isEventItem = itemPosition in headerSkip..itemCount - footerSkip
        if (orientation == RecyclerView.VERTICAL) {
            if (isEventItem) {
                outRect[0, if (itemPosition == 0) startSpacing else 0, 0] = spacing
            } else {
                outRect[0, 0, 0] = if (itemPosition == itemCount) endSpacing else 0
            }
        } else {
            if (isEventItem) {
                // Horizontal mirror: startSpacing on the left of position 0 and spacing on the
                // right of each counted item.
                outRect[if (itemPosition == 0) startSpacing else 0, 0, spacing] = 0
            } else {
                outRect[0, 0, if (itemPosition == itemCount) endSpacing else 0] = 0
            }
        }
    }

    /**
     * Skip changes take effect on the next layout and draw pass; nothing here invalidates the
     * RecyclerView.
     */
    fun setFooterSkip(skip: Int) {
        footerSkip = skip
    }

    fun setSkipSizes(headerSize: Int, footerSize: Int) {
        headerSkip = headerSize
        footerSkip = footerSize
    }

    fun setHeaderSkip(skip: Int) {
        headerSkip = skip
    }

    /**
     * Resolves the colour and three dimension resources to pixels through the stored context.
     * Calling it again replaces the paint and all three spacings.
     */
    fun configure(
        @ColorRes color: Int,
        @DimenRes spacingRes: Int,
        @DimenRes startSpacingRes: Int,
        @DimenRes endSpacingRes: Int
    ) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint!!.apply {
            style = Paint.Style.FILL
            this.color = context!!.getContextColor(color)
            spacing = context!!.getContextDimensionPixelSize(spacingRes)
            startSpacing = context!!.getContextDimensionPixelSize(startSpacingRes)
            endSpacing = context!!.getContextDimensionPixelSize(endSpacingRes)
        }
    }

    /**
     * Same as configure with R.dimen.dp_0 passed for both the start and end spacing.
     */
    fun configureSpacing(@ColorRes color: Int, @DimenRes spacingRes: Int) {
        configure(color, spacingRes, R.dimen.dp_0, R.dimen.dp_0)
    }

    /**
     * Sets the orientation for drawing dividers.
     *
     * @param orientation Divider orientation. Should be [.HORIZONTAL] or [.VERTICAL].
     */
    fun setOrientation(orientation: Int): SpacesItemDecoration {
        // Throws IllegalArgumentException for any other value; returning this lets calls chain.
        require(orientation == RecyclerView.HORIZONTAL || orientation == RecyclerView.VERTICAL) {
            "Invalid orientation. It should be either " +
                    "HORIZONTAL or VERTICAL"
        }
        this.orientation = orientation
        return this
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || paint == null) {
            return
        }
        // Vertical lists need bars stacked between rows, which drawHorizontal paints; horizontal
        // lists use drawVertical.
        if (orientation == RecyclerView.VERTICAL) {
            drawHorizontal(c, parent, state)
        } else {
            drawVertical(c, parent, state)
        }
    }

}
