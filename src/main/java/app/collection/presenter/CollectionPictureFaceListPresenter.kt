/*
 * Serves a multitype list view with two requests, both sending type 3 and limit 30. Both get a
 * payload that is decoded by ReversedStringCodec and parsed by Gson into a ReloadingBean list.
 * loadCollectionPage wraps the list in a BasePagingBean for showPage and sends null on failure.
 * loadPreviewPictures fetches the previews for an id and wraps each bean in
 * ReloadingMultitypeBean. It passes showList a start index for the requested item plus the
 * envelope's previous and next page flags, and turns failures into an error message through
 * ThrowableParser.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.collection.presenter

import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import app.settings.ReversedStringCodec
import app.network.ResponseParser
import app.network.ThrowableParser
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import mvp.BasePresenter
import me.charity.core.base.mvp.BasePagingBean
import mvp.contracts.ReloadingMultitypeListContract
import app.rx.bindToLifecycle
import rxhttp.wrapper.param.RxHttp
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils

class CollectionPictureFaceListPresenter
@Inject constructor(): BasePresenter<ReloadingMultitypeListContract.View2>(), ReloadingMultitypeListContract.Presenter {

    override fun loadCollectionPage(page: Int) {
        RxHttp.get("/index/memberupgrade/collectionListnew")
                .add("type", 3)
                .add("page", page)
                .add("limit", 30)
                .asParser(ResponseParser<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
                .bindToLifecycle(view.lifecycleProvider())
                .subscribe({ encodeDataBean ->
                    val data = encodeDataBean.data
                    val plain = ReversedStringCodec.decodeReversed(data)
                    val list = GsonUtils.fromJson<List<ReloadingBean>>(plain, ListReloadingTypeToken().type)
                    val listBean = BasePagingBean<ReloadingBean>()
                    // The !! throws if Gson yields null for the decoded text, for example when it
                    // is the JSON literal null.
                    listBean.data = list!!.toMutableList()
                    listBean.nothing = encodeDataBean.nothing
                    view.showPage(listBean)
                }
                ) {
                    view.showPage(null)
                }
    }

    override fun loadPreviewPictures(id: Long, itemId: Long) {
        view.showToast("请稍后")
        RxHttp.get("/index/memberupgrade/previewPageVdAndTpnew")
                .add("id", id)
                .add("type", 3)
                .add("state", 1)
                .add("limit", 30)
                .asParser(ResponseParser<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
                .bindToLifecycle(view.lifecycleProvider())
                .subscribe({ encodeDataBean ->
                    view.hideLoading()
                    val plain = ReversedStringCodec.decodeReversed(encodeDataBean.data)
                    val list = GsonUtils.fromJson<List<ReloadingBean>>(plain, PreviewReloadingTypeToken().type)
                    // itemId is matched against customBusinessId, not against the id sent in the
                    // request; hasprepage and hasnextpage are passed through from the envelope
                    // unchanged.
                    showListAroundId(itemId, list!!, encodeDataBean.hasprepage, encodeDataBean.hasnextpage)
                },
                        { throwable ->
                            view.hideLoading()
                            view.showError(ThrowableParser.parse(throwable))
                        })
    }

    private fun showListAroundId(businessId: Long, list: List<ReloadingBean>, hasPrePage: Boolean, hasNextPage: Boolean) {
        val listMultitype = list.map{ ReloadingMultitypeBean(it) }
        // 定位到 businessId 对应的条目，找不到时为 0
        val index = listMultitype.indexOfFirst { it.reloadingBean != null && it.reloadingBean!!.customBusinessId == businessId }.takeIf { it != -1 } ?: 0
        view.showList(index, listMultitype, hasPrePage, hasNextPage)
    }

    class PreviewReloadingTypeToken : TypeToken<List<ReloadingBean>>()
    class ListReloadingTypeToken : TypeToken<List<ReloadingBean>>()

}
