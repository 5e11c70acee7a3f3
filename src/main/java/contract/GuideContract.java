package contract;

import androidx.annotation.NonNull;

import com.elvivan.module.common.bean.AgreementBean;

import mvp.MvpView;

/**
 * The agreement pages (AgreementActivity) and their presenter (app.login2.AgreementPresenter).
 */
public interface GuideContract {
    interface View extends MvpView {
        void showError(String error);

        void showAgreement(@NonNull AgreementBean agreement);

        /** An article's raw body, as loadArticle fetched it. */
        void showArticle(String article);
    }

    interface Presenter {
        void loadUserAgreement();

        void loadUserPrivacy();

        void loadGoodsUseAgreement();

        void loadGoodsSubAgreement();

        void loadArticle(String url);
    }
}
