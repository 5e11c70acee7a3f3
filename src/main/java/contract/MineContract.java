package contract;

import com.elvivan.export_module_function.bean.WebsiteConfigBean;
import com.elvivan.module.common.bean.UserInfoBean;

import mvp.MvpView;

/**
 * The Mine tab (MineFragment) and its presenter (AccountPresenter).
 */
public interface MineContract {
    interface View extends MvpView {
        /** The FAQ page's content arrived. */
        void onCommonProblemLoaded(WebsiteConfigBean websiteConfigBean);

        /** The help and service (contact, refund) page's content arrived. */
        void onHelpLoaded(WebsiteConfigBean bean);

        /** The account is gone (deleted): back to the login page. */
        void onLogout();

        void onSubscribeLoaded(boolean isDirect, WebsiteConfigBean bean);

        void onUserInfoLoaded(UserInfoBean bean);

        void onNoData();

        /** After a login: the member info is loaded again. */
        void onLoginRefresh();
    }

    interface Presenter {
        void loadMember();

        void loadHelp();

        void loadRefundStatus();

        void loadSubOrderInfo(boolean enableUI);

        void oneClickLogin(String logintoken);

        void cancelAccount();
    }
}
