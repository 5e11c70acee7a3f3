/*
 * Shows a floating marker above a seek bar by adding an IndicatorView as a separate panel window
 * through the WindowManager. show anchors that window to the seek bar's window token, measures the
 * view at full screen width and places it relative to the thumb bounds, then starts the marker
 * animation. Later calls while it is shown only restart the animation. updatePosition shifts the
 * marker horizontally by the anchor's window x kept in location, and dismiss removes the window.
 * positionAt gives window-correct results only after measureAndPlace has filled location.
 */
package app.seekbar;

import app.seekbar.events.SeekBarEvents;
import app.ui.util.ViewUtils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.elvivan.module.common.widget.seekbar.internal.Marker;

public class SeekBarIndicator {
    public boolean showing;
    /**
     * Anchor's position within its window, filled by measureAndPlace. Index 0 offsets every
     * horizontal marker position.
     */
    public int[] location = new int[2];
    public final WindowManager windowManager;
    /**
     * Display size in pixels, refreshed on each show, used as the indicator's width and as its
     * height limit.
     */
    public Point screenSize = new Point();
    public SeekBarEvents.SeekBarListener listener;
    public IndicatorView indicatorView;


    public SeekBarIndicator(Context context, AttributeSet attributeSet, int values, String valueStoreId,
                            int argb, int sel) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        indicatorView = new IndicatorView(context, attributeSet, values, valueStoreId, argb, sel);
    }

    public final void positionAt(int centerX) {
        // Converts a centre x relative to the anchor into window coordinates.
        indicatorView.setCenterX(centerX + location[0]);
    }

    public void setListener(SeekBarEvents.SeekBarListener listener) {
        this.listener = listener;
    }

    public void updatePosition(int x) {
        // Ignored while hidden; the next show positions the marker from its bounds anyway.
        if (!isShowing()) {
            return;
        }
        positionAt(x);
    }

    public void dismiss() {
        // The flag keeps removeViewImmediate to views this class actually added and not yet
        // removed.
        if (isShowing()) {
            showing = false;
            windowManager.removeViewImmediate(indicatorView);
        }
    }

    public void show(View anchor, Rect bounds) {
        // Already visible: replays the marker animation instead of adding the same view to the
        // window manager twice.
        if (isShowing()) {
            ((IndicatorView) indicatorView).marker.startAnimation();
            return;
        }
        IBinder windowToken = anchor.getWindowToken();
        // Without a window token the anchor isn't attached, so nothing is added and showing stays
        // false.
        if (windowToken != null) {
            WindowManager.LayoutParams createLayoutParams = createLayoutParams(windowToken);
            createLayoutParams.gravity = 8388659;
            measureAndPlace(anchor, createLayoutParams, bounds.bottom);
            showing = true;
            // Positioned before the window is added, so the marker first appears over the thumb
            // rather than at its last x.
            positionAt(bounds.centerX());
            addIndicator(createLayoutParams);
        }
    }

    public final void measureAndPlace(View anchor, WindowManager.LayoutParams layoutParams, int bottom) {
        DisplayMetrics displayMetrics = anchor.getResources().getDisplayMetrics();
        screenSize.set(displayMetrics.widthPixels, displayMetrics.heightPixels);
        measureIndicator();
        int measuredHeight = indicatorView.getMeasuredHeight();
        int paddingBottom = ((IndicatorView) indicatorView).marker.getPaddingBottom();
        anchor.getLocationInWindow(location);
        layoutParams.x = 0;
        // Anchor at window y 500, view height 120, bottom 40 and marker padding 10 give 500 - 120
        // + 40 + 10 = 430. The window's bottom edge then sits at 550, the thumb bottom plus that
        // padding.
        layoutParams.y = (location[1] - measuredHeight) + bottom + paddingBottom;
        // The window spans the whole screen width from x 0, so the marker can slide anywhere
        // inside it.
        layoutParams.width = screenSize.x;
        layoutParams.height = measuredHeight;
    }

    public void setLabel(String text) {
        // Hides the window first, so the next show re-measures with the new label text.
        dismiss();
        if (indicatorView != null) {
            indicatorView.marker.setLabelText(text);
        }
    }

    public void setValue2(CharSequence text) {
        ((IndicatorView) indicatorView).marker.setValue(text);
    }

    public void refresh() {
        ((IndicatorView) indicatorView).marker.hide();
    }

    public void setRange(int min, int max) {
        indicatorView.setRange(min, max);
    }

    public final void measureIndicator() {
        // Width is exactly the screen width and height at most the screen height, so
        // IndicatorView.onMeasure ends up screen-wide and as tall as the marker.
        indicatorView.measure(View.MeasureSpec.makeMeasureSpec(screenSize.x, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screenSize.y, View.MeasureSpec.AT_MOST));
    }

    public boolean isShowing() {
        return showing;
    }

    public final void addIndicator(WindowManager.LayoutParams layoutParams) {
        windowManager.addView(indicatorView, layoutParams);
        // The animation starts only after the view is in the window.
        indicatorView.marker.startAnimation();
    }

    // Clears the touch/focus related window flags, then sets the ones the indicator needs.
    public final int withIndicatorFlags(int i) {
        return (i & ~0x68218)
                | WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    }


    public final WindowManager.LayoutParams createLayoutParams(IBinder token) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // show overwrites gravity and measureAndPlace replaces width and height, so these values
        // act only as defaults.
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.flags = withIndicatorFlags(layoutParams.flags);
        // A panel window is tied to the anchor's window through this token, which is why show does
        // nothing when the token is null.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.token = token;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
        // The hash code makes each instance's window title distinct.
        layoutParams.setTitle("DiscreteSeekBar Indicator:" + Integer.toHexString(hashCode()));
        return layoutParams;
    }


    /**
     * Screen-wide container holding one Marker placed horizontally by centerX. It forwards
     * tracking callbacks to the outer listener and hides the window when tracking stops.
     */
    public class IndicatorView extends FrameLayout implements SeekBarEvents.SeekBarListener {
        public Marker marker;
        public int centerX;

        public IndicatorView(
                Context context, AttributeSet attributeSet, int values, String valueStoreId,
                int argb, int sel) {
            super(context);
            marker = new Marker(context, attributeSet, values, valueStoreId, argb, sel);
            // Added at the top-left corner; its real x comes from setCenterX and onLayout.
            addView(marker, new FrameLayout.LayoutParams(-2, -2, Gravity.LEFT | Gravity.TOP));
        }

        @Override
        public void onStartTracking() {
            if (listener != null) {
                listener.onStartTracking();
            }
        }

        @Override
        public void onStopTracking() {
            if (listener != null) {
                listener.onStopTracking();
            }
            // The listener is notified first, then the indicator window is removed.
            dismiss();
        }

        public void setCenterX(int cx) {
            centerX = cx;
            // The shift is relative to the current left: centerX 300, width 80, left 100 give 300
            // - 40 - 100 = 160, moving the marker to left 260.
            int f = centerX - ((IndicatorView.this.marker.getMeasuredWidth()) / 2);
            f -= IndicatorView.this.marker.getLeft();
            IndicatorView.this.marker.offsetLeftAndRight(f);
            if (!ViewUtils.isInLayout(this)) {
                invalidate();
            }
        }

        public void setRange(int min, int max) {
            marker.setDrawableSize(min, max);
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // Uses the same centring as setCenterX, so a new layout pass keeps the marker where
            // the last setCenterX put it.
            int f = (centerX) - ((marker.getMeasuredWidth()) / 2);
            marker.layout(f, 0, f + marker.getMeasuredWidth(), marker.getMeasuredHeight());
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            // Width is whatever the spec gives, the screen width from measureIndicator, and height
            // is just the marker's.
            setMeasuredDimension(
                    MeasureSpec.getSize(widthMeasureSpec),
                    marker.getMeasuredHeight());
        }
    }
}
