/*
 * Loads member-upgrade collection entries of type 3 from two form-POST endpoints for a multitype
 * list view. Each response's data string is decoded with ReversedStringCodec, parsed by Gson into
 * ReloadingBean objects and wrapped as ReloadingMultitypeBean. loadRange routes the items through
 * displayReloadingList to pick a start position, and loadPageIndex packs them into a
 * BasePagingBean. Each request is bound to the view's lifecycle subject.
 */
package app.syreno

import javax.inject.Inject
import app.helper.ReversedStringCodec
import app.http.request.HttpRequest
import app.mvp.contract.MultitypeListContract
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

class MemberUpgradeCollectPresenter @Inject constructor() : ProxyPresenter<MultitypeListContract.View2>(),
    MultitypeListContract.Presenter {

    /**
     * businessId is sent as the request id, while selectedBusinessId only chooses which loaded
     * item the view starts on; the dialog opened here is dismissed first in both callbacks.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun loadRange(businessId: Long, selectedBusinessId: Long) {
        requireView().showLoadingDialog("请稍后")
        HttpRequest.postForm("/index/memberupgrade/previewPageVdAndTpnew").add("id", businessId).add("type", 3).add("state", 1).add("limit", 30).toObservable(
            ResponseConverter<EncodeDataBean>(
                typeOf<EncodeDataBean>().javaType)).bindLifecycle(requireView().lifecycleSubject()).subscribe({ bean ->
                requireView().dismissDialog()
                // bean.data must be decoded before Gson can parse it, and the anonymous TypeToken
                // keeps the generic List type that parseList needs.
                val decoded = ReversedStringCodec.decodeReversed(bean.data)
                val temp: List<ReloadingBean> = BeanConverter.parseList(decoded,
                    object : TypeToken<List<ReloadingBean>>() {}.type)
                displayReloadingList(selectedBusinessId, temp, bean.hasprepage, bean.hasnextpage)
            },
            { throwable ->
                requireView().dismissDialog()
                // On failure only the errorMsg text is shown to the view.
                requireView().showMessage(errorMsg(throwable))
            })
    }

    /**
     * Pages of 30 are requested by number without a loading dialog; on any error the view gets
     * null instead of a page and no message.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun loadPageIndex(pageIndex: Int) {
        HttpRequest.postForm("/index/memberupgrade/collectionListnew").add("type", 3).add("page", pageIndex).add("limit", 30).toObservable(
            ResponseConverter<EncodeDataBean>(
                typeOf<EncodeDataBean>().javaType)).bindLifecycle(requireView().lifecycleSubject()).subscribe({ bean ->
                val decodeString = ReversedStringCodec.decodeReversed(bean.data)
                val list: List<ReloadingBean> = BeanConverter.parseList(decodeString,
                    object : TypeToken<List<ReloadingBean>>() {}.type)
                val basePagingBean = BasePagingBean<ReloadingMultitypeBean>()
                basePagingBean.setData(TabListUtils.wrapItems(list))
                basePagingBean.setNothing(bean.nothing)
                requireView().showPagingResult(basePagingBean)
            },
            { requireView().showPagingResult(null) })
    }

    /**
     * Example: with customBusinessId values 7, 9 and 12 and businessId 9 the view starts at index
     * 1; with businessId 4, or an empty list, indexOfFirst gives -1 and index 0 is used.
     */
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
