/*
 * Drives phone-number login for a LoginContract view: sending a captcha, logging in with a code or
 * a password, and reporting failed attempts. Both login paths post the same form to the same login
 * endpoint. On success the user info, id and logged-in flag are written to AppConfig and the
 * switch config is then fetched. Only after that fetch, whether it succeeds or fails, does the
 * view hide loading and navigate on. Input is checked for emptiness before any request, and bound
 * requests use the view's lifecycle provider.
 */
package app.login2;

import javax.inject.Inject;

import app.helper.AppConfig;

import app.http.ApiClient;

import app.network.ErrorUtilsKt;

import lifecycle.DownloadTarget;

import com.elvivan.module.common.bean.SwitchConfigBean;
import com.elvivan.module.common.bean.UserInfoBean;

import com.blankj.utilcode.util.StringUtils;

import contract.LoginContract;

import mvp.base.ProxyPresenter;

public class LoginPresenter extends ProxyPresenter<LoginContract.View> implements LoginContract.Presenter {
    @Inject
    public LoginPresenter() {
    }

    @Override
    public void requestCaptcha(String mobile) {
        // StringUtils.isEmpty treats null and "" alike; whitespace-only input passes and is sent.
        if (StringUtils.isEmpty(mobile)) {
            requireView().showToast("请输入手机号");
            return;
        }
        requireView().showLoading("请稍后");
        // The number is sent with "+86" put in front, so "13800000000" goes out as
        // "+8613800000000"; an input that already has that prefix gets it twice.
        ApiClient.post("/index/login/get_captcha_v2")
                .addParam("mobile", String.format("+86%s", mobile))
                .asResponse(String.class)
                .to(DownloadTarget.DownloadTarget(requireView().getLifecycleProvider()))
                .subscribe(
                        this::onCaptchaSent,
                        this::onCaptchaError);
    }

    /**
     * The response body is ignored; success only closes the loading dialog and starts the view's
     * countdown.
     */
    private void onCaptchaSent(String smsmsg) throws Throwable {
        requireView().hideLoading();
        requireView().startCountDown();
    }

    private void onCaptchaError(Throwable throwable) throws Throwable {
        requireView().hideLoading();
        requireView().showToast(ErrorUtilsKt.errorMsg(throwable));
    }

    @Override
    public void loginWithCode(String mobile, String code, int type) {
        if (StringUtils.isEmpty(mobile)) {
            requireView().showToast("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            requireView().showToast("请输入验证码");
            return;
        }

        requireView().showLoading();
        // Loading stays shown across this request and the switch-config fetch that follows; it is
        // hidden only in the switch-config handlers.
        ApiClient.post("/index/login/login")
                .addParam("mobile", String.format("+86%s", mobile))
                .addParam("code", code)
                .addParam("tourist_device", AppConfig.getDeviceCode())
                .asResponse(UserInfoBean.class)
                .to(DownloadTarget.DownloadTarget(requireView().getLifecycleProvider()))
                .subscribe(this::completeLoginByCode,
                        this::onLoginFailure
                );
    }

    @Override
    public void onPhoneChanged(String phone) {
        requireView().showLoading();
    }

    @Override
    public void recordLoginFailure(int type, int errorCode, String errorMsg) {
        // No lifecycle binding, and failures of this report are ignored rather than shown to the
        // user; it may outlive the view.
        ApiClient.post("/index/memberconfig/addLoginCount")
                .addParam("type", type)
                .addParam("error_code", errorCode)
                .addParam("error_content", errorMsg)
                .asResponse(String.class)
                .subscribe(s -> { }, throwable -> { });
    }

    @Override
    public void loginWithPassword(String mobile, String pwd) {
        if (StringUtils.isEmpty(mobile)) {
            requireView().showToast("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            requireView().showToast("请输入验证码");
            return;
        }
        requireView().showLoading();
        ApiClient.post("/index/login/login")
                .addParam("mobile", String.format("+86%s", mobile))
                .addParam("code", pwd)
                .addParam("tourist_device", AppConfig.getDeviceCode())
                .asResponse(UserInfoBean.class)
                .to(DownloadTarget.DownloadTarget(requireView().getLifecycleProvider()))
                .subscribe(this::completeLoginByPassword,
                        this::onLoginError
                );
    }

    /**
     * 验证码登录成功处理
     */
    private void completeLoginByCode(UserInfoBean userInfo) throws Throwable {
        // The user is marked logged in before the switch config is fetched, so a failure of that
        // fetch still leaves the session saved.
        AppConfig.saveUserInfo(true, userInfo);
        AppConfig.saveUserId(userInfo.getId());
        AppConfig.setLoggedIn(true);
        loadSwitchConfig();
    }

    /**
     * 密码登录成功处理
     */
    private void completeLoginByPassword(UserInfoBean userInfo) throws Throwable {
        AppConfig.saveUserInfo(true, userInfo);
        AppConfig.saveUserId(userInfo.getId());
        AppConfig.setLoggedIn(true);
        loadSwitchConfig();
    }

    /**
     * 登录失败处理
     */
    private void onLoginFailure(Throwable throwable) throws Throwable {
        // Receives the message from ErrorUtilsKt.errorMsg; AppConfig is not touched, so a failed
        // login leaves any stored user data as it was.
        requireView().onLoginError(ErrorUtilsKt.errorMsg(throwable));
    }

    /**
     * 登录错误处理
     */
    private void onLoginError(Throwable throwable) throws Throwable {
        requireView().onLoginError(ErrorUtilsKt.errorMsg(throwable));
    }

    /**
     * 加载开关配置
     */
    public void loadSwitchConfig() {
        // Public, but reached here only from the two login success handlers; it needs an attached
        // view because requireView is called when the request is built.
        ApiClient.get("/index/face/qyAdvSwitch")
                .asResponse(SwitchConfigBean.class)
                .to(DownloadTarget.DownloadTarget(requireView().getLifecycleProvider()))
                .subscribe(this::onSwitchConfigLoaded,
                        this::onSwitchConfigError
                );
    }

    /**
     * 开关配置加载成功
     */
    private void onSwitchConfigLoaded(SwitchConfigBean switchConfig) throws Throwable {
        requireView().hideLoading();
        AppConfig.saveSwitchConfig(switchConfig);
        requireView().navigateAfterLogin();
    }

    /**
     * 开关配置加载失败
     */
    private void onSwitchConfigError(Throwable throwable) throws Throwable {
        requireView().hideLoading();
        // On failure null is passed to saveSwitchConfig and navigation still proceeds, so a login
        // never stalls on this request.
        AppConfig.saveSwitchConfig(null);
        requireView().navigateAfterLogin();
    }
}
