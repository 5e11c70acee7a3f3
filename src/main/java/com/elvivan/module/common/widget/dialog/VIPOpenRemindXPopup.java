/*
 * Shows a centered VIP reminder popup with a background image, a rich-text message, an
 * open-membership button and an optional free button. Each button asks clickListener first and
 * dismisses only when the matching callback returns true, so with no listener set no button closes
 * the popup. Each setter stores its value and calls the matching update method, which does nothing
 * until onCreate has bound the views. onCreate then applies all four stored values, so the setters
 * work before or after the popup is shown.
 */
package com.elvivan.module.common.widget.dialog;

import com.zzhoujay.richtext.RichText;

import app.route.ext.ImageViewGlideKt;

import com.blankj.utilcode.util.StringUtils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupVipOpenRemindBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.settings.AppSettings;

/**
 * VIP开通提醒弹窗
 */
public class VIPOpenRemindXPopup extends CenterPopupView {

    public XpopupVipOpenRemindBinding binding;
    public VipRemindListener clickListener;

    /**
     * Rendered as rich text; null or empty leaves whatever text the layout defines.
     */
    public String remindContent;
    /**
     * Null or empty falls back to the bundled ic_vip_open_remind image.
     */
    public String remindImage;
    public String freeContent;
    /**
     * The free button shows only when this is true and AppSettings.isPremiumActive() also returns
     * true.
     */
    public boolean showFree = false;

    private void onCloseClick(View view) {
        if (clickListener != null && clickListener.onCloseClick()) {
            dismiss();
        }
    }

    private void onConfirmClick(View view) {
        // Wired to the startFree button; it asks onWatchVideoClick.
        if (clickListener != null && clickListener.onWatchVideoClick()) {
            dismiss();
        }
    }

    private void onCancelClick(View view) {
        // Wired to the vipOpen button; it asks onVipCenterClick.
        if (clickListener != null && clickListener.onVipCenterClick()) {
            dismiss();
        }
    }


    public VIPOpenRemindXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_vip_open_remind;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Bound before the update calls below, since each one returns early while binding is null.
        binding = XpopupVipOpenRemindBinding.bind(getPopupImplView());

        // 加载提醒图片
        loadRemindImage();
        // 更新提醒内容
        updateRemindContent();
        // 更新免费按钮文字
        updateFreeContent();
        // 更新免费按钮展示
        updateFreeVisibility();

        // 关闭按钮
        binding.xpopupClose.setOnClickListener(this::onCloseClick);
        // 开通会员按钮
        binding.vipOpen.setOnClickListener(this::onCancelClick);

        // 免费按钮
        binding.startFree.setOnClickListener(this::onConfirmClick);
    }

    /**
     * 设置提醒内容
     */
    public void setRemindContent(String content) {
        this.remindContent = content;
        updateRemindContent();
    }

    /**
     * 设置提醒图片
     */
    public void setRemindImage(String imageUrl) {
        this.remindImage = imageUrl;
        loadRemindImage();
    }

    /**
     * 设置免费按钮文字
     */
    public void setFreeContent(String content) {
        this.freeContent = content;
        updateFreeContent();
    }

    /**
     * 设置是否显示免费按钮
     */
    public void setShowFree(boolean showFree) {
        this.showFree = showFree;
        updateFreeVisibility();
    }

    public final void updateRemindContent() {
        if (binding == null || StringUtils.isEmpty(remindContent)) {
            return;
        }
        // RichText parses remindContent and renders it into the remindContent text view.
        RichText.from(remindContent)
                .into(binding.remindContent);
    }

    public final void loadRemindImage() {
        if (binding == null) {
            return;
        }
        if (StringUtils.isEmpty(remindImage)) {
            ImageViewGlideKt.loadWebp(binding.vipBackImage, R.mipmap.ic_vip_open_remind);
        } else {
            ImageViewGlideKt.loadWebp(binding.vipBackImage, remindImage);
        }
    }

    public final void updateFreeContent() {
        if (binding == null || StringUtils.isEmpty(freeContent)) {
            return;
        }
        binding.startFree.setText(freeContent);
    }

    public final void updateFreeVisibility() {
        if (binding == null) {
            return;
        }
        // Example: showFree true with isPremiumActive false hides the button as GONE, so it takes
        // no space; only when both are true is it VISIBLE.
        if (showFree && AppSettings.isPremiumActive()) {
            binding.startFree.setVisibility(VISIBLE);
        } else {
            binding.startFree.setVisibility(GONE);
        }
    }

    public void setOnVIPRemindClickListener(VipRemindListener listener) {
        this.clickListener = listener;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener so button callbacks stop reaching the caller once the popup is
        // destroyed.
        setOnVIPRemindClickListener(null);
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    public interface VipRemindListener {
        // 关闭按钮，返回true表示可以关闭弹窗
        boolean onCloseClick();

        // 免费按钮，返回true表示可以关闭弹窗
        boolean onWatchVideoClick();

        // 开通会员按钮，返回true表示可以关闭弹窗
        boolean onVipCenterClick();
    }

}
