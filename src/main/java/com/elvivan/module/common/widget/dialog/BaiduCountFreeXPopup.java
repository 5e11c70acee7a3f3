/*
 * Shows a centered popup telling the user that the counting feature needs a membership, with a way
 * to the membership screen. onCreate binds the layout and builds the message as three styled runs
 * in tvContent. It then wires the close icon to dismiss and the use label to route to the VIP
 * center path. The use label does not dismiss the popup itself.
 */
package com.elvivan.module.common.widget.dialog;

import app.helper.ARouterUtil;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupBaiduCountFreeBinding;
import com.lxj.xpopup.core.CenterPopupView;

import util.ColorResolver;

/**
 * 计数功能仅限会员使用页弹窗
 */
public class BaiduCountFreeXPopup extends CenterPopupView {

    public final Context context;
    public XpopupBaiduCountFreeBinding binding;

    public BaiduCountFreeXPopup(@NonNull Context context) {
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
        return R.layout.xpopup_baidu_count_free;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupBaiduCountFreeBinding.bind(getPopupImplView());
        // SpanUtils applies each setFontSize, setForegroundColor and setBold call to the run
        // appended just before it. The middle run is therefore drawn larger (sp_14 against sp_12),
        // bold and in its own color, and create() writes the finished text into tvContent.
        SpanUtils.with(binding.tvContent)
                .append("想体验")
                .setFontSize(context.getResources().getDimensionPixelSize(me.charity.core.R.dimen.sp_12))
                .setForegroundColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF))
                .append("无限制")
                .setFontSize(context.getResources().getDimensionPixelSize(me.charity.core.R.dimen.sp_14))
                .setForegroundColor(ColorResolver.getColor(R.color.c_EF1B1B))
                .setBold()
                .append("使用计数功能快来开通会员吧")
                .setFontSize(context.getResources().getDimensionPixelSize(me.charity.core.R.dimen.sp_12))
                .setForegroundColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF))
                .create();
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvUse.setOnClickListener(BaiduCountFreeXPopup::onVipClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Static because it touches no instance state; it only starts the activity registered under
     * the router path, leaving the popup open.
     */
    public static void onVipClick(View v) {
        ARouterUtil.startActivity("/common/mine/VipCenterActivity");
    }
}
