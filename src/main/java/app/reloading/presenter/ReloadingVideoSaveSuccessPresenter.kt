/*
 * Screens that follow a saved reloading video use this presenter to send their network requests.
 * Each request goes through ApiClient, is parsed by ResponseParser into a typed bean, and is tied
 * to the view's lifecycle; each result or error is then handed back to a view callback. The phone
 * login paths (saveItem, cancelItem) store the user in AppSettings and then call loadSwitchConfig,
 * which ends the flow with showComplete whether it succeeds or fails. The video list endpoints
 * return an EncodeDataBean whose data string is first run through ReversedStringCodec and then
 * parsed by Gson into ReloadingBean lists.
 */
package app.reloading.presenter

import rxhttp.wrapper.param.asResponse
import app.contract.RecommendContract
import app.http.ApiClient
import mvp.BasePresenter
import app.network.ChannelConfig
import app.network.ResponseParser
import app.network.ThrowableParser
import app.rx.bindLifecycle
import app.settings.AppSettings
import app.settings.FileStorage
import app.settings.ReversedStringCodec
import app.util.FileHashUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.RecommendVideoBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import me.charity.core.base.mvp.BasePagingBean

/**
 * Presenter for the reloading video save-success screen.
 */
@OptIn(ExperimentalStdlibApi::class)
class ReloadingVideoSaveSuccessPresenter @Inject constructor() : BasePresenter<RecommendContract.RecommendView>(), RecommendContract.RecommendPresenter {

    /**
     * Shows the loading view, fetches the popup video bean and passes it to showVideoPopup; on
     * error it shows a toast built by ThrowableParser.
     */
    override fun loadRecommend() {
        view.showLoading("请稍后")
        ApiClient.get("/index/face/wallpaperPopup")
            .asResponse(ResponseParser<ChangeFaceVideoExtraServicePopupVideoBean>(typeOf<ChangeFaceVideoExtraServicePopupVideoBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ bean ->
                view.hideLoading()
                view.showVideoPopup(bean!!)
            }, { throwable ->
                view.hideLoading()
                view.showToast(ThrowableParser.parse(throwable))
            })
    }

    /**
     * Shows no loader of its own, because it hides the one that saveItem and cancelItem leave open
     * after a successful login. On failure it applies null to AppSettings and still calls
     * showComplete, so the login flow always reaches its end.
     */
    fun loadSwitchConfig() {
        ApiClient.get("/index/face/qyAdvSwitch")
            .asResponse(ResponseParser<SwitchConfigBean>(typeOf<SwitchConfigBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ bean ->
                view.hideLoading()
                AppSettings.applySwitchConfig(bean)
                view.showComplete()
            }, { throwable ->
                view.hideLoading()
                AppSettings.applySwitchConfig(null)
                view.showComplete()
            })
    }

    /**
     * An empty or null coverPath skips the download entirely and takes the same
     * showRecommendLoading path as a failed download.
     */
    override fun submitTask(type: Long, coverPath: String?, pathType: Int) {
        if (coverPath.isNullOrEmpty()) {
            view.showRecommendLoading()
            return
        }
        view.startDownload()
        // A pathType of 2 stores the file at the ringtone video path for this type; any other
        // value uses the regular video path.
        val targetPath = if (pathType == 2) {
            FileStorage.getRingtoneVideoPath(type)
        } else {
            FileStorage.getVideoFilePath(type)
        }
        // Any file already at the target path is removed first, so the download always writes a
        // new file.
        if (FileHashUtils.exists(targetPath)) {
            FileHashUtils.delete(targetPath)
        }
        // coverPath is used as the full download URL, and progress callbacks are delivered on the
        // main thread. On success the saved file path is passed to view.showError.
        ApiClient.get(coverPath)
            .asDownload(targetPath, AndroidSchedulers.mainThread()) { progress ->
                view.onProgress(progress.progress)
            }
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ path ->
                view.showError(path)
            }, { throwable ->
                view.showRecommendLoading()
            })
    }

    /**
     * An empty phone number shows a toast and sends no request.
     */
    override fun selectItem(phone: String?) {
        if (StringUtils.isEmpty(phone)) {
            view.showToast("请输入手机号")
            return
        }
        view.showLoading("请稍后")
        // The number is sent with a +86 prefix, so "13800000000" becomes "+8613800000000". The
        // response body is ignored, and success only calls showEmpty.
        ApiClient.post("/index/login/get_captcha_v2")
            .add("mobile", "+86$phone")
            .asResponse(ResponseParser<String>(typeOf<String>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ _ ->
                view.hideLoading()
                view.showEmpty()
            }, { throwable ->
                view.hideLoading()
                view.showToast(ThrowableParser.parse(throwable))
            })
    }

    /**
     * Requests a preview page of 5 videos around the given video, with state fixed at 1. The
     * current and list positions are sent as id/weigh and list_video_id/list_weigh.
     */
    override fun reportView(videoId: Long, weigh: Int, listVideoId: Long, listWeigh: Int) {
        view.showLoading("请稍后")
        ApiClient.post("/index/face/faceVideoPreviewPage")
            .add("state", 1)
            .add("id", videoId)
            .add("weigh", weigh)
            .add("list_video_id", listVideoId)
            .add("list_weigh", listWeigh)
            .add("limit", 5)
            .asResponse(ResponseParser<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ bean ->
                view.hideLoading()
                // The encoded data field is reversed back by ReversedStringCodec before Gson reads
                // it as a list of ReloadingBean.
                val data = GsonUtils.fromJson<List<ReloadingBean>?>(
                    ReversedStringCodec.decodeReversed(bean.data),
                    PageBeanListToken().type
                )
                // videoId is passed on so that updateVideoList can find which decoded item to show
                // first.
                updateVideoList(videoId, data!!, bean.hasprepage, bean.hasnextpage)
            }, { throwable ->
                view.hideLoading()
                view.showToast(ThrowableParser.parse(throwable))
            })
    }

    /**
     * The phone number is checked before the code, so if both are empty only the phone toast is
     * shown.
     */
    override fun saveItem(phone: String?, code: String?) {
        if (StringUtils.isEmpty(phone)) {
            view.showToast("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(code)) {
            view.showToast("请输入验证码")
            return
        }
        view.showLoading("请稍后")
        // On success the loading view is left open on purpose; loadSwitchConfig hides it once the
        // switch config returns.
        ApiClient.post("/index/login/login")
            .add("mobile", "+86$phone")
            .add("code", code)
            .add("tourist_device", ChannelConfig.getDeviceId())
            .asResponse(ResponseParser<UserInfoBean>(typeOf<UserInfoBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ bean ->
                AppSettings.loginStateProp(true, bean)
                loadSwitchConfig()
            }, { throwable ->
                view.hideLoading()
                view.showToast(ThrowableParser.parse(throwable))
            })
    }

    /**
     * Calls hideLoading on both outcomes even though this method shows no loader itself.
     */
    override fun loadMore() {
        ApiClient.get("/index/face/saveFaceCoverAndVideo")
            .asResponse(ResponseParser<RecommendVideoBean>(typeOf<RecommendVideoBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ bean ->
                view.hideLoading()
                view.showVideo(bean!!)
            }, { throwable ->
                view.hideLoading()
                view.showToast(ThrowableParser.parse(throwable))
            })
    }

    /**
     * The phone parameter is sent as the logintoken field and is not checked for emptiness. On
     * success it follows the same path as saveItem.
     */
    override fun cancelItem(phone: String?) {
        view.showLoading("请稍后")
        ApiClient.post("/index/login/oneClickLogin")
            .add("logintoken", phone)
            .add("tourist_device", ChannelConfig.getDeviceId())
            .asResponse(ResponseParser<UserInfoBean>(typeOf<UserInfoBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ bean ->
                AppSettings.loginStateProp(true, bean)
                loadSwitchConfig()
            }, { throwable ->
                view.hideLoading()
                view.showToast(ThrowableParser.parse(throwable))
            })
    }

    /**
     * Checks purchase state without a business_type and reports the result through showBuyState.
     */
    override fun queryItem(type: Long) {
        view.showLoading("请稍后")
        ApiClient.post("/index/face/checkPurchased")
            .add("video_id", type)
            .asResponse(ResponseParser<ReloadingExtraServiceBuyStateBean>(typeOf<ReloadingExtraServiceBuyStateBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ bean ->
                view.hideLoading()
                view.showBuyState(bean!!)
            }, { throwable ->
                view.hideLoading()
                view.showToast(ThrowableParser.parse(throwable))
            })
    }

    /**
     * oldVideo is sent as weigh and newVideo as page, with 30 items per page. No loader is shown,
     * and a request error ends in showPage(null), the same as an empty list.
     */
    override fun updateRating(type: Long, oldVideo: Int, newVideo: Int) {
        ApiClient.post("/index/face/faceVideoList")
            .add("video_id", type)
            .add("weigh", oldVideo)
            .add("page", newVideo)
            .add("limit", 30)
            .asResponse(ResponseParser<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ bean ->
                val data: List<ReloadingBean>? = GsonUtils.fromJson(
                    ReversedStringCodec.decodeReversed(bean.data),
                    FaceVideoListToken().type
                )
                if (data.isNullOrEmpty()) {
                    view.showPage(null)
                } else {
                    // Only the first item of the page sets the stored start value (its
                    // customBusinessId) and page size (its weigh).
                    val first = data[0]
                    AppSettings.setStartTimeValue(first.customBusinessId)
                    AppSettings.setPageSize(first.weigh)

                    val items = data.map { ReloadingMultitypeBean(it) }.toMutableList()

                    // The page keeps the server's nothing flag so that the view can tell whether
                    // more pages exist.
                    val page = BasePagingBean<ReloadingMultitypeBean>().apply {
                        this.data = items
                        this.nothing = bean.nothing
                    }
                    view.showPage(page)
                }
            }, { throwable ->
                view.showPage(null)
            })
    }

    /**
     * Uses the same endpoint as queryItem but adds business_type 2, and routes the result to
     * showBuyStateChanged instead.
     */
    override fun deleteItem(id: Long) {
        view.showLoading("请稍后")
        ApiClient.post("/index/face/checkPurchased")
            .add("video_id", id)
            .add("business_type", 2)
            .asResponse(ResponseParser<ReloadingExtraServiceBuyStateBean>(typeOf<ReloadingExtraServiceBuyStateBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ bean ->
                view.hideLoading()
                view.showBuyStateChanged(bean!!)
            }, { throwable ->
                view.hideLoading()
                view.showToast(ThrowableParser.parse(throwable))
            })
    }

    /**
     * Fetches a popup video from the member-upgrade endpoint and passes it to showVideoInfo;
     * errors show a toast.
     */
    override fun refreshList() {
        view.showLoading("请稍后")
        ApiClient.get("/index/memberupgrade/getPopupVideo")
            .asResponse(ResponseParser<ChangeFaceVideoExtraServicePopupVideoBean>(typeOf<ChangeFaceVideoExtraServicePopupVideoBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ bean ->
                view.hideLoading()
                view.showVideoInfo(bean!!)
            }, { throwable ->
                view.hideLoading()
                view.showToast(ThrowableParser.parse(throwable))
            })
    }

    /**
     * Gson needs a TypeToken subclass to keep the generic List<ReloadingBean> type at runtime,
     * because of type erasure.
     */
    class PageBeanListToken : TypeToken<List<ReloadingBean?>?>()

    /**
     * This token has the same type as PageBeanListToken and is used only by updateRating.
     */
    class FaceVideoListToken : TypeToken<List<ReloadingBean?>?>()

    /**
     * Finds the first item whose customBusinessId equals businessId; if none matches, it falls
     * back to index 0. For example, with ids [7, 9, 12], a businessId of 9 gives index 1, while 5
     * gives 0.
     */
    fun updateVideoList(businessId: Long, list: List<ReloadingBean>, hasPrePage: Boolean, hasNextPage: Boolean) {
        val items = list.map { ReloadingMultitypeBean(it) }
        val index = items.indexOfFirst { it.reloadingBean?.customBusinessId == businessId }
        view.showItems(if (index == -1) 0 else index, items, hasPrePage, hasNextPage)
    }

}
