package contract;

import com.elvivan.module.common.bean.CountNumBean;

import java.util.List;

import mvp.MvpPresenter;
import mvp.MvpView;

/**
 * The counting-model catalogue (CountModelListActivity) and its presenter (presenter.CountModelPresenter).
 */
public interface CountModelContract {
    interface View extends MvpView {
        /** One tab a model group, each listing its models. */
        void setupViewPager(List<CountNumBean> models);
    }

    interface Presenter extends MvpPresenter<View> {
        /** Loads the model groups into the attached view. */
        void attachView();
    }
}
