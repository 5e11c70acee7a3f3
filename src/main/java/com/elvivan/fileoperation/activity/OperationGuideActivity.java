/*
 * Shows a static guide screen, reached from the QQ and WeChat entries on the PDF import screen. It
 * uses the same transparent status bar setup as that screen, and the activity itself handles its
 * title bar events.
 */
package com.elvivan.fileoperation.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.fileoperation.databinding.OpActivityGuideBinding;

import me.charity.core.base.activity.BaseBindingActivity;

@Route(path = "/operation/OperationGuideActivity")
public class OperationGuideActivity extends BaseBindingActivity<OpActivityGuideBinding> {
    @Override
    public boolean shouldShowTitleBar() {
        return !super.shouldShowTitleBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(com.elvivan.module.common.R.color.transparent)
                .titleBar(binding.titleBar)
                .init();
        // The activity itself is registered, so title bar clicks are handled by methods it
        // inherits.
        binding.titleBar.setOnTitleBarListener(this);
    }
}
