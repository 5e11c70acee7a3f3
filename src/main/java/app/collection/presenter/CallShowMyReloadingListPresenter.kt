/*
 * Loads one page of purchased videos for a paging view. It requests the given page with a fixed
 * limit of 30 and parses the response envelope into EncodeDataBean. Its data string is decoded
 * with ReversedStringCodec, deserialized as a JSON list of ReloadingBean, and wrapped together
 * with the envelope's nothing flag in a BasePagingBean for showPage. Any request failure calls
 * showPage(null), so the view must treat null as the error case.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.collection.presenter

import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import app.settings.ReversedStringCodec
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import mvp.base.ProxyPresenter
import me.charity.core.base.mvp.BasePagingBean
import mvp.contracts.ReloadingPagingContract
import app.network.ResponseParser
import app.rx.bindToLifecycle
import rxhttp.wrapper.param.RxHttp
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils

class CallShowMyReloadingListPresenter
@Inject constructor(): ProxyPresenter<ReloadingPagingContract.View2>(), ReloadingPagingContract.Presenter {

    override fun loadPurchasedVideos(page: Int) {
        RxHttp.get("/index/face/purchasedVideoListSpecial")
                .add("page", page)
                .add("limit", 30)
                .asParser(ResponseParser<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
                .bindToLifecycle(requireView().getLifecycleOwner())
                .subscribe({ encodeDataBean ->
                    val data = encodeDataBean.data
                    val plain = ReversedStringCodec.decodeReversed(data)
                    // The TypeToken subclass carries the full generic type List<ReloadingBean>,
                    // which a plain class literal would lose to erasure.
                    val list = GsonUtils.fromJson<List<ReloadingBean>>(plain, CallShowReloadingTypeToken().type)
                    val listBean = BasePagingBean<ReloadingBean>()
                    listBean.data = list!!.toMutableList()
                    // The nothing flag comes from the envelope, not from the decoded list.
                    listBean.nothing = encodeDataBean.nothing
                    requireView().showPage(listBean)
                }
                ) {
                    requireView().showPage(null)
                }
    }

    class CallShowReloadingTypeToken : TypeToken<List<ReloadingBean>>()

}
