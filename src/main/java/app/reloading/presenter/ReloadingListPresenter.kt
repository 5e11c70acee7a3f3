/*
 * Loads the face-swap item list and its video pages from two form-POST endpoints and passes the
 * results to a ListContract.ListView. Each response carries an encoded data string, which goes
 * through ReversedStringCodec.decodeReversed and is then parsed by Gson into a
 * List<ReloadingBean>. Each bean is wrapped in a ReloadingMultitypeBean. loadPage forwards the
 * page flags and a start position to showItems, while loadVideoPage builds a BasePagingBean for
 * showPage. Both requests are subscribed through RxUtils.bindLifecycle with the view's lifecycle
 * owner.
 */
package app.reloading.presenter

import app.contract.ListContract
import app.http.ApiClient
import mvp.base.ProxyPresenter
import app.network.ResponseParser
import app.network.ThrowableParser
import app.rx.RxUtils
import app.settings.ReversedStringCodec
import com.blankj.utilcode.util.GsonUtils
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import me.charity.core.base.mvp.BasePagingBean

/**
 * 换脸功能列表/视频页的数据加载 Presenter
 */
@OptIn(ExperimentalStdlibApi::class)
class ReloadingListPresenter @Inject constructor() :
    ProxyPresenter<ListContract.ListView>(),
    ListContract.ListPresenter {

    /**
     * 获取换脸功能列表
     */
    override fun loadPage(type: Int, cid: Long, id: Long) {

        // Both callbacks below call dismissDialog, which pairs with this message on success and on
        // failure.
        getView().showMessage("请稍后")

        // The id is sent with the query and is used again in showItemsAt to choose which item to
        // start on.
        val observable = ApiClient.postForm("/index/quavedex/previewPage")
            .add("type", type)
            .add("cid", cid)
            .add("state", 1)
            .add("id", id)
            .add("limit", 30)
            .toObservable(ResponseParser<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
        RxUtils.bindLifecycle(observable, getView().getLifecycleOwner()).subscribe(
            { bodyBean ->
                getView().dismissDialog()

                val data = bodyBean.data

                // The raw data string must be decoded before it is valid JSON for Gson.
                val jsonList = ReversedStringCodec.decodeReversed(data)
                val list = GsonUtils.fromJson<List<ReloadingBean>>(
                    jsonList, ReloadingListTypeToken().type
                )


                // The !! throws NullPointerException if Gson returns null, so showItemsAt always
                // gets a non-null list.
                showItemsAt(id, list!!, bodyBean.hasprepage, bodyBean.hasnextpage)
            },
            { throwable ->
                getView().dismissDialog()
                getView().showWarning(ThrowableParser.parse(throwable))
            }
        )
    }

    /**
     * 获取换脸功能视频列表
     */
    override fun loadVideoPage(type: Int, cid: Long, page: Int) {
        var mCid = cid
        // A cid of -2 is sent as cid 0 with is_new 1, and any other cid is sent unchanged with
        // is_new 0. For example, -2 becomes cid=0 and is_new=1, while 5 becomes cid=5 and
        // is_new=0.
        val is_new = if (mCid == -2L) {
            mCid = 0L
            1
        } else {
            0
        }
        val observable = ApiClient.postForm("/index/quavedex/getVideoList")
            .add("cid", mCid)
            .add("type", type)
            .add("is_new", is_new)
            .add("page", page)
            .add("limit", 30)
            .toObservable(ResponseParser<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
        RxUtils.bindLifecycle(observable, getView().getLifecycleOwner()).subscribe(
            { bodyBean ->

                val data = bodyBean.data

                //json转化成bean
                val jsonList = ReversedStringCodec.decodeReversed(data)
                val list = GsonUtils.fromJson<List<ReloadingBean>>(jsonList, ReloadingPageTypeToken().type)

                // An empty or null result is reported as showPage(null), the same call the error
                // callback makes.
                if (list.isNullOrEmpty()){
                    getView().showPage(null)
                    return@subscribe
                }

                val mapIndexed1 = list.mapIndexed { _, devicePromotionBean ->
                    ReloadingMultitypeBean(devicePromotionBean)
                }

                val pagingBean = BasePagingBean<ReloadingMultitypeBean>()

                pagingBean.data = mapIndexed1.toMutableList();

                // Only the nothing flag is copied into the paging bean; hasprepage and hasnextpage
                // are not used here.
                pagingBean.nothing =  bodyBean.nothing

                getView().showPage(pagingBean)
            },
            {
                // The throwable is ignored, so the view gets no message on this path.
                getView().showPage(null)
            }
        )
    }


    /**
     * Picks the index of the first item whose reloadingBean.customBusinessId equals id, or 0 when
     * none matches; an item with a null bean never matches. For example, ids [7, 9, 12] with id 9
     * give position 1, and id 4 gives 0.
     */
    private fun showItemsAt(id: Long, list: List<ReloadingBean>, hasPrePage: Boolean, hasNextPage: Boolean) {
        val mapIndexed = list.mapIndexed { _, devicePromotionBean -> ReloadingMultitypeBean(devicePromotionBean) }
        var position = 0
        val indexOfFirst = mapIndexed.indexOfFirst {
            return@indexOfFirst it.reloadingBean?.customBusinessId == id
        }
        if (indexOfFirst != -1) {
            position = indexOfFirst
        }

        getView().showItems(position, mapIndexed, hasPrePage, hasNextPage)
    }

}
