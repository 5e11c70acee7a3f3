// Stand-in for bannerview's BannerViewPager (com.zhpan.bannerview): a ViewPager2 banner that binds its pages
// through a BaseBannerAdapter, can loop and turn pages by itself while its lifecycle is resumed, and draws a page
// indicator over its bottom edge.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    /** Gets clicks on the banner's pages with the page's position in the data. */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final int INDICATOR_CIRCLE = 0;

    private final ViewPager2 viewPager;
    private final Indicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnPage = this::turnPage;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private boolean resumed = true;
    private int interval = 3000;
    private int scrollDuration;
    private int roundCorner;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        int dp = Math.round(getResources().getDisplayMetrics().density);
        setIndicatorMargin(0, 0, 0, 10 * dp);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onScrolled(realPosition(position), positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onScrolled(realPosition(position), 0f);
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.pageClickListener = listener;
        }
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** How long an automatic page turn takes, in milliseconds; 0 leaves it to ViewPager2. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T> setUserInputEnabled(boolean enabled) {
        viewPager.setUserInputEnabled(enabled);
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        roundCorner = radius;
        viewPager.setClipToOutline(radius > 0);
        viewPager.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundCorner);
            }
        });
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        viewPager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    /** Shows that much of the previous and the next page beside the current one. */
    public BannerViewPager<T> setRevealWidth(int before, int after) {
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            pages.setPadding(before, 0, after, 0);
        } else {
            pages.setPadding(0, before, 0, after);
        }
        pages.setClipToPadding(false);
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        // Only style 0 draws circles here, and every other style draws rounded bars of the slider
        // widths, while the library draws its dash and round-rect styles each its own way.
        indicator.style = style;
        indicator.requestLayout();
        return this;
    }

    /** 0 moves the checked mark when a page is selected; other modes let it follow the swipe. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        // Every mode other than 0 draws as smooth here, unlike the library, whose worm, scale and
        // colour modes each animate the checked mark their own way.
        indicator.smooth = slideMode != 0;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicator.normalWidth = normalWidth;
        indicator.checkedWidth = checkedWidth;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicator.height = height;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicator.gap = gap;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        indicator.setLayoutParams(params);
        return this;
    }

    /** 0 centres the indicator, 1 puts it at the start and 2 at the end. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | (gravity == 1 ? Gravity.START : gravity == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        indicator.setLayoutParams(params);
        return this;
    }

    /** Pauses the automatic page turns while the lifecycle is not resumed. */
    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        return registerLifecycleObserver(lifecycle);
    }

    public void create() {
        create(null);
    }

    public void create(List<T> data) {
        if (adapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        adapter.pageClickListener = pageClickListener;
        viewPager.setAdapter(adapter);
        refreshData(data);
    }

    public void refreshData(List<T> data) {
        if (adapter == null) {
            return;
        }
        adapter.data.clear();
        if (data != null) {
            adapter.data.addAll(data);
        }
        adapter.canLoop = canLoop;
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        indicator.count = adapter.data.size();
        indicator.requestLayout();
        viewPager.setCurrentItem(adapter.isLooping() ? adapter.data.size() * (BaseBannerAdapter.LOOP_ROUNDS / 2) : 0, false);
        indicator.onScrolled(0, 0f);
        startLoop();
    }

    public List<T> getData() {
        return adapter == null ? null : adapter.data;
    }

    /** Shows the item at this position of the data. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.data.isEmpty()) {
            return;
        }
        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(current - realPosition(current) + item, true);
    }

    public void startLoop() {
        handler.removeCallbacks(turnPage);
        if (autoPlay && resumed && adapter != null && adapter.data.size() > 1) {
            handler.postDelayed(turnPage, interval);
        }
    }

    public void stopLoop() {
        handler.removeCallbacks(turnPage);
    }

    private int realPosition(int position) {
        return adapter == null ? 0 : adapter.getRealPosition(position);
    }

    private void turnPage() {
        int next = viewPager.getCurrentItem() + 1;
        if (next >= adapter.getItemCount()) {
            viewPager.setCurrentItem(0, false);
        } else if (scrollDuration > 0 && isLaidOut() && viewPager.beginFakeDrag()) {
            int distance = viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL
                    ? viewPager.getWidth() : viewPager.getHeight();
            ValueAnimator animator = ValueAnimator.ofInt(0, distance).setDuration(scrollDuration);
            int[] dragged = {0};
            animator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                viewPager.fakeDragBy(dragged[0] - value);
                dragged[0] = value;
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    viewPager.endFakeDrag();
                }
            });
            animator.start();
        } else {
            viewPager.setCurrentItem(next, true);
        }
        startLoop();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        resumed = true;
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        resumed = false;
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    /** Creates the banner with this data the first time; after that refreshes its data. */
    public void createOrRefreshData(List<T> data) {
        if (viewPager.getAdapter() == null) {
            create(data);
        } else {
            refreshData(data);
        }
    }

    /** One mark a page; the checked one marks the page shown. */
    private static final class Indicator extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final RectF rect = new RectF();
        int count;
        int style = INDICATOR_CIRCLE;
        boolean smooth;
        int normalColor = 0x8C6C6D72;
        int checkedColor = 0x8C18171C;
        int normalWidth;
        int checkedWidth;
        int height;
        int gap;
        private int position;
        private float offset;

        Indicator(Context context) {
            super(context);
            int dp = Math.round(context.getResources().getDisplayMetrics().density);
            normalWidth = checkedWidth = height = 8 * dp;
            gap = 4 * dp;
        }

        void onScrolled(int position, float offset) {
            this.position = position;
            this.offset = smooth ? offset : 0f;
            invalidate();
        }

        private int slotWidth(boolean checked) {
            return style == INDICATOR_CIRCLE ? height : checked ? checkedWidth : normalWidth;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = count <= 1 ? 0 : slotWidth(true) + (count - 1) * (slotWidth(false) + gap);
            setMeasuredDimension(width, count <= 1 ? 0 : height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = 0;
            for (int i = 0; i < count; i++) {
                boolean checked = !smooth && i == position;
                float width = slotWidth(checked);
                rect.set(x, 0, x + width, height);
                paint.setColor(checked ? checkedColor : normalColor);
                canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
                x += width + gap;
            }
            if (smooth && count > 1) {
                float step = slotWidth(false) + gap;
                float left = (position + offset) * step;
                rect.set(left, 0, left + slotWidth(true), height);
                paint.setColor(checkedColor);
                canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
            }
        }
    }
}
