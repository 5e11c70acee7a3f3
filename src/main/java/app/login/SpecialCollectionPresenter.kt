/*
 * Loads effects for a collection page, the detail of one effect and paged collection contents,
 * then pushes each result to the view. Two of the three responses arrive as EncodeDataBean, whose
 * data string is decoded by ReversedStringCodec and then parsed by BeanConverter into a list of
 * ReloadingBean. Each ReloadingBean is wrapped in a ReloadingMultitypeBean before it reaches the
 * view. Every request is bound to the view's lifecycle provider, and every handler goes through
 * requireView(), so a view must be attached when a result arrives.
 */
package app.login

import javax.inject.Inject
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.SpecialInfoBean
import changeface.contract.SpecialInfoContract
import app.helper.ReversedStringCodec
import app.http.request.RequestBuilder
import app.util.BeanConverter
import app.rx.bindLifecycle
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.ProxyPresenter
import app.network.ResponseConverter
import network.errorMsg
import typeref.TypeCapture
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 特效合集 Presenter，加载合集内特效、特效详情与合集分页数据。
 */
@OptIn(ExperimentalStdlibApi::class)
internal class SpecialCollectionPresenter @Inject
constructor() : ProxyPresenter<SpecialInfoContract.View>(), SpecialInfoContract.Presenter {
    public override fun loadSpecialInfo(collectionId: Long, customBusinessId: Long, pageNumber: Int) {
        // Shows a waiting message before the request starts. In the handlers shown, only
        // onLoadError dismisses the dialog; the success path hands straight to showSpecialItems.
        requireView().showInfo("请稍后")
        // Sends collection_id, the target effect id, a fixed state of 1, the page number under
        // "weigh" and a page size of 30.
        val requestObservable =
            RequestBuilder.textCall("/index/quavedex/previewPageVideoCt")
                .add(
                    "collection_id",
                    collectionId
                )
                .add("id", customBusinessId)
                .add(
                    "state",
                    1
                )
                .add("weigh", pageNumber)
                .add(LIMIT, 30)
                .response(
                    ResponseConverter<EncodeDataBean>(
                        typeOf<EncodeDataBean>().javaType
                    )
                )
                .bindLifecycle(requireView().lifecycleProvider())
        requestObservable
            .subscribe(
                { t ->
                    onReloadingLoaded(collectionId, customBusinessId, t)
                },
                { t -> onLoadError(t) })
    }

    // Fetches the cover detail of one effect. A failure only shows the error message, and the
    // view's content is left as it was.
    public override fun loadSpecialList(specialId: Long) {
        val requestObservable =
            RequestBuilder.textCall("/index/Quavedex/specialDetailsCover")
                .add(ID, specialId)
                .response(
                    ResponseConverter<SpecialInfoBean>(
                        typeOf<SpecialInfoBean>().javaType
                    )
                )
                .bindLifecycle(requireView().lifecycleProvider())
        requestObservable
            .subscribe(
                { t ->
                    onSpecialLoaded(t)
                },
                { t -> requireView().showMessage(t.errorMsg()) })
    }

    // Loads one page of 30 collection entries. On failure the page is cleared through
    // onReloadingError rather than with a message.
    public override fun loadSpecialDetail(specialId: Long, pageNumber: Int) {
        val requestObservable =
            RequestBuilder.textCall("/index/quavedex/collectionDetails")
                .add(ID, specialId)
                .add(PAGE, pageNumber)
                .add(LIMIT, 30)
                .response(
                    ResponseConverter<EncodeDataBean>(
                        typeOf<EncodeDataBean>().javaType
                    )
                )
                .bindLifecycle(requireView().lifecycleProvider())
        requestObservable
            .subscribe(
                { t ->
                    onCollectionLoaded(t)
                },
                { t -> onReloadingError(t) })
    }

    /**
     * 加载类目下特效数据时发生错误。
     */
    private fun onLoadError(t: Throwable) {
        // Dismissal happens before the message, so the waiting dialog from loadSpecialInfo is gone
        // when the error shows.
        requireView().dismissDialog()
        requireView().showMessage(t.errorMsg())
    }

    /**
     * 合集分页加载失败时清空页面。
     */
    private fun onReloadingError(t: Throwable) {
        requireView().showSpecialPage(null)
    }

    /**
     * 收到特效数据时解码并通知视图定位。
     */
    fun onReloadingLoaded(
        collectionId: Long,
        customBusinessId: Long,
        source: EncodeDataBean
    ) {
        // The payload is encoded, so it must be decoded before it can be parsed as JSON.
        val jsonText =
            ReversedStringCodec.decodeReversed(source.data)
        // TypeCapture keeps the generic List<ReloadingBean> type so the converter can build list
        // elements, not raw maps.
        val dataItems =
            BeanConverter.fromJson<MutableList<ReloadingBean>?>(
                jsonText,
                object : TypeCapture<List<ReloadingBean>>() {}.type
            )
        // A null parse result throws a NullPointerException here and never reaches the error
        // callback.
        showReloadingPage(
            collectionId,
            customBusinessId,
            dataItems!!,
            source.hasprepage,
            source.hasnextpage
        )
    }

    /**
     * 将特效详情交给视图展示。
     */
    private fun onSpecialLoaded(source: SpecialInfoBean) {
        requireView().showSpecialInfo(source)
    }

    /**
     * 合集分页数据加载成功后展示内容。
     */
    private fun onCollectionLoaded(source: EncodeDataBean) {
        val collections =
            BeanConverter.fromJson<MutableList<ReloadingBean>?>(
                ReversedStringCodec.decodeReversed(source.data),
                object : TypeCapture<List<ReloadingBean>>() {}.type
            )
        // A null or empty list is treated like a failed load: the view gets null and no paging
        // bean is built.
        if (collections == null || collections.isEmpty()) {
            requireView().showSpecialPage(null)
            return
        }
        // Each raw bean becomes one multitype item, so the result is a list of the same size and
        // order.
        val multiItems: MutableList<ReloadingMultitypeBean?> =
            ArrayList<ReloadingMultitypeBean?>(
            collections.size
        )
        for (bean in collections) {
            multiItems.add(ReloadingMultitypeBean(bean))
        }
        // toMutableList copies the list, so the paging bean holds its own list.
        val displayList = multiItems.toMutableList()
        val pageBean =
            BasePagingBean<ReloadingMultitypeBean?>()
        pageBean.data = displayList
        // The nothing flag is copied straight from the response and is not derived from the list
        // size.
        pageBean.nothing = source.nothing
        requireView().showSpecialPage(pageBean)
    }

    /**
     * 定位到 customBusinessId 对应的特效，找不到时定位到首项，并交给视图展示。
     */
    fun showReloadingPage(
        collectionId: Long,
        customBusinessId: Long,
        list: MutableList<ReloadingBean>,
        hasPre: Boolean,
        hasNext: Boolean
    ) {
        // Wraps every bean first, so the index found below refers to positions in the wrapped
        // list.
        val multiItems: MutableList<ReloadingMultitypeBean?> = ArrayList<ReloadingMultitypeBean?>()
        for (bean in list) {
            multiItems.add(ReloadingMultitypeBean(bean))
        }
        // For example, with customBusinessIds [5, 9, 12] and a target of 9, the index is 1; with a
        // target of 7 it is -1.
        val index =
            multiItems.indexOfFirst { it?.reloadingBean?.customBusinessId == customBusinessId }
        // A missing target, or an empty list, falls back to position 0, so the view always gets a
        // non-negative start index.
        requireView().showSpecialItems(
            if (index == -1) 0 else index, collectionId, multiItems,
            hasPre, hasNext
        )
    }

    // Shared request keys. loadSpecialInfo writes "id" and "limit" as literals, with the same
    // values as ID and LIMIT.
    companion object {
        private const val LIMIT = "limit"
        private const val ID = "id"
        private const val PAGE = "page"
    }
}
