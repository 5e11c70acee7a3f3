/*
 * Presents a special collection through three form POST requests, each bound to the view's
 * lifecycle, with results and errors passed back to view callbacks. Two requests return an encoded
 * data string that is decoded with ReversedStringCodec, parsed by Gson into ReloadingBean items
 * and wrapped as ReloadingMultitypeBean. loadSpecialInfo shows a loading indicator and hands its
 * list to displayReloadingList, which chooses the initially selected item.
 */
package app.reloading.presenter

import mvp.BasePresenter
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.SpecialInfoBean
import app.rx.bindLifecycle
import changeface.contract.SpecialInfoContract
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import com.blankj.utilcode.util.GsonUtils
import me.charity.core.base.mvp.BasePagingBean
import app.network.ThrowableParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse
import app.settings.ReversedStringCodec

class ReloadingSpecialDetailsPresenter @Inject constructor() :
    BasePresenter<SpecialInfoContract.View2>(), SpecialInfoContract.Presenter {

    /**
     * Success shows the returned info; failure shows a toast with the message ThrowableParser
     * derives.
     */
    override fun loadSpecialList(id: Long) {
        RxHttp.postForm("/index/Quavedex/specialDetailsCover")
            .add("id", id)
            .asResponse<SpecialInfoBean>()
            .bindLifecycle(view.lifecycleProvider())
            .subscribe(
                Consumer { data ->
                    view.showSpecialInfo(data)
                },
                Consumer { throwable ->
                    view.showToast(ThrowableParser.getErrorMessage(throwable))
                }
            )
    }

    /**
     * Pages are fixed at 30 items, and the page number is sent unchanged.
     */
    override fun loadSpecialDetail(id: Long, page: Int) {
        RxHttp.postForm("/index/quavedex/collectionDetails")
            .add("id", id)
            .add("page", page)
            .add("limit", 30)
            .asResponse<EncodeDataBean>()
            .bindLifecycle(view.lifecycleProvider())
            .subscribe(
                Consumer { bean ->
                    val view = view
                    // data 需先解码，再解析成列表
                    val list = GsonUtils.fromJson<List<ReloadingBean>>(
                        ReversedStringCodec.decodeReversed(bean.data),
                        object : TypeToken<List<ReloadingBean>>() {}.type)
                    // A null or empty decoded list is reported as a null page, the same signal the
                    // error branch sends.
                    if (null == list || list.isEmpty()) {
                        view.showSpecialPage(null)
                        return@Consumer
                    }
                    val result = list.map { ReloadingMultitypeBean(it) }.toMutableList()
                    val pagingBean = BasePagingBean<ReloadingMultitypeBean>()
                    pagingBean.data = result
                    // The nothing flag is copied from the response so the view can tell whether
                    // more pages follow.
                    pagingBean.nothing = bean.nothing
                    view.showSpecialPage(pagingBean)
                },
                Consumer {
                    // Any request or parsing error yields a null page without a message.
                    view.showSpecialPage(null)
                }
            )
    }

    override fun loadSpecialInfo(collectionId: Long, id: Long, weigh: Int) {
        // The loading indicator is shown before the request; the error branch hides it.
        view.showLoading("请稍后")
        RxHttp.postForm("/index/quavedex/previewPageVideoCt")
            .add("collection_id", collectionId)
            .add("id", id)
            .add("state", 1)
            .add("weigh", weigh)
            .add("limit", 30)
            .asResponse<EncodeDataBean>()
            .bindLifecycle(view.lifecycleProvider())
            .subscribe(
                Consumer { bean ->
                    val list = GsonUtils.fromJson<List<ReloadingBean>>(
                        ReversedStringCodec.decodeReversed(bean.data),
                        object : TypeToken<List<ReloadingBean>>() {}.type)
                    // The previous and next page flags from the response are passed through to the
                    // view.
                    displayReloadingList(collectionId, id, list!!, bean.hasprepage, bean.hasnextpage)
                },
                Consumer { throwable ->
                    view.hideLoading()
                    view.showToast(ThrowableParser.getErrorMessage(throwable))
                }
            )
    }

    private fun displayReloadingList(
        collectionId: Long,
        id: Long,
        list: List<ReloadingBean>,
        hasPrePage: Boolean,
        hasNextPage: Boolean
    ) {
        // 转换成 Multitype 列表
        val reloadingList = ArrayList<ReloadingMultitypeBean>()
        list.forEach {
            reloadingList.add(ReloadingMultitypeBean(it))
        }
        // 默认选中 id 对应的条目，找不到时选中第一个
        var index = reloadingList.indexOfFirst {
            // For item ids 5, 9 and 12 with id 9, index is 1; with id 7, no item matches and index
            // is -1.
            it.reloadingBean != null && it.reloadingBean!!.customBusinessId == id
        }
        // The fallback to 0 also applies to an empty list, so the view can get index 0 with no
        // items.
        if (-1 == index) {
            index = 0
        }
        view.showSpecialItems(index, collectionId, reloadingList, hasPrePage, hasNextPage)
    }
}
