package app.presenter2;

import IIll1Iiii1.lllIllil11I1ii_2;

import IlIIliil1liI1.ii1IlIlIlll;

import com.blankj.utilcode.util.ToastUtils;
import com.elvivan.export_module_function.bean.WebsiteConfigBean;
import com.elvivan.module.common.bean.SwitchConfigBean;
import com.elvivan.module.common.bean.UserInfoBean;

import contract.MineContract;

import app.network.ThrowableParser;

import app.settings.AppSettings;

import mvp.BasePresenter;
import javax.inject.Inject;


/**
 * Every request is tied to the view's lifecycle owner, so getView() must return an attached view
 * when a load starts.
 */
public class AccountPresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    @Inject
    public AccountPresenter() {
    }

    @Override
    public void loadMember() {
        // No loading indicator is shown here, yet both outcomes hide it; a failure is otherwise
        // silent.
        ii1IlIlIlll.il1Il11iiiiI("/index/member/getMember")
                .Iil11iil1IIi11(UserInfoBean.class)
                .to(lllIllil11I1ii_2.ll1iIii1ilIi1I(getView().getLifecycleOwner()))
                .lii1li1I1I1liil(userInfoBean -> {
                            onMemberLoaded(userInfoBean);
                        },
                        err -> {
                            onMemberError(err);
                        });
    }

    private void onMemberLoaded(UserInfoBean userInfo) throws Throwable {
        getView().onUserInfoLoaded(userInfo);
        getView().hideLoading();
    }

    private void onMemberError(Throwable err) throws Throwable {
        getView().hideLoading();
    }

    /**
     * Fire-and-forget: the String response and any error are both ignored.
     */
    public final void logLoginTime() {
        ii1IlIlIlll.il1Il11iiiiI("/index/member/logLoginTime")
                .Iil11iil1IIi11(String.class)
                .to(lllIllil11I1ii_2.ll1iIii1ilIi1I(getView().getLifecycleOwner()))
                .ilIlIlliliillI1I();
    }

    @Override
    public void loadHelp() {
        getView().showLoading("请稍后");
        ii1IlIlIlll.il1Il11iiiiI("/index/help/getHelp")
                .Iil11iil1IIi11(WebsiteConfigBean.class)
                .to(lllIllil11I1ii_2.ll1iIii1ilIi1I(getView().getLifecycleOwner()))
                .lii1li1I1I1liil(userInfoBean -> {
                            onHelpLoaded(userInfoBean);
                        },
                        err -> {
                            onHelpError(err);
                        });
    }

    private void onHelpLoaded(WebsiteConfigBean websiteConfigBean) throws Throwable {
        // The indicator is hidden before the help content is shown.
        getView().hideLoading();
        getView().onCommonProblemLoaded(websiteConfigBean);
    }

    private void onHelpError(Throwable err) throws Throwable {
        getView().hideLoading();
        getView().showError(ThrowableParser.parse(err));
    }

    /**
     * Shows no loading of its own; it hides one left visible by a caller such as oneClickLogin.
     */
    public void loadAdvSwitch() {
        ii1IlIlIlll.il1Il11iiiiI("/index/face/qyAdvSwitch")
                .Iil11iil1IIi11(SwitchConfigBean.class)
                .to(lllIllil11I1ii_2.ll1iIii1ilIi1I(getView().getLifecycleOwner()))
                .lii1li1I1I1liil(
                        switchConfigBean -> {
                            applySwitchConfig(switchConfigBean);
                        },
                        err -> {
                            onSwitchError(err);
                        });
    }

    /**
     * Settings are updated before the view is told the config is ready.
     */
    private void applySwitchConfig(SwitchConfigBean switchConfigBean) throws Throwable {
        logLoginTime();
        getView().hideLoading();
        AppSettings.applySwitchConfig(switchConfigBean);
        getView().onLoginRefresh();
    }

    /**
     * Failure still records the login time and applies a null config, so the view is always told
     * the config is ready.
     */
    private void onSwitchError(Throwable err) throws Throwable {
        logLoginTime();
        getView().hideLoading();
        AppSettings.applySwitchConfig(null);
        getView().onLoginRefresh();
    }

    @Override
    public void loadRefundStatus() {
        getView().showLoading("请稍后");
        ii1IlIlIlll.il1Il11iiiiI("/index/help/getRefundStatus")
                .Iil11iil1IIi11(WebsiteConfigBean.class)
                .to(lllIllil11I1ii_2.ll1iIii1ilIi1I(getView().getLifecycleOwner()))
                .lii1li1I1I1liil(
                        websiteConfigBean -> onRefundStatusLoaded(websiteConfigBean),
                        err -> onRefundStatusError(err)
                );
    }

    private void onRefundStatusLoaded(WebsiteConfigBean websiteConfigBean) throws Throwable {
        getView().onHelpLoaded(websiteConfigBean);
        getView().hideLoading();
    }

    private void onRefundStatusError(Throwable err) throws Throwable {
        getView().hideLoading();
        getView().showError(ThrowableParser.parse(err));
    }

    @Override
    public void loadSubOrderInfo(boolean enableUI) {
        // With enableUI false the request is silent, with no indicator and no error message,
        // though hideLoading still runs.
        if (enableUI) {
            getView().showLoading("请稍后");
        }
        ii1IlIlIlll.il1Il11iiiiI("/index/help/getSubOrderInfo").Iil11iil1IIi11(WebsiteConfigBean.class).to(lllIllil11I1ii_2.ll1iIii1ilIi1I(getView().getLifecycleOwner())).lii1li1I1I1liil(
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

    @Override
    public void oneClickLogin(String logintoken) {
        getView().showLoading("请稍后");
        ii1IlIlIlll.IIiliIiilI("/index/login/oneClickLogin")
                .liilli11ll("logintoken", logintoken)
                .liilli11ll("tourist_device", AppSettings.getUserAvatar2())
                .Iil11iil1IIi11(UserInfoBean.class)
                .to(lllIllil11I1ii_2.ll1iIii1ilIi1I(getView().getLifecycleOwner()))
                .lii1li1I1I1liil(
                        userInfoBean -> onOneClickLoginSuccess(userInfoBean),
                        err -> onOneClickLoginError(err)
                );
    }

    /**
     * Login state and alias are stored before the switch request; the indicator from oneClickLogin
     * stays until that request ends.
     */
    private void onOneClickLoginSuccess(UserInfoBean userInfoBean) throws Throwable {
        AppSettings.loginStateProp(true, userInfoBean);
        AppSettings.setAlias(userInfoBean.getId());
        loadAdvSwitch();
    }

    private void onOneClickLoginError(Throwable err) throws Throwable {
        getView().hideLoading();
        // Shows the raw exception message rather than ThrowableParser text.
        getView().showError(err.getMessage());
    }

    @Override
    public void cancelAccount() {
        getView().showLoading("请稍后");
        ii1IlIlIlll.IIiliIiilI("/index/member/cancelAccount")
                .Iil11iil1IIi11(String.class)
                .to(lllIllil11I1ii_2.ll1iIii1ilIi1I(getView().getLifecycleOwner()))
                .lii1li1I1I1liil(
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
        // Failure is reported as a toast, not through the view.
        ToastUtils.showShort(err.getMessage());
    }
}
