/*
 * Serves a paged list view with member-upgrade collection entries of type 5, using the same two
 * form-POST endpoints as the type 3 presenter. Every response carries its list in an encoded data
 * string that is decoded with ReversedStringCodec and parsed into ReloadingBean objects before
 * wrapping. loadPageIndex delivers a BasePagingBean through showPage, and loadRange hands a start
 * position and paging flags to showMultitypeList via displayReloadingList.
 */
package app.syreno

import javax.inject.Inject
import app.helper.ReversedStringCodec
import app.http.request.HttpRequest
import app.mvp.contract.PagedListContract
import app.network.ResponseConverter
import app.network.errorMsg
import app.shared.kotlin.TabListUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import app.util.BeanConverter
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.ProxyPresenter
import app.rx.bindLifecycle

class MemberUpgradeCollectTypeFivePresenter @Inject constructor() : ProxyPresenter<PagedListContract.View2>(),
    PagedListContract.Presenter {

    @OptIn(ExperimentalStdlibApi::class)
    override fun loadPageIndex(pageIndex: Int) {
        // Each call fetches one page of up to 30 entries for the given page number and shows no
        // loading dialog.
        HttpRequest.postForm("/index/memberupgrade/collectionListnew").add("type", 5).add("page", pageIndex).add("limit", 30).toObservable(
            ResponseConverter<EncodeDataBean>(
                typeOf<EncodeDataBean>().javaType)).bindLifecycle(requireView().lifecycleSubject()).subscribe({ bean ->
                val decodeString = ReversedStringCodec.decodeReversed(bean.data)
                val temp: List<ReloadingBean> = BeanConverter.parseList(decodeString,
                    object : TypeToken<List<ReloadingBean>>() {}.type)
                val listBasePagingBean = BasePagingBean<ReloadingMultitypeBean>()
                listBasePagingBean.setData(TabListUtils.wrapItems(temp))
                // The response's nothing flag is passed to the view unchanged inside the paging
                // result.
                listBasePagingBean.setNothing(bean.nothing)
                requireView().showPage(listBasePagingBean)
            },
            { requireView().showPage(null) })
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun loadRange(businessId: Long, selectedBusinessId: Long) {
        requireView().showLoadingDialog("请稍后")
        // The request id is businessId, but the item selected on screen is found by
        // selectedBusinessId; hasprepage and hasnextpage are forwarded as they arrive.
        HttpRequest.postForm("/index/memberupgrade/previewPageVdAndTpnew").add("id", businessId).add("type", 5).add("state", 1).add("limit", 30).toObservable(
            ResponseConverter<EncodeDataBean>(
                typeOf<EncodeDataBean>().javaType)).bindLifecycle(requireView().lifecycleSubject()).subscribe({ bean ->
                requireView().dismissDialog()
                val decoded = ReversedStringCodec.decodeReversed(bean.data)
                val temp: List<ReloadingBean> = BeanConverter.parseList(decoded,
                    object : TypeToken<List<ReloadingBean>>() {}.type)
                displayReloadingList(selectedBusinessId, temp, bean.hasprepage, bean.hasnextpage)
            },
            { throwable ->
                requireView().dismissDialog()
                // The dialog is closed before the message so it never stays open after a failed
                // request.
                requireView().showMessage(errorMsg(throwable))
            })
    }

    fun displayReloadingList(businessId: Long, list: List<ReloadingBean>, hasPrePage: Boolean, hasNextPage: Boolean) {
        val items = ArrayList<ReloadingMultitypeBean>()
        for (bean1 in list) {
            items.add(ReloadingMultitypeBean(bean1))
        }
        // Start at the item with the given business id, or at the first item if there is none
        val index = items.indexOfFirst { bean -> (null != bean.reloadingBean) && (bean.reloadingBean!!.customBusinessId == businessId) }
        requireView().showMultitypeList(if (-1 != index) index else 0, items, hasPrePage, hasNextPage)
    }
}
