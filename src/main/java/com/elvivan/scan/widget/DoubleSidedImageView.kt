/*
 * A before/after comparison view that stacks two drawables and splits them with a vertical line
 * the user can drag. Each drawable is given bounds for the whole view, and the right one is
 * clipped to the area right of the line so it covers the left one there. delimiterPercent is the
 * stored state: onMeasure, restore, setDelimiterPosition and the animations turn it into the pixel
 * delimiterPosition, while touch moves set the pixels first and work back to the percent.
 * onMeasure has to run before onDraw so that the drawable bounds and the text widths used for
 * label fitting are set. startOpenAnimation sweeps the line from 0 to 100 percent and then back to
 * 50.
 */
package com.elvivan.scan.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import app.shared.image.getViewDimensionPixelSize
import app.shared.image.getViewDrawable
import me.charity.core.R

class DoubleSidedImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    private companion object {
        /**
         * This is the length of each leg in milliseconds, so an open followed by its close runs
         * for about four seconds in all.
         */
        private const val ANIMATION_DURATION: Long = 2_000
    }

    /**
     * Holds the direction of the last drag move. RIGHT means x increased. RIGHT shows the left
     * label and LEFT shows the right label.
     */
    enum class Side {
        LEFT,
        RIGHT
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var paint: Paint? = null
    private var textSize: Float = 0f
    private var textPadding: Int = 0
    private var textBounds = Rect()
    private var textColor: Int = 0
    private var delimiterColor: Int = 0
    private var delimiterWidth: Int = 0
    private var delimiterPadding: Int = 0
    /**
     * Ranges over 0..100 of the view width. With a width of 1080, the value 50 puts the line at
     * pixel 540.
     */
    private var delimiterPercent = 50 // percent
    /**
     * Stays at -1 until the first measure. onDraw skips the left drawable while this is not
     * positive.
     */
    private var delimiterPosition = -1
    private var lastTouchX = 0f
    private var rightText: String? = null
    private var rightTextWidth = 0
    private var leftText: String? = null
    private var leftTextWidth = 0
    private var dragging = false
    private var animator: ValueAnimator? = null
    private var drawableLeft: Drawable? = null
    private var drawableRight: Drawable? = null
    private var moveBarBitmap: Bitmap? = null

    /**
     * Starts as RIGHT, so the left label can show before any drag.
     */
    var side = Side.RIGHT

    /**
     * Missing XML attributes fall back to white colours and the dp_2, dp_20 and sp_14 dimensions.
     * delimiterPadding is the touch band on each side of the line that starts a drag.
     */
    init {
        isSaveEnabled = true
        paint = Paint()
        textPadding = getViewDimensionPixelSize(this, R.dimen.dp_8)
        context.obtainStyledAttributes(attrs, com.elvivan.scan.R.styleable.DoubleSidedImageView).run {
            drawableLeft = getDrawable(com.elvivan.scan.R.styleable.DoubleSidedImageView_drawableLeft)
            drawableRight = getDrawable(com.elvivan.scan.R.styleable.DoubleSidedImageView_drawableRight)
            delimiterColor = getColor(com.elvivan.scan.R.styleable.DoubleSidedImageView_delimiterColor, Color.WHITE)
            delimiterWidth = getDimensionPixelSize(
                com.elvivan.scan.R.styleable.DoubleSidedImageView_delimiterWidth,
                getViewDimensionPixelSize(this@DoubleSidedImageView, R.dimen.dp_2)
            )
            delimiterPadding = getDimensionPixelSize(
                com.elvivan.scan.R.styleable.DoubleSidedImageView_delimiterPadding,
                getViewDimensionPixelSize(this@DoubleSidedImageView, R.dimen.dp_20)
            )
            leftText = getString(com.elvivan.scan.R.styleable.DoubleSidedImageView_leftText)
            rightText = getString(com.elvivan.scan.R.styleable.DoubleSidedImageView_rightText)
            textColor = getColor(com.elvivan.scan.R.styleable.DoubleSidedImageView_textColor, Color.WHITE)
            textSize = getDimensionPixelSize(
                com.elvivan.scan.R.styleable.DoubleSidedImageView_textSize,
                getViewDimensionPixelSize(this@DoubleSidedImageView, R.dimen.sp_14)
            ).toFloat()
            // Releases the TypedArray, so it must come after every attribute read.
            recycle()
        }

        // Rasterizes the handle and rescales it to the dp_38 by dp_20 dimensions. For example, a
        // 100×50 px source with 76×40 targets gets scales of 0.76 and 0.8. If the drawable can't
        // be loaded, moveBarBitmap stays null and no handle is drawn.
        drawableToBitmap(com.elvivan.scan.R.mipmap.ic_move_bar)?.let { originalBitmap ->

            val width = originalBitmap.width
            val height = originalBitmap.height

            // 设置目标宽度和高度
            val newWidth = resources.getDimension(R.dimen.dp_38)
            val newHeight = resources.getDimension(R.dimen.dp_20)

            // 计算缩放比例
            val scaleWidth = newWidth / width
            val scaleHeight = newHeight / height

            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)

            moveBarBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true)
        }

    }

    /**
     * Maps each animated integer to the percent and the pixel position, using the same math as
     * onMeasure. When the value reaches 100, startCloseAnimation cancels this animator and
     * replaces it with the 100-to-50 leg.
     */
    private fun onOpenAnimationUpdate(view: DoubleSidedImageView, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        view.delimiterPercent = animatedValue
        view.delimiterPosition = animatedValue * view.viewWidth / 100
        view.invalidate()
        if (view.delimiterPercent == 100) {
            view.startCloseAnimation()
        }
    }

    /**
     * Uses the same mapping as the open leg, with no follow-up, so the line settles at 50 percent.
     * With a width of 1000, the value 75 gives pixel 750.
     */
    private fun onCloseAnimationUpdate(view: DoubleSidedImageView, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        view.delimiterPercent = animatedValue
        view.delimiterPosition = (animatedValue) * view.viewWidth / 100
        view.invalidate()
    }

    private fun startCloseAnimation() {
        // Cancelling first keeps a single animator writing the delimiter fields.
        cancelAnimator()
        animator = ValueAnimator.ofInt(100, 50)
        animator?.run {
            interpolator = LinearInterpolator()
            duration = ANIMATION_DURATION
            addUpdateListener { onCloseAnimationUpdate(this@DoubleSidedImageView, it) }
        }
        startAnimator()
    }

    /**
     * Returns null when the resource can't be resolved. Otherwise it draws the drawable once at
     * its intrinsic size into a new ARGB_8888 bitmap.
     */
    fun drawableToBitmap(@DrawableRes drawableResId: Int): Bitmap? {
        val drawable: Drawable = getViewDrawable(this, drawableResId) ?: return null
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    private fun cancelAnimator() {
        animator?.run {
            cancel()
        }
        // Clearing the reference lets startAnimator become a no-op until a new animator is built.
        animator = null
    }

    /**
     * Public entry point that runs the full open-then-close sweep.
     */
    fun startOpenAnimation() {
        cancelAnimator()
        animator = ValueAnimator.ofInt(0, 100)
        animator?.run {
            interpolator = LinearInterpolator()
            duration = ANIMATION_DURATION
            addUpdateListener { onOpenAnimationUpdate(this@DoubleSidedImageView, it) }
        }
        startAnimator()
    }

    fun startAnimator() {
        animator?.start()
    }

    // Sets the drawable's bounds to the given size and returns the same drawable
    fun scaleDrawable(drawable: Drawable, newWidth: Int, newHeight: Int): Drawable {
        // Bitmap.createBitmap rejects non-positive sizes, so this branch only sets the bounds and
        // skips drawing.
        if (newWidth <= 0 || newHeight <= 0) {
            drawable.setBounds(0, 0, newWidth, newHeight)
            return drawable
        }
        val resultBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        drawable.setBounds(0, 0, resultBitmap.width, resultBitmap.height)
        drawable.draw(canvas)
        return drawable
    }

    /**
     * Stops the update listeners from changing fields and invalidating after the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    /**
     * Draws in this order: left drawable, line, left label, clipped right drawable, right label,
     * handle. The right clip starts at delimiterPosition + delimiterWidth/2, so it never covers
     * the line stroke, which is centred on delimiterPosition.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (delimiterPosition > 0) {
            drawableLeft?.let { drawable ->
                if (viewWidth - delimiterPosition < 0) {
                    delimiterPosition = viewWidth
                }
                drawable.draw(canvas)
            }
        }

        // Draw delimiter
        paint!!.color = delimiterColor
        paint!!.strokeWidth = delimiterWidth.toFloat()
        paint!!.style = Paint.Style.STROKE
        canvas.drawLine(
            delimiterPosition.toFloat(),
            0f,
            delimiterPosition.toFloat(),
            viewHeight.toFloat(),
            paint!!
        )
        leftText?.let { text ->
            if (textPadding * 2 + leftTextWidth < delimiterPosition) {
                if (side == Side.RIGHT) {
                    paint!!.color = textColor
                    paint!!.style = Paint.Style.FILL
                    canvas.drawText(
                        text,
                        (delimiterPosition - textPadding - leftTextWidth).toFloat(),
                        (viewHeight - textPadding).toFloat(),
                        paint!!
                    )
                }
            }
        }
        // save and restore limit the clip to the right drawable, so the labels and handle drawn
        // later stay unclipped.
        canvas.save()

        // Right
        if (viewWidth - delimiterPosition > 0) {
            drawableRight?.let { drawable ->
                if (delimiterPosition < 0) {
                    delimiterPosition = 0
                }

                canvas.clipRect(
                    delimiterPosition + delimiterWidth / 2,
                    0,
                    viewWidth,
                    viewHeight
                )
                drawable.draw(canvas)
            }
        }
        canvas.restore()
        rightText?.let { text ->
            if (textPadding * 2 + rightTextWidth < viewWidth - delimiterPosition) {
                if (side == Side.LEFT) {
                    paint!!.color = textColor
                    paint!!.style = Paint.Style.FILL
                    canvas.drawText(
                        text,
                        (delimiterPosition + textPadding).toFloat(),
                        (viewHeight - textPadding).toFloat(),
                        paint!!
                    )
                }
            }
        }

        // Centres the handle horizontally on the line and puts its top edge at two-thirds of the
        // view height.
        moveBarBitmap?.let {
            canvas.drawBitmap(
                it,
                delimiterPosition.toFloat() - it.width / 2f,
                viewHeight / 3f * 2,
                paint
            )
        }
    }

    /**
     * Takes the spec sizes as they are, whatever the measure mode. It recomputes the pixel
     * position from the percent, so the line keeps its relative place when the size changes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        viewWidth = widthSize
        viewHeight = heightSize
        // For example, 50 percent of a 720 px width gives 360. Integer division truncates.
        delimiterPosition = delimiterPercent * viewWidth / 100

        drawableLeft?.let {
            scaleDrawable(it, viewWidth, viewHeight)
        }
        drawableRight?.let {
            scaleDrawable(it, viewWidth, viewHeight)
        }
        // The text widths measured here feed the fit checks in onDraw. A text change alone does
        // not refresh them, because the setters only invalidate.
        paint!!.textSize = textSize
        rightText?.let { text ->
            paint!!.getTextBounds(text, 0, text.length, textBounds)
            rightTextWidth = textBounds.width()
        }
        leftText?.let { text ->
            paint!!.getTextBounds(text, 0, text.length, textBounds)
            leftTextWidth = textBounds.width()
        }
        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * Only the percent is saved. The pixel position is always rebuilt from it and the current
     * width.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putInt("value", delimiterPercent)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            delimiterPercent = state.getInt("value", delimiterPercent)
            // If viewWidth is still 0 here, this yields 0, and the next onMeasure recomputes it
            // from the restored percent.
            delimiterPosition = delimiterPercent * viewWidth / 100
            super.onRestoreInstanceState(state.getParcelable("superState"))
            invalidate()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Returning true for every handled event keeps the gesture stream coming to this view after
     * ACTION_DOWN.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                // A drag starts only within delimiterPadding of the line. With the line at 540 and
                // a padding of 60, touches between 480 and 600 qualify.
                dragging = !(x > delimiterPosition + delimiterPadding || x < delimiterPosition - delimiterPadding)
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    // Stops a scrolling parent from intercepting the horizontal drag.
                    parent.requestDisallowInterceptTouchEvent(true)
                    side = if (lastTouchX < event.x) Side.RIGHT else Side.LEFT
                    lastTouchX = event.x
                    // The line follows the finger directly. onDraw clamps it into 0..width only
                    // when the matching drawable is set. For example, x 333 on a width of 1000
                    // gives 33 percent.
                    delimiterPosition = x.toInt()
                    delimiterPercent = delimiterPosition * 100 / viewWidth
                    invalidate()
                } else {
                    return super.onTouchEvent(event)
                }
            }

            // Hands interception back to the parent once the gesture ends.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL ->
                parent.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }

    /**
     * Takes a percent and converts it with the current width. Before measure this yields 0 until
     * onMeasure recomputes it.
     */
    fun setDelimiterPosition(delimiterPercent: Int) {
        this.delimiterPercent = delimiterPercent
        delimiterPosition = delimiterPercent * viewWidth / 100
        invalidate()
    }

    fun setDrawableLeft(drawableLeft: Drawable) {
        // Before the size is known, the drawable is stored as given and onMeasure sets its bounds
        // later.
        this.drawableLeft = if (viewWidth > 0 && viewHeight > 0) {
            scaleDrawable(drawableLeft, viewWidth, viewHeight)
        } else {
            drawableLeft
        }
        invalidate()
    }

    fun setDrawableRight(drawableRight: Drawable) {
        // Follows the same rule as setDrawableLeft, for the drawable revealed right of the line.
        this.drawableRight = if (viewWidth > 0 && viewHeight > 0) {
            scaleDrawable(drawableRight, viewWidth, viewHeight)
        } else {
            drawableRight
        }
        invalidate()
    }

    /**
     * Only invalidates, so the fit check still uses the width measured for the previous text until
     * the next measure.
     */
    fun setLeftText(leftText: String?) {
        this.leftText = leftText
        invalidate()
    }

    fun setRightText(rightText: String?) {
        this.rightText = rightText
        invalidate()
    }
}
