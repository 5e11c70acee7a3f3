/*
 * Shows a centered retention popup with two outcomes: agreeing dismisses it and then calls onAgree
 * on agreeClickListener if set, while exiting finishes every activity and quits the app after a
 * short delay, without calling the listener.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupUserRetainBinding;
import com.lxj.xpopup.core.CenterPopupView;

import callback.ClothesListPresenter;
import com.blankj.utilcode.util.AppUtils;

/**
 * 用户挽留弹窗
 */
public class UserRetainXPopup extends CenterPopupView {

    /**
     * Only onAgree is ever called here; when null, the agree button just closes the popup.
     */
    public ClothesListPresenter agreeClickListener;

    private void onCloseClick(View view) {
        exitApp();
    }

    private void onAgreeClick(View view) {
        dismissWith(this::notifyAgree);
    }

    private void notifyAgree() {
        if (agreeClickListener != null) {
            agreeClickListener.onAgree();
        }
    }


    public UserRetainXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_user_retain;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        XpopupUserRetainBinding binding = XpopupUserRetainBinding.bind(getPopupImplView());

        // 同意按钮点击事件
        binding.tvAgree.setOnClickListener(this::onAgreeClick);

        // 不同意按钮点击事件
        binding.tvExit.setOnClickListener(this::onCloseClick);
    }

    public void setOnAgreeClickListener(ClothesListPresenter listener) {
        this.agreeClickListener = listener;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    /**
     * 关闭APP
     */
    public final void exitApp() {
        // Activities are finished first and the process exit is posted 300 ms later on a
        // main-looper Handler, so this method returns before the exit runs.
        ActivityUtils.finishAllActivities();
        // 延迟300毫秒后退出
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AppUtils.exitApp();
        }, 300);
    }
}
