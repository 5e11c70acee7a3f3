/*
 * Draws a circular bubble level whose bubble position comes from two tilt angles. setAngles turns
 * the angles into an offset from centerPoint, pulls the bubble back inside the limit circle, and
 * asks for a redraw. onDraw then draws the rings, a vertical bar on the left and a horizontal bar
 * along the top, plus the bubble and its two marker dots. When the bubble sits on the centre, the
 * limit rings switch to horizontalColor and the device vibrates. onMeasure must run before
 * setAngles gives sensible positions, because centerPoint stays at (0,0) until the first measure.
 */
package com.elvivan.module.measure.level;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;

import me.charity.core.R;

public class LevelView extends View {
    public int bubbleRuleColor;
    public int bubbleColor;
    public int horizontalColor;
    public float limitRadius = 0f;

    public PointF centerPoint = new PointF();
    /**
     * Stays null until the first setAngles call, so nothing bubble-related is drawn and
     * isBubbleCentered returns false before then.
     */
    public PointF bubblePosition;
    public Paint bubbleRulePaint;
    public Paint bubblePaint;
    public Paint grayLinePaint;
    public Paint crossPaint;
    public Paint dotPaint;
    public Paint horizontalBarPaint;
    //蓝色的点
    public Paint blueDotPaint;

    /**
     * 极限圆
     **/
    public Paint limitCirclePaint;

    // 绿色
    public int greenColor;
    public int translucentGreenColor;
    // 灰色
    public int grayColor;
    public int translucentBlueColor;
    // 蓝色
    public int blueColor;

    public int limitColor;
    /**
     * Stored exactly as passed to setAngles and never clamped. Only the bubble position is
     * limited.
     */
    public double pitchAngle = -90f;   // 俯仰角-左右
    public double rollAngle = -90f;    // 横滚角-前后

    public float limitCircleWidth;     // 极限圆的宽
    public int strokeWidth;            // 线宽
    public float bubbleRuleWidth;      // 中央宽度
    public float bubbleRadius;         // 气泡半径
    public float bubbleRuleRadius;     // 中央半径

    public Context context;
    public LevelView(Context context) {
        this(context,null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initFromAttributes(attrs, defStyleAttr);
    }

    public Vibrator vibrator;

    /**
     * The default passed to each ta lookup is the field's current value, which is 0 or 0f at this
     * point. An attribute missing from the layout therefore leaves a zero colour or size.
     */
    public final void initFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, com.elvivan.module.measure.R.styleable.LevelView, defStyleAttr, 0);
        this.bubbleRuleColor = ta.getColor(com.elvivan.module.measure.R.styleable.LevelView_bubbleRuleColor, this.bubbleRuleColor);
        this.bubbleColor = ta.getColor(com.elvivan.module.measure.R.styleable.LevelView_bubbleColor, this.bubbleColor);
        this.limitColor = ta.getColor(com.elvivan.module.measure.R.styleable.LevelView_limitColor, this.limitColor);
        this.horizontalColor = ta.getColor(com.elvivan.module.measure.R.styleable.LevelView_horizontalColor, this.horizontalColor);

        this.grayColor = context.getResources().getColor(com.elvivan.module.common.R.color.c_E8EBF2);
        this.translucentBlueColor = context.getResources().getColor(com.elvivan.module.res.R.color.c_3799ff_63);
        this.blueColor = context.getResources().getColor(com.elvivan.module.res.R.color.c_3799FF);

        this.translucentGreenColor = context.getResources().getColor(com.elvivan.module.common.R.color.c_38C59A_20);
        this.greenColor = context.getResources().getColor(com.elvivan.module.common.R.color.c_38C59A);

        this.limitRadius = ta.getDimension(com.elvivan.module.measure.R.styleable.LevelView_limitRadius, this.limitRadius);
        this.bubbleRadius = ta.getDimension(com.elvivan.module.measure.R.styleable.LevelView_bubbleRadius, this.bubbleRadius);

        this.limitCircleWidth = ta.getDimension(com.elvivan.module.measure.R.styleable.LevelView_limitCircleWidth, this.limitCircleWidth);

        this.bubbleRuleWidth = ta.getDimension(com.elvivan.module.measure.R.styleable.LevelView_bubbleRuleWidth, this.bubbleRuleWidth);
        this.bubbleRuleRadius = ta.getDimension(com.elvivan.module.measure.R.styleable.LevelView_bubbleRuleRadius, this.bubbleRuleRadius);

        // The same dp_20 value is later used as the bar offset from the view edge, so each bar's
        // centre line sits one stroke width in from the edge.
        this.strokeWidth = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        ta.recycle();

        // Paints are built only after the attributes are read, because they copy the colour and
        // width fields by value.
        bubblePaint = new Paint();
        bubblePaint.setColor(bubbleColor);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setAntiAlias(true);

        grayLinePaint = new Paint();
        grayLinePaint.setColor(grayColor);
        grayLinePaint.setStrokeCap(Paint.Cap.ROUND);
        grayLinePaint.setStyle(Paint.Style.FILL);
        grayLinePaint.setAntiAlias(true);
        grayLinePaint.setStrokeWidth(strokeWidth);

        crossPaint = new Paint();
        crossPaint.setColor(translucentBlueColor);
        crossPaint.setStyle(Paint.Style.FILL);
        crossPaint.setAntiAlias(true);
        crossPaint.setStrokeWidth(strokeWidth);

        blueDotPaint = new Paint();
        blueDotPaint.setColor(blueColor);
        blueDotPaint.setStyle(Paint.Style.FILL);
        blueDotPaint.setAntiAlias(true);

        horizontalBarPaint = new Paint();
        horizontalBarPaint.setColor(translucentGreenColor);
        horizontalBarPaint.setStyle(Paint.Style.FILL);
        horizontalBarPaint.setAntiAlias(true);
        horizontalBarPaint.setStrokeWidth(strokeWidth);

        dotPaint = new Paint();
        dotPaint.setColor(greenColor);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setStrokeWidth(strokeWidth);

        limitCirclePaint = new Paint();
        limitCirclePaint.setStyle(Paint.Style.STROKE);
        limitCirclePaint.setColor(limitColor);
        limitCirclePaint.setStrokeWidth(limitCircleWidth);
        limitCirclePaint.setAntiAlias(true);

        bubbleRulePaint = new Paint();
        bubbleRulePaint.setColor(bubbleRuleColor);
        bubbleRulePaint.setStyle(Paint.Style.STROKE);
        bubbleRulePaint.setStrokeWidth(bubbleRuleWidth);
        bubbleRulePaint.setAntiAlias(true);


        vibrator = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }


    public final void updateCenter(int widthMeasureSpec, int heightMeasureSpec) {
        // 以UNSPECIFIED模式重新组装，去掉模式位，只留下尺寸
        int minSize = Math.min(MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED));

        // minSize / 2 is integer division, so an odd size of 601 still gives radius 300.
        float radius = minSize / 2;
        centerPoint.set(radius, radius);
    }

    public double getPitchAngle() {
        return pitchAngle;
    }

    public double getRollAngle() {
        return rollAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The check runs on every frame, and every setAngles call invalidates. The device
        // therefore vibrates for 10 ms on each redraw for as long as the bubble stays centred.
        boolean isCentered = isBubbleCentered(bubblePosition);
        // 居中时用水平色，否则是极限色
        int circleColor = (isCentered) ? horizontalColor : limitColor;
        float circleWidth = limitCircleWidth;
        if (isCentered) {
            vibrator.vibrate(10);
        }

        // Both limit rings share this paint, so they change colour together.
        limitCirclePaint.setColor(circleColor);

        canvas.drawCircle(centerPoint.x, centerPoint.y, bubbleRuleRadius, bubbleRulePaint);
        canvas.drawCircle(centerPoint.x, centerPoint.y, bubbleRuleRadius + 20, limitCirclePaint);
        canvas.drawCircle(centerPoint.x, centerPoint.y, limitRadius, limitCirclePaint);

        /**
         * 左侧竖直的灰色线
         */
        float grayLineX = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        // The round cap extends half a stroke past each end, so the line is inset by strokeWidth /
        // 2. It is also pushed out by half the ring width so the capped ends meet the outer edge
        // of the limit circle. strokeWidth / 2 is integer division.
        float circleCenterY = centerPoint.y - limitRadius + strokeWidth / 2 - circleWidth / 2f;
        float circleEndY = centerPoint.y + limitRadius - strokeWidth / 2 + circleWidth / 2f;
        // 灰色线需要头尾的
        canvas.drawLine(grayLineX, circleCenterY, grayLineX, circleEndY, grayLinePaint);


        /**
         * 蓝色线
         */
        int blueBoundary = getResources().getDimensionPixelOffset(R.dimen.dp_36);
        float blueY = centerPoint.y - blueBoundary;
        float blueY2 = centerPoint.y + blueBoundary;
        // The translucent blue segment spans plus or minus dp_36 around the centre height, drawn
        // over the grey bar. crossPaint has the default butt cap, so it ends exactly at those
        // points.
        canvas.drawLine(grayLineX, blueY, grayLineX, blueY2, crossPaint);

        /**
         * 顶部水平的灰色线和绿色线
         */
        float edgeX = centerPoint.x - limitRadius + strokeWidth / 2 - circleWidth / 2f;
        float edgeX2 = centerPoint.x + limitRadius - strokeWidth / 2 + circleWidth / 2f;
        // grayLineX serves here as the y coordinate, which mirrors the vertical bar onto the top
        // edge.
        canvas.drawLine(edgeX, grayLineX, edgeX2, grayLineX, grayLinePaint); // 灰色线需要头尾的

        float edgeX3 = centerPoint.x - blueBoundary;
        float edgeX4 = centerPoint.x + blueBoundary;
        // This is the green counterpart of the blue segment, using the same dp_36 half-length
        // around the centre x.
        canvas.drawLine(edgeX3, grayLineX, edgeX4, grayLineX, horizontalBarPaint);

        // 绘制气泡和两个小点
        drawBubbleDots(canvas);
    }

    public final void drawBubbleDots(Canvas canvas) {
        int weight = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        if (bubblePosition != null) {
            canvas.drawCircle(bubblePosition.x, bubblePosition.y, bubbleRadius, bubblePaint);
            // 画两个小点
            canvas.drawCircle(weight, bubblePosition.y, strokeWidth / 2, blueDotPaint);
            canvas.drawCircle(bubblePosition.x, weight, strokeWidth / 2, dotPaint);
        }
    }

    public final boolean isBubbleCentered(PointF bubblePosition) {
        // 气泡中心
        if (bubblePosition == null) return false;
        // The bubble counts as centred only when it is less than 1 pixel from the centre on both
        // axes.
        float minDiff = 1;
        return Math.abs(bubblePosition.x - centerPoint.x) < minDiff && Math.abs(bubblePosition.y - centerPoint.y) < minDiff;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The centre is recomputed on every measure pass. An existing bubblePosition is not moved
        // until the next setAngles call.
        updateCenter(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * 设置俯仰角（左右） 横滚角 （前后）
     */
    public void setAngles(double rollAngle, double pitchAngle) {
        this.pitchAngle = pitchAngle;
        this.rollAngle = rollAngle;

        // The full limitRadius is used for scaling here, while clamping uses the smaller
        // maxRadius.
        PointF bubblePosition = computeBubblePosition(rollAngle, pitchAngle, limitRadius);

        // Keeping the bubble's centre within limitRadius - bubbleRadius keeps the whole bubble
        // inside the limit circle.
        float maxRadius = limitRadius - bubbleRadius;
        boolean radiusEnough = isOutsideCircle(bubblePosition, maxRadius);

        this.bubblePosition = bubblePosition;

        if (radiusEnough) {
            // 大于了极限圆，
            bubblePosition = clampToRadius(this.bubblePosition, maxRadius);
            // 最终的气泡位置
            this.bubblePosition = bubblePosition;
        }

        invalidate();
    }

    public final boolean isOutsideCircle(PointF point, float radius) {
        // Comparing squared distances avoids a square root. A point exactly on the circle gives 0,
        // which is not greater than 0, so it is left as is.
        return (point.x - centerPoint.x) * (point.x - centerPoint.x) + (centerPoint.y - point.y) * (centerPoint.y - point.y) - radius * radius > 0;
    }

    public final PointF computeBubblePosition(double rollAngle, double pitchAngle, double radius) {
        // 半径需要调整，气泡只有确定范围
        radius = radius / Math.toRadians(90);

        // Subtracting a negated product is an addition: roll moves the point along x and pitch
        // moves it along y, each in the same sign as the angle.
        double cx = centerPoint.x - -(radius * rollAngle);
        double cy = centerPoint.y - -(radius * pitchAngle);
        PointF targetPoint = new PointF((float) cx, (float)cy);
        return targetPoint;
    }

    public final PointF clampToRadius(PointF point, double radius) {
        double atan2 = Math.atan2(point.y - centerPoint.y, point.x - centerPoint.x);
        // Adding 2π keeps the angle in [0, 2π). This leaves the cosine and sine unchanged.
        if (atan2 < 0) atan2 += 2 * Math.PI;

        // 重新设置气泡位置
        point.set((float) (centerPoint.x + radius * Math.cos(atan2)), (float) (centerPoint.y + radius * Math.sin(atan2)));
        return point;
    }
}
