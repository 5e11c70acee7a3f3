// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a popup drawn as a full-screen view over the
// activity's decor view, holding the subclass's getImplLayoutId() layout in its content. It is a lifecycle owner:
// created with its views, resumed while shown, destroyed with them or with its activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    protected static final int ANIMATION_DURATION = 200;

    /** The popup's settings. */
    public PopupInfo popupInfo = new PopupInfo();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint shadowPaint = new Paint();
    private FrameLayout contentContainer;
    private View implView;
    private boolean created;
    private boolean showing;
    private Runnable afterDismiss;
    private OnBackPressedCallback backCallback;
    private Integer savedNavigationBarColor;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final DefaultLifecycleObserver activityObserver = new DefaultLifecycleObserver() {
        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            dismiss();
            if (created) {
                destroy();
            }
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public int getImplLayoutId() {
        return 0;
    }

    /** A cap on the content's width; 0 leaves the size to the layout. */
    public int getMaxWidth() {
        return 0;
    }

    public int getMaxHeight() {
        return 0;
    }

    /** A fixed width for the content; 0 leaves it to the layout. */
    public int getPopupWidth() {
        return 0;
    }

    public int getPopupHeight() {
        return 0;
    }

    public void onCreate() {
    }

    public void onShow() {
    }

    public void beforeDismiss() {
    }

    public void onDismiss() {
    }

    public void onDestroy() {
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public View getPopupContentView() {
        buildContent();
        return contentContainer;
    }

    public View getPopupImplView() {
        buildContent();
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /**
     * Here everything runs at once in this call, including onCreate and onShow. XPopup attaches
     * and initializes the popup in a posted step, and calls onShow only after the show animation.
     */
    public BasePopupView show() {
        Activity activity = getActivity();
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        buildContent();
        if (!created) {
            created = true;
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                lifecycle = new LifecycleRegistry(this);
            }
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (popupInfo.navigationBarColor != null) {
            savedNavigationBarColor = activity.getWindow().getNavigationBarColor();
            activity.getWindow().setNavigationBarColor(popupInfo.navigationBarColor);
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(activityObserver);
        }
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.isDismissOnBackPressed()) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (!popupInfo.hasStatusBar) {
            statusBars(activity).hide(WindowInsetsCompat.Type.statusBars());
        }
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText input = firstEditText(contentContainer);
            if (input != null) {
                input.requestFocus();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.view = contentContainer;
            popupInfo.customAnimator.initAnimator();
            popupInfo.customAnimator.animateShow();
        } else {
            animateIn(contentContainer, popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation());
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    /**
     * This stub has no exit animation except a custom animator's. It also calls onDismiss, the
     * callback and the dismissWith action at once. XPopup plays the dismiss animation first and
     * runs these only after its duration.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        handler.removeCallbacksAndMessages(null);
        beforeDismiss();
        if (popupInfo.customAnimator != null && getParent() instanceof ViewGroup) {
            popupInfo.customAnimator.animateDismiss();
            ViewGroup parent = (ViewGroup) getParent();
            parent.postDelayed(() -> parent.removeView(this), ANIMATION_DURATION);
        } else if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        Activity activity = getActivity();
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(activityObserver);
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (!popupInfo.hasStatusBar && activity != null) {
            statusBars(activity).show(WindowInsetsCompat.Type.statusBars());
        }
        if (savedNavigationBarColor != null && activity != null) {
            activity.getWindow().setNavigationBarColor(savedNavigationBarColor);
            savedNavigationBarColor = null;
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            handler.post(() -> { if (!showing) destroy(); }); // as the library: once the dismiss has run its course
        }
        Runnable action = afterDismiss;
        afterDismiss = null;
        if (action != null) {
            action.run();
        }
    }

    public void dismissWith(Runnable runnable) {
        afterDismiss = runnable;
        dismiss();
    }

    // The code's other names for dismiss and dismissWith.

    public void hide() {
        dismiss();
    }

    public void showAfter(Runnable runnable) {
        dismissWith(runnable);
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, delay);
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        handler.postDelayed(() -> dismissWith(runnable), delay);
    }

    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            show();
        }
    }

    /** Drops the views; a later show() inflates and creates the popup again. */
    public void destroy() {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        onDestroy();
        removeAllViews();
        contentContainer = null;
        implView = null;
        created = false;
    }

    /** How the content container sits in the popup; subclasses place it. */
    protected LayoutParams createContentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.NoAnimation;
    }

    /**
     * This stub plays only ScaleAlphaFromCenter and ScrollAlphaFromTop, and any other
     * PopupAnimation shows the content with no animation. XPopup animates each of its
     * PopupAnimation values.
     */
    protected void animateIn(View content, PopupAnimation animation) {
        switch (animation) {
            case ScaleAlphaFromCenter:
                content.setAlpha(0f);
                content.setScaleX(0.85f);
                content.setScaleY(0.85f);
                content.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start();
                break;
            case ScrollAlphaFromTop:
                content.setAlpha(0f);
                content.setPivotY(0f);
                content.setScaleY(0f);
                content.animate().alpha(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start();
                break;
            default:
                break;
        }
    }

    /** The part of the popup the shadow covers; null covers all of it. */
    protected Rect getShadowBounds() {
        return null;
    }

    private static WindowInsetsControllerCompat statusBars(Activity activity) {
        return WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The top of the shade: below the status bar when the shade leaves it clear. */
    protected int getShadowTop() {
        if (popupInfo.hasStatusBarShadow) {
            return 0;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this);
        return insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
    }

    private void buildContent() {
        if (contentContainer != null) {
            return;
        }
        contentContainer = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                        limit(heightMeasureSpec, getPopupHeight(),
                                popupInfo.maxHeight > 0 ? popupInfo.maxHeight : getMaxHeight()));
            }
        };
        addView(contentContainer, createContentLayoutParams());
        if (getImplLayoutId() != 0) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, false);
            contentContainer.addView(implView);
        }
    }

    private static int limit(int measureSpec, int exact, int max) {
        if (exact > 0) {
            return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        }
        int size = MeasureSpec.getSize(measureSpec);
        int mode = MeasureSpec.getMode(measureSpec);
        if (max > 0 && (mode == MeasureSpec.UNSPECIFIED || size > max)) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return measureSpec;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Boolean.TRUE.equals(popupInfo.hasShadowBg)) {
            shadowPaint.setColor(popupInfo.shadowBgColor);
            Rect bounds = getShadowBounds();
            if (bounds == null) {
                canvas.drawRect(0, getShadowTop(), getWidth(), getHeight(), shadowPaint);
            } else {
                canvas.drawRect(bounds, shadowPaint);
            }
        }
    }

    /** Touches that no view of the content takes end here: one outside the content dismisses if allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && contentContainer != null
                && popupInfo.isDismissOnTouchOutside()) {
            Rect rect = new Rect();
            contentContainer.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }
}
