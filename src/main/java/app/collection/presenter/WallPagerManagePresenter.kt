/*
 * Loads one page of purchased videos whose payload arrives encoded, decodes it into a list and
 * hands it to the view as a paging bean.
 */
package app.collection.presenter

import app.http.ApiClient
import app.rx.RxUtils
import app.settings.ReversedStringCodec
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import mvp.BasePresenter
import mvp.contracts.ReloadingContract
import rxhttp.wrapper.param.asResponse

class WallPagerManagePresenter @Inject constructor() :
    BasePresenter<ReloadingContract.View2>() {

    /**
     * Requests a fixed page size of 30. Any failure calls showPage(null), so the view must treat
     * null as a failed load.
     */
    fun loadPurchasedVideos(page: Int) {
        RxUtils.bindToLifecycle(
            ApiClient.postForm("/index/face/purchasedVideoListSpecial")
                .add("page", page)
                .add("limit", 30)
                .add("business_type", 2)
                .asResponse<EncodeDataBean>(),
            view.lifecycleProvider
        )
            .subscribe(this::onLoadPurchasedVideosResponse) { view.showPage(null) }
    }

    private fun onLoadPurchasedVideosResponse(encodedBean: EncodeDataBean) {
        // The data string is first decoded with decodeReversed and then parsed as a JSON list
        // whose elements may be null.
        val dataList = GsonUtils.fromJson<List<ReloadingBean?>>(
            ReversedStringCodec.decodeReversed(encodedBean.data),
            object : TypeToken<List<ReloadingBean?>?>() {}.type
        )
        val data = BasePagingBean<ReloadingBean>()
        // Null entries are dropped, and if parsing yields null, data stays null rather than
        // becoming an empty list. The nothing flag is copied unchanged from the response.
        data.data = dataList?.filterNotNull()?.toMutableList()
        data.nothing = encodedBean.nothing
        view.showPage(data)
    }
}
