/*
 * Loads collection data for the user-list view, as a page or as a list opened at a selected entry.
 * Each load method builds a form POST with ApiClient and ties the request to mView's lifecycle
 * owner through RxUtils. On success it decodes the encoded data string with
 * ReversedStringCodec.decodeReversed and turns the result into a ReloadingBean list with Gson. The
 * paging path hands a BasePagingBean to showPage, while the preview path passes the list to
 * showListAtItem. Here the item is matched by customBusinessId rather than id. mView is used in
 * every callback, so the view must stay attached while a request runs.
 */
package app.collection.presenter

import app.network.ResponseParser
import app.network.ThrowableParser
import app.settings.ReversedStringCodec
import mvp.BasePresenter
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import app.http.ApiClient
import javax.inject.Inject
import com.blankj.utilcode.util.GsonUtils
import me.charity.core.base.mvp.BasePagingBean
import mvp.contracts.ReloadingUserListContract
import app.rx.RxUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class CollectionVideoFaceListPresenter @Inject constructor() :
    BasePresenter<ReloadingUserListContract.View2>(), ReloadingUserListContract.Presenter {

    override fun loadCollectionPage(page: Int) {
        val params = ApiClient.postForm("/index/memberupgrade/collectionListnew")
                .add("type", 1)
                .add("page", page)
                .add("limit", 30)

        RxUtils.bindLifecycle(
                params.asParser(ResponseParser<EncodeDataBean>(typeOf<EncodeDataBean>().javaType)),
                mView.getLifecycleOwner()
        )
                .subscribe({
                    val list = GsonUtils.fromJson<List<ReloadingBean>>(
                            ReversedStringCodec.decodeReversed(it.data),
                            object : TypeToken<List<ReloadingBean>>() {}.type
                    )
                    // The decoded beans are copied into a mutable list for the paging bean, and
                    // the response's nothing flag goes along with them so the view can tell
                    // whether more pages exist.
                    val pageBean = BasePagingBean<ReloadingBean>()
                    pageBean.data = list!!.toMutableList()
                    pageBean.nothing = it.nothing
                    mView.showPage(pageBean)
                }, {
                    // A failed request sends null to showPage instead of an error message, unlike
                    // loadPreviewPage, which reports the parsed message.
                    mView.showPage(null)
                })
    }

    override fun loadPreviewPage(id: Long, reloadingId: Long) {
        mView.showToast("请稍后")

        val params = ApiClient.postForm("/index/memberupgrade/previewPageVdAndTpnew")
                .add("id", id)
                .add("type", 1)
                .add("state", 1)
                .add("limit", 30)

        RxUtils.bindLifecycle(
                params.asParser(ResponseParser<EncodeDataBean>(typeOf<EncodeDataBean>().javaType)),
                mView.getLifecycleOwner()
        )
                .subscribe({
                    // hideLoading is called in both branches, so the loading state is cleared on
                    // both success and failure.
                    mView.hideLoading()
                    val list = GsonUtils.fromJson<List<ReloadingBean>>(
                            ReversedStringCodec.decodeReversed(it.data),
                            object : TypeToken<List<ReloadingBean>>() {}.type
                    )
                    showListAtItem(reloadingId, list!!, it.hasprepage, it.hasnextpage)
                }, {
                    mView.hideLoading()
                    mView.showError(ThrowableParser.parseMessage(it))
                })
    }

    // Shows the list positioned at the item whose business id matches, or at the first item if none does
    fun showListAtItem(reloadingId: Long, dataList: List<ReloadingBean>, hasPre: Boolean, hasNext: Boolean) {
        val items = dataList.map { ReloadingMultitypeBean(it) }
        // Example: customBusinessId values [3, 8] and reloadingId 8 give position 1, while
        // reloadingId 4 gives -1 from indexOfFirst, and takeIf maps that to 0.
        val position = items.indexOfFirst { it.reloadingBean != null && it.reloadingBean!!.customBusinessId == reloadingId }.takeIf { it != -1 } ?: 0
        mView.showList(position, items, hasPre, hasNext)
    }
}
