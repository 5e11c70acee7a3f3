/*
 * Draws a camera viewfinder for card capture: a dimmed mask around a card-shaped frame, corner
 * marks, the detected card outline and a tip text, and judges whether detected corner points fit
 * that frame. Frame geometry comes from getPositionWithArea, whose result upateClipRegion stores
 * in mClipRect and mClipPath; the drawing methods read those fields, so setShowClipRegion must run
 * before drawCorners or changeClip in a frame for them to see current bounds. onDraw refreshes
 * screenW and screenH and hands the canvas to the registered CameraStatusCallback. isMatch and
 * isMatchTips share num and the run counters, so isMatch should run first for each detection
 * result because isMatchTips reads the num it leaves.
 */
package com.pelrofen.libcamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelrofen.pdf.sdk.utils.LogUtils;

import java.util.Arrays;

public class RenderView extends View {

    /**
     * Translucent black paint created in init; setShowClipRegion draws the frame's rounded
     * rectangle with it.
     */
    public Paint paint;
    //裁切背景
    public boolean showClipRegion = true;
    /**
     * Corner and outline color that drawCorners uses when status is true; mColorNormal is used
     * otherwise.
     */
    public int mColorMatch = 0xff2a7df3;
    public int mColorNormal = 0xff01d2ff;
    /**
     * Fill painted outside the frame by setShowClipRegion.
     */
    public int mColorClip = 0x22000000;
    /**
     * When true, drawCorners draws nothing at all.
     */
    public boolean boolConfirm = false;
    /**
     * Tip text written by changeUpdateUI and isMatchTips; an empty string means no tip.
     */
    public String commentTipsString = "";


    //裁切Path
    public Path mClipPath = new Path();
    /**
     * Frame bounds in view pixels, rebuilt by upateClipRegion and read by drawCorners and
     * changeClip.
     */
    public RectF mClipRect = new RectF();
    //矩形框圆角角度
    public float mRadius = 30;

    //if vertical
    public boolean isVertical = false;

    /**
     * 角线宽度
     */
    public float cornerStrokeWidth = 4;
    /**
     * 角线长度
     */
    public float cornerSize = 80;

    /**
     * mClipRect的top参数，预览的相机区域，距离相框top的距离，竖边长度
     */
    public float borderHeightFromTop = 120f;
    /**
     * Left and right inset of the frame in dp, used only in vertical mode.
     */
    public float padding_leftrightVar = 12;
    /**
     * 预览的相机区域，距离相框bottom的距离
     */
    public float borderHeightFromBottom = 150f;

    /**
     * 屏幕尺寸
     */
    public int screenW, screenH;

    /**
     * 窗口范围
     */
    public Rect rectScreen;

    public Vibrator vibrator;
    /**
     * Count of consecutive isMatch calls in which at least three corners fit; the first call that
     * fits fewer resets it to zero.
     */
    public int continue_match_time = 0;
    /**
     * Number of frame corners, 0 to 4, that fitted in the latest isMatch call; isMatchTips
     * requires more than two.
     */
    public int num = 0;
    /**
     * Consecutive isMatchTips calls whose detected area fell within 80% to 120% of the frame area.
     */
    public int continue_match_time_tips = 0;

    /**
     * Consecutive isMatchTips calls with the area above 120% (bigger) or below 80% (smaller);
     * entering either band resets the other counter.
     */
    public int biggerNumSum = 0;
    public int smallerNumSum = 0;

    public int countSum = 0;

    /**
     * Status code written by the checks: 0 after changeUpdateUI, 1 hold still, 2 area fits but top
     * and bottom coincide with the frame, 3 too far, 4 too close.
     */
    public int state = 0;

    /**
     * Receives each onDraw canvas; set through setRender.
     */
    public CameraStatusCallback mCallback;

    /**
     * 扫描线动画
     */
    public TranslateAnimation mTranslateAnimation = null;

    /**
     * 身份证比例0.618
     */
    private float cardScale = 0.618f;

    /**
     * Each constructor ends in init, so paint exists whichever way the view is created.
     */
    public RenderView(Context context) {
        super(context);
        init();
    }

    public RenderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RenderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        paint = new Paint();
        paint.setColor(0xaa000000);
    }

    /**
     * Ratio tying frame height to width: vertical frames use height = width × scale, horizontal
     * ones height = width ÷ scale.
     */
    public void setCardScale(float scale) {
        this.cardScale = scale;
    }


    /**
     * 重启动画
     *
     * @param isStart false，销毁动画，true 重启
     */
    public void boolRestartAnimation(boolean isStart, ImageView vAnimation) {
        TranslateAnimation animation;
        if (isStart) {
            // Moves the view from the parent's top (0) down by the full parent height (1.0) with
            // no horizontal motion, restarting from the top every 2000 ms forever at constant
            // speed.
            animation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f);
            // Kept so the stop branch can cancel this exact animation.
            mTranslateAnimation = animation;
            animation.setDuration(2000);//设置动画持续时间
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
            vAnimation.setAnimation(animation);
            vAnimation.setVisibility(View.VISIBLE);
        } else {
            // Without a stored animation, the stop branch only hides the view.
            if (mTranslateAnimation != null) {
                mTranslateAnimation.cancel();
                mTranslateAnimation = null;
                vAnimation.clearAnimation();
            }
            vAnimation.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes the frame, then clips to everything outside mClipPath so drawColor dims only the
     * area around the frame; save and restore keep that clip from affecting later drawing on the
     * same canvas.
     */
    public void setShowClipRegion(Canvas canvas, Context context) {
        upateClipRegion(context);
        canvas.save();
        canvas.clipPath(mClipPath, Region.Op.DIFFERENCE);
        canvas.drawColor(mColorClip);
        canvas.drawRoundRect(mClipRect, mRadius, mRadius, paint);

        canvas.restore();
    }

    public void changeClip(Canvas canvas, String strTip, Context context) {

        // Fills the frame, inset by the 3 px stroke so the fill stays inside the frame edge, with
        // translucent black, then writes strTip 25 dp from the frame's left with its baseline 30
        // dp below the vertical middle. Example: top 300, bottom 900 and density 3 give x = left +
        // 75 and y = 600 + 90 = 690.
        Paint paint = new Paint();//设置画笔
        paint.setColor(0xAA000000);
        float widthLine = 3;
        paint.setStrokeWidth(widthLine);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        RectF rectSrcFill = new RectF();
        rectSrcFill.left = mClipRect.left + widthLine;
        rectSrcFill.top = mClipRect.top + widthLine;
        rectSrcFill.right = mClipRect.right - widthLine;
        rectSrcFill.bottom = mClipRect.bottom - widthLine;
        canvas.drawRoundRect(rectSrcFill, 30, 30, paint);

        //add tips
        Paint paintText = new Paint();//设置画笔
        paintText.setColor(0xffffffff);
        paintText.setTextSize(ScreenUtil.dp2px(context, 30));
        paintText.setStyle(Paint.Style.FILL_AND_STROKE);
        int mX = (int) (mClipRect.left + ScreenUtil.dp2px(context, 25));
        int mY = (int) (mClipRect.top + (mClipRect.bottom - mClipRect.top) / 2) + ScreenUtil.dp2px(context, 30);
        canvas.drawText(strTip, mX, mY, paintText);

    }

    public void changeUpdateUI(Context context) {
        // Vibrator patterns alternate off and on times: wait 100 ms, then vibrate 400 ms; repeat
        // index -1 plays it once. Afterwards the success tip is set and state returns to 0.
        long[] pattern = {100, 400};
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, -1);
        commentTipsString = "检测成功";
        state = 0;
    }

    public void destroyVibrator() {
        // vibrator is only assigned in changeUpdateUI; before that this does nothing.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }





    /**
     * 画取景框四角及检测到的边框
     *
     * @param canvas 内容载体
     * @param array  边的四个点，从左上开始顺时针方向转一周
     * @param status true 可拍照状态
     * @param scale  宽缩放比例
     */
    public void drawCorners(Canvas canvas, int[] array, Boolean status, float scale) {
        // Maps detector coordinates to view pixels, with scale the detector image width. Example:
        // a view 1080 wide and scale 720 give 1.5, so point (100, 200) is drawn at (150, 300).
        float scaleTmp = screenW / (scale * 1.0f);
        Paint paint = new Paint();//设置画笔
        float diffSize;

            diffSize = cornerSize;


        if (status) {
            paint.setColor(mColorMatch);
        } else {
            paint.setColor(mColorNormal);
        }
        paint.setStrokeWidth(cornerStrokeWidth);

        // Each corner is an L of two lines pushed outward by the stroke width, so the mark sits
        // just outside mClipRect and the two arms overlap at the corner.
        if( !boolConfirm) {
            //左上
            canvas.drawLine(mClipRect.left - cornerStrokeWidth, mClipRect.top - cornerStrokeWidth / 2, mClipRect.left + diffSize, mClipRect.top - cornerStrokeWidth / 2, paint);
            canvas.drawLine(mClipRect.left - cornerStrokeWidth / 2, mClipRect.top - cornerStrokeWidth, mClipRect.left - cornerStrokeWidth / 2, mClipRect.top + diffSize + cornerStrokeWidth / 2, paint);
            //右上
            canvas.drawLine(mClipRect.right - diffSize, mClipRect.top - cornerStrokeWidth / 2, mClipRect.right + cornerStrokeWidth, mClipRect.top - cornerStrokeWidth / 2, paint);
            canvas.drawLine(mClipRect.right + cornerStrokeWidth / 2, mClipRect.top - cornerStrokeWidth, mClipRect.right + cornerStrokeWidth / 2, mClipRect.top + diffSize, paint);
            //右下
            canvas.drawLine(mClipRect.right - diffSize, mClipRect.bottom + cornerStrokeWidth / 2, mClipRect.right + cornerStrokeWidth, mClipRect.bottom + cornerStrokeWidth / 2, paint);
            canvas.drawLine(mClipRect.right + cornerStrokeWidth / 2, mClipRect.bottom - diffSize, mClipRect.right + cornerStrokeWidth / 2, mClipRect.bottom + cornerStrokeWidth, paint);
            //左下
            canvas.drawLine(mClipRect.left - cornerStrokeWidth, mClipRect.bottom + cornerStrokeWidth / 2, mClipRect.left + diffSize, mClipRect.bottom + cornerStrokeWidth / 2, paint);
            canvas.drawLine(mClipRect.left - cornerStrokeWidth / 2, mClipRect.bottom - diffSize, mClipRect.left - cornerStrokeWidth / 2, mClipRect.bottom + cornerStrokeWidth, paint);

            // array needs at least eight ints, four x,y points; the four lines join them in order
            // and close back to the first.
            if (array != null) {
                //实时边框画线
                paint.setStrokeWidth(3);
                canvas.drawLine(array[0] * scaleTmp, array[1] * scaleTmp, array[2] * scaleTmp, array[3] * scaleTmp, paint);
                canvas.drawLine(array[2] * scaleTmp, array[3] * scaleTmp, array[4] * scaleTmp, array[5] * scaleTmp, paint);
                canvas.drawLine(array[4] * scaleTmp, array[5] * scaleTmp, array[6] * scaleTmp, array[7] * scaleTmp, paint);
                canvas.drawLine(array[6] * scaleTmp, array[7] * scaleTmp, array[0] * scaleTmp, array[1] * scaleTmp, paint);
            }
        }
    }



    /**
     * 获取裁切区域
     *
     * @param scaleWidth  新宽度
     * @param scaleHeight 新高度
     * @param baseWidth   参照宽度
     * @param baseHeight  参照高度
     */
    public Rect getPositionWithArea(Context context, int scaleWidth, int scaleHeight, float baseWidth, float baseHeight) {
        // Refreshes the stored view size. The returned Rect is in the space of scaleWidth by
        // scaleHeight, while dp margins are screen pixels divided by the screen-to-base ratios to
        // move them into that space.
        screenW = getWidth();
        screenH = getHeight();
        //屏幕宽缩放比例
        float scaleTmpW = screenW / baseWidth;

        //屏幕高缩放比例
        float scaleTmpH = screenH / baseHeight;

        float bottom;
        float top;
        float left;
        float right;

        // Vertical: fixed dp insets at left, right and top, height from cardScale. Example:
        // density 3, width 1080 and base equal to the screen give left 36, right 1044, top 360,
        // bottom 0.618 × 1008 + 360 ≈ 982.9, stored as 982.
        if (isVertical) {
            // left/rightWidth
            left = ScreenUtil.dp2px(context, padding_leftrightVar) / scaleTmpW;
            right = scaleWidth - left;
            top = ScreenUtil.dp2px(context, borderHeightFromTop) / scaleTmpH;

            //框的高度由宽度按cardScale比例得出
            bottom = cardScale * (right - left) + top;
        } else {


            // Horizontal: a seventh of the width on each side, height = width ÷ cardScale,
            // centered vertically. Example: 700 by 2000 gives left 100, right 600, height ≈ 809.1,
            // top ≈ 595.5, bottom ≈ 1404.5, stored as 595 and 1404. If scaleHeight is below that
            // box height, marginTopBottom turns negative and the box extends past the area.
            left = scaleWidth * ((1.0f) / 7);
            right = scaleWidth - left;

            float marginTopBottom = (scaleHeight - (right - left) / (cardScale)) / 2.0f;
            bottom = scaleHeight - marginTopBottom;
            top = marginTopBottom;
        }

        // The int casts truncate each edge toward zero.
        Rect rect = new Rect();
        rect.top = (int) top;
        rect.left = (int) left;
        rect.bottom = (int) bottom;
        rect.right = (int) right;
        return rect;
    }


    /**
     * Returns the frame height plus 192 dp, plus the amount by which a nonzero maxHeight falls
     * short of the view height. Example: frame height 622, density 3, view height 2000 and
     * maxHeight 1800 give 622 + 576 + 200 = 1398.
     */
    public int getLayoutMarginTop(Context context, float maxHeight) {
        Rect rect = getPositionWithAreaRect(context);
        int marginBottom = ScreenUtil.dp2px(context, 192);
        int marginTop = (int) (rect.bottom - rect.top + marginBottom);
        if (maxHeight != 0 && (maxHeight < screenH)) {
            marginTop += screenH - maxHeight;
        }

        return marginTop;
    }

    public Rect getPositionWithAreaRect(Context context) {
        // The arguments read screenW and screenH before getPositionWithArea refreshes them, so the
        // frame uses the size stored by the previous onDraw or getPositionWithArea call; both are
        // 0 until one of those runs.
        return getPositionWithArea(context, screenW, screenH, screenW, screenH);
    }

    /**
     * 获取自动对焦区域
     * @param scaleParamHPx 设置自动对焦的区域,高
     * @param scaleParamWPx 设置自动对焦的区域,宽
     */
    public Rect getAutoFocusPoint(Context context, float scaleParamHPx, float scaleParamWPx) {
        // Passing the same size as both target and base makes the ratios view size over that size,
        // so dp margins scale into it. Example: a view 1080 wide and width 540 give ratio 2, so a
        // 36 px left inset becomes 18.
        Rect rectAA = getPositionWithArea(context, (int) scaleParamWPx, (int) scaleParamHPx
                , (int) scaleParamWPx, (int) scaleParamHPx);
        return rectAA;
    }

    // 裁切区域
    private void upateClipRegion(Context context) {

        DisplayMetrics dm = getResources().getDisplayMetrics();
        float den = dm.density;
        // Sets a 1 px corner radius and a corner stroke of 3 dp (9 px at density 3) before
        // rebuilding the frame.
        mRadius = 1;

        // Switches the view to a software layer, so the path clip in setShowClipRegion is
        // rasterized in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        cornerStrokeWidth = 3 * den;

        int width = screenW;
        int height = screenH;
        rectScreen = getPositionWithArea(context, width, height, width, height);
        float left = rectScreen.left;
        float right = rectScreen.right;
        float top = rectScreen.top;
        float bottom = rectScreen.bottom;
        // Resetting first makes repeated calls replace, rather than add to, the frame path.
        mClipPath.reset();
        mClipRect.set(left, top, right, bottom);
        mClipPath.addRoundRect(mClipRect, mRadius, mRadius, Path.Direction.CCW);

    }

    // 判断检测到的四个角点是否与取景框匹配
    public boolean isMatch(int x1, int y1, int x2, int y2, int[] array, int nSequence) {

        // Counts frame corners lying within 120 px on both axes of a detected point: (x1,y1)
        // against the fourth point, (x2,y1) against the first, (x2,y2) against the second and
        // (x1,y2) against the third. array needs eight ints.
        num = 0;
        // Top and bottom equal to the first two points' y values reject the result before
        // counting, leaving num at 0 and the run counter unchanged.
        if (y1 == array[1] && y2 == array[3]) {
            return false;
        }
        if (Math.abs(x1 - array[6]) < 120 && Math.abs(y1 - array[7]) < 120) num++;
        if (Math.abs(x2 - array[0]) < 120 && Math.abs(y1 - array[1]) < 120) num++;
        if (Math.abs(x2 - array[2]) < 120 && Math.abs(y2 - array[3]) < 120) num++;
        if (Math.abs(x1 - array[4]) < 120 && Math.abs(y2 - array[5]) < 120) num++;

        LogUtils.log("in:", "DetectCard >>>>>>>>>>>>> num " + num + ",continue_match_time:" + continue_match_time);
        // Three or four fitting corners count as a match and extend the run; two or fewer reset
        // it. Example: corners off by 30, 50, 200 and 10 px give num 3 and true.
        if (num > 2) {

            continue_match_time++;
            if (continue_match_time < 1) return false;
            return true;
        } else {
            continue_match_time = 0;
        }
        return false;
    }


    // 根据检测面积与取景框面积的比例给出拍摄提示
    public boolean isMatchTips(int x1, int y1, int x2, int y2, int[] array, long other) {

        // Estimates the detected area as the length of the edge from the first to the second point
        // times the edge from the second to the third, as for a rectangle; the fourth point is not
        // used.
        float bDx = Math.abs(array[0] - array[2]);
        float bDy = Math.abs(array[1] - array[3]);
        double bS = Math.sqrt(bDx * bDx + bDy * bDy);
        Math.atan(bDy / bDx);
        float cDx = Math.abs(array[2] - array[4]);
        float cDy = Math.abs(array[3] - array[5]);
        double cS = Math.sqrt(cDx * cDx + cDy * cDy);
        Math.atan(cDy / cDx);
        double area = bS * cS;

        //方框内的有效面积
        LogUtils.log("Fox", " area " + area + ",s1:" + bS + ",s2:" + cS);

        // Frame area from the two frame corners passed in.
        int w = x2 - x1;
        int h = y2 - y1;

        //需要估计的临界区域下限数值
        double areaRect = w * h;
        LogUtils.log("Fox", " left:" + x1 + ",t:" + y1 +
                ",r:" + x2 + ",b:" + y2 +
                ",array:" + Arrays.toString(array));
        LogUtils.log("Fox", " area " + area + ",s1:" + bS + ",s2:" + cS);
        LogUtils.log("Fox", " areaRect " + areaRect + ",s1:" + w + ",s2:" + h);

        // Bands: below 80% of the frame area means too far (state 3), above 120% too close (state
        // 4), and either resets the hold counter. Example: a 1000 by 618 frame gives 618000, so
        // the accepted band runs from 494400 to 741600.
        commentTipsString = "";
        //否则识别的范围小于方框中画面的80%
        if (area < areaRect * 0.80) {
            continue_match_time_tips = 0;

            biggerNumSum = 0;
            smallerNumSum++;
            LogUtils.log("Fox", " < areaRect * 0.8:" + smallerNumSum);

            //提示太远
            if (smallerNumSum >= 1) {
                commentTipsString = "太远了，请将身份证靠近些拍摄";
                state = 3;
                return false;
            } else {
                commentTipsString = "";
            }
            return false;

            //否则方框画面的范围大于方框中所识别的画面120%
        } else if (area > areaRect * (1.2)) {
            continue_match_time_tips = 0;

            smallerNumSum = 0;
            biggerNumSum++;
            LogUtils.log("Fox", " > areaRect * 1.2:" + biggerNumSum);

            //提示太近
            if (biggerNumSum >= 1) {
                commentTipsString = "太近了，请将身份证离远些拍摄";
                state = 4;
                return false;
            } else {
                commentTipsString = "";
            }

            return false;

            //否则方框画面的范围在80%-120%之间
        } else {

            LogUtils.log("Fox", "0.8< > * 1.2: b:" + biggerNumSum + ",s:" + smallerNumSum);
            //如果图像与预览图像大小相等（没有与之响应的数据传回来）
            if (y1 == array[1] && y2 == array[3]) {
                continue_match_time_tips = 0;
                smallerNumSum = 0;
                biggerNumSum = 0;
                commentTipsString = "";
                state = 2;
                return false;

            } else {
                smallerNumSum = 0;
                biggerNumSum = 0;

                // Success needs more than two corners from the latest isMatch call on the same
                // points. other is a millisecond timestamp: under 500 ms since it, the tip becomes
                // a hold-still warning and false is returned; later, true is returned with state
                // 1.
                continue_match_time_tips++;
                LogUtils.log("Fox", "continue_match_time_tips" + continue_match_time_tips + ",num:" + num);
                //识别到所返回的坐标图像在方框的80%---120%之间
                if (continue_match_time_tips >= 1 && num > 2) {
                    commentTipsString = "请保持，正在识别";
                    state = 1;
                    long ss = (System.currentTimeMillis() - other);
                    if (ss < 500) {
                        commentTipsString = "请不要抖动";
                        state = 1;
                        return false;
                    }

                    return true;
                }
                return false;
            }

        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Stores the current size on every draw, so layout math after the first draw uses the
        // laid-out dimensions.
        screenW = getWidth();
        screenH = getHeight();

        // Without a callback, onDraw draws only what View itself draws.
        if (mCallback != null) {
            mCallback.onRender(canvas);
        }
    }


    // 设置渲染回调
    public void setRender(CameraStatusCallback callback) {
        mCallback = callback;
    }

    public void setIsVertical(boolean isVertical) {
        // Selects which frame shape getPositionWithArea computes; takes effect on its next call.
        this.isVertical = isVertical;
    }
}
