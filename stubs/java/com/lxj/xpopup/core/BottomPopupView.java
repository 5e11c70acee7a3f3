// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): a popup whose content slides up from the bottom edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {
    private float downY;
    private boolean downInContent;
    private boolean dragging;

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    /** With drag enabled, a downward swipe that starts on the content moves it and takes over the touches. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!popupInfo.enableDrag) {
            return super.onInterceptTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect rect = new Rect();
            getPopupContentView().getHitRect(rect);
            downInContent = rect.contains((int) event.getX(), (int) event.getY());
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && downInContent
                && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    /** A drag past a third of the content's height closes the popup; a shorter one springs back. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        View content = getPopupContentView();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            content.setTranslationY(Math.max(0, event.getY() - downY));
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (content.getTranslationY() > content.getHeight() / 3f) {
                dismiss();
                content.setTranslationY(0);
            } else {
                content.animate().translationY(0).setDuration(ANIMATION_DURATION).start();
            }
        }
        return true;
    }

    @Override
    protected LayoutParams createContentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected void animateIn(View content, PopupAnimation animation) {
        if (animation != PopupAnimation.NoAnimation) {
            super.animateIn(content, animation);
            return;
        }
        content.setTranslationY(getResources().getDisplayMetrics().heightPixels);
        content.animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
    }
}
