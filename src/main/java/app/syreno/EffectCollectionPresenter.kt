/*
 * Loads lists of reloading items from two server endpoints and hands them to the view: a preview
 * list around a given id, and a paged collection list. Both requests pass the response's data
 * string through ReversedStringCodec.decodeReversed and parse the result as JSON into a
 * ReloadingBean list. Both are bound to the view's lifecycle provider. The preview path shows a
 * wait dialog, closes it on either outcome, and passes a scroll position computed by
 * applyPagingResult. The paged path shows no dialog and reports failure by passing null to
 * showReloadingPage.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.syreno

import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import app.mvp.contract.ReloadingListContract
import app.helper.ReversedStringCodec
import app.http.request.RequestBuilder
import java.util.ArrayList
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.rx.bindLifecycle
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.ProxyPresenter
import app.network.ResponseConverter
import network.errorMsg
import app.shared.kotlin.TabListUtils
import app.util.BeanConverter

class EffectCollectionPresenter @Inject constructor() :
    ProxyPresenter<ReloadingListContract.View>(), ReloadingListContract.Presenter {

    override fun loadReloadingList(id: Long, accountId: Long) {
        view.showInfo("请稍后")
        RequestBuilder.textCall("/index/memberupgrade/previewPageVdAndTpnew")
            .add("id", id)
            .add("type", 4)
            .add("state", 1)
            .add("limit", 30)
            .toObservable<EncodeDataBean>(
                ResponseConverter(typeOf<EncodeDataBean>().javaType)
            )
            .bindLifecycle(view.lifecycleProvider())
            .subscribe({
                view.dismissDialog()
                // The anonymous TypeToken subclass keeps the generic List<ReloadingBean> type at
                // runtime, so Gson builds ReloadingBean elements rather than untyped maps.
                val effectPictureBeanList: List<ReloadingBean> = it.data.let {
                    BeanConverter.fromJson(
                        ReversedStringCodec.decodeReversed(it),
                        object : TypeToken<List<ReloadingBean>>() {}.type
                    )
                }
                // The response's hasprepage and hasnextpage flags are forwarded as pageStart and
                // nextPage.
                applyPagingResult(accountId, effectPictureBeanList, it.hasprepage, it.hasnextpage)
            }, {
                view.dismissDialog()
                view.showMessage(it.errorMsg())
            })
    }

    /** Wraps the items and shows them, scrolled to the first item whose id is [accountId]. */
    fun applyPagingResult(accountId: Long, dataLiveList: List<ReloadingBean>, pageStart: Boolean, nextPage: Boolean) {
        val dataList: MutableList<ReloadingMultitypeBean> = ArrayList()
        for (item in dataLiveList) {
            dataList.add(ReloadingMultitypeBean(item))
        }
        // Stays 0 when the list is empty or no id matches. The break keeps the first match, so ids
        // [5, 9, 9] with accountId 9 give 1.
        var scrollPosition = 0
        for ((i, item) in dataList.withIndex()) {
            if (item.reloadingBean?.id == accountId) {
                scrollPosition = i
                break
            }
        }
        view.showReloadingList(scrollPosition, dataList, pageStart, nextPage)
    }

    override fun loadPage(page: Int) {
        RequestBuilder.textCall("/index/memberupgrade/collectionListnew")
            .add("type", 4)
            .add("page", page)
            .add("limit", 30)
            .toObservable<EncodeDataBean>(
                ResponseConverter(typeOf<EncodeDataBean>().javaType)
            )
            .bindLifecycle(view.lifecycleProvider())
            .subscribe({
                val pageBean = BasePagingBean<ReloadingBean>()
                // The decoded list goes through TabListUtils.wrapList before being stored as the
                // page data.
                pageBean.data = it.data.let {
                    TabListUtils.wrapList(
                        BeanConverter.fromJson<List<ReloadingBean>>(
                            ReversedStringCodec.decodeReversed(it),
                            object : TypeToken<List<ReloadingBean>>() {}.type
                        )
                    )
                }
                // The response's nothing flag is copied onto the page so the view receives it with
                // the items.
                pageBean.nothing = it.nothing
                view.showReloadingPage(pageBean)
            }, {
                // Null tells the view the page failed; the error itself is dropped and no message
                // is shown.
                view.showReloadingPage(null)
            })
    }
}
