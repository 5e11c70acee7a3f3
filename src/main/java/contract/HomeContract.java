package contract;

import com.elvivan.module.common.bean.ArCoreApkBean;
import com.elvivan.module.common.bean.BannerBean;

import java.util.List;

import model.HomeItem;
import mvp.MvpView;

/**
 * The Home tab (HomeFragment) and its presenter (viewmodel.HomeViewModel).
 */
public interface HomeContract {
    interface HomeView extends MvpView {
        void showImageSections(List<HomeItem> homeImageBeans);

        void showBanners(List<BannerBean> bannerBeans);

        void showTools(List<HomeItem> homeToolBeans);

        void setArCoreApkInfo(ArCoreApkBean bean);

        void showCommonTools(List<HomeItem> homeToolBeans);
    }

    interface Presenter {
        /** Loads the banners. */
        void initAnalytics();

        /** Loads the picture entries. */
        void initCameraPreview();

        /** Loads the offered ARCore version. */
        void initRecording();
    }
}
