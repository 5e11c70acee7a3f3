/*
 * Runs the account screen's network calls and sends each result to the attached MineContract view.
 * Each public method sends one ApiClient request and parses the body into a bean. It passes the
 * view's lifecycle owner to LifecycleProvider.bindLifecycle, then hands the outcome to a private
 * success or error handler that updates the view. One-click login chains into loadAdvSwitch, and
 * both of loadAdvSwitch's handlers also fire logLoginTime. Errors are reported in different ways:
 * through ThrowableParser, as a raw message, as a toast, or not at all. getView() is used without
 * a null check, so a view must be attached before any method runs.
 */
package app.presenter2;

import lifecycle.LifecycleProvider;

import app.http.ApiClient;

import com.blankj.utilcode.util.ToastUtils;
import com.elvivan.export_module_function.bean.WebsiteConfigBean;
import com.elvivan.module.common.bean.SwitchConfigBean;
import com.elvivan.module.common.bean.UserInfoBean;

import contract.MineContract;

import app.network.ThrowableParser;

import app.settings.AppSettings;

import mvp.BasePresenter;
import javax.inject.Inject;


public class AccountPresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    /**
     * Empty injectable constructor; Dagger builds instances through AccountPresenterFactory.
     */
    @Inject
    public AccountPresenter() {
    }

    /**
     * Does not show a loading indicator, yet hides it on both outcomes; a failure is not reported
     * to the user.
     */
    @Override
    public void loadMember() {
        ApiClient.get("/index/member/getMember")
                .asResponse(UserInfoBean.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleOwner()))
                .subscribe(userInfoBean -> {
                            onMemberLoaded(userInfoBean);
                        },
                        err -> {
                            onMemberError(err);
                        });
    }

    private void onMemberLoaded(UserInfoBean userInfo) throws Throwable {
        // The user info is delivered before the indicator is hidden, the reverse of the order in
        // onHelpLoaded.
        getView().onUserInfoLoaded(userInfo);
        getView().hideLoading();
    }

    private void onMemberError(Throwable err) throws Throwable {
        getView().hideLoading();
    }

    /**
     * Fire-and-forget: the String result and any error are both discarded, so a failed log never
     * reaches the view. Both switch-config handlers call this.
     */
    public final void logLoginTime() {
        ApiClient.get("/index/member/logLoginTime")
                .asResponse(String.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleOwner()))
                .subscribe(result -> { }, e -> { });
    }

    @Override
    public void loadHelp() {
        getView().showLoading("请稍后");
        ApiClient.get("/index/help/getHelp")
                .asResponse(WebsiteConfigBean.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleOwner()))
                .subscribe(userInfoBean -> {
                            onHelpLoaded(userInfoBean);
                        },
                        err -> {
                            onHelpError(err);
                        });
    }

    /**
     * Hides the indicator before handing the config to onCommonProblemLoaded.
     */
    private void onHelpLoaded(WebsiteConfigBean websiteConfigBean) throws Throwable {
        getView().hideLoading();
        getView().onCommonProblemLoaded(websiteConfigBean);
    }

    /**
     * Passes the ThrowableParser.parse result to showError, unlike the login and cancel paths,
     * which use the raw message.
     */
    private void onHelpError(Throwable err) throws Throwable {
        getView().hideLoading();
        getView().showError(ThrowableParser.parse(err));
    }

    /**
     * Success and failure run the same four steps, so the view is refreshed whether or not the
     * config arrived.
     */
    public void loadAdvSwitch() {
        ApiClient.get("/index/face/qyAdvSwitch")
                .asResponse(SwitchConfigBean.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleOwner()))
                .subscribe(
                        switchConfigBean -> {
                            applySwitchConfig(switchConfigBean);
                        },
                        err -> {
                            onSwitchError(err);
                        });
    }

    private void applySwitchConfig(SwitchConfigBean switchConfigBean) throws Throwable {
        // logLoginTime only starts its own request and returns; this handler does not wait for it.
        logLoginTime();
        getView().hideLoading();
        AppSettings.applySwitchConfig(switchConfigBean);
        getView().onLoginRefresh();
    }

    private void onSwitchError(Throwable err) throws Throwable {
        logLoginTime();
        getView().hideLoading();
        // On failure, null is passed in place of a config, so AppSettings.applySwitchConfig
        // decides how a missing config is handled.
        AppSettings.applySwitchConfig(null);
        getView().onLoginRefresh();
    }

    @Override
    public void loadRefundStatus() {
        getView().showLoading("请稍后");
        ApiClient.get("/index/help/getRefundStatus")
                .asResponse(WebsiteConfigBean.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleOwner()))
                .subscribe(
                        websiteConfigBean -> onRefundStatusLoaded(websiteConfigBean),
                        err -> onRefundStatusError(err)
                );
    }

    private void onRefundStatusLoaded(WebsiteConfigBean websiteConfigBean) throws Throwable {
        // The refund status goes to the view's onHelpLoaded callback, not to
        // onCommonProblemLoaded.
        getView().onHelpLoaded(websiteConfigBean);
        getView().hideLoading();
    }

    private void onRefundStatusError(Throwable err) throws Throwable {
        getView().hideLoading();
        getView().showError(ThrowableParser.parse(err));
    }

    /**
     * With enableUI false, no indicator is shown, hideLoading is still called on both paths,
     * errors are dropped, and false is passed on to onSubscribeLoaded.
     */
    @Override
    public void loadSubOrderInfo(boolean enableUI) {
        if (enableUI) {
            getView().showLoading("请稍后");
        }
        ApiClient.get("/index/help/getSubOrderInfo").asResponse(WebsiteConfigBean.class).to(LifecycleProvider.bindLifecycle(getView().getLifecycleOwner())).subscribe(
                websiteConfigBean -> onSubOrderInfoLoaded(enableUI, websiteConfigBean),
                err -> onSubOrderInfoError(enableUI, err)
        );
    }

    private void onSubOrderInfoLoaded(boolean enableUI, WebsiteConfigBean websiteConfigBean) throws Throwable {
        getView().hideLoading();
        getView().onSubscribeLoaded(enableUI, websiteConfigBean);
    }

    private void onSubOrderInfoError(boolean enableUI, Throwable err) throws Throwable {
        getView().hideLoading();
        if (enableUI) {
            getView().showError(ThrowableParser.parse(err));
        }
    }

    /**
     * On success this method never hides the indicator itself; it stays up through loadAdvSwitch,
     * whose handlers hide it.
     */
    @Override
    public void oneClickLogin(String logintoken) {
        getView().showLoading("请稍后");
        ApiClient.post("/index/login/oneClickLogin")
                .add("logintoken", logintoken)
                .add("tourist_device", AppSettings.getUserAvatar2())
                .asResponse(UserInfoBean.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleOwner()))
                .subscribe(
                        userInfoBean -> onOneClickLoginSuccess(userInfoBean),
                        err -> onOneClickLoginError(err)
                );
    }

    private void onOneClickLoginSuccess(UserInfoBean userInfoBean) throws Throwable {
        // Login state and alias are stored before the switch-config request, so its handlers and
        // onLoginRefresh run with the new user already saved.
        AppSettings.loginStateProp(true, userInfoBean);
        AppSettings.setAlias(userInfoBean.getId());
        loadAdvSwitch();
    }

    private void onOneClickLoginError(Throwable err) throws Throwable {
        getView().hideLoading();
        // Shows the throwable's raw message, which can be null, rather than a ThrowableParser
        // result.
        getView().showError(err.getMessage());
    }

    @Override
    public void cancelAccount() {
        getView().showLoading("请稍后");
        ApiClient.post("/index/member/cancelAccount")
                .asResponse(String.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleOwner()))
                .subscribe(
                        s -> onCancelAccountSuccess(s),
                        err -> onCancelAccountError(err)
                );
    }

    private void onCancelAccountSuccess(String s) throws Throwable {
        getView().hideLoading();
        // Login state is cleared before onLogout, so the view is notified after the
        // logout is stored.
        AppSettings.loginStateProp(false, null);
        getView().onLogout();
    }

    private void onCancelAccountError(Throwable err) throws Throwable {
        getView().hideLoading();
        // The error goes to a ToastUtils toast rather than through the view.
        ToastUtils.showShort(err.getMessage());
    }
}
