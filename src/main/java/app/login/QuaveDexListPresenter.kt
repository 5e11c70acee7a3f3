/*
 * Drives a paged list view from two server endpoints: one previews the page around a chosen item
 * id, the other fetches numbered pages of a category. Each request sends form parameters, converts
 * the reply to EncodeDataBean, ties the call to the view's lifecycle owner and routes success and
 * failure to private handlers. Both success handlers decode the data string with
 * ReversedStringCodec, parse it into ReloadingBean items through a TypeToken list type, and wrap
 * each item in ReloadingMultitypeBean before handing the list to the view. Only the preview path
 * shows a waiting dialog, and it is dismissed in both of its handlers.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.login

import IlIliil11I.lll11ii1iilIii
import app.helper.ReversedStringCodec
import app.http.request.RequestBuilder
import app.util.BeanConverter
import mvp.base.ProxyPresenter
import app.network.ResponseConverter
import app.network.errorMsg
import changeface.contract.PagingListContract
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import app.shared.kotlin.liI11iI1iIi1liI_2
import me.charity.core.base.mvp.BasePagingBean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import javax.inject.Inject
import com.google.gson.reflect.TypeToken

class QuaveDexListPresenter @Inject constructor() : ProxyPresenter<PagingListContract.View2>(),
    PagingListContract.Presenter {
    override fun loadPageItems(type: Int, cid: Long, id: Long) {
        // The dialog opened here is closed by dismissDialog in both handlePreviewResponse and
        // handlePreviewError, so it is cleared on either outcome.
        requireView().showInfo("请稍后")
        // Asks for up to 30 items with state fixed at 1. The reply goes to handlePreviewResponse
        // together with the id, which later picks the starting position.
        RequestBuilder.textCall("/index/quavedex/previewPage")
            .putParam("type", type)
            .putParam("cid", cid)
            .putParam("state", 1)
            .putParam("id", id)
            .putParam("limit", 30)
            .execute(
                ResponseConverter<EncodeDataBean>(
                    typeOf<EncodeDataBean>().javaType
                )
            )
            .lll11ii1iilIii(requireView().getLifecycleOwner())
            .iIIiiI1IiII(
                {
                    handlePreviewResponse(id, it)
                },
                {
                    handlePreviewError(it)
                }
            )
    }

    private fun handlePreviewResponse(id: Long, it: EncodeDataBean) {
        requireView().dismissDialog()
        val decoded =
            ReversedStringCodec.decodeReversed(it.data)
        // The anonymous TypeToken subclass gives the parser the full List<ReloadingBean> type, not
        // just List, so the elements are built as ReloadingBean.
        val list: List<ReloadingBean> = BeanConverter.fromJson(decoded, object : TypeToken<List<ReloadingBean>>() {}.type)
        // The hasprepage and hasnextpage flags from the response are passed to the view unchanged.
        showItemsFromId(id, list, it.hasprepage, it.hasnextpage)
    }

    private fun handlePreviewError(it: Throwable) {
        requireView().dismissDialog()
        requireView().showMessage(it.errorMsg())
    }

    /**
     * For example, cid 5 sends cid 5 with is_new 0, and cid -2 sends cid 0 with is_new 1. Any
     * other negative cid is sent as it is.
     */
    override fun loadNextPage(type: Int, cid: Long, page: Int) {
        // a cid of -2 asks for the new list: no category, is_new set
        RequestBuilder.textCall("/index/quavedex/getVideoList")
            .putParam("cid", if (cid == -2L) 0L else cid)
            .putParam("type", type)
            .putParam("is_new", if (cid == -2L) 1 else 0)
            .putParam("page", page)
            .putParam("limit", 30)
            .execute(
                ResponseConverter<EncodeDataBean>(
                    typeOf<EncodeDataBean>().javaType
                )
            )
            .lll11ii1iilIii(requireView().getLifecycleOwner())
            .iIIiiI1IiII(
                {
                    handleVideoListResponse(it)
                },
                {
                    handleVideoListError(it)
                }
            )
    }

    private fun handleVideoListError(it: Throwable) {
        // A failure reaches the view as showPage(null), the same call that a null or empty list
        // makes, and no message is shown.
        requireView().showPage(null)
    }

    private fun handleVideoListResponse(it: EncodeDataBean) {
        val decoded =
            ReversedStringCodec.decodeReversed(it.data)
        val list: List<ReloadingBean>? = BeanConverter.fromJson(decoded, object : TypeToken<List<ReloadingBean>>() {}.type)
        // A null parse result and an empty array are treated alike: the view gets null instead of
        // an empty page.
        if(list == null || list.isEmpty()) {
            requireView().showPage(null)
        } else {
            val multitypeList = list.map {
                ReloadingMultitypeBean(it)
            }
            // The wrapped list goes through liI11iI1iIi1liI_2.il11il1II1, and whatever it returns
            // becomes the page data.
            val randomList = liI11iI1iIi1liI_2.il11il1II1<ReloadingMultitypeBean>(multitypeList)
            val result = BasePagingBean<ReloadingMultitypeBean>()
            result.data = randomList
            // The response's nothing flag is copied onto the page object along with the items.
            result.nothing = it.nothing
            requireView().showPage(result)
        }
    }

    fun showItemsFromId(id: Long, list: List<ReloadingBean>, hasPrePage: Boolean, hasNextPage: Boolean) {
        val multitypeList = mutableListOf<ReloadingMultitypeBean>()
        list.forEach {
            multitypeList.add(ReloadingMultitypeBean(it))
        }
        // Finds the first item whose wrapped ReloadingBean has a customBusinessId equal to id.
        // Because of the safe call, an item without a ReloadingBean never matches.
        val itemIndex = multitypeList.indexOfFirst { it.reloadingBean?.customBusinessId == id }
        // When nothing matches, the view starts at index 0. With customBusinessIds 5, 7 and 9, an
        // id of 7 gives index 1 and an id of 8 gives index 0.
        requireView().showItems(if (itemIndex != -1) itemIndex else 0, multitypeList, hasPrePage, hasNextPage)
    }
}
