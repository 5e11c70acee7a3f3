/*
 * Fetches two paged lists from form-POST endpoints and hands the results to a
 * ReloadingUserContract.View2. Both requests parse the reply into EncodeDataBean, pass its data
 * string through ReversedStringCodec.decodeReversed, then Gson-deserialize it into a ReloadingBean
 * list. Each subscription is bound to the view's lifecycle through RxUtils.bindLifecycle.
 * loadPreviewPage wraps the items and picks a starting index via showReloadingList, while
 * loadCollectionPage packs them into a BasePagingBean for showPage.
 */
package app.collection.presenter

import rxhttp.wrapper.param.asResponse
import app.http.ApiClient
import mvp.contracts.ReloadingUserContract
import mvp.BasePresenter
import app.settings.ReversedStringCodec
import javax.inject.Inject
import app.network.ResponseParser
import app.network.ThrowableParser
import app.rx.RxUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import io.reactivex.rxjava3.core.Observable
import me.charity.core.base.mvp.BasePagingBean
import java.util.ArrayList
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class CollectionMediaListPresenter @Inject constructor() :
    BasePresenter<ReloadingUserContract.View2>(),
    ReloadingUserContract.Presenter {
    /**
     * Shows a toast before the request and hides loading on either outcome; customBusinessId is
     * never sent, only used afterwards to choose the item the list opens on.
     */
    override fun loadPreviewPage(id: Long, customBusinessId: Long) {
        view.showToast("请稍后")
        // The form fixes type 5, state 1 and a page size of 30 around the given id.
        val request =
            ApiClient.createForm("/index/memberupgrade/previewPageVdAndTpnew")
                .add("id", id)
                .add("type", 5)
                .add("state", 1)
                .add("limit", 30)

        // The parser's target type comes from typeOf().javaType, which is why the class carries
        // the ExperimentalStdlibApi opt-in.
        val observable: Observable<EncodeDataBean> = request.asResponse(ResponseParser<EncodeDataBean>(
            typeOf<EncodeDataBean>().javaType))
        RxUtils.bindLifecycle(observable, view.lifecycleProvider())
            .subscribe({ encodeDataBean: EncodeDataBean ->
                view.hideLoading()
                // The anonymous TypeToken subclass keeps the generic List<ReloadingBean> type that
                // erasure would drop, so Gson builds ReloadingBean elements.
                val beanList: List<ReloadingBean>? = GsonUtils.fromJson(
                    ReversedStringCodec.decodeReversed(encodeDataBean.data),
                    object : TypeToken<List<ReloadingBean>>() {}.getType()
                )
                showReloadingList(customBusinessId, beanList!!, encodeDataBean.hasprepage, encodeDataBean.hasnextpage)
            }, { throwable: Throwable ->
                view.hideLoading()
                // Errors are turned into a displayable message by ThrowableParser before reaching
                // the view.
                view.showError(ThrowableParser.parse(throwable))
            })
    }

    /**
     * Same decode path as loadPreviewPage but driven by page number; on any error the view
     * receives showPage(null) rather than an error message.
     */
    override fun loadCollectionPage(page: Int) {
        val request = ApiClient.createForm("/index/memberupgrade/collectionListnew")
            .add("type", 5).add("page",page).add("limit",30)
        val observable: Observable<EncodeDataBean> = request.asResponse(ResponseParser<EncodeDataBean>(
            typeOf<EncodeDataBean>().javaType))
        RxUtils.bindLifecycle(observable, view.lifecycleProvider())
            .subscribe({ encodeDataBean: EncodeDataBean ->
                val beanList: List<ReloadingBean>? = GsonUtils.fromJson(
                    ReversedStringCodec.decodeReversed(encodeDataBean.data),
                    object : TypeToken<List<ReloadingBean>>() {}.getType()
                )
                val reloadingBeanPageBean =BasePagingBean<ReloadingBean>()
                reloadingBeanPageBean.data = beanList!!.toMutableList()
                // The nothing flag from the reply is copied onto the paging bean unchanged.
                reloadingBeanPageBean.nothing =encodeDataBean.nothing

                view.showPage(reloadingBeanPageBean)

            }, { throwable: Throwable ->
                view.showPage(null)
            })
    }

    /**
     * Wraps each bean in a ReloadingMultitypeBean, keeping the server order, and tells the view
     * which index to start at.
     */
    fun showReloadingList(
        customBusinessId: Long,
        beanList: List<ReloadingBean>,
        hasprepage: Boolean,
        hasnextpage: Boolean
    ) {
        val beans: MutableList<ReloadingMultitypeBean> = ArrayList()
        beanList.forEach { reloadingBean: ReloadingBean ->
            beans.add(ReloadingMultitypeBean(
                reloadingBean
            ))
        }

        // Example: for items with customBusinessId 7, 9, 9 and customBusinessId 9, index is 1, the
        // first match.
        var index = beans.indexOfFirst { bean ->
            bean.reloadingBean != null && bean.reloadingBean!!.customBusinessId == customBusinessId
        }

        // fall back to the first item when no bean matches
        index = if (index==-1) 0 else index

        // hasprepage and hasnextpage pass through from the reply unchanged.
        view.showList(index, beans, hasprepage, hasnextpage)
    }
}
