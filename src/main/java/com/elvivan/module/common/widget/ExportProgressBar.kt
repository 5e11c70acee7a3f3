/*
 * Draws a circular progress ring: a full background circle under a foreground arc whose sweep is
 * the progress percentage of 360 degrees. init builds both paints from XML attributes. onMeasure
 * computes the square bounding rect and installs any gradient shader, and onDraw only reads that
 * state, so a measure pass must run before drawing. Setters change colors, widths or progress and
 * redraw, and progress can also be animated.
 */
package com.elvivan.module.common.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.elvivan.module.common.R

class ExportProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var arcRect: RectF? = null

    //画弧的主背景的Pain
    private var backPaint: Paint? = null

    //画弧的主前景
    private var progressPaint: Paint? = null

    //渐变颜色数组
    private var progressColors: IntArray? = null

    // 当前进度
    private var progress = 0

    fun setGradientColors(
        @ColorRes startColor: Int, @ColorRes endColor: Int
    ) {
        progressColors = intArrayOf(
            ContextCompat.getColor(context, startColor),
            ContextCompat.getColor(context, endColor)
        )
        // Without a paint the colors are only stored, and onMeasure turns them into the shader
        // later; the gradient runs vertically from y 0 to the measured width.
        progressPaint?.let {
            it.shader = LinearGradient(
                0f, 0f, 0f, measuredWidth.toFloat(), progressColors!!, null,
                Shader.TileMode.MIRROR
            )
        }
        invalidate()
    }

    fun getProgress(): Int {
        return progress
    }

    /**
     * 通过属性动画让进度条慢慢显示出来
     *
     * @param predictLevel Target progress position
     * @param duration     Animation duration
     */
     fun animateProgress(predictLevel: Int, duration: Long) {
        // Animates from the current progress to predictLevel, redrawing each frame; the overshoot
        // interpolator briefly passes the target before settling. With zero or negative duration
        // progress is left as it is and only redrawn.
        if (duration > 0) {
            val progressMoverAnimator = ValueAnimator.ofInt(this.progress, predictLevel)
            progressMoverAnimator.addUpdateListener { animation ->
                this.progress = animation.animatedValue as Int
                invalidate()
            }

            progressMoverAnimator.interpolator = OvershootInterpolator()
            progressMoverAnimator.duration = duration
            progressMoverAnimator.start()
        } else {
            invalidate()
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExportProgressBar)
        val mBackPaint = Paint()
        mBackPaint.style = Paint.Style.STROKE
        mBackPaint.strokeCap = Paint.Cap.ROUND
        mBackPaint.isAntiAlias = true
        mBackPaint.isDither = true

        mBackPaint.strokeWidth = a.getDimension(R.styleable.ExportProgressBar_backWidth, 5f)
        mBackPaint.color = a.getColor(R.styleable.ExportProgressBar_backColor, Color.LTGRAY)

        this.backPaint = mBackPaint

        val mPaint = Paint()
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.strokeWidth = a.getDimension(R.styleable.ExportProgressBar_progressWidth, 10f)
        mPaint.color = a.getColor(R.styleable.ExportProgressBar_progressColor, Color.BLUE)

        // -1 marks an unset endpoint, so a color whose value is exactly -1 cannot start or end the
        // gradient; both ends must be set.
        val progStartColor = a.getColor(R.styleable.ExportProgressBar_progressStartColor, -0x1)
        val progEndColor = a.getColor(R.styleable.ExportProgressBar_progressEndColor, -0x1)

        if (progStartColor != -0x1 && progEndColor != -0x1) {
            progressColors = intArrayOf(progStartColor, progEndColor)
        }
        progress = a.getInteger(R.styleable.ExportProgressBar_progress, 0)

        a.recycle()
        progressPaint = mPaint
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawArc(
            arcRect!!, 0f, 360f, false, backPaint!!
        )
        // The sweep uses integer math: progress 33 gives 33*360/100 = 118 degrees and 100 gives a
        // full circle, and the start angle 275 lies 5 degrees clockwise of 12 o'clock.
        canvas?.drawArc(
            arcRect!!, 275f, (progress * 360 / 100).toFloat(), false, progressPaint!!
        )
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth - paddingLeft - paddingRight
        val height = measuredHeight - paddingTop - paddingBottom
        // The ring fits the shorter content side, shrunk by the wider stroke so the half stroke
        // drawn outside the rect stays within the content area.
        val pure_width = if (width > height) height.toFloat()
        else width.toFloat()
        var maxWith = backPaint!!.strokeWidth

        maxWith =
            if (maxWith > progressPaint!!.strokeWidth) backPaint!!.strokeWidth else progressPaint!!.strokeWidth

        val real_width = pure_width - maxWith

        // Centers the square in the content area: for content 200x100 with strokes 5 and 10,
        // real_width is 90 and the rect spans 55 to 145 across and 5 to 95 down, offset by the
        // padding.
        arcRect = RectF((paddingLeft + (width - real_width) / 2), (paddingTop
                + (height - real_width) / 2),
            (paddingLeft + (width - real_width) / 2 + real_width),
            (paddingTop + (height - real_width) / 2 + real_width)

        )

        if (progressColors != null && progressColors!!.size > 1) {
            progressPaint!!.shader = LinearGradient(
                0f, 0f, 0f, (measuredWidth).toFloat(),
                progressColors!!, null,
                Shader.TileMode.MIRROR
            )
        }
    }

    fun setBackColor(@ColorRes colorRes: Int) {
        backPaint?.color= ContextCompat.getColor(context,colorRes)
        invalidate()
    }

    /**
     * Only the paint changes: arcRect's inset follows the new width after the next measure, and no
     * redraw is requested.
     */
    fun setBackWidth(width: Float) {
        backPaint?.strokeWidth=width
    }

    /**
     * Each entry is a color resource id resolved in turn; arrays with fewer than two entries are
     * ignored and leave the current shader.
     */
    fun setProgColor(@ColorRes colorArray: IntArray) {
        if (colorArray.size < 2) return
        progressColors = IntArray(colorArray.size)
        var i = 0
        for (color in colorArray) {
            progressColors!![i] = ContextCompat.getColor(context, color)
            i++
        }
        progressPaint?.shader= LinearGradient(
            0f, 0f, 0f, measuredWidth.toFloat(), progressColors!!, null,
            Shader.TileMode.MIRROR
        )
        invalidate()
    }

    /**
     * Sets progress at once without animation, then redraws through animateProgress with zero
     * duration.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        animateProgress(progress, 0L)
    }

    fun setProgressColor(@ColorRes colorRes: Int) {
        progressPaint?.color= ContextCompat.getColor(context,colorRes)

        invalidate()
    }

    fun setProgressWidth(width: Float) {
        progressPaint?.strokeWidth=width
    }

}
