/*
 * Runs the phone-number and SMS-code login screen. On creation it resets several stored settings,
 * reads an optional guide-page list from the intent, wires click handlers and the agreement text,
 * and refills the phone field from settings. Clicks go to the presenter to request a code or log
 * in, and login is gated on the agreement toggle or on a confirming popup. The presenter calls
 * back through the view methods: startCountDown locks the send button for sixty seconds,
 * showLoading and onLoginError toggle the animation, and navigateAfterLogin picks the next screen.
 */
package com.elvivan.scan.entrance.activity;

import app.entrance.activity.LoginBaseActivity;
import contract.LoginContract;
import app.login2.LoginPresenter;
import app.settings.AppSettings;
import app.settings.ShortcutHelper;
import app.settings.ToastHelper;
import app.settings.TouchUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.bean.GuidePageBean;
import com.elvivan.module.common.util.timer.CountDownTimer;
import com.elvivan.module.common.util.timer.CountDownListener;
import com.elvivan.module.common.widget.dialog.LoginUserAgreementXPopup;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.ActivityLoginBinding;
import com.qiyukf.unicorn.api.Unicorn;

import toast.ToastUtils2;

import androidx.annotation.Keep;

import com.lxj.xpopup.XPopup;

import aspect.TraceAnnotation;

import java.io.Serializable;
import java.util.List;

@Route(path = "/app/entrance/LoginActivity")
@Keep
public class LoginActivity extends LoginBaseActivity<ActivityLoginBinding, LoginContract.View, LoginPresenter> implements LoginContract.View {

    /**
     * Created on the first startCountDown call and reused after that, so only one countdown ever
     * drives the send button.
     */
    public CountDownTimer countDownTimer;

    /**
     * 用户协议、隐私协议是否同意，默认不同意
     */
    public boolean agreementChecked = false;

    /**
     * Taken from the intent extra in onCreate and may be null; navigateAfterLogin checks for null
     * and for empty before using it.
     */
    public List<GuidePageBean> guidePages;

    @Override
    public boolean shouldShowTitleBar() {
        // Inverts the base class answer, so this screen shows a title bar exactly when the base
        // default would not.
        return !super.shouldShowTitleBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These four settings are reset on every creation of the login screen, before any login
        // attempt.
        AppSettings.setServerUrl("");
        AppSettings.setLastLoginDevice("");
        AppSettings.setDefaultVideo("");
        AppSettings.setServerTimestamp(-1L);
        LogUtils.dTag("退出登录是否", "0000", AppSettings.getDownloadLimitBytes());
        // Unchecked cast of a serializable extra; it is null when the launching intent did not
        // supply "guidePageList".
        guidePages = (List<GuidePageBean>) getIntent().getSerializableExtra("guidePageList");
        initView();
    }

    public final void initView() {
        Unicorn.logout();
        ShortcutHelper.removeAllShortcuts(LoginActivity.this);
        setClickListeners(binding.sendSmsCode, binding.mobileLogin, binding.userAgreement, binding.mobileLogin, binding.ivBack);
        AppSettings.loginStateProp(false, null);
        setupAgreementSpan();

        // 回填已保存的手机号
        if (!AppSettings.getNotificationTitle2().isEmpty()) {
            // Refills the phone field only when the stored value is non-empty, leaving the hint
            // visible otherwise.
            binding.mobileInput.setText(AppSettings.getNotificationTitle2());
        }
    }

    public final void setupAgreementSpan() {
        // Builds two clickable spans in the theme color joined by a separator; each span opens the
        // agreement screen with its own type.
        SpanUtils.with(binding.userAgreementContent)
                .append("《用户协议》")
                .setClickSpan(ColorUtils.getColor(com.elvivan.module.res.R.color.res_theme_color), false, this::onUserAgreementClicked).append("、")
                .setForegroundColor(ColorUtils.getColor(com.elvivan.module.res.R.color.res_theme_color))
                .append("《隐私政策》")
                .setClickSpan(ColorUtils.getColor(com.elvivan.module.res.R.color.res_theme_color), false, this::onPrivacyPolicyClicked).create();
        // A transparent highlight stops the tapped span from flashing a background color.
        binding.userAgreementContent.setHighlightColor(ColorUtils.getColor(com.elvivan.module.common.R.color.transparent));
        // Syncs the toggle's selected state with the field, which starts false, so the box is
        // unchecked on entry.
        binding.userAgreement.setSelected(agreementChecked);
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the device home screen instead of finishing, so the login screen
        // stays under it.
        ActivityUtils.startHomeActivity();
    }

    @Override
    @TraceAnnotation
    public void onClick(@NonNull View v) {
        if (v.getId() == R.id.user_agreement) {
            agreementChecked = !agreementChecked;
            binding.userAgreement.setSelected(agreementChecked);
        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.send_sms_code) {
            // The phone text goes to the presenter unchecked; any validation and the countdown
            // start are up to the presenter.
            getPresenter().requestCaptcha(binding.mobileInput.getText().toString());
            binding.mobileInput.clearFocus();
            binding.smsCodeInput.requestFocus();
            // Hides the keyboard half a second after focus moves to the code field, after the
            // focus change has settled.
            binding.smsCodeInput.postDelayed(() -> {
                hideKeyboard();
            }, 500);
        } else if (v.getId() == R.id.mobile_login) {
            if (StringUtils.isEmpty(binding.mobileInput.getText().toString())) {
                ToastUtils2.showToast("请输入手机号");
                return;
            }
            if (StringUtils.isEmpty(binding.smsCodeInput.getText().toString())) {
                ToastUtils2.showToast("请输入验证码");
                return;
            }

            // The phone number is saved before the agreement check, so it is stored even if the
            // user then closes the popup.
            AppSettings.setNotificationTitle(binding.mobileInput.getText().toString());

            if (agreementChecked) {
                processMobileLogin();
            } else {
                showAgreementPopupDelayed();
            }
        }
    }

    /**
     * 延迟显示用户协议弹窗
     */
    public final void showAgreementPopupDelayed() {
        // The popup opens 200 ms later on the main thread rather than straight from the click
        // handler.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(() -> showAgreementPopup(), 200);
    }

    private void showAgreementPopup() {
        LoginUserAgreementXPopup popup = new LoginUserAgreementXPopup(this);
        // Accepting in the popup starts login directly; agreementChecked is left false, so the
        // next attempt asks again.
        popup.setOnStartLoginClickListener(LoginActivity.this::processMobileLogin);
        new XPopup.Builder(this).dismissOnTouchOutside(true)
                .asCustom(popup)
                .show();
    }

    @TraceAnnotation
    public final void processMobileLogin() {
        // Sends the current text of both fields, which onClick has already checked for emptiness.
        getPresenter().loginWithCode(binding.mobileInput.getText().toString(), binding.smsCodeInput.getText().toString(), 1);
    }

    private void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the status bar keeps dark icons and the back button is
        // padded below it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(binding.ivBack).init();
    }

    private void onUserAgreementClicked(View view) {
        startAgreementActivity(true);
    }

    private void onPrivacyPolicyClicked(View view) {
        startAgreementActivity(false);
    }

    /**
     * The agreement screen gets type 1 for the user agreement and 2 for the privacy policy.
     */
    @TraceAnnotation
    public final void startAgreementActivity(boolean isAgreement) {
        Bundle bundle = new Bundle();
        if (isAgreement) {
            bundle.putInt("type", 1);
        } else {
            bundle.putInt("type", 2);
        }
        startActivity("/app/entrance/AgreementActivity", bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onLoginError(String msg) {
        // Hides the loading animation before showing the message, so a failed attempt leaves the
        // form usable again.
        setLoading(false);
        ToastHelper.showToast(msg);
    }

    @Override
    public void navigateAfterLogin() {
        // 先关闭登录页面
        JVerificationInterface.dismissLoginAuthActivity();

        // Example: if the flag is true and two guide pages were passed in, the guide screen opens
        // with that list; if the list is null or empty, the VIP check decides instead.
        if (AppSettings.isVerboseLogging() && guidePages != null && !guidePages.isEmpty()) { // 引导首页
            Bundle args = new Bundle();
            args.putSerializable("guidePageList", (Serializable) guidePages);
            startActivityWithFinish("/app/entrance/GuideActivity", args);
        } else {
            if (AppSettings.isVip()) {
                // VIP users just leave this screen; the others go to the VIP center with flags
                // marking the cold-start origin.
                finish();
            } else { // 引导至会员购买界面
                Bundle args = new Bundle();
                args.putBoolean("isStartFromGuide", true);
                args.putString("orderFrom", "coldstartup");
                startActivityWithFinish("/common/mine/VipCenterActivity", args);
            }
        }
    }

    /**
     * 获取验证码倒计时
     * 同时只能有一个验证码倒计时
     */
    @Override
    public void startCountDown() {
        // The send button stays disabled until onFinish re-enables it.
        binding.sendSmsCode.setEnabled(false);
        if (countDownTimer == null) {
            // Sixty seconds in one-second ticks, tied to this activity's lifecycle.
            countDownTimer = new CountDownTimer(getLifecycle(), 60 * 1000L, 1000L);
            countDownTimer.setListener(new CountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left: at 59000 ms the button reads "重新获取59s".
                    binding.sendSmsCode.setText(String.format("重新获取%ss", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    binding.sendSmsCode.setText("重新获取");
                    binding.sendSmsCode.setEnabled(true);
                }

                @Override
                public void onResume(long millisInFuture) {
                    // The lifecycle callbacks only forward to the interface's default
                    // implementations.
                    CountDownTimer.Listener.DefaultImpls.onResume(this, millisInFuture);
                }

                @Override
                public void onPause(long millisInFuture) {
                    CountDownTimer.Listener.DefaultImpls.onPause(this, millisInFuture);
                }

                @Override
                public void onStop(long millisInFuture) {
                    CountDownTimer.Listener.DefaultImpls.onStop(this, millisInFuture);
                }

                @Override
                public void onStart(long millisInFuture) {
                    CountDownTimer.Listener.DefaultImpls.onStart(this, millisInFuture);
                }
            });
        }
        // Runs on every call, including when the timer already exists.
        countDownTimer.start();
    }

    public final void setLoading(boolean show) {
        if (show) {
            // The animation is set again on each show, then looped with no end until hidden.
            binding.lottieLoading.setVisibility(View.VISIBLE);
            // 设置动画源
            binding.lottieLoading.setAnimation(com.elvivan.module.res.R.raw.login_loading);
            // 设置无限循环
            binding.lottieLoading.setRepeatCount(ValueAnimator.INFINITE);
            binding.lottieLoading.playAnimation();
        } else {
            // GONE plus cancel stops the looping animation from running while hidden.
            binding.lottieLoading.setVisibility(View.GONE);
            binding.lottieLoading.cancelAnimation();
        }
    }

    /**
     * 显示加载框
     */
    @Override
    public void showLoading() {
        // The presenter's only path to showing the animation; onLoginError hides it again.
        setLoading(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the start of a touch is checked, so a drag or lift never clears focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // When the touch falls outside the input fields, the keyboard is hidden and both
            // fields lose focus.
            if (TouchUtils.isTouchOutsideEditTexts(view, binding.sendSmsCode, event)) {
                KeyboardUtils.hideSoftInput(this);
                binding.mobileInput.clearFocus();
                binding.smsCodeInput.clearFocus();
            }
        }
        // The event is always passed on, so the touched view still gets its click.
        return super.dispatchTouchEvent(event);
    }
}
