/*
 * Fetches the reloading screen's category tabs and collection banners with two independent gets,
 * so the two lists can reach the view in either order.
 */
package app.provider

import javax.inject.Inject
import app.http.ApiClient
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import contract.ReloadingSpecialContract
import app.rx.bindLifecycle
import mvp.BasePresenter
import rxhttp.wrapper.param.asResponseList

/**
 * Both requests send type 3 and are bound to the view's lifecycle owner. Results go to showTabs
 * and showBanners.
 */
class ReloadingSpecialPresenter @Inject constructor() : BasePresenter<ReloadingSpecialContract.ReloadingSpecialView>() ,
    ReloadingSpecialContract.Presenter {

    /**
     * The owner is read from view when the request is built, so the view must already be attached
     * when this is called.
     */
    override fun loadTabs() {
        ApiClient.get("/index/quavedex/getCategoryList")
            .add("type",3)
            .asResponseList(ReloadingTabBean::class.java)
            .bindLifecycle(view.getLifecycleOwner())
            .subscribe({
                view.showTabs(it)
            }, {
                // A failure is only printed and the view gets no call, so it keeps the tabs it
                // showed before.
                it.printStackTrace()
            })
    }

    override fun loadSpecials() {
        ApiClient.get("/index/quavedex/collectionBannerList")
            .add("type",3)
            .asResponseList(ReloadingSpecialBean::class.java)
            .bindLifecycle(view.getLifecycleOwner())
            .subscribe({
                view.showBanners(it)
            }, {
                it.printStackTrace()
            })
    }
}
