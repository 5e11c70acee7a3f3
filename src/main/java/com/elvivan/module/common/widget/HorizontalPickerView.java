/*
 * A horizontally scrolling picker that lays out one TextView per string in an inner LinearLayout,
 * with two spacers each half the display width around the items so that the first and last items
 * can reach the screen center. The container children run spacer, items, spacer, so an item's
 * child index is its list index plus one, and each item's tag holds its list index. While the
 * content scrolls, onScrollChanged recolors the item under the screen's horizontal center and
 * reports it. On a finger lift or a tap, scrollToCenter smooth-scrolls an item to the middle and
 * the selection listener fires. Positions are compared with the display width, not the view's own
 * width.
 */
package com.elvivan.module.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import me.charity.core.R;

/**
 * 自定义HorizontalScrollView，实现一个简单的水平滚动选择器
 */
public class HorizontalPickerView extends HorizontalScrollView implements View.OnClickListener {

    public static final String TAG = HorizontalPickerView.class.getSimpleName();

    /**
     * Backing strings; setData replaces its contents and rebuilds the children.
     */
    public List<String> items = new ArrayList<>();

    /**
     * The only child of the scroll view, created in initContainer; it holds the spacers and item
     * views.
     */
    public LinearLayout container;

    public Context context;

    /**
     * 文本的大小
     */
    public float textSize;
    /**
     * 当前选中项的颜色
     */
    public int selectedTextColor;
    /**
     * 除当前选中项之外的颜色
     */
    public int textColor;


    /**
     * Scroll position captured on ACTION_UP and compared 30 ms later to tell whether scrolling has
     * stopped.
     */
    public int lastScrollX;

    /**
     * 当前选中项的位置
     */
    public int selectedIndex;


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Called on every scroll step, including the steps of smoothScrollTo, so onItemCentered can
     * fire many times for the same item.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int scrollX = getScrollX();
        LogUtils.d(scrollX);
        // 遍历所有文本视图
        for (int i = 1; i < container.getChildCount() - 1; i++) {
            // The loop skips the first and last children, which are the spacers, so only item
            // views are cast to TextView.
            TextView child = (TextView) container.getChildAt(i);
            int width = child.getWidth();
            // An item is centered when half the display width falls in its [left, right) range
            // after subtracting scrollX; with a 1080 px display, scrollX 100, item left 540 and
            // width 200, the range is 440 to 640, which holds 540.
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // 如果文本视图在屏幕中心，则更改文本颜色为选中颜色
            if (child.getLeft() - scrollX <= screenWidth / 2 && screenWidth / 2 < child.getLeft() + width - scrollX) {
                // Child index minus one gives the list index; if the center falls on no item,
                // selectedIndex keeps its last value.
                selectedIndex = i - 1;
                child.setTextColor(selectedTextColor);
                if (currentItemChangeListener != null) {
                    currentItemChangeListener.onItemCentered(child, selectedIndex);
                }
            } else {
                child.setTextColor(textColor);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // 当手指抬起时，将选中项移动到屏幕中心
            lastScrollX = getScrollX();
            // After 30 ms the view snaps only when scrollX has not changed, which means no fling
            // is still moving the content; it snaps the item that selectedIndex last marked as
            // centered.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (lastScrollX == getScrollX()) {
                        View view = container.getChildAt(selectedIndex + 1);
                        scrollToCenter(view);
                        if (currentItemChangeListener != null) {
                            currentItemChangeListener.onItemSelected(view, selectedIndex);
                        }
                    }
                }
            }, 30);
        }
        return super.onTouchEvent(ev);
    }

    public HorizontalPickerView(Context context) {
        this(context, null);
    }

    public HorizontalPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the text size (default 16sp), the selected color (default green) and the normal color
     * (default gray) from the HorizontalPickerView styleable, and turns off over-scroll before
     * creating the container.
     */
    public HorizontalPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        //禁止过度滚动
        setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
        TypedArray arr = context.obtainStyledAttributes(attrs,
                com.elvivan.module.common.R.styleable.HorizontalPickerView, defStyleAttr, 0);
        try {
            textSize = arr.getDimension(com.elvivan.module.common.R.styleable.HorizontalPickerView_pv_textSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
            selectedTextColor = arr.getColor(com.elvivan.module.common.R.styleable.HorizontalPickerView_pv_selectedTextColor, Color.GREEN);
            textColor = arr.getColor(com.elvivan.module.common.R.styleable.HorizontalPickerView_pv_textColor, Color.GRAY);
        } finally {
            arr.recycle();
        }

        initContainer();
    }

    /**
     * Reads the same attributes with the same defaults as the three-argument constructor.
     */
    public HorizontalPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);


        this.context = context;

        //禁止过度滚动
        setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
        TypedArray arr = context.obtainStyledAttributes(attrs,
                com.elvivan.module.common.R.styleable.HorizontalPickerView, defStyleAttr, 0);
        try {
            textSize = arr.getDimension(com.elvivan.module.common.R.styleable.HorizontalPickerView_pv_textSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
            selectedTextColor = arr.getColor(com.elvivan.module.common.R.styleable.HorizontalPickerView_pv_selectedTextColor, Color.GREEN);
            textColor = arr.getColor(com.elvivan.module.common.R.styleable.HorizontalPickerView_pv_textColor, Color.GRAY);
        } finally {
            arr.recycle();
        }

        initContainer();

    }

    /**
     * A null list is treated as empty, which leaves the container with no children.
     */
    public void setData(List<String> items) {
        this.items.clear();
        if (items != null){
            this.items.addAll(items);
        }
        populateItems();
    }


    /**
     * 创建间隔视图
     *
     * @param intervalWidth 间隔宽度
     */
    public final View createSpacer(int intervalWidth) {
        View view = new View(context);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                intervalWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        view.setLayoutParams(layoutParams);

        return view;
    }

    /**
     * 将SELECTOR项目添加到视图中。
     */
    public final void populateItems() {
        // Each spacer is half the display width, for example 540 px on a 1080 px display, which
        // leaves room to scroll the first and last items to the center.
        int intervalWidth = getResources().getDisplayMetrics().widthPixels;
        container.removeAllViews();
        for (int index = 0; index < items.size(); index++) {
            TextView itemContainer = createItemView(items.get(index) + "");
            itemContainer.setTag(index);
            container.addView(itemContainer);

            //添加第一个和最后一个填充视图，使第一个和最后一个项目可以滚动到中心。
            if (index == 0) {
                // The leading spacer is inserted at index 0 after the first item is added, so the
                // order still ends up spacer, first item; with a single item, both spacers are
                // added in the same pass.
                container.addView(createSpacer(intervalWidth / 2), 0);
            }
            if (index == items.size() - 1) {
                container.addView(createSpacer(intervalWidth / 2));
            }
        }
    }

    /**
     * Runs once from each constructor; the container must exist before setData, onScrollChanged or
     * any scroll helper runs.
     */
    public final void initContainer() {
        //初始化内部容器
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        addView(container, layoutParams);
    }

    /**
     * Waits for the next global layout so the item views have widths and positions. The listener
     * removes itself after its first call, even when the position is out of range.
     */
    public void scrollToPositionOnLayout(final int position) {
        //等待布局完成后再滚动
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //滚动到指定位置
                if (position < container.getChildCount() - 2) {
                    // position is a list index, so the item sits at child position + 1; the check
                    // above keeps the index within the item views.
                    View view = container.getChildAt(position + 1);
                    scrollToCenter(view);
                }
                //只做一次
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 创建视图
     *
     * @param title 数据
     */
    public final TextView createItemView(@NonNull String title) {

        TextView itemView = new TextView(context);
        itemView.setText(title);
        itemView.setTextColor(textColor);
        // getDimension already returned pixels, so the size is applied as COMPLEX_UNIT_PX to keep
        // it from being scaled a second time.
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        itemView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_20),
                0, getResources().getDimensionPixelOffset(R.dimen.dp_20), 0);

        //设置布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        itemView.setLayoutParams(layoutParams);
        //使用当前类作为每个项点击处理侦听器
        itemView.setOnClickListener(this);

        return itemView;
    }

    /**
     * Starts the scroll first, then reads the tapped index from the tag and calls onItemClick
     * before onItemSelected.
     */
    @Override
    public void onClick(View v) {
        scrollToCenter(v);

        selectedIndex = (int) v.getTag();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, selectedIndex);
        }
        if (currentItemChangeListener != null) {
            currentItemChangeListener.onItemSelected(v, selectedIndex);
        }
    }

    public final void scrollToCenter(View view) {
        if (view == null) {
            return;
        }
        //使目标项目水平居中。
        int itemWidth = view.getWidth();
        int intervalWidth = getResources().getDisplayMetrics().widthPixels;
        // The item's middle is brought to the display's middle: with a 1080 px display, item left
        // 540 and width 200, scrollX becomes 540 - (540 - 100) = 100.
        smoothScrollTo(view.getLeft() - (intervalWidth / 2 - itemWidth / 2), 0);
    }


    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }




    public OnCurrentItemChangeListener currentItemChangeListener;

    public void setCurrentItemChangeListener(OnCurrentItemChangeListener currentItemChangeListener) {
        this.currentItemChangeListener = currentItemChangeListener;
    }

    /**
     * onItemCentered is reported during scrolling whenever the centered item is recomputed;
     * onItemSelected follows a tap or a finger lift after scrolling has settled.
     */
    public interface OnCurrentItemChangeListener {
        void onItemCentered(View v, int position);

        void onItemSelected(View v, int position);
    }
}
