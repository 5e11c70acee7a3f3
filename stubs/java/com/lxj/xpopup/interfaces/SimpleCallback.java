// Stand-in for XPopup's SimpleCallback (com.lxj.xpopup.interfaces): an XPopupCallback that does nothing, so a subclass
// overrides only the events it needs.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onCreated(BasePopupView popupView) {
    }

    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }
}
