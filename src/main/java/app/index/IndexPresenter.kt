package app.index

import app.guide2.CommonInfoContract
import mvp.BasePresenter
import com.elvivan.module.common.bean.CommonInfoBean
import javax.inject.Inject
import lifecycle.LifecycleProvider
import app.http.ApiClient

/**
 * requestCommonInfo calls getView() at once, so a view must be attached before it runs.
 */
class IndexPresenter @Inject constructor() :
    BasePresenter<CommonInfoContract.CommonInfoView>(),
    CommonInfoContract.CommonInfoPresenter {

        // Loads the common info and hands it to the view, bound to the view's lifecycle
        override fun requestCommonInfo() {
            // The result may be null and goes to showCommonInfo unchecked, so the view must accept
            // a null bean.
            ApiClient.request("/index/index/get_common_info").asResponse(CommonInfoBean::class.java)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleOwner()))
                .subscribe { bean: CommonInfoBean? ->
                    getView().showCommonInfo(bean)
                }
        }

}
