/*
 * Home-tab presenter: initAnalytics loads banners, initCameraPreview the image sections and
 * initRecording the ArCore package info, each with one GET through ApiClient whose parsed data is
 * handed to a matching view method. The two list loads share onLoadError, which only hides the
 * loading indicator; the ArCore request is wrapped in RetryWithDelay before subscription.
 */
package viewmodel;

import com.elvivan.module.common.bean.ArCoreApkBean;
import com.elvivan.module.common.bean.BannerBean;

import java.util.List;

import app.settings.RetryWithDelay;
import mvp.BasePresenter;
import contract.HomeContract;
import app.http.ApiClient;
import javax.inject.Inject;
import lifecycle.LifecycleProvider;
import model.HomeItem;

/**
 * Presenter of the Home tab. Each request is tied to the view's lifecycle provider; a failed load
 * leaves what the page already shows (its cached copy).
 */
public class HomeViewModel extends BasePresenter<HomeContract.HomeView> implements HomeContract.Presenter {

    @Inject
    public HomeViewModel() {
    }

    @Override
    public void initAnalytics() {
        // asResponseList yields the answer's data parsed as a List of BannerBean, or the answer's
        // message as the error.
        ApiClient.get("/index/index/index_banner_list")
                .asResponseList(BannerBean.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleProvider()))
                .subscribe(this::onBannersLoaded, this::onLoadError);
    }

    @Override
    public void initCameraPreview() {
        // Same chain as the banner load, with HomeItem as the element type.
        ApiClient.get("/index/index/index_list")
                .asResponseList(HomeItem.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleProvider()))
                .subscribe(this::onSectionsLoaded, this::onLoadError);
    }

    @Override
    public void initRecording() {
        // The retry wrapper sits before the lifecycle binding, so resubscriptions also end when
        // the view's lifecycle ends.
        ApiClient.get("/index/Statisticalquantity/arcore")
                .asResponse(ArCoreApkBean.class)
                .retryWhen(new RetryWithDelay(3000))
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleProvider()))
                .subscribe(this::onArCoreLoaded);
    }

    private void onBannersLoaded(List<BannerBean> banners) throws Throwable {
        getView().showBanners(banners);
    }

    private void onSectionsLoaded(List<HomeItem> items) throws Throwable {
        getView().showImageSections(items);
    }

    private void onArCoreLoaded(ArCoreApkBean apkBean) throws Throwable {
        getView().setArCoreApkInfo(apkBean);
    }

    /**
     * Shared by the banner and section loads; the throwable is neither shown nor logged, and
     * nothing the view holds is cleared.
     */
    private void onLoadError(Throwable throwable) throws Throwable {
        getView().hideLoading();
    }
}
