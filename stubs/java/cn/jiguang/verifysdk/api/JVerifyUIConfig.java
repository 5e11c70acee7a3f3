/*
 * The Builder setters only record their arguments as an Object array under a fixed name, and a
 * repeated call replaces the earlier entry. addCustomView queues each view with its flag and
 * callback, and build copies both collections. Nothing in this stub reads or checks these values.
 * In the JVerification SDK, the same settings lay out the one-key login authorization page. Here
 * no page is ever shown, so no layout value, image name, privacy link or custom-view callback has
 * any effect.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for JVerification's authorization-page layout (not the SDK's code): each setting kept
 * by name, with the custom views and their click callbacks. The stand-in never shows the page.
 */
public class JVerifyUIConfig {

    private final Map<String, Object[]> settings;
    private final List<CustomView> customViews;

    private JVerifyUIConfig(Builder builder) {
        this.settings = new LinkedHashMap<>(builder.settings);
        this.customViews = new ArrayList<>(builder.customViews);
    }

    private static final class CustomView {
        final View view;
        final boolean finishOnClick;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.callback = callback;
        }
    }

    public static class Builder {
        private final Map<String, Object[]> settings = new LinkedHashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        private Builder set(String name, Object... values) {
            settings.put(name, values);
            return this;
        }

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return set("dialogTheme", width, height, offsetX, offsetY, isBottom);
        }

        public Builder setNavHidden(boolean hidden) {
            return set("navHidden", hidden);
        }

        public Builder setLogoHidden(boolean hidden) {
            return set("logoHidden", hidden);
        }

        public Builder setNumberColor(int color) {
            return set("numberColor", color);
        }

        public Builder setNumberSize(int size) {
            return set("numberSize", size);
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return set("numFieldOffsetY", offsetY);
        }

        public Builder setSloganHidden(boolean hidden) {
            return set("sloganHidden", hidden);
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return set("logBtnOffsetY", offsetY);
        }

        public Builder setLogBtnTextColor(int color) {
            return set("logBtnTextColor", color);
        }

        public Builder setLogBtnText(String text) {
            return set("logBtnText", text);
        }

        public Builder setLogBtnImgPath(String imageName) {
            return set("logBtnImgPath", imageName);
        }

        public Builder setLogBtnTextSize(int size) {
            return set("logBtnTextSize", size);
        }

        public Builder setLogBtnWidth(int width) {
            return set("logBtnWidth", width);
        }

        public Builder setLogBtnHeight(int height) {
            return set("logBtnHeight", height);
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> privacyList) {
            return set("privacyNameAndUrlBeanList", privacyList);
        }

        public Builder setVirtualButtonTransparent(boolean transparent) {
            return set("virtualButtonTransparent", transparent);
        }

        public Builder setVirtualButtonColor(int color) {
            return set("virtualButtonColor", color);
        }

        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            return set("appPrivacyColor", baseColor, clauseColor);
        }

        public Builder setPrivacyOffsetX(int offsetX) {
            return set("privacyOffsetX", offsetX);
        }

        public Builder setPrivacyTopOffsetY(int offsetY) {
            return set("privacyTopOffsetY", offsetY);
        }

        public Builder setCheckedImgPath(String imageName) {
            return set("checkedImgPath", imageName);
        }

        public Builder setUncheckedImgPath(String imageName) {
            return set("uncheckedImgPath", imageName);
        }

        public Builder setNavReturnBtnHeight(int height) {
            return set("navReturnBtnHeight", height);
        }

        public Builder setNavReturnBtnWidth(int width) {
            return set("navReturnBtnWidth", width);
        }

        public Builder setNavReturnBtnOffsetX(int offsetX) {
            return set("navReturnBtnOffsetX", offsetX);
        }

        public Builder setPrivacyTextSize(int size) {
            return set("privacyTextSize", size);
        }

        public Builder setPrivacyCheckboxSize(int size) {
            return set("privacyCheckboxSize", size);
        }

        public Builder setPrivacyNavColor(int color) {
            return set("privacyNavColor", color);
        }

        public Builder setPrivacyNavTitleTextColor(int color) {
            return set("privacyNavTitleTextColor", color);
        }

        public Builder setPrivacyNavTitleTextSize(int size) {
            return set("privacyNavTitleTextSize", size);
        }

        public Builder setPrivacyNavReturnBtn(View view) {
            return set("privacyNavReturnBtn", view);
        }

        public Builder setAppPrivacyNavTitle1(String title) {
            return set("appPrivacyNavTitle1", title);
        }

        public Builder setAppPrivacyNavTitle2(String title) {
            return set("appPrivacyNavTitle2", title);
        }

        public Builder setPrivacyStatusBarDarkMode(boolean darkMode) {
            return set("privacyStatusBarDarkMode", darkMode);
        }

        public Builder setPrivacyVirtualButtonColor(int color) {
            return set("privacyVirtualButtonColor", color);
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            return set("enableHintToast", enable, toast);
        }

        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, finishOnClick, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
