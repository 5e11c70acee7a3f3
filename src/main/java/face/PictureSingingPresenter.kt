/*
 * Loads the screen's two lists from the server: the category tabs and the special banner list. The
 * two requests are independent, and each result is passed to the view through bindLifecycle on the
 * view's lifecycle owner. Neither request checks whether the other has finished.
 */
package face

import javax.inject.Inject
import app.http.ApiClient
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import contract.PictureSingingContact
import app.rx.bindLifecycle
import mvp.BasePresenter
import rxhttp.wrapper.param.asResponseList

class PictureSingingPresenter @Inject constructor() : BasePresenter<PictureSingingContact.View>() ,
    PictureSingingContact.Presenter {

    override fun requestTabList() {
        ApiClient.get("/index/quavedex/getCategoryList")
            .add("type",2)
            .asResponseList(ReloadingTabBean::class.java)
            .bindLifecycle(view.getLifecycleOwner())
            .subscribe({
                // Both requests send type 2.
                view.showTabs(it)
            }, {
                // A failed request only prints its stack trace, and the view is not called.
                it.printStackTrace()
            })
    }

    override fun requestSpecialList() {
        ApiClient.get("/index/quavedex/collectionBannerList")
            .add("type",2)
            .asResponseList(ReloadingSpecialBean::class.java)
            .bindLifecycle(view.getLifecycleOwner())
            .subscribe({
                view.showSpecialList(it)
            }, {
                it.printStackTrace()
            })
    }
}
