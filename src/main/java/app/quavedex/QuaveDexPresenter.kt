/*
 * Requests two lists from the server for a view, category tabs and collection banners, and passes
 * each one to that view. Both load methods build a request with type 4, parse the reply as a list
 * of beans, tie it to the view's lifecycle owner and subscribe. A success goes through a private
 * handler to showTabs or showBanners, and a failure is only printed. The two loads are
 * independent, and getView() must return a view both when a load is called and when its result
 * arrives.
 */
package app.quavedex

import rxhttp.wrapper.param.asResponseList
import app.http.ApiClient
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import contract.ReloadingSpecialContract
import javax.inject.Inject
import io.reactivex.rxjava3.functions.Consumer
import mvp.BasePresenter
import app.rx.RxUtils

class QuaveDexPresenter @Inject constructor() :
    BasePresenter<ReloadingSpecialContract.ReloadingSpecialView>(),
    ReloadingSpecialContract.Presenter {

    override fun loadTabs() {
        // The request is bound to the view's lifecycle owner before subscribing; errors are
        // logged and not passed to the view.
        RxUtils.bindLifecycle(
            ApiClient.request("/index/quavedex/getCategoryList")
                .add("type", 4)
                .asResponseList(ReloadingTabBean::class.java),
            getView().getLifecycleOwner()
        ).subscribe(Consumer {
            onTabsReceived(it)
        }, Consumer<Throwable> {
            it.printStackTrace()
        })
    }

    /**
     * Follows the same flow as loadTabs against the banner endpoint, so the two lists can reach
     * the view in either order.
     */
    override fun loadSpecials() {
        RxUtils.bindLifecycle(
            ApiClient.request("/index/quavedex/collectionBannerList")
                .add("type", 4)
                .asResponseList(ReloadingSpecialBean::class.java),
            getView().getLifecycleOwner()
        ).subscribe(Consumer {
            onBannersReceived(it)
        }, Consumer<Throwable> {
            it.printStackTrace()
        })
    }

    private fun onTabsReceived(items: List<ReloadingTabBean>) {
        getView().showTabs(items)
    }

    private fun onBannersReceived(items: List<ReloadingSpecialBean>) {
        getView().showBanners(items)
    }
}
