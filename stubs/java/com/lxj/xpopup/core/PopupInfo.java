// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): the settings a builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** Whether back dismisses the popup. */
    public Boolean isDismissOnBackPressed = true;
    /** Whether a touch outside the content dismisses the popup. */
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean isDestroyOnDismiss;
    /** The window's navigation bar colour while the popup shows; null leaves it alone. */
    public Integer navigationBarColor;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public View atView;
    public XPopupCallback xPopupCallback;
    public PopupAnimator customAnimator;
    /** A bottom popup follows a downward drag and closes when pulled down far enough. */
    public boolean enableDrag = true;
    /** The popup takes the focus from the activity's views while it shows. */
    public boolean isRequestFocus = true;
    /** The keyboard opens for the popup's first text field when it shows. */
    public boolean autoOpenSoftInput;
    /** The gap between an attached popup and its anchor, in pixels. */
    public int offsetY;
    /** A cap on the content's height, in pixels; 0 leaves getMaxHeight() in force. */
    public int maxHeight;
    /** Whether the shade also covers the status bar. */
    public boolean hasStatusBarShadow = true;
    /** Whether the status bar stays visible while the popup shows. */
    public boolean hasStatusBar = true;

    public boolean isDismissOnBackPressed() {
        return Boolean.TRUE.equals(isDismissOnBackPressed);
    }

    public void setDismissOnBackPressed(boolean dismiss) {
        isDismissOnBackPressed = dismiss;
    }

    public boolean isDismissOnTouchOutside() {
        return Boolean.TRUE.equals(isDismissOnTouchOutside);
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        isDismissOnTouchOutside = dismiss;
    }
}
