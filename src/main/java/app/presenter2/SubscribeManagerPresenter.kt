/*
 * An injectable presenter whose showLoading shows a wait message and requests the refund-status
 * endpoint as a WebsiteConfigBean. The request is bound to the view's lifecycle. Both outcomes
 * hide the loading first, then give the view either the bean or the error parsed by
 * ThrowableParser.
 */
package app.presenter2

import app.contract3.PresenterContract
import app.network.ThrowableParser
import app.rx.bindLifecycle
import app.http.ApiClient
import mvp.BasePresenter
import com.elvivan.export_module_function.bean.WebsiteConfigBean
import javax.inject.Inject
import rxhttp.wrapper.param.asResponse

class SubscribeManagerPresenter @Inject constructor() :
    BasePresenter<PresenterContract.WebsiteConfigView>(), PresenterContract.LinkParseContract {

    override fun showLoading() {
        view.showLoading("请稍后")
        ApiClient.get("/index/help/getRefundStatus").asResponse<WebsiteConfigBean>().bindLifecycle(view.lifecycleProvider).subscribe({ bean: WebsiteConfigBean? ->
            with(view) {
                hideLoading()
                // A null bean makes !! throw inside the success callback.
                showWebsiteConfig(bean!!)
            }
        }, {
            with(view) {
                hideLoading()
                showError(ThrowableParser.parse(it))
            }
        })
    }
}
