/*
 * Drives the face-swap video screens: each method sends one HTTP request through RequestBuilder,
 * converts the response with ResponseConverter, and passes either the result or an error text to
 * the contract view. Most calls first show a "请稍后" dialog, and their callbacks close it. Every
 * subscription is bound with life() to the view's lifecycle owner. The presenter keeps no fields,
 * so any result that must outlast a call is written to AppConfig. Both login paths, deleteVideo
 * and checkVideo, save the user and then chain into loadSwitchConfig, and that later call is what
 * closes their dialog and hides the loading state.
 */
package app.login

import javax.inject.Inject
import app.helper.AppConfig
import app.helper.ReversedStringCodec
import app.helper.StoragePaths
import app.http.request.RequestBuilder
import app.network.HeaderStore
import app.network.ResponseConverter
import app.network.errorMsg
import changeface.contract.ChangeFaceVideoContract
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
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import lifecycle.life
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.ProxyPresenter
import app.util.BeanConverter
import app.util.FileUtils
import com.blankj.utilcode.util.StringUtils

/**
 * 换脸视频相关业务逻辑：视频列表、购买状态、弹窗视频、登录及视频下载。
 */
@OptIn(ExperimentalStdlibApi::class)
class FaceVideoPresenter @Inject constructor() : ProxyPresenter<ChangeFaceVideoContract.View>(), ChangeFaceVideoContract.Presenter {

    /**
     * Requests a preview page of up to 5 items around the given id and list position. The data
     * field arrives encoded, is decoded with ReversedStringCodec, parsed into ReloadingBean items,
     * and handed to showReloadingList with the server's previous-page and next-page flags.
     */
    override fun loadVideoDetail(id: Long, weigh: Int, listVideoId: Long, listWeigh: Int) {
        requireView().showInfo("请稍后")
        RequestBuilder.postForm("/index/face/faceVideoPreviewPage")
            .add("state", 1)
            .add("id", id)
            .add("weigh", weigh)
            .add("list_video_id", listVideoId)
            .add("list_weigh", listWeigh)
            .add("limit", 5)
            .asParser(ResponseConverter<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
            .life(requireView().lifecycleOwner())
            .subscribe({
                //解密业务数据
                val dataStr = ReversedStringCodec.decodeReversed(it.data)
                //把业务数据转bean集合
                val list: MutableList<ReloadingBean> = BeanConverter.fromJson(dataStr, object : TypeToken<List<ReloadingBean>>() {}.type) as MutableList<ReloadingBean>
                //显示业务数据
                showReloadingList(id, list, it.hasprepage, it.hasnextpage)
            }, {
                //显示错误提示
                requireView().dismissDialog()
                // When the request fails, the wait dialog is closed before the text produced by
                // errorMsg is shown.
                requireView().showMessage(errorMsg(it))
            })
    }

    /**
     * Fetches a recommendation page of up to 30 items for the given video, weigh and page number.
     * The data is decoded and parsed the same way as in loadVideoDetail, and no wait dialog is
     * shown.
     */
    override fun loadRecommend(videoId: Long, weigh: Int, page: Int) {
        RequestBuilder.postForm("/index/face/faceVideoList")
            .add("video_id", videoId)
            .add("weigh", weigh)
            .add("page", page)
            .add("limit", 30)
            .asParser(ResponseConverter<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
            .life(requireView().lifecycleOwner())
            .subscribe({
                //解密业务数据
                val dataStr = ReversedStringCodec.decodeReversed(it.data)
                //把业务数据转bean集合
                val list: MutableList<ReloadingBean>? = BeanConverter.fromJson(dataStr, object : TypeToken<List<ReloadingBean>>() {}.type) as MutableList<ReloadingBean>?
                if (null == list || list.isEmpty()) {
                    // A null or empty parsed list is reported as a null page, which is the same
                    // signal the view receives when the request itself fails.
                    requireView().showVideoPage(null)
                } else {
                    //保存推荐内容id
                    val bean = list[0]
                    // Only the first item's customBusinessId and weigh are stored in AppConfig.
                    // For example, if the list's head has customBusinessId 42 and weigh 3, those
                    // two values are saved, and the rest of the list is only displayed.
                    AppConfig.setRecommendBusinessId(bean.customBusinessId)
                    AppConfig.setRecommendWeigh(bean.weigh)
                    //初始化推荐内容集合
                    val items = list.map { ReloadingMultitypeBean(it) }.toMutableList()
                    //初始化分页数据
                    val data = BasePagingBean<ReloadingMultitypeBean>()
                    data.data = items
                    // The response's nothing flag is copied unchanged onto the paging bean, next
                    // to the wrapped items.
                    data.nothing = it.nothing
                    //显示推荐内容
                    requireView().showVideoPage(data)
                }
            }, {
                // Any failure, including a decode or parse error thrown inside the success
                // callback's chain, ends with a null page.
                requireView().showVideoPage(null)
            })
    }

    /**
     * Queries the purchase state for one video_id and passes the ReloadingExtraServiceBuyStateBean
     * to showBuyState. loadExtraService calls the same endpoint with business_type 2 and reports
     * through showUnlockState instead.
     */
    override fun loadBuyState(videoId: Long) {
        requireView().showInfo("请稍后")
        RequestBuilder.postForm("/index/face/checkPurchased")
            .add("video_id", videoId)
            .asParser(ResponseConverter<ReloadingExtraServiceBuyStateBean>(typeOf<ReloadingExtraServiceBuyStateBean>().javaType))
            .life(requireView().lifecycleOwner())
            .subscribe({
                requireView().dismissDialog()
                //显示购买状态
                requireView().showBuyState(it)
            }, {
                //显示错误提示
                requireView().dismissDialog()
                requireView().showMessage(errorMsg(it))
            })
    }

    /**
     * Requests an SMS captcha. If mobile is null or empty, only a prompt is shown and nothing is
     * sent. Otherwise the number is sent with a "+86" prefix, and on success the view is switched
     * to its loading state.
     */
    override fun downloadVideo(mobile: String?) {
        //校验手机号
        if (StringUtils.isEmpty(mobile)) {
            requireView().showMessage("请输入手机号")
        } else {
            requireView().showInfo("请稍后")
            RequestBuilder.postForm("/index/login/get_captcha_v2")
                .add("mobile", "+86" + mobile)
                .asParser(ResponseConverter<String>(typeOf<String>().javaType))
                .life(requireView().lifecycleOwner())
                .subscribe({
                    requireView().dismissDialog()
                    //验证码已发送
                    requireView().showLoading()
                }, {
                    //显示错误提示
                    requireView().dismissDialog()
                    requireView().showMessage(errorMsg(it))
                })
        }
    }

    /**
     * Performs a one-click login with the given token and the device number from HeaderStore. A
     * returned UserInfoBean is saved through AppConfig.saveUserInfo(true, ...) before
     * loadSwitchConfig runs. The wait dialog stays open until that follow-up call finishes.
     */
    override fun deleteVideo(loginToken: String?) {
        requireView().showInfo("请稍后")
        RequestBuilder.postForm("/index/login/oneClickLogin")
            .add("logintoken", loginToken)
            .add("tourist_device", HeaderStore.deviceNO)
            .asParser(ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType))
            .life(requireView().lifecycleOwner())
            .subscribe({
                //保存用户信息
                AppConfig.saveUserInfo(true, it)
                //加载开关配置
                loadSwitchConfig()
            }, {
                //显示错误提示
                requireView().dismissDialog()
                requireView().showMessage(errorMsg(it))
            })
    }

    /**
     * Logs in with a mobile number and SMS code. Mobile is checked before code, so when both are
     * empty only the mobile prompt appears. The mobile gets the same "+86" prefix as the captcha
     * request. On success it follows the same save-then-loadSwitchConfig sequence as deleteVideo.
     */
    override fun checkVideo(mobile: String?, code: String?) {
        //校验手机号
        if (StringUtils.isEmpty(mobile)) {
            requireView().showMessage("请输入手机号")
        }
        //校验验证码
        else if (StringUtils.isEmpty(code)) {
            requireView().showMessage("请输入验证码")
        } else {
            requireView().showInfo("请稍后")
            RequestBuilder.postForm("/index/login/login")
                .add("mobile", "+86" + mobile)
                .add("code", code)
                .add("tourist_device", HeaderStore.deviceNO)
                .asParser(ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType))
                .life(requireView().lifecycleOwner())
                .subscribe({
                    //保存用户信息
                    AppConfig.saveUserInfo(true, it)
                    //加载开关配置
                    loadSwitchConfig()
                }, {
                    //显示错误提示
                    requireView().dismissDialog()
                    requireView().showMessage(errorMsg(it))
                })
        }
    }

    /**
     * Fetches the membership-upgrade popup video with a GET and hands it to showExtraServicePopup.
     */
    override fun retryLoad() {
        //获取弹窗视频
        requireView().showInfo("请稍后")
        RequestBuilder.get("/index/memberupgrade/getPopupVideo")
            .asParser(ResponseConverter<ChangeFaceVideoExtraServicePopupVideoBean>(typeOf<ChangeFaceVideoExtraServicePopupVideoBean>().javaType))
            .life(requireView().lifecycleOwner())
            .subscribe({
                //显示弹窗视频
                requireView().dismissDialog()
                requireView().showExtraServicePopup(it)
            }, {
                //显示错误提示
                requireView().dismissDialog()
                requireView().showMessage(errorMsg(it))
            })
    }

    /**
     * Fetches the wallpaper popup video and hands it to showPopupVideo. Apart from the endpoint
     * and the view callback, it works the same as retryLoad.
     */
    override fun refresh() {
        requireView().showInfo("请稍后")
        //获取壁纸弹窗视频
        RequestBuilder.get("/index/face/wallpaperPopup")
            .asParser(ResponseConverter<ChangeFaceVideoExtraServicePopupVideoBean>(typeOf<ChangeFaceVideoExtraServicePopupVideoBean>().javaType))
            .life(requireView().lifecycleOwner())
            .subscribe({
                //显示壁纸弹窗视频
                requireView().dismissDialog()
                requireView().showPopupVideo(it)
            }, {
                //显示错误提示
                requireView().dismissDialog()
                requireView().showMessage(errorMsg(it))
            })
    }

    /**
     * Wraps each bean in ReloadingMultitypeBean and chooses the start position as the first item
     * whose customBusinessId equals id. For ids [7, 9, 12] and id 9, the view gets position 1. For
     * id 5, no item matches, indexOfFirst returns -1, and position 0 is used instead.
     */
    fun showReloadingList(id: Long, list: MutableList<ReloadingBean>, hasPrePage: Boolean, hasNextPage: Boolean) {
        //转换为列表数据
        val items = list.map { ReloadingMultitypeBean(it) }
        //查找指定内容id所在的索引
        val position = items.indexOfFirst { it.reloadingBean?.customBusinessId == id }
        //显示列表，未找到时定位到首项
        requireView().showItems(if (-1 == position) 0 else position, items, hasPrePage, hasNextPage)
    }

    /**
     * Serves as the shared completion step of both logins. It closes the dialog they opened and
     * hides the loading state whether the switch request succeeds or fails.
     */
    fun loadSwitchConfig() {
        //获取开关配置
        RequestBuilder.get("/index/face/qyAdvSwitch")
            .asParser(ResponseConverter<SwitchConfigBean>(typeOf<SwitchConfigBean>().javaType))
            .life(requireView().lifecycleOwner())
            .subscribe({
                requireView().dismissDialog()
                AppConfig.saveSwitchConfig(it)
                //隐藏登录中提示
                requireView().hideLoading()
            }, {
                requireView().dismissDialog()
                // On failure, null is passed to saveSwitchConfig, so AppConfig receives a value in
                // both outcomes.
                AppConfig.saveSwitchConfig(null)
                //隐藏登录中提示
                requireView().hideLoading()
            })
    }

    /**
     * Same purchase check as loadBuyState, plus business_type 2, with the result routed to
     * showUnlockState.
     */
    override fun loadExtraService(id: Long) {
        requireView().showInfo("请稍后")
        //查询购买状态
        RequestBuilder.postForm("/index/face/checkPurchased")
            .add("video_id", id)
            .add("business_type", 2)
            .asParser(ResponseConverter<ReloadingExtraServiceBuyStateBean>(typeOf<ReloadingExtraServiceBuyStateBean>().javaType))
            .life(requireView().lifecycleOwner())
            .subscribe({
                //显示购买状态
                requireView().dismissDialog()
                requireView().showUnlockState(it)
            }, {
                //显示错误提示
                requireView().dismissDialog()
                requireView().showMessage(errorMsg(it))
            })
    }

    /**
     * Sends a GET to saveFaceCoverAndVideo and passes the returned RecommendVideoBean to
     * showRecommendVideo.
     */
    override fun unlockExtraService() {
        //获取保存成功后的推荐视频
        RequestBuilder.get("/index/face/saveFaceCoverAndVideo")
            .asParser(ResponseConverter<RecommendVideoBean>(typeOf<RecommendVideoBean>().javaType))
            .life(requireView().lifecycleOwner())
            .subscribe({
                //显示推荐视频
                requireView().dismissDialog()
                requireView().showRecommendVideo(it)
            }, {
                //显示错误提示
                requireView().dismissDialog()
                requireView().showMessage(errorMsg(it))
            })
    }

    /**
     * Downloads url to a local file chosen by type: 2 selects the ringtone video path for id, and
     * any other value selects the ordinary video path. Progress callbacks are delivered on the
     * Android main thread and forwarded to onProgress. The value emitted by a finished download
     * goes to showVideoUrl.
     */
    override fun saveVideo(id: Long, url: String?, type: Int) {
        //校验视频链接是否为空
        if (null == url || url.isEmpty()) {
            // A null or empty url ends the flow through onFinished without touching any file. This
            // is the same callback used when the download fails.
            requireView().onFinished()
        } else {
            //开始下载视频
            requireView().startDownload()
            //删除已存在的视频
            val videoPath = if (2 == type) StoragePaths.getRingtoneVideoPath(id) else StoragePaths.getVideoPath(id)
            // Any file already at the target path is deleted before the request starts, so a
            // failed download leaves no older copy at that path.
            if (FileUtils.isFileExists(videoPath)) FileUtils.delete(videoPath)
            //发起下载请求，下载视频
            RequestBuilder.get(url)
                //下载到本地
                .asDownload(videoPath, AndroidSchedulers.mainThread()) {
                    requireView().onProgress(it.progress)
                }
                .life(requireView().lifecycleOwner())
                .subscribe({
                    //显示已下载视频路径
                    requireView().showVideoUrl(it)
                }, {
                    //下载失败，结束
                    requireView().onFinished()
                })
        }
    }
}
