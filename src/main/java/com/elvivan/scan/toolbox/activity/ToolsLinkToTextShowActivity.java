/*
 * Shows the text passed in the "content" intent extra in an editable field and lets the user copy
 * it to the clipboard. onCreate calls super first so the base class has built the binding before
 * initView reads it. onClick closes the screen on back; on copy it hides the keyboard, copies the
 * trimmed field text and shows a toast.
 */
package com.elvivan.scan.toolbox.activity;

import com.blankj.utilcode.util.ClipboardUtils;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.scan.databinding.ActivityToolsLinkToTextShowBinding;

import app.toolbox.injection.HiltLinkToTextShowBindingActivity;

import androidx.annotation.Keep;

@Route(path = "/tools/ToolsLinkToTextShowActivity")
@Keep
public class ToolsLinkToTextShowActivity extends HiltLinkToTextShowBindingActivity<ActivityToolsLinkToTextShowBinding> {
    @Override
    public boolean shouldShowTitleBar() {
        // Inverts the base class's title-bar choice; this screen draws its own top area, consTop,
        // which ImmersionBar treats as the title bar under the status bar.
        return !super.shouldShowTitleBar();
    }

    public final void initView() {
        ImmersionBar.with(this)
                .statusBarColor(com.elvivan.module.common.R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(com.elvivan.module.common.R.color.black)
                .titleBar(getBinding().consTop)
                .init();
        setClickListeners(getBinding().tvCopy, getBinding().ivBack);
        // A missing extra gives null, and the field is then shown empty.
        getBinding().etContent.setText(getIntent().getStringExtra("content"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        if (view.getId() == com.elvivan.scan.R.id.iv_back) {
            finish();
        } else if (view.getId() == com.elvivan.scan.R.id.tv_copy) {
            // The keyboard is hidden first so the toast and field are not covered after copying.
            KeyboardUtils.hideSoftInput(this);
            // The current field content is read, so any edits the user made are what gets copied;
            // leading and trailing whitespace is dropped.
            ClipboardUtils.copyText(getBinding().etContent.getText().toString().trim());
            ToastUtils.showShort("复制成功");
        }
    }
}
