package com.elvivan.scan.toolbox.activity;

import util.ClipboardHelper;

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
        // Returns the opposite of the base class default for this screen.
        return !super.shouldShowTitleBar();
    }

    public final void initView() {
        ImmersionBar.lil11li1II1IIil(this)
                .I1iiIii1iI(com.elvivan.module.common.R.color.transparent)
                .lIilI1ii1ilIl(true)
                .II1IIil1iili111I(com.elvivan.module.common.R.color.black)
                .li1I1i11Iiili1Il(getBinding().consTop)
                .Ilil1lill1IiIlII();
        setClickListeners(getBinding().tvCopy, getBinding().ivBack);
        // A missing "content" extra yields null, which leaves the field empty.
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
            KeyboardUtils.l1iliIillIi1i(this);
            // Copies the trimmed text, so leading and trailing whitespace is dropped and an empty
            // field copies an empty string.
            ClipboardHelper.copyToClipboard(getBinding().etContent.getText().toString().trim());
            ToastUtils.liililIlII("复制成功");
        }
    }
}
