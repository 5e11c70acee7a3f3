/*
 * A custom view that draws a ruler with ticks along both its top and bottom edges, a filled range
 * from the left padding to a draggable indicator line with a thumb bitmap, and reports where the
 * indicator sits. The constructor reads styled attributes, then builds the paints from them. Each
 * size change rebuilds the tick positions for the new width. Touch drags feed moveOffset, which
 * changes the shared offset, clamps it, notifies the listener and redraws. Values are derived from
 * offset and pixelsPerUnit.
 */
package com.elvivan.module.measure.ruler;

import app.helper.ScreenUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.elvivan.module.measure.R;

import util.ColorResolver;

import java.util.ArrayList;

public class RulerView extends View {

    public Context context;

    public boolean antiAlias;

    /**
     * Defaults only; readAttributes overwrites both from attributes before the thumb bitmap is
     * scaled to them.
     */
    public int thumbWidth = 48;
    public int thumbHeight = 48;

    public int viewHeight;
    public int viewWidth;

    //Configuration of the number
    public int numberColor;
    public float numberSize;
    public float numberPadding;
    public TextPaint numberPaint;

    //Configuration of the tick mark
    public float tickMarkWidth;

    public float largeTickHeight;

    public float mediumTickHeight;

    public float smallTickHeight;

    public int tickMarkColor;
    public Paint tickPaint;
    //The left padding of the tick marks
    public float leftPadding;
    /**
     * X coordinates of every tick, where list index i is the i-th unit to the right of
     * leftPadding; rebuilt by buildTicks on each size change.
     */
    public ArrayList<Float> tickPositions = new ArrayList<>();

    public Paint rectPaint;
    public int rectColor;

    public Paint baseLinePaint;
    public int baseLineColor;
    public float baseLineWidth;

    public Bitmap thumb;
    public OnValueChangeListener onChangeValueListener;

    /**
     * Pixel distance of the indicator from leftPadding; 0 means the indicator sits on the first
     * tick and no range is drawn.
     */
    public int offset = 0;

    /**
     * Spacing in pixels between neighbouring ticks, and the divisor that turns offset into a
     * value.
     */
    public int pixelsPerUnit;

    public float value = 0f;
    public float lastTouchX = 0f;

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes must be read first, because initPaints takes its colours, sizes and
        // anti-alias flag from the fields readAttributes fills.
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        readAttributes(attrs);
        initPaints();
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        antiAlias = a.getBoolean(R.styleable.RulerView_rv_antiAlias, true);
        numberColor = a.getColor(R.styleable.RulerView_rv_numberColor, Color.BLACK);
        numberSize = a.getDimension(R.styleable.RulerView_rv_numberSize, 40);
        numberPadding = a.getDimension(R.styleable.RulerView_rv_numberPadding, 20);

        tickMarkWidth = a.getDimension(R.styleable.RulerView_rv_tickMarkWidth, 2);
        largeTickHeight = a.getDimension(R.styleable.RulerView_rv_tickMarkHeight, 50);
        // Small and medium heights are derived from the single large height attribute; with the
        // default 50 they are 25 and 37.5.
        smallTickHeight = largeTickHeight / 2;
        mediumTickHeight = largeTickHeight * 3 / 4;
        tickMarkColor = a.getColor(R.styleable.RulerView_rv_tickMarkColor, Color.GRAY);
        leftPadding = a.getDimension(R.styleable.RulerView_rv_tickMarkLeftPadding, 20);

        rectColor = a.getColor(R.styleable.RulerView_rv_rectColor,
                ColorResolver.getColor(com.elvivan.module.common.R.color.c_67B2F6));

        baseLineColor = a.getColor(R.styleable.RulerView_rv_baseLineColor,
                ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF));
        baseLineWidth = a.getDimension(R.styleable.RulerView_rv_baseLineWidth, 2);
        int resId = a.getResourceId(R.styleable.RulerView_rv_baseLineThumb, com.elvivan.module.res.R.mipmap.rv_ic_thumb);
        thumbWidth = (int) a.getDimension(R.styleable.RulerView_rv_baseLineThumb_width, 48);
        thumbHeight = (int) a.getDimension(R.styleable.RulerView_rv_baseLineThumb_height, 48);

        thumb = BitmapFactory.decodeResource(getResources(), resId);
        // Replaces the decoded bitmap with one of exactly thumbWidth by thumbHeight pixels, scaled
        // without filtering.
        thumb = Bitmap.createScaledBitmap(thumb, thumbWidth, thumbHeight, false);

        //Pixels per millimeter
        pixelsPerUnit = ScreenUtils.mmToPx(1);
    }

    public final void initPaints() {
        numberPaint = new TextPaint();
        numberPaint.setAntiAlias(antiAlias);
        numberPaint.setTextSize(numberSize);
        numberPaint.setColor(numberColor);
        numberPaint.setTextAlign(Paint.Align.CENTER);

        tickPaint = new Paint();
        tickPaint.setAntiAlias(antiAlias);
        tickPaint.setColor(tickMarkColor);
        tickPaint.setStrokeWidth(tickMarkWidth);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(antiAlias);
        rectPaint.setColor(rectColor);

        baseLinePaint = new Paint();
        baseLinePaint.setAntiAlias(antiAlias);
        baseLinePaint.setColor(baseLineColor);
        baseLinePaint.setStrokeWidth(baseLineWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the range rectangle is drawn over the ticks, and the indicator and thumb
        // over both.
        drawTicks(canvas);
        drawRange(canvas);
        drawIndicator(canvas);
    }

    /**
     * Draw the tick marks and numbers
     *
     * @param canvas The canvas to draw
     */
    public final void drawTicks(Canvas canvas) {
        if (tickPositions.size() == 0) {
            return;
        }

        // Ticks are drawn from a copy of the list.
        ArrayList<Float> drawTickPositions = new ArrayList<>();
        drawTickPositions.addAll(tickPositions);

        for (int mPosition = 0; mPosition < drawTickPositions.size(); mPosition++) {
            float position = drawTickPositions.get(mPosition);
            // Every tenth tick is long and numbered with index / 10, every fifth other tick is
            // medium, the rest are short; for example index 30 is long with label 3, and index 25
            // is medium.
            if (mPosition % 10 == 0) {

                //Draw the top tick mark
                canvas.drawLine(position, 0, position, largeTickHeight, tickPaint);

                int number = mPosition / 10;
                // Top label baseline is below the long tick by the text size plus padding; with
                // defaults 50 + 40 + 20 = 110 px from the top.
                canvas.drawText(String.valueOf(number), position,
                        largeTickHeight + numberSize + numberPadding, numberPaint);

                //Draw tick mark in the bottom
                canvas.drawLine(position, viewHeight - largeTickHeight, position, viewHeight, tickPaint);
                // Bottom labels mirror the top ones, with their baseline numberPadding above the
                // bottom long tick.
                canvas.drawText(String.valueOf(number), position,
                        viewHeight - largeTickHeight - numberPadding, numberPaint);
            } else if (mPosition % 5 == 0) {
                canvas.drawLine(position, 0, position, mediumTickHeight, tickPaint);
                canvas.drawLine(position, viewHeight - mediumTickHeight, position, viewHeight, tickPaint);
            } else {
                canvas.drawLine(position, 0, position, smallTickHeight, tickPaint);
                canvas.drawLine(position, viewHeight - smallTickHeight, position, viewHeight, tickPaint);
            }
        }
    }

    /**
     * Draw the range
     *
     * @param canvas The canvas to draw
     */
    public final void drawRange(Canvas canvas) {
        // Nothing is filled until the indicator has moved right of the first tick.
        if (offset == 0) {
            return;
        }
        RectF rect = new RectF();
        rect.top = 0;
        rect.left = leftPadding;
        rect.right = leftPadding + offset;
        rect.bottom = viewHeight;

        canvas.drawRect(rect, rectPaint);
    }

    /**
     * Draw the main thumb
     *
     * @param canvas The canvas to draw
     */
    public final void drawIndicator(Canvas canvas) {
        canvas.drawLine(leftPadding + offset, 0, leftPadding + offset, viewHeight, baseLinePaint);

        // Centres the thumb on the indicator line both ways; with a view height of 800 and a 48 px
        // thumb it starts at y = 376.
        int startH = viewHeight / 2 - thumbHeight / 2;
        int startW = offset + (int) leftPadding - thumbWidth / 2;

        canvas.drawBitmap(thumb, startW, startH, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // ScreenUtils.resolveSize picks the size for each spec, with the full screen width and
        // height passed as the second argument.
        setMeasuredDimension(ScreenUtils.resolveSize(widthMeasureSpec, com.blankj.utilcode.util.ScreenUtils.getScreenWidth()),
                ScreenUtils.resolveSize(heightMeasureSpec, com.blankj.utilcode.util.ScreenUtils.getScreenHeight()));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        // Ticks depend on the width, so they are recomputed whenever the view is resized.
        buildTicks(w);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // The move is truncated to whole pixels, and lastTouchX still advances by the full
                // amount.
                int deltaX = (int) (x - lastTouchX);
                lastTouchX = x;

                moveOffset(deltaX);
                break;
        }
        // Returning true claims every event, so the view keeps receiving the move events of a
        // drag.
        return true;
    }

    /**
     * Build the positions of all tick marks
     *
     * @param width The whole width of the panel
     */
    public final void buildTicks(int width) {
        if (tickPositions.size() > 0) {
            tickPositions.clear();
        }
        float position = leftPadding;
        // Ticks start at leftPadding and stop before the view edge; for a width of 1080, padding
        // 20 and 6 px per unit this gives 20, 26, ... 1076, which is 177 ticks.
        while (position < width) {
            tickPositions.add(position);
            position += pixelsPerUnit;
        }
    }

    public float getValue() {
        // Counts ticks, not labels: offset 60 with 6 px per unit returns 10, while the listener
        // reports 1.0 for the same spot.
        value = offset * 1f / pixelsPerUnit;
        return value;
    }

    public void setValue(int offset) {
        // An unchanged offset skips both the listener call and the redraw.
        if (this.offset == offset) {
            return;
        }

        // The offset is stored as given, without the clamp moveOffset applies.
        this.offset = offset;

        if (onChangeValueListener != null) {
            onChangeValueListener.onValueChanged(offset * 1f / pixelsPerUnit / 10f);
        }

        invalidate();
    }

    /**
     * Move the value of the ruler
     *
     * @param offset The offset pixels
     */
    public void moveOffset(int offset) {
        // Takes a relative pixel change, not an absolute position; a zero change does nothing.
        if (offset == 0) return;
        this.offset += offset;
        // Clamps to the drawable span: the indicator can go no further left than the first tick
        // and no further right than the view edge, so with a width of 1080 and padding 20 the
        // offset stops at 1060.
        if (this.offset < 0) {
            this.offset = 0;
        }
        if (this.offset > viewWidth - leftPadding) {
            this.offset = viewWidth - (int) leftPadding;
        }

        if (onChangeValueListener != null) {
            // Dividing by 10 after the tick count gives the same scale as the labels, so an offset
            // of 60 at 6 px per unit reports 1.0.
            onChangeValueListener.onValueChanged(this.offset * 1f / pixelsPerUnit / 10f);
        }

        invalidate();
    }

    /**
     * Set the value change listener to get the value
     *
     * @param listener To get the real time value while the value is changing
     */
    public void setmOnChangeValueListener(OnValueChangeListener listener) {
        // Replaces any earlier listener; passing null stops notifications.
        this.onChangeValueListener = listener;
    }

    /**
     * Callback invoked on every setValue or moveOffset that changes or tries to change the offset,
     * with the value on the label scale.
     */
    public interface OnValueChangeListener {
        void onValueChanged(float value);
    }
}
