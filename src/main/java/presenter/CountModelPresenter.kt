/*
 * Fetches the template categories and hands the list to setupViewPager, or shows a parsed error
 * message on failure.
 */
package presenter

import app.http.ApiClient
import app.network.ThrowableParser
import app.rx.RxUtils
import com.elvivan.module.common.bean.CountNumBean
import contract.CountModelContract
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.asResponseList

class CountModelPresenter @Inject constructor() : BasePresenter<CountModelContract.View>(), CountModelContract.Presenter {

    /**
     * The request starts as soon as attachView runs and is bound to the view's lifecycle.
     */
    override fun attachView() {
        RxUtils.bindLifecycle(ApiClient.post("/index/Statisticalquantity/templateCategorylList").asResponseList(CountNumBean::class.java), view.lifecycleProvider)
            .subscribe({ view.setupViewPager(it) }, { view.showError(ThrowableParser.parse(it)) })
    }
}
