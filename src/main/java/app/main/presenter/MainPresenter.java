/*
 * Runs server calls for a website view. Each public method builds a request with RequestWrapper,
 * converts the reply to a bean type, passes the view's scope provider to
 * DownloadTarget.bindLifecycle, and sends the result or error to a private handler. Handlers hide
 * the loading indicator and pass data or an error message to the view; some also save user or
 * switch data in AppConfig. One-click login chains requests: the login reply is stored, then the
 * face switch is fetched, and only the switch handlers finish the flow and log the login time.
 */
package app.main.presenter;

import lifecycle.DownloadTarget;
import app.helper.AppConfig;
import app.http.request.RequestWrapper;
import app.network.ErrorUtilsKt;
import app.website.WebsiteContract;

import com.blankj.utilcode.util.ToastUtils;
import com.elvivan.export_module_function.bean.WebsiteConfigBean;
import com.elvivan.module.common.bean.SwitchConfigBean;
import com.elvivan.module.common.bean.UserInfoBean;

import javax.inject.Inject;

import mvp.base.ProxyPresenter;

public class MainPresenter extends ProxyPresenter<WebsiteContract.View> implements WebsiteContract.Presenter {
    /**
     * Injectable constructor with no dependencies; MainPresenterProvider calls it directly.
     */
    @Inject
    public MainPresenter() {
    }

    @Override
    public void loadRefundStatus() {
        getView().showLoading("请稍后");
        RequestWrapper.stringListCall("/index/help/getRefundStatus")
                .observableOf(WebsiteConfigBean.class)
                .to(DownloadTarget.bindLifecycle(getView().getScopeProvider()))
                .subscribe(bean -> onRefundStatusSuccess(bean), e -> onRefundStatusError(e));
    }

    /**
     * Reached from onLoginSuccess while the login's loading indicator is still shown, so it shows
     * none of its own.
     */
    public void loadFaceSwitch() {
        RequestWrapper.stringListCall("/index/face/qyAdvSwitch")
                .observableOf(SwitchConfigBean.class)
                .to(DownloadTarget.bindLifecycle(getView().getScopeProvider()))
                .subscribe(bean -> onFaceSwitchSuccess(bean), e -> onFaceSwitchError(e));
    }

    @Override
    public void loginOneClick(String token) {
        getView().showLoading("请稍后");
        // Sends the one-click token and the device code as form fields; the reply becomes the
        // stored user.
        RequestWrapper.textCall("/index/login/oneClickLogin")
                .addFormParam("logintoken", token)
                .addFormParam("tourist_device", AppConfig.getDeviceCode())
                .observableOf(UserInfoBean.class)
                .to(DownloadTarget.bindLifecycle(getView().getScopeProvider()))
                .subscribe(bean -> onLoginSuccess(bean), e -> onLoginError(e));
    }

    @Override
    public void loadHelp() {
        getView().showLoading("请稍后");
        RequestWrapper.stringListCall("/index/help/getHelp")
                .observableOf(WebsiteConfigBean.class)
                .to(DownloadTarget.bindLifecycle(getView().getScopeProvider()))
                .subscribe(bean -> onHelpSuccess(bean), e -> onHelpError(e));
    }

    @Override
    public void cancelAccount() {
        getView().showLoading("请稍后");
        RequestWrapper.textCall("/index/member/cancelAccount")
                .observableOf(String.class)
                .to(DownloadTarget.bindLifecycle(getView().getScopeProvider()))
                .subscribe(result -> onCancelAccountSuccess(result), e -> onCancelAccountError(e));
    }

    @Override
    public void loadSubOrder(boolean withLoading) {
        if (withLoading) {
            getView().showLoading("请稍后");
        }
        RequestWrapper.stringListCall("/index/help/getSubOrderInfo")
                .observableOf(WebsiteConfigBean.class)
                .to(DownloadTarget.bindLifecycle(getView().getScopeProvider()))
                .subscribe(bean -> onSubOrderSuccess(withLoading, bean), e -> onSubOrderError(withLoading, e));
    }

    @Override
    public void loadMember() {
        // Shows no loading text, yet both handlers still call hideLoading.
        RequestWrapper.stringListCall("/index/member/getMember")
                .observableOf(UserInfoBean.class)
                .to(DownloadTarget.bindLifecycle(getView().getScopeProvider()))
                .subscribe(bean -> onMemberSuccess(bean), e -> onMemberError(e));
    }

    private void onCancelAccountError(Throwable e) throws Throwable {
        getView().hideLoading();
        // Unlike the other error paths, this shows the raw exception message as a toast instead of
        // through the view.
        ToastUtils.showShort(e.getMessage());
    }

    private void onMemberError(Throwable e) throws Throwable {
        getView().hideLoading();
    }

    private void onHelpSuccess(WebsiteConfigBean bean) throws Throwable {
        getView().hideLoading();
        getView().showHelp(bean);
    }

    private void onHelpError(Throwable e) throws Throwable {
        getView().hideLoading();
        getView().showError(ErrorUtilsKt.errorMsg(e));
    }

    private void onCancelAccountSuccess(String result) throws Throwable {
        getView().hideLoading();
        // Stores a logged-out state with no user before telling the view that the cancellation
        // finished.
        AppConfig.saveUserInfo(false, null);
        getView().onCancelAccountFinished();
    }

    private void onLoginError(Throwable e) throws Throwable {
        getView().hideLoading();
        // Uses the exception's own message rather than ErrorUtilsKt.errorMsg, which the help,
        // refund and sub-order paths use.
        getView().showError(e.getMessage());
    }

    private void onFaceSwitchSuccess(SwitchConfigBean bean) throws Throwable {
        logLoginTime();
        getView().hideLoading();
        AppConfig.saveSwitchConfig(bean);
        getView().onFaceSwitchFinished();
    }

    private void onMemberSuccess(UserInfoBean bean) throws Throwable {
        // Member data is shown before the indicator is hidden, as in onRefundStatusSuccess; most
        // other handlers hide it first.
        getView().showMember(bean);
        getView().hideLoading();
    }

    private void onRefundStatusSuccess(WebsiteConfigBean bean) throws Throwable {
        getView().showRefundStatus(bean);
        getView().hideLoading();
    }

    private void onRefundStatusError(Throwable e) throws Throwable {
        getView().hideLoading();
        getView().showError(ErrorUtilsKt.errorMsg(e));
    }

    /**
     * Does not hide loading: the indicator from loginOneClick stays up until a face-switch handler
     * ends the flow. The user id is saved right after the user info.
     */
    private void onLoginSuccess(UserInfoBean bean) throws Throwable {
        AppConfig.saveUserInfo(true, bean);
        AppConfig.saveUserId(bean.getId());
        loadFaceSwitch();
    }

    private void onSubOrderSuccess(boolean withLoading, WebsiteConfigBean bean) throws Throwable {
        getView().hideLoading();
        getView().showSubOrder(withLoading, bean);
    }

    // A failed switch request still finishes the login, without a switch config.
    private void onFaceSwitchError(Throwable e) throws Throwable {
        // Logs the login time here as the success path does, so a login is recorded either way.
        logLoginTime();
        getView().hideLoading();
        AppConfig.saveSwitchConfig(null);
        getView().onFaceSwitchFinished();
    }

    private void onSubOrderError(boolean withLoading, Throwable e) throws Throwable {
        getView().hideLoading();
        if (withLoading) {
            getView().showError(ErrorUtilsKt.errorMsg(e));
        }
    }

    /**
     * Fire-and-forget: both the result and an error are ignored here.
     */
    public final void logLoginTime() {
        RequestWrapper.stringListCall("/index/member/logLoginTime")
                .observableOf(String.class)
                .to(DownloadTarget.bindLifecycle(getView().getScopeProvider()))
                .subscribe(result -> { }, e -> { });
    }
}
