package contract;

import mvp.MvpView;

/**
 * SMS login (LoginActivity) and phone binding (LoginBindActivity), both driven by
 * app.login2.LoginPresenter.
 */
public interface LoginContract {
    interface View extends MvpView {
        /** The login failed: the message is shown and the page is ready for another try. */
        void onLoginError(String msg);

        /** Logged in and the switch config is loaded: leave the login page. */
        void navigateAfterLogin();

        /** The SMS code was sent: the resend countdown starts. */
        void startCountDown();

        void showLoading();
    }

    interface Presenter {
        void requestCaptcha(String mobile);

        void loginWithCode(String mobile, String code, int type);

        void onPhoneChanged(String phone);

        void recordLoginFailure(int type, int errorCode, String errorMsg);

        void loginWithPassword(String mobile, String pwd);
    }
}
