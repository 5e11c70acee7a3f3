/*
 * Shows a centered member-upgrade popup with an upgrade image, two selectable options and a
 * confirm button. The choice lives in selectedTab, and updateSelection mirrors it onto the two
 * option views' selected state. Confirm passes selectedTab and the coupon from upgradePopupBean to
 * clickListener without dismissing, while close dismisses first and then calls onClose. Setters
 * and onCreate both call loadUpgradeImage or updateSelection, which do nothing until binding
 * exists, so values set before or after creation reach the views.
 */
package com.elvivan.module.common.widget.dialog;

import app.route.ext.ImageViewGlideKt;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.MemberUpgradeDetailsBean;
import com.elvivan.module.common.bean.MemberUpgradePopupBean;
import com.elvivan.module.common.databinding.XpopupVipCenterMemberUpgradeBinding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 *  VIP用户升级
 */
public class VIPCenterMemberUpgradeXPopup extends CenterPopupView {

    public XpopupVipCenterMemberUpgradeBinding binding;
    /**
     * Must be set through setMemberUpgradeInfo before onCreate runs and before confirm is tapped,
     * because both read it without a null check.
     */
    public MemberUpgradePopupBean upgradePopupBean;
    /**
     * 1 selects wxPayLayout and 2 selects aliPayLayout; the first option is the default.
     */
    public int selectedTab = 1;

    public UpgradeClickListener clickListener;

    private void onCloseClick(View view) {
        dismissWith(this::notifyClose);
    }

    private void onSelectSecondClick(View view) {
        selectedTab = 2;
        updateSelection();
    }

    private void onConfirmClick(View view) {
        if (clickListener != null) {
            // The popup stays open here; the listener decides whether to dismiss it.
            clickListener.onConfirm(selectedTab,upgradePopupBean.getCoupon());
        }
    }

    private void notifyClose() {
        if (clickListener != null) {
            clickListener.onClose();
        }
    }

    private void onSelectFirstClick(View view) {
        selectedTab = 1;
        updateSelection();
    }


    public VIPCenterMemberUpgradeXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_vip_center_member_upgrade;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the two calls below, since both return early while binding is null.
        binding = XpopupVipCenterMemberUpgradeBinding.bind(getPopupImplView());

        // 加载升级图片
        loadUpgradeImage();

        // 更新选择状态
        updateSelection();

        // 关闭按钮
        binding.xpopupClose.setOnClickListener(this::onCloseClick);

        // 第一个选项
        binding.wxPayLayout.setOnClickListener(this::onSelectFirstClick);

        // 第二个选项
        binding.aliPayLayout.setOnClickListener(this::onSelectSecondClick);

        // 确认按钮
        binding.startUpgrade.setOnClickListener(this::onConfirmClick);
    }

    public void setMemberUpgradeInfo(MemberUpgradePopupBean upgradePopupBean) {
        this.upgradePopupBean = upgradePopupBean;
        loadUpgradeImage();
    }

    public final void loadUpgradeImage() {
        if (binding == null) {
            return;
        }

        // Loads the image URL held in upgradePopupBean through the loadWebp image extension.
        ImageViewGlideKt.loadWebp(binding.memberUpgradeImage, upgradePopupBean.getUpgrade_img());
    }

    public final void updateSelection() {
        if (binding == null) {
            return;
        }

        // 更新第一个选项选择状态
        binding.wxPayLayout.setSelected(selectedTab == 1);

        // 更新第二个选项选择状态
        binding.aliPayLayout.setSelected(selectedTab == 2);
    }


    public void setOnXPopupViewClickListener(UpgradeClickListener listener) {
        this.clickListener = listener;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener reference so no callback reaches the caller after destruction.
        setOnXPopupViewClickListener(null);
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    public interface UpgradeClickListener {
        void onConfirm(int graded,MemberUpgradeDetailsBean bean);

        void onClose();
    }

}
