// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): a popup whose content slides up from the bottom edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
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
