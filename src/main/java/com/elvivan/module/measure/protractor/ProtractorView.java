/*
 * Reads its look and starting angle from the ProtractorView attributes, clamping the angle to
 * 0–180 and both tick counts to at least 1. onDraw and onTouchEvent share one geometry: the centre
 * sits at mid-width on a base line angleTextSize above the bottom padding, which leaves room for
 * the angle text under it. Touches become an angle through setAngle, which clamps again and
 * redraws.
 */
package com.elvivan.module.measure.protractor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elvivan.module.measure.R;

/**
 * A half-circle protractor drawn over the camera preview: an arc with a tick every few degrees and
 * a label every few ticks, and an arm the user drags to the angle to read, shown in the middle.
 */
public class ProtractorView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final int tickIntervals;
    private final int ticksBetweenLabel;
    private final float tickLength;
    private final float tickOffset;
    private final float angleTextSize;
    private boolean touchEnabled;
    private int angle;

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProtractorView);
        float density = getResources().getDisplayMetrics().density;
        angle = Math.max(0, Math.min(180, a.getInt(R.styleable.ProtractorView_angle, 90)));
        touchEnabled = a.getBoolean(R.styleable.ProtractorView_enabled, true);
        // At least 1, so the tick loop in onDraw always advances and the label test never takes a
        // modulo by zero.
        tickIntervals = Math.max(1, a.getInt(R.styleable.ProtractorView_tickIntervals, 5));
        ticksBetweenLabel = Math.max(1, a.getInt(R.styleable.ProtractorView_ticksBetweenLabel, 6));
        tickLength = a.getDimension(R.styleable.ProtractorView_tickLength, 10 * density);
        tickOffset = a.getDimension(R.styleable.ProtractorView_tickOffset, 4 * density);
        angleTextSize = a.getDimension(R.styleable.ProtractorView_angleTextSize, 24 * density);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(a.getColor(R.styleable.ProtractorView_arcColor, Color.WHITE));
        arcPaint.setStrokeWidth(a.getDimension(R.styleable.ProtractorView_arcWidth, 2 * density));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(a.getColor(R.styleable.ProtractorView_arcProgressColor, Color.parseColor("#3799FF")));
        progressPaint.setStrokeWidth(a.getDimension(R.styleable.ProtractorView_progressWidth, 3 * density));
        tickPaint.setColor(a.getColor(R.styleable.ProtractorView_tickColor, Color.WHITE));
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(a.getColor(R.styleable.ProtractorView_textColor, Color.WHITE));
        textPaint.setTextAlign(Paint.Align.CENTER);
        a.recycle();
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = Math.max(0, Math.min(180, angle));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() - getPaddingBottom() - angleTextSize;
        // The radius leaves space beyond the ticks for the labels. When the view is too small it
        // is zero or less, and nothing is drawn.
        float radius = Math.min(cx, cy) - tickLength - tickOffset - angleTextSize;
        if (radius <= 0) return;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Canvas angles run clockwise from the right, so start 180 with sweep 180 is the upper
        // half.
        canvas.drawArc(arcRect, 180, 180, false, arcPaint);
        textPaint.setTextSize(angleTextSize / 2);
        for (int degree = 0; degree <= 180; degree += tickIntervals) {
            double rad = Math.toRadians(degree);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            // With the defaults 5 and 6, every sixth tick is labelled: 0, 30, 60 and so on up to
            // 180. Labelled ticks are half again as long.
            boolean label = (degree / tickIntervals) % ticksBetweenLabel == 0;
            float inner = radius - tickOffset - (label ? tickLength * 1.5f : tickLength);
            // Screen y grows downward, so the sine is subtracted to place points above the base
            // line.
            canvas.drawLine(cx + cos * (radius - tickOffset), cy - sin * (radius - tickOffset), cx + cos * inner, cy - sin * inner, tickPaint);
            if (label) {
                float r = inner - angleTextSize / 2;
                canvas.drawText(String.valueOf(degree), cx + cos * r, cy - sin * r, textPaint);
            }
        }
        double rad = Math.toRadians(angle);
        // Starts at 360 − angle and sweeps to the right end of the arc; for 60° it covers canvas
        // angles 300 to 360.
        canvas.drawArc(arcRect, 360 - angle, angle, false, progressPaint);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(rad) * radius, cy - (float) Math.sin(rad) * radius, progressPaint);
        textPaint.setTextSize(angleTextSize);
        // The value text sits on a baseline one text size below the centre, in the room kept by
        // cy.
        canvas.drawText(angle + "°", cx, cy + angleTextSize, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        float dx = event.getX() - getWidth() / 2f;
        // dy is measured upward from the base line, so atan2 of a touch above it lies between 0
        // and 180. A touch 50 px left of the centre and 50 px up gives 135.
        float dy = getHeight() - getPaddingBottom() - angleTextSize - event.getY();
        // Below the base line the arm stays at 0° or 180°, on the side of the touch.
        setAngle(dy < 0 ? (dx < 0 ? 180 : 0) : (int) Math.round(Math.toDegrees(Math.atan2(dy, dx))));
        return true;
    }
}
