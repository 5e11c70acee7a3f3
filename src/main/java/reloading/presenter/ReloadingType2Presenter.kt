package reloading.presenter

import javax.inject.Inject
import app.http.ApiClient
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import contract.Type2Contract
import app.rx.bindLifecycle
import mvp.base.ProxyPresenter

class ReloadingType2Presenter @Inject constructor() : ProxyPresenter<Type2Contract.View>() ,
    Type2Contract.Presenter {

    override fun loadTabs() {
        ApiClient.get("/index/quavedex/getCategoryList")
            .add("type",2)
            .listObservable(ReloadingTabBean::class.java)
            .bindLifecycle(requireView().lifecycleOwner())
            .subscribe {
                // Tabs go to showCategories rather than showTabs, as Type2Contract.View declares.
                // Both requests send type 2.
                requireView().showCategories(it)
            }
    }

    override fun loadBanners() {
        ApiClient.get("/index/quavedex/collectionBannerList")
            .add("type",2)
            .listObservable(ReloadingSpecialBean::class.java)
            .bindLifecycle(requireView().lifecycleOwner())
            .subscribe {
                requireView().showBanners(it)
            }
    }
}
