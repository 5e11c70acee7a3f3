/*
 * Sends a detection type and an image URL to the counting endpoint as a form POST, bound to the
 * view's lifecycle. On success the view gets the detected results; on failure it gets a parsed
 * error text followed by a failure callback.
 */
package presenter

import app.http.ApiClient
import app.network.ThrowableParser
import app.rx.RxUtils
import com.elvivan.module.common.bean.BaiduDetectCountBean
import contract.ClothesListContract
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.asResponse

class AutoCountPresenter @Inject constructor() : BasePresenter<ClothesListContract.ClothesListPresenter>(), ClothesListContract.Presenter {

    override fun requestDetect(type: Int, imageUrl: String) {
        RxUtils.bindLifecycle(
            ApiClient.postForm("/index/Statisticalquantity/objectDetectionApi")
                .add("type", type)
                .add("image", imageUrl)
                .asResponse(BaiduDetectCountBean::class.java),
            view.lifecycleProvider
        ).subscribe({ view.onDetectSuccess(it.results) }, {
            // Both calls run on error: the message first, then onRecognizeFailed.
            view.showError(ThrowableParser.parse(it))
            view.onRecognizeFailed()
        })
    }
}
