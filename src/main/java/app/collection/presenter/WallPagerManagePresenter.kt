package app.collection.presenter

import app.collections.ListUtils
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
import mvp.contracts.WallPagerManageContract
import rxhttp.wrapper.param.asResponse

class WallPagerManagePresenter @Inject constructor() :
    BasePresenter<WallPagerManageContract.View>(),
    WallPagerManageContract.Presenter {

    override fun loadPurchasedVideos(page: Int) {
        RxUtils.bindToLifecycle(
            ApiClient.postForm("/index/face/purchasedVideoListSpecial")
                .add("page", page)
                .add("limit", 30)
                .add("business_type", 2)
                .asResponse<EncodeDataBean>(),
            view.getLifecycleProvider()
        )
            .subscribe(this::onLoadPurchasedVideosResponse) { view.showPurchasedVideos(null) }
    }

    private fun onLoadPurchasedVideosResponse(encodedBean: EncodeDataBean) {
        // The payload is reversed-string encoded JSON, so it must be decoded before Gson parses
        // it.
        val dataList = GsonUtils.fromJson<List<ReloadingBean?>>(
            ReversedStringCodec.decodeReversed(encodedBean.getData()),
            object : TypeToken<List<ReloadingBean?>?>() {}.type
        )
        val data = BasePagingBean<ReloadingBean>()
        data.data = ListUtils.toBeanList(dataList)
        // The nothing flag is copied from the response alongside the data.
        data.nothing = encodedBean.getNothing()
        view.showPurchasedVideos(data)
    }
}
