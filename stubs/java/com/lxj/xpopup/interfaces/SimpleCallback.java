// Stand-in for XPopup's SimpleCallback (com.lxj.xpopup.interfaces): an XPopupCallback whose events reach only the
// methods a subclass overrides, under the real names or the code's other names.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onCreated(BasePopupView popupView) {
    }

    @Override
    public void onShow(BasePopupView popupView) {
        llIII1iili1l1lli(popupView);
        I1il1llIlI(popupView);
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        iiillI1ll111ii1(popupView);
        lIliiiiiiiIilI(popupView);
    }

    /** On show. */
    public void llIII1iili1l1lli(BasePopupView popupView) {
    }

    /** On show. */
    public void I1il1llIlI(BasePopupView popupView) {
    }

    /** On dismiss. */
    public void iiillI1ll111ii1(BasePopupView popupView) {
    }

    /** On dismiss. */
    public void lIliiiiiiiIilI(BasePopupView popupView) {
    }
}
