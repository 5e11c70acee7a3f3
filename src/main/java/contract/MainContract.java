/*
 * Pairs the main screen's view callbacks with the presenter's loaders, whose results come back
 * through the IView methods.
 */
package contract;

import android.content.pm.ShortcutInfo;

import com.elvivan.module.common.bean.AppVersionBean;
import com.elvivan.module.common.bean.CommonInfoBean;
import com.elvivan.module.common.bean.IdentifyBean;
import com.elvivan.module.common.bean.UserInfoBean;

import java.util.List;

import mvp.MvpView;

/**
 * The main screen (MainActivity) and its presenter (IndexPresenter2).
 */
public interface MainContract {
    interface IView extends MvpView {
        void onUserInfoLoaded(UserInfoBean result);

        void onIdentifyResult(List<IdentifyBean> result);

        /** After a one-key login: the user and the common info are loaded again. */
        void onDataRefresh();

        void onCommonInfoLoaded(CommonInfoBean data);

        void onAppVersionResult(AppVersionBean versionData);

        void onShortcutsLoaded(List<ShortcutInfo> list);
    }

    /**
     * Unlike the MvpView side, this interface extends no MvpPresenter, so it declares no attach or
     * detach of a view.
     */
    interface Presenter {
        void loadSwitchConfig();

        void checkVersion();

        void loadIdentifyList();

        /**
         * Takes the token of a one-key login; onDataRefresh is the matching callback.
         */
        void oneClickLogin(String accessToken);

        void loadShortcuts();

        void loadFreeNumber();

        void loadUserInfo();

        void loadClothingCategories();

        void loadTemplates();

        void loadCommonInfo();

        void logLoginTime();
    }
}
