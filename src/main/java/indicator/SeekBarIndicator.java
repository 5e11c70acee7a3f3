/*
 * Floating value marker shown above a seek bar in its own panel window. show reads the parent's
 * window location, sizes a full-width window to the marker's height, centres the marker on the
 * seek bar and adds the window. moveToX and updateOffset shift the marker sideways using the
 * stored location, and dismiss removes the window. The showing flag is shared by all of these and
 * is what stops the view from being added or removed twice.
 */
package indicator;

import animation.MarkerAnimation;

import compat.SeekBarCompat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.elvivan.module.common.widget.seekbar.internal.Marker;

public class SeekBarIndicator {

  public final WindowManager windowManager;

  /**
   * True from show's addToWindow until dismiss, and it is what stops removeViewImmediate from
   * running on a view that is not attached.
   */
  public boolean showing;

  /**
   * Parent's position within its window, filled by updateLayoutParams; moveToX adds location[0] to
   * every horizontal offset.
   */
  public int[] location = new int[2];
  public Point screenSize = new Point();
  public IndicatorView popupView;

  private Marker getMarker() {
    return popupView.marker;
  }

  /**
   * Read by IndicatorView's callbacks, which forward marker open and close events to it when it is
   * set.
   */
  public MarkerAnimation.Listener listener;

  /**
   * Window content holding one Marker; position is the x coordinate, in window pixels, on which
   * the marker is centred.
   */
  public class IndicatorView extends FrameLayout implements MarkerAnimation.Listener {
    public int position;
    public Marker marker;

    public IndicatorView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr, String suffix,
            int from, int to) {
      super(context);

      marker = new Marker(context, attrs, defStyleAttr, suffix, from, to);
      addView(marker,
              new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                      ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
    }

    @Override
    public void onShow() {
      if (getListener() != null) {
        getListener().onShow();
      }
    }

    @Override
    public void onDismiss() {
      if (getListener() != null) {
        getListener().onDismiss();
      }
      // Removing the window after the listener is notified means a completed close animation also
      // hides the indicator.
      dismiss();
    }

    public void setMarkerRange(int from, int to) {
      marker.setRange(from, to);
    }

    public void setPosition(int pos) {
      position = pos;
      // Centres the marker: for pos 300 and a marker width of 80, left is 260, and the marker is
      // shifted by the difference from its current left.
      int left = position - marker.getMeasuredWidth() / 2;
      marker.offsetLeftAndRight(left - marker.getLeft());

      // A software-drawn view does not redraw after offsetLeftAndRight by itself, so it is
      // invalidated here.
      if (!SeekBarCompat.isHardwareAccelerated(this)) {
        invalidate();
      }
    }

    private MarkerAnimation.Listener getListener() {
      return listener;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      // The bounds passed in are ignored, and the marker is placed from position at the top of the
      // view, at its measured size.
      int offsetX = marker.getMeasuredWidth() / 2;
      left = position - offsetX;
      right = left + marker.getMeasuredWidth();
      bottom = marker.getMeasuredHeight();

      marker.layout(left, 0, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Width is taken exactly from the spec, which is the screen width from measurePopupView, and
      // height matches the marker's.
      measureChildren(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
              marker.getMeasuredHeight());
    }
  }

  public SeekBarIndicator(
          Context context,
          AttributeSet attrs,
          int defStyleAttr, String suffix,
          int from, int to) {
    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    popupView = new IndicatorView(context, attrs, defStyleAttr, suffix, from, to);
  }

  public void setListener(MarkerAnimation.Listener listener) {
    this.listener = listener;
  }

  public void show(
          View parent,
          Rect seekBarRect) {
    // When already showing, only the open animation is replayed, because adding the same view to
    // the window twice would fail.
    if (isShowing()) {
      getMarker().animateOpen();
      return;
    }
    IBinder token = parent.getWindowToken();
    // A null token means the parent is not attached to a window, so nothing is shown.
    if (token == null) {
      return;
    }

    WindowManager.LayoutParams params = createLayoutParams(token);
    params.gravity = Gravity.TOP | Gravity.START;
    // Must run before moveToX, because it fills location, which moveToX adds to the offset.
    updateLayoutParams(parent, params, seekBarRect.bottom);

    // Set before the window is added, so a later dismiss call removes it.
    showing = true;

    int offset = seekBarRect.centerX();
    moveToX(offset);
    addToWindow(params);
  }
  
  public final void moveToX(int offsetX) {
    // For an offset of 120 and a parent at window x 40, the marker is centred at 160.
    popupView.setPosition(offsetX + location[0]);
  }

  public boolean isShowing() {
    return showing;
  }

  public void setValue2(CharSequence value) {
    getMarker().setValue(value);
  }

  public final WindowManager.LayoutParams createLayoutParams(IBinder token) {
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.gravity = Gravity.TOP | Gravity.START;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.MATCH_PARENT;
    params.format = PixelFormat.TRANSLUCENT;
    params.flags = applyWindowFlags(params.flags);
    // A panel window tied to the parent's window through the token set below.
    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
    params.token = token;
    params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    // Including the hash code gives each indicator's window a title of its own.
    params.setTitle("DiscreteSeekBar Indicator:" + Integer.toHexString(hashCode()));
    return params;
  }

  public final void updateLayoutParams(
          View parent,
          WindowManager.LayoutParams params,
          int seekBarBottom) {
    final DisplayMetrics metrics = parent.getResources().getDisplayMetrics();
    screenSize.set(metrics.widthPixels, metrics.heightPixels);

    measurePopupView();

    // Read only after measurePopupView, since the measured height is not valid before then.
    int bubbleHeight = popupView.getMeasuredHeight();
    int markerTextPadding = getMarker().getPaddingBottom();
    parent.getLocationInWindow(location);

    params.x = 0;
    // For a parent at window y 500, a bubble 120 high, a seek bar bottom of 60 and padding of 10,
    // y is 450.
    params.y = location[1] - bubbleHeight + seekBarBottom + markerTextPadding;
    // The window starts at x 0 and spans the screen width, so the marker can be placed anywhere
    // along it by moveToX.
    params.width = screenSize.x;
    params.height = bubbleHeight;
  }

  public void updateOffset(int offset) {
    if (!isShowing()) {
      return;
    }
    moveToX(offset);
  }

  public final void measurePopupView() {
    // Width is fixed to the screen width, while height may grow up to the screen height and ends
    // up equal to the marker's.
    int w = View.MeasureSpec.makeMeasureSpec(screenSize.x, View.MeasureSpec.EXACTLY);
    int h = View.MeasureSpec.makeMeasureSpec(screenSize.y, View.MeasureSpec.AT_MOST);
    popupView.measure(w, h);
  }

  public void setText(String text) {
    // The window is removed before the marker is resized for the new text, so the next show
    // measures again with the new size.
    dismiss();
    if (popupView != null) {
      getMarker().resetSizes(text);
    }
  }

  public void setRange(int from, int to) {
    popupView.setMarkerRange(from, to);
  }

  public void refreshMarker() {
    getMarker().animateClose();
  }

  public void dismiss() {
    if (isShowing()) {
      showing = false;
      windowManager.removeViewImmediate(popupView);
    }
  }

  public final void addToWindow(WindowManager.LayoutParams params) {
    windowManager.addView(popupView, params);
    // The open animation starts only after the view is in the window.
    getMarker().animateOpen();
  }

  // Overlay that takes neither focus nor touches and may extend past the screen
  public final int applyWindowFlags(int flags) {
    flags &= ~WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
    flags &= ~WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
    flags |= WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES;
    flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    return flags;
  }
}
