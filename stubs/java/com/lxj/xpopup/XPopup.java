// Stand-in for XPopup (com.lxj.xpopup.XPopup): the builder that configures a popup and hands it its settings.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            popupInfo.ilIlIlliliillI1I = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            popupInfo.IllIIl1II1 = dismiss;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder shadowBgColor(int color) {
            popupInfo.shadowBgColor = color;
            return this;
        }

        public Builder navigationBarColor(int color) {
            popupInfo.navigationBarColor = color;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public Builder customAnimator(PopupAnimator animator) {
            popupInfo.customAnimator = animator;
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            popupInfo.enableDrag = enableDrag;
            return this;
        }

        public Builder isRequestFocus(boolean requestFocus) {
            popupInfo.isRequestFocus = requestFocus;
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            popupInfo.autoOpenSoftInput = open;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            popupInfo.hasStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        public Builder hasStatusBar(boolean hasStatusBar) {
            popupInfo.hasStatusBar = hasStatusBar;
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            // Every popup here is a view in the activity's window already.
            return this;
        }

        // The code's other names for the settings above.

        public Builder llIl11lI1ii1(int color) {
            return navigationBarColor(color);
        }

        public Builder iiiliii1liiiiI(Boolean hasShadowBg) {
            return hasShadowBg(hasShadowBg);
        }

        public Builder IIllIIllIilllll(Boolean dismiss) {
            return dismissOnTouchOutside(dismiss);
        }

        public Builder iiIIiil1IIli(Boolean dismiss) {
            return dismissOnBackPressed(dismiss);
        }

        public Builder I11I1liIi1(Boolean dismiss) {
            return dismissOnBackPressed(dismiss);
        }

        public Builder Iil11iil1IIi11(boolean destroy) {
            return isDestroyOnDismiss(destroy);
        }

        public Builder i11l1lliilIi1(boolean destroy) {
            return isDestroyOnDismiss(destroy);
        }

        public Builder lIi1I111IiiIilI(boolean viewMode) {
            return isViewMode(viewMode);
        }

        public Builder iilIlIl1IlIIi1(int color) {
            return shadowBgColor(color);
        }

        public Builder iiIIl11l1iIill(View view) {
            return atView(view);
        }

        public Builder Ii1IiIii1II1ll(XPopupCallback callback) {
            return setPopupCallback(callback);
        }

        public BasePopupView i1lI1I11Il1lIii(BasePopupView popupView) {
            return asCustom(popupView);
        }

        public LoadingPopupView IilIl1lIiiII(CharSequence title, int layoutId, LoadingPopupView.Style style) {
            return asLoading(title, layoutId, style);
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.iI1lIiiI1I1l111 = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading(CharSequence title, int layoutId, LoadingPopupView.Style style) {
            LoadingPopupView popupView = new LoadingPopupView(context, layoutId);
            popupView.iI1lIiiI1I1l111 = popupInfo;
            return popupView.setTitle(title);
        }
    }
}
