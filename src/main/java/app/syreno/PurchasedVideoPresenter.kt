/*
 * Loads pages from the same purchased video endpoint as PurchasedSpecialPresenter, but sends no
 * business_type field. Each page of 30 is decoded with ReversedStringCodec, parsed into
 * ReloadingBean items, wrapped, and handed to attachedView through showPage. Failures reach the
 * view as showPage(null).
 */
package app.syreno

import javax.inject.Inject
import app.helper.ReversedStringCodec
import app.mvp.contract.SinglePagingContract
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

class PurchasedVideoPresenter @Inject constructor() :
        ProxyPresenter<SinglePagingContract.View2>(), SinglePagingContract.Presenter {
    /**
     * page is sent as given, and the limit is fixed at 30.
     */
    override fun loadPage(pageIndex: Int) {
        val request = RequestBuilder.postForm("/index/face/purchasedVideoListSpecial")
                .add("page", pageIndex)
                .add("limit", 30)
        request.asParser(ResponseConverter<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
                .bindLifecycle(attachedView.lifecycleProvider())
                .subscribe({ handleListResult(it) }, { handleListError(it) })
    }

    private fun handleListResult(bean: EncodeDataBean) {
        //转换列表
        val realData = ReversedStringCodec.decodeReversed(bean.data)
        // The TypeCapture subclass keeps the element type of the list for the parser.
        val data = BeanConverter.fromJson<List<ReloadingBean>>(realData, object : TypeCapture<List<ReloadingBean>>() {}.type)
        val result = BasePagingBean<MutableList<Any>>()
        result.data = TabListUtils.wrapList(data)
        result.nothing = bean.nothing
        attachedView.showPage(result)
    }

    /**
     * The error is ignored apart from signalling failure with null.
     */
    private fun handleListError(throwable: Throwable) {
        attachedView.showPage(null)
    }
}
