package reloading.presenter

import javax.inject.Inject
import app.http.ApiClient
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import contract.FaceContract
import app.rx.bindLifecycle
import mvp.base.ProxyPresenter

/**
 * Both requests send type 3 and are bound to the view's lifecycle owner. Results go to showTabs
 * and showBanners.
 */
class ReloadingPresenter @Inject constructor() : ProxyPresenter<FaceContract.View>() ,
    FaceContract.Presenter {

    override fun loadTabs() {
        ApiClient.get("/index/quavedex/getCategoryList")
            .add("type",3)
            .listObservable(ReloadingTabBean::class.java)
            .bindLifecycle(requireView().lifecycleOwner())
            .subscribe {
                requireView().showTabs(it)
            }
    }

    override fun loadBanners() {
        ApiClient.get("/index/quavedex/collectionBannerList")
            .add("type",3)
            .listObservable(ReloadingSpecialBean::class.java)
            .bindLifecycle(requireView().lifecycleOwner())
            .subscribe {
                requireView().showBanners(it)
            }
    }
}
