/*
 * Helpers for a camera screen's layout: adding and updating a rotated tip label, replacing a
 * view's layout params with RelativeLayout or FrameLayout params that keep its size and set given
 * margins, and converting dp to pixels with a density cached in a static field after the first
 * call. The setters take margins as top, right, bottom, left and pass them to Android's left, top,
 * right, bottom order; the params type each one builds must match the view's parent.
 */
package com.pelrofen.libcamera;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ScreenUtil {
    private static float screenDensity;
    /**
     * Label created by addTipsView; changeTipsView does nothing while it is null.
     */
    public TextView tips;

    /**
     * Makes addTipsView add its label once per instance; later calls are ignored even with
     * different text.
     */
    public boolean mHasAddTips = false;

    /**
     * 在view上添加一个提示
     */
    public void addTipsView(Context context, String tips, RelativeLayout layout, int textSize, int textColor) {
        if (mHasAddTips) return;

        this.tips = new TextView(context);
        this.tips.setTextSize(textSize);
        this.tips.setTextColor(textColor);
        this.tips.setText(tips);

        // The label is as wide as the screen and rotated 90 degrees about its center, so a right
        // margin of 20 dp minus half the screen width puts that center 20 dp from the right of a
        // screen-wide parent. Example: width 1080 and density 3 give 60 − 540 = −480, so the right
        // edge is at 1560 and the center at 1020.
        int sW = context.getResources().getDisplayMetrics().widthPixels;

        float scale = context.getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                sW, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.rightMargin = (int) (20 * scale) - (sW / 2);
        this.tips.setRotation(90);
        this.tips.setGravity(Gravity.CENTER);

        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        layout.addView(this.tips, params);
        mHasAddTips = true;
    }

    public void changeTipsView(String str) {
        if (tips != null) {
            tips.setText(str);
        }
    }


    /**
     * 设置ImageView的边距，在RelativeLayout中水平居中、顶部对齐
     *
     * @param ig, imageview to show
     */
    public static void setImageViewSize(ImageView ig,
                                        int top, int right, int bottom, int left, Activity m) {
        // Starting from the current params keeps width and height; the RelativeLayout params built
        // from them carry the margins, and the centering rules are added on top, so the parent
        // must be a RelativeLayout.
        ViewGroup.MarginLayoutParams rightLp = new ViewGroup.MarginLayoutParams(
                ig.getLayoutParams());
        //top right bottom Left
        rightLp.setMargins(left, top, right, bottom);
        DisplayMetrics dm = new DisplayMetrics();
        m.getWindowManager().getDefaultDisplay().getMetrics(dm);

        RelativeLayout.LayoutParams relativeLP = new RelativeLayout.LayoutParams(rightLp);
        relativeLP.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        relativeLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        ig.setLayoutParams(relativeLP);
    }

    /**
     * Same pattern as setImageViewSize, but pins the view to the parent's top left corner.
     */
    public static void setImageViewSizeLeftTop(LinearLayout ig, int top, int right, int bottom, int left, Activity m) {

        ViewGroup.MarginLayoutParams rightLp = new ViewGroup.MarginLayoutParams(
                ig.getLayoutParams());
        //top right bottom Left
        rightLp.setMargins(left, top, right, bottom);
        DisplayMetrics dm = new DisplayMetrics();
        m.getWindowManager().getDefaultDisplay().getMetrics(dm);

        RelativeLayout.LayoutParams relativeLP = new RelativeLayout.LayoutParams(rightLp);
        relativeLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        relativeLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        ig.setLayoutParams(relativeLP);

    }


    /**
     * Same pattern, pinning the view to the parent's top right corner.
     */
    public static void setImageViewSizeRightTop(ImageView ig, int top, int right, int bottom, int left, Activity m) {

        ViewGroup.MarginLayoutParams rightLp = new ViewGroup.MarginLayoutParams(
                ig.getLayoutParams());
        //top right bottom Left
        rightLp.setMargins(left, top, right, bottom);
        DisplayMetrics dm = new DisplayMetrics();
        m.getWindowManager().getDefaultDisplay().getMetrics(dm);

        RelativeLayout.LayoutParams relativeLP = new RelativeLayout.LayoutParams(rightLp);
        relativeLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        relativeLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        ig.setLayoutParams(relativeLP);

    }

    /**
     * Builds FrameLayout params, so the view must sit in a FrameLayout; only size and margins
     * apply, with no alignment rules.
     */
    public static void setRelativeLayoutSizeLeftTop(RelativeLayout ig, int top, int right, int bottom, int left, Activity m) {

        ViewGroup.MarginLayoutParams rightLp = new ViewGroup.MarginLayoutParams(
                ig.getLayoutParams());
        //top right bottom Left
        rightLp.setMargins(left, top, right, bottom);
        DisplayMetrics dm = new DisplayMetrics();
        m.getWindowManager().getDefaultDisplay().getMetrics(dm);

      FrameLayout.LayoutParams relativeLP = new FrameLayout.LayoutParams(rightLp);

        ig.setLayoutParams(relativeLP);

    }


    /**
     * 设置顶部边距
     *
     * @param rl        the layout need to be set
     * @param topMargin top margin
     */
    public static void setViewSize(LinearLayout rl, int topMargin, Activity m) {
        // Keeps the current width and height and sets only the top margin, adding no
        // RelativeLayout rules, so the view sits at the parent's top left offset by topMargin.
        ViewGroup.MarginLayoutParams rightLp = new ViewGroup.MarginLayoutParams(
                rl.getLayoutParams());
        //top right bottom Left
        rightLp.setMargins(0, topMargin, 0, 0);
        DisplayMetrics dm = new DisplayMetrics();
        m.getWindowManager().getDefaultDisplay().getMetrics(dm);

        RelativeLayout.LayoutParams relativeLP = new RelativeLayout.LayoutParams(rightLp);
        rl.setLayoutParams(relativeLP);

    }


    private static void initScreen(Context context) {
        // Called lazily from getScreenDensity.
        screenDensity = context.getResources().getDisplayMetrics().density;

    }


    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. Example: 30 dp
     * at density 2.625 is 78.75, plus 0.5 gives 79.25, stored as 79.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * getScreenDensity(context) + 0.5f);
    }


    private static float getScreenDensity(Context context) {
        // Zero counts as not yet read, so the first call fills the cache and later calls reuse it
        // whatever context they pass.
        if (screenDensity == 0) {
            initScreen(context);
        }
        return screenDensity;
    }


}
