// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): the settings a builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** Whether back dismisses the popup (the code's name for it). */
    public Boolean IllIIl1II1 = true;
    /** Whether a touch outside the content dismisses the popup (the code's name for it). */
    public Boolean ilIlIlliliillI1I = true;
    public Boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean isDestroyOnDismiss;
    /** The window's navigation bar colour while the popup shows; null leaves it alone. */
    public Integer navigationBarColor;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public View atView;
    public XPopupCallback xPopupCallback;

    public boolean isDismissOnBackPressed() {
        return Boolean.TRUE.equals(IllIIl1II1);
    }

    public void setDismissOnBackPressed(boolean dismiss) {
        IllIIl1II1 = dismiss;
    }

    public boolean isDismissOnTouchOutside() {
        return Boolean.TRUE.equals(ilIlIlliliillI1I);
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        ilIlIlliliillI1I = dismiss;
    }
}
