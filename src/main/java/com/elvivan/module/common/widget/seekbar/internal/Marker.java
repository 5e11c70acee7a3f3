/*
 * Draws a seek bar value bubble: a BubbleDrawable painted behind one square TextView child. The
 * constructor reads the DiscreteSeekBar styled attributes, sizes the child through setLabelText
 * and makes this view the drawable's callback. Attaching to a window starts the open animation and
 * detaching stops it; the text stays invisible until onShow, which is forwarded with onHide to a
 * parent implementing the same listener.
 */
package com.elvivan.module.common.widget.seekbar.internal;

import seekbar.BubbleDrawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.elvivan.module.common.R;

import util.ViewUtils;

/**
 * 绘制 SeekBar 值提示气泡的组件。
 * <p>
 * 该类内部维护一个 {@link BubbleDrawable} 和一个 {@link TextView}，
 * 根据 SeekBar 的交互事件（显示、隐藏）来控制气泡的显示和动画。
 * </p>
 */
public class Marker extends ViewGroup implements BubbleDrawable.SeekBarListener {

    // --- 常量 ---

    public static final int DEFAULT_MAX_LINES = 1;
    /** 默认气泡的阴影高度（dp）。 */
    public static final int DEFAULT_ELEVATION_DP = 8;

    // --- 成员变量 ---

    /** 显示在气泡中央的文本视图。 */
    public TextView indicatorText;

    /** 文本视图的测量尺寸（宽高取较大值，像素）。 */
    public int indicatorSize;

    /** 绘制气泡背景和动画的 Drawable。 */
    public BubbleDrawable bubbleDrawable;

    /** 气泡的垂直偏移量。 */
    public int verticalOffset;

    // --- 构造函数 ---

    /**
     * 构造一个新的 Marker 实例。
     *
     * @param context              上下文。
     * @param attrs                XML 属性集。
     * @param defStyleAttr         应用于此视图的默认样式属性。
     * @param labelText            气泡中显示的初始文本。
     * @param color                气泡的填充颜色。
     * @param verticalOffsetPx     气泡的垂直偏移量。
     */
    public Marker(Context context, AttributeSet attrs, int defStyleAttr, String labelText, int color, int verticalOffsetPx) {
        super(context, attrs, defStyleAttr);

        setVisibility(VISIBLE);

        final Resources res = context.getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        // All styled values must be read before the array is recycled at the end of this
        // constructor.
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.DiscreteSeekBar, R.attr.discreteSeekBarStyle, R.style.Widget_DiscreteSeekBar);

        // The cast happens before the doubling: density 2.75 gives (int) 2.75 = 2, times 2 = 4 px.
        final int padding = (int) (dm.density * 1.0F) * 2;
        final int indicatorTextAppearance = a.getResourceId(
                R.styleable.DiscreteSeekBar_dsb_indicatorTextAppearance,
                R.style.Widget_DiscreteIndicatorTextAppearance);

        // --- 初始化指示器文本视图 ---
        indicatorText = new TextView(context);
        indicatorText.setPadding(padding, 0, padding, 0); // 左右增加内边距
        indicatorText.setTextAppearance(context, indicatorTextAppearance);
        indicatorText.setGravity(Gravity.CENTER);
        // setLabelText below replaces this with the label prefixed by "-", and that text stays
        // until setValue.
        indicatorText.setText(labelText);
        indicatorText.setMaxLines(1);
        indicatorText.setSingleLine(true);

        ViewUtils.setLineCount(indicatorText, 5);

        indicatorText.setVisibility(INVISIBLE);

        setPadding(padding, padding, padding, padding);
        // Must follow the TextView setup, because its text appearance and padding decide the
        // measured indicatorSize.
        setLabelText(labelText); // 计算尺寸

        this.verticalOffset = verticalOffsetPx;

        // --- 初始化气泡 Drawable ---
        ColorStateList colorStateList = a.getColorStateList(R.styleable.DiscreteSeekBar_dsb_indicatorColor);
        // getColorStateList returns null when the attribute is unset; the color argument is passed
        // alongside it.
        bubbleDrawable = new BubbleDrawable(colorStateList, color);

        // 将 Drawable 的回调设置为此视图，以处理动画
        bubbleDrawable.setCallback(this);
        // 关联此视图
        bubbleDrawable.attachTo(this);
        // 应用内部边距
        bubbleDrawable.setInset(padding);

        // --- 设置阴影 ---
        ViewCompat.setElevation(this, a.getDimension(R.styleable.DiscreteSeekBar_dsb_indicatorElevation, DEFAULT_ELEVATION_DP * dm.density));

        // --- 关联气泡 Drawable ---
        ViewUtils.attachBubble(this, bubbleDrawable);

        a.recycle();
    }

    // --- 外部控制方法 ---

    /**
     * 停止当前动画并启动气泡的展开动画。
     */
    public void startAnimation() {
        bubbleDrawable.stop();
        bubbleDrawable.animateOpen();
    }

    // --- 视图生命周期方法 ---

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach to a window stops any running animation and replays the open one.
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        bubbleDrawable.stop(); // 停止动画
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs do not affect the result: width and height come only from
        // indicatorSize, padding and verticalOffset.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int w = indicatorSize + getPaddingLeft() + getPaddingRight();
        int h = indicatorSize + getPaddingTop() + getPaddingBottom();
        // 按约 √2 倍扩大尺寸计算额外高度
        int whdiff = (int) (indicatorSize * 1.41F - indicatorSize);
        h += whdiff / 2;
        h += verticalOffset;
        setMeasuredDimension(w, h);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();

        // The text fills an indicatorSize square at the top-left padding corner, while the bubble
        // covers the whole padded area, including the extra height from onMeasure.
        indicatorText.layout(left, top, left + indicatorSize, top + indicatorSize);
        bubbleDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Invalidations from the bubble, whose callback is this view, only redraw it if the
        // drawable is recognized here.
        return who == bubbleDrawable || super.verifyDrawable(who);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The bubble is drawn before the children so the text renders on top of it.
        bubbleDrawable.draw(canvas);
        super.dispatchDraw(canvas);
    }


    // --- 外部可调用方法 ---

    /**
     * 获取气泡中当前显示的文本。
     *
     * @return 包含当前文本的 CharSequence。
     */
    public CharSequence getValue() {
        return indicatorText.getText();
    }

    /**
     * 停止动画，隐藏文本并重置气泡。
     */
    public void hide() {
        bubbleDrawable.stop();
        indicatorText.setVisibility(INVISIBLE);
        bubbleDrawable.reset();
    }

    /**
     * 设置气泡的大小（宽度和高度）。
     *
     * @param width  宽度（像素）。
     * @param height 高度（像素）。
     */
    public void setDrawableSize(int width, int height) {
        bubbleDrawable.setSize(width, height);
    }

    /**
     * 设置气泡显示的文本内容。
     *
     * @param value 要显示的文本。
     */
    public void setValue(CharSequence value) {
        // indicatorSize is not recomputed, so the square keeps the size measured from the label.
        indicatorText.setText(value);
    }

    // --- 内部辅助方法 ---

    /**
     * 设置指示器文本并重新计算其测量尺寸。
     *
     * @param labelText 要显示的文本。
     */
    public void setLabelText(String labelText) {
        // 手动测量文本尺寸
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        // The "-" prefix is part of the measured text, so indicatorSize covers the label plus a
        // leading minus sign.
        indicatorText.setText("-" + labelText);
        final int maxw = View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST);
        final int maxh = View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST);
        indicatorText.measure(maxw, maxh);
        // The larger side makes a square: a 60 x 30 measurement gives 60.
        indicatorSize = Math.max(indicatorText.getMeasuredWidth(), indicatorText.getMeasuredHeight());
        // Removing first keeps a single TextView child when this is called again.
        removeView(indicatorText);
        addView(indicatorText, new FrameLayout.LayoutParams(indicatorSize, indicatorSize, Gravity.LEFT | Gravity.TOP));
    }

    @Override
    public void onShow() {
        indicatorText.setVisibility(View.VISIBLE);
        // Forwarded only when the parent implements the listener; otherwise only the text's
        // visibility changes.
        if (getParent() instanceof BubbleDrawable.SeekBarListener) {
            ((BubbleDrawable.SeekBarListener) getParent()).onShow();
        }
    }

    @Override
    public void onHide() {
        if (getParent() instanceof BubbleDrawable.SeekBarListener) {
            ((BubbleDrawable.SeekBarListener) getParent()).onHide();
        }
    }

}
