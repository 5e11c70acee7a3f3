/*
 * Loads the tool list sections and the AR core package info for the tool list view, binding each
 * request to the view's lifecycle. The list request hides loading on both success and failure. The
 * AR core request retries on error through RetryWithDelay and subscribes only a success consumer.
 */
package app.presenter;

import lifecycle.LifecycleProvider;

import com.elvivan.module.common.bean.ArCoreApkBean;

import app.settings.RetryWithDelay;

import java.util.List;

import app.model2.BannerSection;

import contract.ToolListContract;

import mvp.BasePresenter;

import app.http.ApiClient;

import rxhttp.wrapper.param.RxHttpResponse;

import javax.inject.Inject;

public class ToolListPresenter extends BasePresenter<ToolListContract.View> implements ToolListContract.Presenter {

    @Inject
    public ToolListPresenter() {
    }

    @Override
    public void loadToolList() {
        // The response is unwrapped into a list of BannerSection. A failure reaches
        // onToolListError, which only hides loading.
        RxHttpResponse.asResponseList(ApiClient.get("/index/index/tool_all_list"), BannerSection.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleProvider()))
                .subscribe(this::onToolListLoaded, this::onToolListError);
    }

    @Override
    public void checkArCore() {
        // retryWhen resubscribes the request after an error instead of passing it on, so only a
        // successful result reaches the view.
        RxHttpResponse.asResponse(ApiClient.get("/index/Statisticalquantity/arcore"), ArCoreApkBean.class)
                .retryWhen(new RetryWithDelay(3000))
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleProvider()))
                .subscribe(this::onArCoreLoaded);
    }

    private void onToolListLoaded(List<BannerSection> toolList) throws Throwable {
        // The list is handed to the view before loading is hidden.
        getView().showToolList(toolList);
        getView().hideLoading();
    }

    private void onToolListError(Throwable throwable) throws Throwable {
        getView().hideLoading();
    }

    private void onArCoreLoaded(ArCoreApkBean apkBean) throws Throwable {
        getView().showArCoreApk(apkBean);
    }
}
