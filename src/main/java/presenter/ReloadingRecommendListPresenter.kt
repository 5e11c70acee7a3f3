/*
 * Feeds a recommendation view from two endpoints: a preview page around a chosen item, and
 * numbered pages of mixed recommendations. Requests are built as forms, converted to
 * EncodeDataBean, bound to the view's lifecycle owner and subscribed with separate success and
 * error handlers. Both success paths decode the data string with ReversedStringCodec and parse the
 * JSON using a list type supplied by TypeToken. Preview items become ReloadingMultitypeBean
 * entries positioned on the requested id. Recommendation entries are turned by the extension
 * functions at the end into video, special or diversion beans, each wrapped in
 * ReloadingRecommendMultitypeBean.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package presenter

import app.settings.ReversedStringCodec
import app.http.ApiClient
import app.util.BeanConverter
import app.rx.bindLifecycle
import mvp.base.ProxyPresenter
import app.network.ResponseConverter
import app.network.errorMsg
import changeface.contract.RecommendPagingContract
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingDiversionBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.ReloadingRecommendBean
import com.elvivan.module.common.bean.ReloadingRecommendMultitypeBean
import com.elvivan.module.common.bean.ReloadingSpecialBean
import me.charity.core.base.mvp.BasePagingBean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import javax.inject.Inject
import com.google.gson.reflect.TypeToken

class ReloadingRecommendListPresenter @Inject constructor() :
    ProxyPresenter<RecommendPagingContract.View2>(), RecommendPagingContract.Presenter {

    override fun loadRecommendPage(type: Int, id: Long) {
        // The dialog shown here is closed by dismissDialog in both handlePreviewResponse and
        // handlePreviewError.
        requireView().showInfo("请稍后")
        // Here cid is fixed at -1. Type, id, state 1 and a limit of 30 make up the rest of the
        // form.
        ApiClient.postForm("/index/quavedex/previewPage")
            .add("type", type)
            .add("id", id)
            .add("cid", -1)
            .add("state", 1)
            .add("limit", 30)
            .toObservable(
                ResponseConverter<EncodeDataBean>(
                    typeOf<EncodeDataBean>().javaType
                )
            )
            .bindLifecycle(requireView().getLifecycleOwner())
            .subscribe(
                {
                    // The id travels with the reply so that showItemsFromId can open the list on
                    // that item.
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
        val list: List<ReloadingBean> = BeanConverter.fromJson(decoded, object : TypeToken<List<ReloadingBean>>() {}.type)
        showItemsFromId(id, list, it.hasprepage, it.hasnextpage)
    }

    private fun handlePreviewError(it: Throwable) {
        requireView().dismissDialog()
        // The text shown comes from errorMsg() on the throwable, after the dialog has been
        // dismissed.
        requireView().showMessage(it.errorMsg())
    }

    fun showItemsFromId(id: Long, list: List<ReloadingBean>, hasPrePage: Boolean, hasNextPage: Boolean) {
        val multitypeList = mutableListOf<ReloadingMultitypeBean>()
        list.forEach {
            multitypeList.add(ReloadingMultitypeBean(it))
        }
        // With items whose customBusinessIds are 12 and 40, an id of 40 gives index 1. An id
        // missing from the list, or items that have no ReloadingBean, give -1, so the view starts
        // at 0.
        val itemIndex = multitypeList.indexOfFirst { it.reloadingBean?.customBusinessId == id }
        requireView().showItems(if (itemIndex != -1) itemIndex else 0, multitypeList, hasPrePage, hasNextPage)
    }

    /**
     * This call shows no dialog and sends no cid. Only type, page and a limit of 30 are sent.
     */
    override fun loadRecommendByType(type: Int, page: Int) {
        ApiClient.postForm("/index/quavedex/videoRecommendListNew")
            .add("type", type)
            .add("page", page)
            .add("limit", 30)
            .toObservable(
                ResponseConverter<EncodeDataBean>(
                    typeOf<EncodeDataBean>().javaType
                )
            )
            .bindLifecycle(requireView().getLifecycleOwner())
            .subscribe(
                {
                    handleRecommendResponse(it)
                },
                {
                    handleRecommendError(it)
                }
            )
    }

    private fun handleRecommendError(it: Throwable) {
        // Errors reach the view the same way as an empty result, as showRecommendPage(null).
        requireView().showRecommendPage(null)
    }

    private fun handleRecommendResponse(it: EncodeDataBean) {
        val decoded =
            ReversedStringCodec.decodeReversed(it.data)
        val list: List<ReloadingRecommendBean>? = BeanConverter.fromJson(decoded, object : TypeToken<List<ReloadingRecommendBean>>() {}.type)
        // A null parse result and an empty array both produce showRecommendPage(null) rather than
        // an empty page.
        if(list == null || list.isEmpty()) {
            requireView().showRecommendPage(null)
        } else {
            // item type 1 is a video, 2 a special, anything else a diversion entry
            val multitypeList = list.map {
                // For example, a recommenditemtype of 0 or 3 falls to the else branch and is built
                // with toDiversionBean.
                when (it.recommenditemtype) {
                    1 -> {
                        ReloadingRecommendMultitypeBean(it.toReloadingBean())
                    }
                    2 -> {
                        ReloadingRecommendMultitypeBean(it.toSpecialBean())
                    }
                    else -> {
                        ReloadingRecommendMultitypeBean(it.toDiversionBean())
                    }
                }
            }
            // The mapped list is shuffled before display, so the view does not get the server's
            // order.
            val randomList = multitypeList.shuffled().toMutableList()
            val result = BasePagingBean<ReloadingRecommendMultitypeBean>()
            result.data = randomList
            // The response's nothing flag is copied onto the page object beside the shuffled
            // items.
            result.nothing = it.nothing
            requireView().showRecommendPage(result)
        }
    }

    /**
     * Copies id, name, image, image_text, both banner image texts, width and height into a new
     * ReloadingSpecialBean. The values are passed by position, so their order has to follow the
     * constructor's parameters.
     */
    fun ReloadingRecommendBean.toSpecialBean(): ReloadingSpecialBean {
        return ReloadingSpecialBean(id, name, image, image_text, container_banner_image_text, details_banner_image_text, width, height)
    }

    fun ReloadingRecommendBean.toDiversionBean(): ReloadingDiversionBean {
        // Builds the diversion entry from the shared display fields plus diversion_adv_id and
        // diversion_adv_url, also passed by position.
        return ReloadingDiversionBean(id, name, image, image_text, width, height, diversion_adv_id, diversion_adv_url)
    }

    fun ReloadingRecommendBean.toReloadingBean(): ReloadingBean {
        // Only the fields assigned below are copied. Any other ReloadingBean field, such as
        // customBusinessId, keeps whatever the no-argument constructor gives it.
        val bean = ReloadingBean()
        bean.id = id
        bean.title = title
        bean.author = author
        bean.avatar = avatar
        bean.image = image
        bean.w_file = w_file
        bean.cover = cover
        bean.video = video
        bean.duration = duration
        bean.width = width
        bean.height = height
        bean.is_free = is_free
        return bean
    }
}
