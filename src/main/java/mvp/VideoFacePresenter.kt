/*
 * Loads the two lists the video face screen starts from: tabs and banner specials. Each comes from
 * its own endpoint, is bound to the view's lifecycle owner and is passed to the view. Failures
 * only print a stack trace, so the view gets no callback on error.
 */
package mvp

import javax.inject.Inject
import app.http.ApiClient
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import contract.VideoFaceContract
import app.rx.bindLifecycle
import rxhttp.wrapper.param.asResponseList

class VideoFacePresenter @Inject constructor() : BasePresenter<VideoFaceContract.View>() ,
    VideoFaceContract.Presenter {

    override fun loadTabList() {
        // Tabs are sent here as a form POST, while banners and the other presenters' tab requests
        // use GET. Both requests send type 1.
        ApiClient.postForm("/index/quavedex/getCategoryList")
            .add("type",1)
            .asResponseList(ReloadingTabBean::class.java)
            .bindLifecycle(view.getLifecycleOwner())
            .subscribe({
                // The tab list goes to the view exactly as the response parsed it.
                view.onTabsLoaded(it)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * The specials fill the banner through onSpecialsLoaded.
     */
    override fun loadSpecialList() {
        ApiClient.get("/index/quavedex/collectionBannerList")
            .add("type",1)
            .asResponseList(ReloadingSpecialBean::class.java)
            .bindLifecycle(view.getLifecycleOwner())
            .subscribe({
                view.onSpecialsLoaded(it)
            }, {
                it.printStackTrace()
            })
    }
}
