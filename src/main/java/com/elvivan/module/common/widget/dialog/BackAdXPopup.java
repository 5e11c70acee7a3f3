/*
 * Shows a centered exit popup: the cancel label dismisses it, while the quit label ends the whole
 * app through AppUtils.exitApp. showAd can fill the ad container with a feed ad sized from a
 * dimension resource. Because showAd reads binding, it only works after onCreate has bound the
 * layout.
 */
package com.elvivan.module.common.widget.dialog;

import app.helper.AppConfig;

import app.ads.GromoreAdLoader;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.AppUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupBackdAdBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.shared.image.ResourcesKt;

/**
 * 退出应用广告弹窗
 */
public class BackAdXPopup extends CenterPopupView {

    public final Context context;

    public XpopupBackdAdBinding binding;

    public BackAdXPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_backd_ad;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupBackdAdBinding.bind(getPopupImplView());
        binding.tvCancel.setOnClickListener(this::onCloseClick);
        binding.tvQuit.setOnClickListener(BackAdXPopup::onAdClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public static void onAdClick(View view) {
        AppUtils.exitApp();
    }

    /**
     * Loads only when AppConfig.isVip() returns true. The context must be a FragmentActivity or
     * the cast throws; its lifecycle goes to the loader together with the llAd container, a width
     * read from the dp_304 dimension, and 0 as the last argument.
     */
    public void showAd() {
        if (AppConfig.isVip()) {
            FragmentActivity activity = (FragmentActivity) context;
            Lifecycle lifecycle = activity.getLifecycle();
            int adWidth = ResourcesKt.getContextDimensionPixelSize(activity, me.charity.core.R.dimen.dp_304);
            GromoreAdLoader.loadFeedAd(lifecycle, activity, binding.llAd, adWidth, 0);
        }
    }

}
