package reloading.presenter

import javax.inject.Inject
import app.http.ApiClient
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import contract.Type1Contract
import app.rx.bindLifecycle
import mvp.base.ProxyPresenter

class ReloadingViewModel @Inject constructor() : ProxyPresenter<Type1Contract.View>() ,
    Type1Contract.Presenter {

    override fun loadTabs() {
        // Tabs are sent here as a form POST, while banners and the other presenters' tab requests
        // use GET. Both requests send type 1.
        ApiClient.postForm("/index/quavedex/getCategoryList")
            .add("type",1)
            .listObservable(ReloadingTabBean::class.java)
            .bindLifecycle(requireView().lifecycleOwner())
            .subscribe {
                requireView().showTabs(it)
            }
    }

    override fun loadBanners() {
        ApiClient.get("/index/quavedex/collectionBannerList")
            .add("type",1)
            .listObservable(ReloadingSpecialBean::class.java)
            .bindLifecycle(requireView().lifecycleOwner())
            .subscribe {
                requireView().showBanners(it)
            }
    }
}
