/*
 * Loads the full tool list from the server as a list of BannerSection and passes it to the
 * attached view. The request goes through DownloadTarget with the view's lifecycle provider, and
 * both success and failure end by hiding the loading state.
 */
package app.face.photo;

import contract.ToolListContract;

import app.http.request.RequestBuilder;

import java.util.List;

import javax.inject.Inject;

import lifecycle.DownloadTarget;

import app.model2.BannerSection;

import mvp.base.ProxyPresenter;

public class ToolListPresenter extends ProxyPresenter<ToolListContract.View> implements ToolListContract.Presenter {
    @Inject
    public ToolListPresenter() {
    }

    @Override
    public void loadToolList() {
        RequestBuilder.stringListCall("/index/index/tool_all_list")
                .listObservable(BannerSection.class)
                .to(DownloadTarget.DownloadTarget(getView().lifecycleProvider()))
                .subscribe(this::showToolList, this::onToolListError);
    }

    private void showToolList(List<BannerSection> bannerSections) {
        getView().showTools(bannerSections);
        getView().hideLoading();
    }

    /**
     * Failures show no message; the view only leaves its loading state.
     */
    private void onToolListError(Throwable e) {
        getView().hideLoading();
    }
}
