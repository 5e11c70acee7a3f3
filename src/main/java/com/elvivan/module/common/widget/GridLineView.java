/*
 * Draws a white grid of evenly spaced lines over the view: columnCount vertical lines and rowCount
 * horizontal lines, which split the area into (columnCount + 1) by (rowCount + 1) cells. onMeasure
 * stores the chosen size in width and height, and onDraw reads those fields instead of
 * getWidth/getHeight, so drawing depends on a measure pass having run first. The paint is built
 * once in the constructor and reused for every draw.
 */
package com.elvivan.module.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import me.charity.core.R;

public class GridLineView extends View {
    public Context context;


    public GridLineView(Context context) {
        this(context, null);
    }

    public GridLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }
    /**
     * Called from the constructor so linePaint exists before the first onDraw; the stroke is the
     * dp_1 dimension converted to whole pixels.
     */
    public final void initPaint() {
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.dp_1));
    }

    // 画布宽高
    public int width;
    public int height;
    // 列数
    public int columnCount = 2;
    // 行数
    public int rowCount = 2;
    // 网格线画笔
    public Paint linePaint = null;


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: width 300 with columnCount 2 gives columnWidth 100, so vertical lines
        // fall at x = 100 and x = 200; leftover pixels from an uneven width are dropped.
        int columnWidth = width / (columnCount + 1);
        int rowHeight = height / (rowCount + 1);

        // 绘制竖线
        for (int i = 1; i <= columnCount; i++) {
            float x = columnWidth * i;
            canvas.drawLine(x, 0, x, height, linePaint);
        }
        // 绘制横线
        for (int i = 1; i <= rowCount; i++) {
            float y = rowHeight * i;
            canvas.drawLine(0, y, width, y, linePaint);
        }
    }
    /**
     * Every branch writes the width and height fields as well as the measured dimension, because
     * onDraw draws from these fields.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 纯色背景设定默认宽高
        int defWidth = Math.max(100, getSuggestedMinimumWidth());
        // wrap_content sides fall back to 100 px, or to the suggested minimum if that is larger.
        int defHeight = Math.max(100, getSuggestedMinimumHeight());
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            // 宽高均非固定值，设置默认宽高
            width = defWidth;
            height = defHeight;
            setMeasuredDimension(defWidth, defHeight);
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // 宽高均为固定值，设置宽高等于用户设置的宽高
            width = widthSize;
            height = heightSize;
            setMeasuredDimension(widthSize, heightSize);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // 宽非固定值，用默认宽，高用设置的
            width = defWidth;
            height = heightSize;
            setMeasuredDimension(defWidth, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // 高非固定值，宽用设置的
            width = widthSize;
            height = defHeight;
            setMeasuredDimension(widthSize, defHeight);
        } else {
            // Reached only when neither side is AT_MOST, so each side is EXACTLY or UNSPECIFIED;
            // an UNSPECIFIED side takes the default size.
            width = widthMode == MeasureSpec.EXACTLY ? widthSize : defWidth;
            height = heightMode == MeasureSpec.EXACTLY ? heightSize : defHeight;
            setMeasuredDimension(width, height);
        }
    }
}
