/*
 * Screen for logging in or binding a phone number with an SMS code, which drives a LoginPresenter
 * and takes its callbacks through LoginContract.View. Clicks arrive in onClick. The send-code
 * button asks the presenter for a captcha. The login button checks both inputs, then logs in at
 * once if the agreement toggle is on, or otherwise shows a confirmation popup whose start button
 * runs the same login. The presenter answers through startCountDown, showLoading, onLoginError and
 * navigateAfterLogin, which switch the send-code button, the loading animation and the login
 * layout. When bindType is 0, the header text changes and back navigation is refused.
 */
package com.elvivan.scan.entrance.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.util.timer.CountDownListener;
import com.elvivan.module.common.util.timer.CountDownTimer;
import com.elvivan.module.common.widget.dialog.LoginUserAgreementXPopup;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.ActivityLoginBinding;

import androidx.annotation.Keep;

import aspect.TraceAnnotation;

import app.entrance.activity.LoginBindBaseActivity;

import util.ColorResolver;
import com.blankj.utilcode.util.StringUtils;

import contract.LoginContract;

import app.settings.ShortcutHelper;
import app.settings.ToastHelper;

import com.lxj.xpopup.XPopup;

import app.login2.LoginPresenter;


import toast.ToastUtils2;

@Route(path = "/app/entrance/LoginBindActivity")
@Keep
public class LoginBindActivity extends LoginBindBaseActivity<com.elvivan.scan.databinding.ActivityLoginBinding, LoginContract.View, LoginPresenter> implements LoginContract.View {

    public long countdownMillis;

    /**
     * Created on the first startCountDown and reused afterwards, so its listener is attached only
     * once.
     */
    public CountDownTimer countDownTimer;

    /**
     * The generated ARouter injector fills this from the "bindType" intent extra; 0, the default,
     * selects the bind-required header text and blocks back navigation.
     */
    @Autowired(name = "bindType")
    public int bindType = 0;

    /**
     * 用户协议选中状态
     */
    public boolean agreementChecked = false;

    //========================倒计时监听器 开始========================
    @Override
    public void startCountDown() {
        // Stays disabled until onFinish, so no further code can be requested while the countdown
        // runs.
        binding.sendSmsCode.setEnabled(false);
        if (countDownTimer == null) {
            // Counts 60,000 ms down in 1,000 ms steps and is given this activity's lifecycle.
            countDownTimer = new CountDownTimer(getLifecycle(), 60 * 1000L, 1000L);
            countDownTimer.setListener(new CountDownListener() {
                @Override
                public void onStart(long currentTime) {
                    // Here this is the listener object, not the activity, as in the other
                    // DefaultImpls calls.
                    CountDownTimer.Listener.DefaultImpls.onStart(this, currentTime);
                }

                @Override
                public void onTick(long remainingTime) {
                    // Integer division shows whole seconds, so 59,000 ms remaining reads as 59s;
                    // besides onFinish, this is the only callback here that touches the UI.
                    binding.sendSmsCode.setText(String.format("重新获取%ss", remainingTime / 1000));
                }

                @Override
                public void onPause(long pausedTime) {
                    CountDownTimer.Listener.DefaultImpls.onPause(this, pausedTime);
                }

                @Override
                public void onStop(long timeoutTime) {
                    CountDownTimer.Listener.DefaultImpls.onStop(this, timeoutTime);
                }

                @Override
                public void onResume(long resumeTime) {
                    CountDownTimer.Listener.DefaultImpls.onResume(this, resumeTime);
                }

                @Override
                public void onFinish() {
                    // Restores the retry label and re-enables the button that startCountDown
                    // disabled.
                    binding.sendSmsCode.setText("重新获取");
                    binding.sendSmsCode.setEnabled(true);
                }
            });
        }
        // Starts the same timer instance on every request, whether it was just created or kept
        // from an earlier one.
        countDownTimer.start();
    }
    //========================倒计时监听器 结束========================

    /**
     * 登录成功，关闭一键登录授权页并返回结果
     */
    @Override
    public void navigateAfterLogin() {
        // Closes the verification SDK's one-click login authorization page; RESULT_OK then tells
        // the launching screen that login succeeded before this screen finishes.
        JVerificationInterface.dismissLoginAuthActivity();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoginError(String info) {
        // Undoes the loading state so the user can retry: the login layout is shown again and the
        // animation stops before the message appears.
        setOverlayVisible(true);
        setLoadingVisible(false);
        ToastHelper.showToast(info);
    }

    @Override
    public void showLoading() {
        setLoadingVisible(true);
    }

    @TraceAnnotation
    public final void startAgreementActivity(boolean isAgreement) {
        Bundle bundle = new Bundle();
        // Type 1 opens the user agreement and type 2 the privacy policy, both on the agreement
        // screen reached by its route path.
        if (isAgreement) {
            bundle.putInt("type", 1);
        } else {
            bundle.putInt("type", 2);
        }
        startActivity("/app/entrance/AgreementActivity", bundle);
    }

    @Override
    public boolean shouldShowTitleBar() {
        // Inverts the base class's choice, so this screen shows a title bar exactly when the base
        // default would not.
        return !super.shouldShowTitleBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView is called only here, after super.onCreate, so listeners, header text and
        // agreement text are set once for each created screen.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Applies the utility library's fix that releases the soft keyboard's hold on this window
        // once the screen is destroyed.
        KeyboardUtils.fixSoftInputLeaks(getWindow());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Light status bar text, with the back icon treated as the title bar so it sits below the
        // status bar; this is reapplied on every resume.
        ImmersionBar.with(this).statusBarDarkFont(false).titleBar(binding.ivBack).init();
    }

    //========================业务方法 开始========================

    public final void initView() {
        // Clears all app shortcuts whenever the screen is built.
        ShortcutHelper.removeAllShortcuts(this);
        // Every view listed here is handled by onClick below.
        setClickListeners(binding.sendSmsCode, binding.mobileLogin, binding.userAgreement,binding.mobileLogin, binding.ivBack);
        // Only binding mode replaces the header text; any other bindType keeps the layout's own
        // text.
        if (bindType == 0) {
            binding.tvName.setText("根据相关法律法规");
            binding.tvName2.setText("请绑定手机号");
        }
        setupAgreementText();
    }

    /**
     * 设置用户协议文本
     */
    public final void setupAgreementText() {
        // 使用SpanUtils设置可点击的用户协议文本
        SpanUtils.with(binding.userAgreementContent)
                .append("《用户协议》") // 用户协议部分
                .setClickSpan(ColorResolver.getColor(com.elvivan.module.res.R.color.theme_color), false, this::onUserAgreementClick) // 设置用户协议部分为可点击
                .append("、") // 中间分隔文本
                .setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.white)) // 设置前景色为白色
                .append("《隐私政策》") // 隐私政策部分
                .setClickSpan(ColorResolver.getColor(com.elvivan.module.res.R.color.theme_color), false, this::onPrivacyClick) // 设置隐私政策部分为可点击
                .create();

        // 禁用高亮状态
        binding.userAgreementContent.setHighlightColor(ColorResolver.getColor(com.elvivan.module.common.R.color.transparent));

        // 设置初始选中状态
        binding.userAgreement.setSelected(agreementChecked);
    }

    /**
     * 用户协议点击事件
     */
    private void onUserAgreementClick(View view) {
        startAgreementActivity(true);
    }

    /**
     * 隐私政策点击事件
     */
    private void onPrivacyClick(View view) {
        startAgreementActivity(false);
    }

    /**
     * GONE, unlike INVISIBLE, also frees the layout's space while it is hidden.
     */
    public final void setOverlayVisible(boolean visible) {
        if (visible) {
            binding.mobileLoginLayout.setVisibility(View.VISIBLE);
        } else {
            binding.mobileLoginLayout.setVisibility(View.GONE);
        }
    }

    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            // Each show reloads the animation resource and plays it from the start; hiding cancels
            // it so it does not keep running while invisible.
            binding.lottieLoading.setVisibility(View.VISIBLE);
            binding.lottieLoading.setAnimation(com.elvivan.module.res.R.raw.login_loading);
            // 无限循环播放
            binding.lottieLoading.setRepeatCount(-1);
            binding.lottieLoading.playAnimation();
        } else {
            binding.lottieLoading.setVisibility(View.GONE);
            binding.lottieLoading.cancelAnimation();
        }
    }


    /**
     * 处理手机登录
     */
    @TraceAnnotation
    public final void processMobileLogin() {
        // 执行登录
        getPresenter().loginWithCode(binding.mobileInput.getText().toString(), binding.smsCodeInput.getText().toString(), 1);
    }

    private void showLoginPopup() {
        LoginUserAgreementXPopup popup = new LoginUserAgreementXPopup(this);
        // The popup's start-login button calls processMobileLogin directly, the same call made
        // when the agreement is already checked.
        popup.setOnStartLoginClickListener(this::processMobileLogin);

        // The popup is destroyed on dismiss, so each call builds a fresh popup.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show();
    }

    /**
     * 延迟显示登录弹窗
     */
    public final void showLoginPopupDelayed() {
        // Runs showLoginPopup on the main thread 200 ms later instead of at once.
        new Handler(Looper.getMainLooper()).postDelayed(this::showLoginPopup, 200L);
    }

    @Override
    public void onBackPressed() {
        // 账号绑定模式下不允许返回上一页
        if (bindType == 0) {
            // Both the system back button and the back icon end here, so in binding mode neither
            // one leaves the screen.
            ToastUtils2.show("根据国家相关法律法规，请绑定手机号");
        } else {
            super.onBackPressed();
        }
    }

    //========================业务方法 结束========================

    @Override
    @TraceAnnotation
    public void onClick(@NonNull View view) {
        if (view.getId() == R.id.user_agreement) {
            // Flips the flag and mirrors it in the toggle's selected state, which
            // setupAgreementText first set from the same flag.
            agreementChecked = !agreementChecked;
            binding.userAgreement.setSelected(agreementChecked);
        } else if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.send_sms_code) {
            // Hides the keyboard, then passes the phone text to the presenter exactly as typed.
            KeyboardUtils.hideSoftInput(this);
            getPresenter().requestCaptcha(binding.mobileInput.getText().toString());
        } else if (view.getId() == R.id.mobile_login) {
            KeyboardUtils.hideSoftInput(this);
            // The checks run in order, so an empty phone number returns before the code is checked
            // and only one toast appears.
            if (StringUtils.isEmpty(binding.mobileInput.getText().toString())) {
                ToastUtils2.show("请输入手机号");
                return;
            }
            if (StringUtils.isEmpty(binding.smsCodeInput.getText().toString())) {
                ToastUtils2.show("请输入验证码");
                return;
            }

            // 检查用户协议选中状态
            if (agreementChecked) {
                // 已经同意，直接验证码登录
                processMobileLogin();
            } else {
                // 未同意，显示登录弹窗，让用户重新确认。
                showLoginPopupDelayed();
            }
        }
    }
}
