/*
 * Loads a collection list in pages of 30, and can also fetch one window of that list around a
 * chosen item. Both requests return an EncodeDataBean whose data string is decoded with
 * ReversedStringCodec and parsed into ReloadingBean items. Paged results go to showPage, and the
 * located window goes to showMultitypeList. Each subscription is bound to the view's lifecycle
 * provider, so view must be attached before either load method runs.
 */
package app.syreno

import javax.inject.Inject
import app.helper.ReversedStringCodec
import app.mvp.contract.PagedMultitypeContract
import app.http.request.RequestBuilder
import app.util.BeanConverter
import app.rx.bindLifecycle
import app.network.ResponseConverter
import network.errorMsg
import reflection.TypeCapture
import app.shared.kotlin.TabListUtils
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.ProxyPresenter
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class CollectionListPresenter @Inject constructor() :
        ProxyPresenter<PagedMultitypeContract.View2>(), PagedMultitypeContract.Presenter {
    /**
     * Sends the page index, a fixed type of 1 and a limit of 30. A failed request reaches the view
     * as showPage(null).
     */
    override fun loadPageIndex(pageIndex: Int) {
        val request = RequestBuilder.postForm("/index/memberupgrade/collectionListnew")
                .add("type", 1)
                .add("page", pageIndex)
                .add("limit", 30)
        request.asParser(ResponseConverter<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
                .bindLifecycle(view.lifecycleProvider())
                .subscribe({ handleCollectionResult(it) }, { handleCollectionError(it) })
    }

    /**
     * Both the success handler and the error handler call dismissDialog after this info is shown.
     * The value handed on for locating the row is refreshSeed, not itemId.
     */
    override fun loadRange(itemId: Long, refreshSeed: Long) {
        view.showInfo("请稍后")
        //查找指定id的数据
        val request = RequestBuilder.postForm("/index/memberupgrade/previewPageVdAndTpnew")
                .add("id", itemId)
                .add("type", 1)
                .add("state", 1)
                .add("limit", 30)
        request.asParser(ResponseConverter<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
                .bindLifecycle(view.lifecycleProvider())
                .subscribe({ handleCollectionRefresh(refreshSeed, it) }, { handleRefreshError(it) })
    }


    /**
     * Wraps every bean and picks the first one whose customBusinessId equals itemId, falling back
     * to 0 when none matches. For ids [5, 9, 9], an itemId of 9 gives index 1 and an itemId of 7
     * gives 0; an empty list also gives 0.
     */
    fun showItemsAtId(itemId: Long, data: List<ReloadingBean>, hasPrePage: Boolean, hasNextPage: Boolean) {
        val results: MutableList<ReloadingMultitypeBean> = ArrayList()
        for (ds in data) results.add (ReloadingMultitypeBean(ds))
        var finds = -1
        var i = -1
        for (result in results) {
            i += 1
            if (result.reloadingBean != null && result.reloadingBean!!.customBusinessId == itemId) {
                finds = i
                break
            }
        }
        val index = if (finds == -1) 0 else finds
        //返回定位的全部数据
        view.showMultitypeList(index, results, hasPrePage, hasNextPage)
    }


    //刷新具体条目的处理
    private fun handleCollectionRefresh(itemId: Long, bean: EncodeDataBean) {
        //转换成列表
        view.dismissDialog()
        // bean.data has to be decoded before it can be parsed. The anonymous TypeCapture subclass
        // keeps the List<ReloadingBean> element type for the parser.
        val realData = ReversedStringCodec.decodeReversed(bean.data)
        val data = BeanConverter.fromJson<List<ReloadingBean>>(realData, object : TypeCapture<List<ReloadingBean>>() {}.type)
        showItemsAtId(itemId, data, bean.hasprepage, bean.hasnextpage)
    }

    private fun handleRefreshError(throwable: Throwable) {
        view.dismissDialog()
        // The message text comes from the errorMsg extension on the throwable.
        view.showMessage(throwable.errorMsg)
    }

    //加载分页列表的处理
    private fun handleCollectionResult(bean: EncodeDataBean) {
        val realData = ReversedStringCodec.decodeReversed(bean.data)
        val data = BeanConverter.fromJson<List<ReloadingBean>>(realData, object : TypeCapture<List<ReloadingBean>>() {}.type)
        // The parsed items are wrapped for the paged list, and the nothing flag is copied
        // unchanged from the response.
        val result = BasePagingBean<MutableList<Any>>()
        result.data = TabListUtils.wrapList(data)
        result.nothing = bean.nothing
        view.showPage(result)
    }

    /**
     * The throwable is dropped; null tells the view that this page failed.
     */
    private fun handleCollectionError(throwable: Throwable) {
        view.showPage(null)
    }
}
