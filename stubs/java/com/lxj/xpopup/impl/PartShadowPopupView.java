// Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup.impl): a full-width popup under (or over) its anchor
// that shades only the screen on that side of the anchor.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams createContentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContentView();
        content.setX(0);
    }

    @Override
    protected Rect getShadowBounds() {
        int[] anchor = getAnchorBounds();
        if (anchor == null) {
            return null;
        }
        return isAbove() ? new Rect(0, 0, getWidth(), anchor[1]) : new Rect(0, anchor[3], getWidth(), getHeight());
    }
}
