// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core): a popup placed next to the view the builder's atView names.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams createContentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScrollAlphaFromTop;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContentView();
        int[] anchor = getAnchorBounds();
        if (anchor == null) {
            return;
        }
        content.setX(Math.max(0, Math.min(getWidth() - content.getWidth(),
                (anchor[0] + anchor[2] - content.getWidth()) / 2)));
        int gap = popupInfo.offsetY;
        content.setY(isAbove() ? anchor[1] - content.getHeight() - gap : anchor[3] + gap);
    }

    /** The anchor's left, top, right and bottom in this popup's coordinates, or null without an anchor. */
    protected int[] getAnchorBounds() {
        View atView = popupInfo.atView;
        if (atView == null) {
            return null;
        }
        int[] anchor = new int[2];
        int[] self = new int[2];
        atView.getLocationInWindow(anchor);
        getLocationInWindow(self);
        int left = anchor[0] - self[0];
        int top = anchor[1] - self[1];
        return new int[]{left, top, left + atView.getWidth(), top + atView.getHeight()};
    }

    /** Above the anchor when asked to, or when only the space above holds the content. */
    protected boolean isAbove() {
        int[] anchor = getAnchorBounds();
        if (anchor == null || popupInfo.popupPosition == PopupPosition.Bottom) {
            return false;
        }
        int height = getPopupContentView().getHeight();
        return popupInfo.popupPosition == PopupPosition.Top
                || (anchor[3] + height > getHeight() && anchor[1] >= height);
    }
}
