/*
 * Sends the member, login, purchase, popup and download requests for one view, and hands each
 * result or error back to that view. Each request is built with RequestBuilder, and a
 * ResponseConverter turns its body into a bean type. bindLifecycle ties the request to the view's
 * lifecycle, and the callbacks then call back into the view. Both login paths store the user with
 * AppConfig and then call loadSwitchConfig, whose callbacks close the waiting prompt and hide
 * loading. The one-click and code logins also send HeaderStore.deviceNO as the device.
 */
package app.login

import rxhttp.wrapper.param.asResponse
import changeface.contract.ExtraServiceContract

import app.helper.AppConfig
import app.helper.StoragePaths

import app.http.request.RequestBuilder

import app.network.HeaderStore
import app.network.ResponseConverter
import network.errorMsg

import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.ExtraServiceUnlockStateBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean

import app.util.FileUtils
import com.blankj.utilcode.util.StringUtils

import app.rx.bindLifecycle

import javax.inject.Inject

import mvp.base.ProxyPresenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is needed because every converter gets its Java type from typeOf<T>().javaType.
 */
@OptIn(ExperimentalStdlibApi::class)
class FaceMemberPresenter @Inject constructor() : ProxyPresenter<ExtraServiceContract.View>(), ExtraServiceContract.Presenter {
    /**
     * 校验会员状态
     */
    override fun cancelRequest() {
        // showBuyPrompt runs before the request starts. On failure the view gets showPayDialog
        // followed by the error text, while success only passes the bean to showMemberResult.
        requireView().showBuyPrompt()
        RequestBuilder.textCall("/index/member/checkMember")
                .addParam("type", "faceAI")
                .asResponse(ResponseConverter<CheckMemberBean>(typeOf<CheckMemberBean>().javaType))
                .bindLifecycle(requireView().lifecycle())
                .subscribe({
                    // refreshService calls the same endpoint with the same parameters but sends
                    // its result to showMemberCheck instead.
                    requireView().showMemberResult(it)
                }, {
                    requireView().showPayDialog()
                    requireView().showMessage(errorMsg(it))
                })
    }

    /*
     * @desc: 购买状态
     */
    override fun loadBuyState(id: Long) {
        requireView().showInfo("请稍后")
        // unlockService calls this same endpoint but also sends business_type 2 and reports
        // through showBuyState, while this method reports through showUnlockedState.
        RequestBuilder.textCall("/index/face/checkPurchased")
            .addParam("video_id", id)
            .asResponse(ResponseConverter<ReloadingExtraServiceBuyStateBean>(typeOf<ReloadingExtraServiceBuyStateBean>().javaType))
            .bindLifecycle(requireView().lifecycle())
            .subscribe({
                requireView().dismissDialog()
                requireView().showUnlockedState(it)
            }, {
                requireView().dismissDialog()
                requireView().showMessage(errorMsg(it))
            })
    }


    /**
     * @desc 获取验证码
     */
    override fun loadExtraService(phone: String?) {
        // blankj StringUtils.isEmpty is true for null and for "", so both stop here before any
        // request. A phone of only spaces still passes.
        if (StringUtils.isEmpty(phone)) {
            requireView().showMessage("请输入手机号")
            return
        }
        requireView().showInfo("请稍后")
        // The number is sent with +86 in front, so a phone of 123 goes out as mobile=+86123.
        RequestBuilder.textCall("/index/login/get_captcha_v2")
                .addParam("mobile", "+86$phone")
                .asResponse(ResponseConverter<String>(typeOf<String>().javaType))
                .bindLifecycle(requireView().lifecycle())
                .subscribe({
                    // The response string is ignored; success only closes the prompt and calls
                    // showLoading.
                    requireView().dismissDialog()
                    requireView().showLoading()
                }, {
                    requireView().dismissDialog()
                    requireView().showMessage(errorMsg(it))
                })
    }

    /**
     * 一键登录
     */
    override fun cancelService(phoneToken: String?) {
        requireView().showInfo("请稍后")
        // On success the waiting prompt is not closed here. It stays open until loadSwitchConfig's
        // callback dismisses it, while a failure closes it at once.
        RequestBuilder.textCall("/index/login/oneClickLogin")
                .addParam("logintoken", phoneToken)
                .addParam("tourist_device", HeaderStore.deviceNO)
                .asResponse(ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType))
                .bindLifecycle(requireView().lifecycle())
                .subscribe({
                    // The user info is saved before the switch config is loaded, so the login
                    // counts as done in AppConfig even if that second request fails.
                    AppConfig.saveUserInfo(true, it)
                    loadSwitchConfig()
                }, {
                    requireView().dismissDialog()
                    requireView().showMessage(errorMsg(it))
                })
    }

    /**
     *  验证码登录
     */
    override fun checkService(phone: String?, code: String?) {
        // The phone is checked before the code, so when both are empty only the phone message
        // appears.
        if (StringUtils.isEmpty(phone)) {
            requireView().showMessage("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(code)) {
            requireView().showMessage("请输入验证码")
            return
        }
        requireView().showInfo("请稍后")
        RequestBuilder.textCall("/index/login/login")
                .addParam("mobile", "+86$phone")
                .addParam("code", code)
                .addParam("tourist_device", HeaderStore.deviceNO)
                .asResponse(ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType))
                .bindLifecycle(requireView().lifecycle())
                .subscribe({
                    // Same path as the one-click login: save the user, then let loadSwitchConfig
                    // close the prompt and hide loading.
                    AppConfig.saveUserInfo(true, it)
                    loadSwitchConfig()
                }, {
                    requireView().dismissDialog()
                    requireView().showMessage(errorMsg(it))
                })
    }

    override fun queryServiceStatus(type: Int, subType: Int, orderNo: String?) {

    }

    /*
     * @desc: 获取弹窗视频
     */
    override fun retryServiceLoad() {
        requireView().showInfo("请稍后")
        // No parameters are sent. The bean type is the same as in refreshList, but the result goes
        // to showPopupVideo.
        RequestBuilder.stringListCall("/index/memberupgrade/getPopupVideo")
                .asResponse(ResponseConverter<ChangeFaceVideoExtraServicePopupVideoBean>(typeOf<ChangeFaceVideoExtraServicePopupVideoBean>().javaType))
                .bindLifecycle(requireView().lifecycle())
                .subscribe({
                    requireView().dismissDialog()
                    requireView().showPopupVideo(it)
                }, {
                    requireView().dismissDialog()
                    requireView().showMessage(errorMsg(it))
                })
    }

    /*
     * @desc: 会员状态
     */
    override fun refreshService() {
        // Unlike cancelRequest, this check shows no dialog; a failure only shows the error
        // message.
        RequestBuilder.textCall("/index/member/checkMember")
                .addParam("type", "faceAI")
                .asResponse(ResponseConverter<CheckMemberBean>(typeOf<CheckMemberBean>().javaType))
                .bindLifecycle(requireView().lifecycle())
                .subscribe({
                    requireView().showMemberCheck(it)
                }, {
                    requireView().showMessage(errorMsg(it))
                })
    }

    /*
     * @desc: 套餐解锁状态
     */
    override fun loadServiceList() {
        // No waiting dialog is opened here, yet success dismisses one, so it closes a dialog
        // another call may have opened; errors do the same and show the message.
        RequestBuilder.stringListCall("/index/face/checkPurchasedPackage")
                .asResponse(ResponseConverter<ExtraServiceUnlockStateBean>(typeOf<ExtraServiceUnlockStateBean>().javaType))
                .bindLifecycle(requireView().lifecycle())
                .subscribe({
                    requireView().dismissDialog()
                    requireView().showUnlockState(it)
                }, {
                    requireView().dismissDialog()
                    requireView().showMessage(errorMsg(it))
                })
    }

    /*
     * @desc: 获取壁纸弹窗视频
     */
    override fun refreshList() {

        // The response is read as the popup video bean but shown through showPopupCover.
        requireView().showInfo("请稍后")
        RequestBuilder.stringListCall("/index/face/wallpaperPopup")
            .asResponse(ResponseConverter<ChangeFaceVideoExtraServicePopupVideoBean>(typeOf<ChangeFaceVideoExtraServicePopupVideoBean>().javaType))
            .bindLifecycle(requireView().lifecycle())
            .subscribe({
                requireView().dismissDialog()
                requireView().showPopupCover(it)
            }, {
                requireView().dismissDialog()
                requireView().showMessage(errorMsg(it))
            })
    }

    /*
     * @desc: 获取视频解锁状态
     */
    override fun unlockService(cid: Long) {

        requireView().showInfo("请稍后")
        RequestBuilder.textCall("/index/face/checkPurchased")
            .addParam("video_id", cid)
            .addParam("business_type", 2)
            .asResponse(ResponseConverter<ReloadingExtraServiceBuyStateBean>(typeOf<ReloadingExtraServiceBuyStateBean>().javaType))
            .bindLifecycle(requireView().lifecycle())
            .subscribe({
                requireView().dismissDialog()
                requireView().showBuyState(it)
            }, {
                requireView().dismissDialog()
                requireView().showMessage(errorMsg(it))
            })
    }

    /*
     * @desc: 下载文件
     */
    override fun payService(id: Long, data: String?, type: Int) {

        // A null or empty URL ends the call through onFinished, and startDownload is never called.
        if (data.isNullOrEmpty()) {
            requireView().onFinished()
            return
        }
        requireView().startDownload()
        //设置文件保存路径
        val targetFile: String
        // type chooses the target. 2 uses the ringtone video path for id and 3 uses the video path
        // for id. Any other value, say 1, builds the name from the URL: temp dir plus the URL file
        // name for a VIP user, otherwise the external video dir plus that name.
        if (type == 2) {
            targetFile = StoragePaths.getRingtoneVideoPath(id)
        } else if (type == 3) {
            targetFile = StoragePaths.getVideoPath(id)
        } else {
            targetFile = if (AppConfig.isVipUser()) StoragePaths.getTempFileDir() + StoragePaths.getUrlFileName(data) else StoragePaths.getExternalVideoDir() + StoragePaths.getUrlFileName(data)
        }
        // Any existing file at the target is removed before the download writes to that path.
        if (FileUtils.exists(targetFile)) {
            FileUtils.delete(targetFile)
        }
        // data is used as the full request address, not as an app endpoint.
        RequestBuilder.stringListCall(data)
            .download(targetFile, AndroidSchedulers.mainThread()) {
                requireView().onProgress(it.progress)
            }
            .bindLifecycle(requireView().lifecycle())
            .subscribe({
                // A failed download ends with onFinished only and shows no error message, unlike
                // the other requests.
                requireView().showVideoUrl(it)
            }, {
                requireView().onFinished()
            })


    }


    /**
     * 全局广告开关配置
     */
    fun loadSwitchConfig() {
        // Both outcomes close the dialog and hide loading, so a login never stays stuck on the
        // prompt. A failure saves null in place of a switch config.
        RequestBuilder.stringListCall("/index/face/qyAdvSwitch")
                .asResponse(ResponseConverter<SwitchConfigBean>(typeOf<SwitchConfigBean>().javaType))
                .bindLifecycle(requireView().lifecycle())
                .subscribe({
                    requireView().dismissDialog()
                    AppConfig.saveSwitchConfig(it)
                    requireView().hideLoading()
                }, {
                    requireView().dismissDialog()
                    // A null config is stored on failure, replacing whatever switch config
                    // AppConfig held before.
                    AppConfig.saveSwitchConfig(null)
                    requireView().hideLoading()
                })
    }
}
