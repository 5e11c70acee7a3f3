/*
 * Shows a centered consent popup whose body text holds two tappable links, one for the user
 * agreement and one for the privacy policy, each routed through ARouter to the same agreement
 * screen with a different type extra. The agree and disagree buttons first dismiss the popup and
 * then call the matching method on agreeClickListener, if one is set. Both links share one
 * lastClickTime, so rapid taps on either link open at most one page per 500 ms window.
 */
package com.elvivan.module.common.widget.dialog;

import util.ColorUtil;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupUserAgreementBinding;
import com.lxj.xpopup.core.CenterPopupView;

import com.alibaba.android.arouter.launcher.ARouter;

import callback.ClothesListPresenter;

/**
 * 用户协议和隐私政策弹窗
 * 点击"用户协议"和"隐私政策"可跳转到对应页面
 */
public class UserAgreementXPopup extends CenterPopupView {

    /**
     * Receives onAgree or onDisagree only after the dismiss finishes; when null, the buttons just
     * close the popup.
     */
    public ClothesListPresenter agreeClickListener;

    // 防止快速点击
    public long lastClickTime = 0;

    private void onAgreementClick(View view) {
        openAgreementPage(true);
    }

    private void notifyAgree() {
        if (agreeClickListener != null) {
            agreeClickListener.onAgree();
        }
    }

    private void notifyDisagree() {
        if (agreeClickListener != null) {
            agreeClickListener.onDisagree();
        }
    }

    private void onDisagreeClick(View view) {
        // dismissWith runs the callback after the dismiss completes, so the listener sees the
        // popup already closed.
        dismissWith(this::notifyDisagree);
    }

    private void onAgreeClick(View view) {
        dismissWith(this::notifyAgree);
    }

    private void onPrivacyClick(View view) {
        openAgreementPage(false);
    }

    public UserAgreementXPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * 用户协议 type = 1
     * 隐私政策 type = 2
     * @param isUserAgreement true-用户协议，false-隐私政策
     */
    public final void openAgreementPage(boolean isUserAgreement) {
        // 防止快速点击
        if (System.currentTimeMillis() - lastClickTime > 500) {
            // Example: a tap at t=10000 stores 10000; a tap at t=10400 is ignored (400 is not
            // above 500), and one at t=10600 opens a page; a gap of exactly 500 is also ignored.
            lastClickTime = System.currentTimeMillis();
            if (isUserAgreement) {
                ARouter.getInstance()
                        .build("/app/entrance/AgreementActivity")
                        .withInt("type", 1)
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/app/entrance/AgreementActivity")
                        .withInt("type", 2)
                        .navigation();
            }
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_user_agreement;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Binds the layout from getImplLayoutId; each setClickSpan below styles and makes
        // clickable only the text appended just before it, and create() writes the result into
        // tvContent.
        XpopupUserAgreementBinding binding = XpopupUserAgreementBinding.bind(getPopupImplView());

        // 设置富文本内容
        SpanUtils.with(binding.tvContent)
                .append("\u8bf7\u60a8\u52a1\u5fc5\u4ed4\u7ec6\u9605\u5145\u5206\u7406\u89e3")
                .append("《用户协议》")

                .setClickSpan( ColorUtil.getColor(com.elvivan.module.res.R.color.theme_color)
                        , false, this::onAgreementClick)
                .append("和")
                .append("《隐私政策》")
                .setClickSpan( ColorUtil.getColor(com.elvivan.module.res.R.color.theme_color)
                        , false, this::onPrivacyClick)
                .append("各条款")
                .create();

        // 去除点击链接时的高亮背景
        binding.tvContent.setHighlightColor(ColorUtil.getColor(R.color.transparent));

        // 同意按钮点击事件
        binding.tvAgree.setOnClickListener(this::onAgreeClick);

        // 不同意按钮点击事件
        binding.tvDisagree.setOnClickListener(this::onDisagreeClick);
    }

    /**
     * Works before or after showing, since the field is read only at click time.
     */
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
}
