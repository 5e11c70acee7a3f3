/*
 * Loads one page at a time from the purchased special video list, sending business_type 2 and 30
 * items per page, and hands each page to the view through showPage. The response data is decoded
 * with ReversedStringCodec, parsed into ReloadingBean items and wrapped for the list. A failed
 * request shows up as showPage(null).
 */
package app.syreno

import javax.inject.Inject
import app.helper.ReversedStringCodec
import app.mvp.contract.ReloadingPageContract
import app.http.request.RequestBuilder
import app.util.BeanConverter
import app.rx.bindLifecycle
import app.network.ResponseConverter
import reflection.TypeCapture
import app.shared.kotlin.TabListUtils
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.ProxyPresenter
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PurchasedSpecialPresenter @Inject constructor() :
        ProxyPresenter<ReloadingPageContract.View2>(),
        ReloadingPageContract.Presenter {

    /**
     * The subscription is bound to the view's lifecycle provider, so view must be attached before
     * this is called.
     */
    override fun loadPageIndex(pageIndex: Int) {
        val request = RequestBuilder.postForm("/index/face/purchasedVideoListSpecial")
                .add("page", pageIndex)
                .add("limit", 30)
                .add("business_type", 2)
        request.asParser(ResponseConverter<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
                .bindLifecycle(view.lifecycleProvider())
                .subscribe({ handleListResult(it) }, { handleListError(it) })
    }

    private fun handleListResult(bean: EncodeDataBean) {
        val realData = ReversedStringCodec.decodeReversed(bean.data)
        // The TypeCapture subclass keeps the List<ReloadingBean> element type for the JSON parser.
        val data = BeanConverter.fromJson<List<ReloadingBean>>(realData,  object : TypeCapture<List<ReloadingBean>>() {}.type)
        val result = BasePagingBean<MutableList<Any>>()
        result.data = TabListUtils.wrapList(data)
        // The nothing flag is copied from the response unchanged.
        result.nothing = bean.nothing
        view.showPage(result)
    }

    /**
     * null marks a failed page; the throwable itself is not shown.
     */
    private fun handleListError(throwable: Throwable) {
        view.showPage(null)
    }
}
