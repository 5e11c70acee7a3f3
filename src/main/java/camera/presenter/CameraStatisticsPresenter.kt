/*
 * Fetches camera statistics lists from the server and hands each result to a matching callback on
 * the bound view. Each request is built with RequestBuilder, turned into a typed list observable,
 * tied to the view's lifecycle, then subscribed with a success branch and an error branch. Most
 * requests show a progress info before starting and dismiss it in both branches. Errors appear as
 * a message built by errorMsg.
 */
package camera.presenter

import app.http.request.RequestBuilder
import javax.inject.Inject
import lifecycle.DownloadTarget
import app.rx.bindLifecycle
import mvp.base.ProxyPresenter
import network.errorMsg
import statistics.contract.StatisticsContract

class CameraStatisticsPresenter @Inject constructor() : ProxyPresenter<StatisticsContract.StatisticsListener>(), StatisticsContract.StatisticsView {

    /**
     * When isInit is true, the progress info is shown first, and the flag is forwarded unchanged
     * to onCountNumListLoaded.
     */
    override fun requestStatisticalList(isInit: Boolean) {
        if (isInit) {
            view.showInfo("")
        }
        RequestBuilder.stringListCall("/index/Statisticalquantity/templateCategorylList")
                .listObservable(com.elvivan.module.common.bean.CountNumBean::class.java)
                .bindLifecycle(view.lifecycleProvider())
                .subscribe({
                    view.dismissDialog()
                    view.onCountNumListLoaded(it, isInit)
                }, {
                    view.dismissDialog()
                    view.showMessage(it.errorMsg())
                })
    }

    /**
     * Unlike the other requests, this one shows no progress and sends null to
     * onFirstExperienceListLoaded on failure instead of a message, so the view must read null as a
     * failed load.
     */
    override fun showEmptyState() {
        RequestBuilder.textCall("/index/Statisticalquantity/get_textin_list")
                .listObservable(com.elvivan.export_module_camera.bean.FirstExperienceBean::class.java)
                .bindLifecycle(view.lifecycleProvider())
                .subscribe({
                    view.onFirstExperienceListLoaded(it)
                }, {
                    view.onFirstExperienceListLoaded(null)
                })
    }

    /**
     * mCurrentTab is sent as the cid parameter, so a tab value of 3 requests templateList with
     * cid=3.
     */
    override fun setCurrentTab(mCurrentTab: Int) {
        mvpView.showInfo("")
        RequestBuilder.stringListCall("/index/Statisticalquantity/templateList")
                .addParam("cid", mCurrentTab)
                .listObservable(com.elvivan.module.common.bean.CountNumSampleBean::class.java)
                .bindLifecycle(view.lifecycleProvider())
                .subscribe({
                    mvpView.dismissDialog()
                    mvpView.onCountNumSampleListLoaded(it)
                }, {
                    mvpView.showMessage(it.errorMsg())
                    mvpView.dismissDialog()
                })
    }

    /**
     * Ties to the lifecycle through DownloadTarget.converterFor rather than bindLifecycle. isInit
     * both gates the progress info and is passed on to onIdentifyListLoaded.
     */
    override fun setRefreshing(isInit: Boolean) {
        if (isInit) view.showInfo("")
        RequestBuilder.stringListCall("/index/Statisticalquantity/get_identify_list")
                .listObservable(com.elvivan.module.common.bean.IdentifyBean::class.java)
                .to(DownloadTarget.converterFor(mvpView.lifecycleProvider()))
                .subscribe({
                    view.dismissDialog()
                    mvpView.onIdentifyListLoaded(it, isInit)
                }, {
                    view.dismissDialog()
                    view.showMessage(it.errorMsg())
                })
    }

    /**
     * page is sent as cid to the demo list endpoint, and progress is always shown.
     */
    override fun setPageIndex(page: Int) {
        view.showInfo("")
        RequestBuilder.stringListCall("/index/template_demo/list")
                .addParam("cid", page)
                .listObservable(com.elvivan.module.common.bean.CountNumDemoBean::class.java)
                .bindLifecycle(view.lifecycleProvider())
                .subscribe({
                    view.dismissDialog()
                    view.onCountNumDemoListLoaded(it)
                }, {
                    view.dismissDialog()
                    view.showMessage(it.errorMsg())
                })
    }
}
