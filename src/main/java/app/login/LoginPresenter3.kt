/*
 * Drives a phone-login and paid-download screen. Each public method validates its input, shows a
 * waiting dialog on the view, posts a form request through RequestBuilder and converts the
 * response with ResponseConverter, bound to the view's lifecycle. Both login paths (SMS code and
 * login token) save the returned user info and then call loadSwitchConfig, which is what finally
 * reports login completion to the view. The two order requests fetch Alipay or WeChat order data
 * and pass it to payWithAlipayOrder or payWithWechat, which start PayManager on the top activity.
 * reportProgress replaces any local copy of a video and streams download progress to the view.
 */
package app.login

import rxhttp.wrapper.param.asResponse
import javax.inject.Inject
import app.helper.AppConfig
import app.helper.StoragePaths
import app.http.request.RequestBuilder
import app.network.HeaderStore
import app.network.ResponseConverter
import app.network.errorMsg
import app.pay.callback.PayCallback
import app.pay.alipay.AlipayPayInfo
import app.pay.alipay.AlipayPayment
import app.wxpay.WXPayInfoImpl
import app.wxpay.WechatPayType
import app.pay.PayManager
import app.rx.bindLifecycle
import app.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import changeface.contract.DownloadStatusContract
import com.blankj.utilcode.util.ActivityUtils
import com.elvivan.module.common.bean.AlipayOrderInfoBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.bean.WechatOrderInfoBean
import com.elvivan.module.common.bean.WechatPayBean
import mvp.base.ProxyPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class LoginPresenter3 @Inject
constructor() : ProxyPresenter<DownloadStatusContract.View2>(),
    DownloadStatusContract.Presenter {
    // Requests an SMS captcha. An empty number returns before any network call, and the number is
    // sent with a +86 prefix, so "123" goes out as "+86123".
    override fun downloadFile(mobile: String) {
        if(StringUtils.isEmpty(mobile)){
            requireView().showMessage("请输入手机号")
            return
        }
        requireView().showInfo("请稍后")
        val condition =
            RequestBuilder.textCall("/index/login/get_captcha_v2").addFormField("mobile", "+86" + mobile)
        // The body is parsed as a plain String and never read; success only swaps the waiting
        // dialog for the loading state.
        condition.asResponse(ResponseConverter<String>(typeOf<String>().javaType))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe({
                requireView().dismissDialog()
                requireView().showLoading()
            }, { e ->
                requireView().dismissDialog()
                requireView().showMessage(e.errorMsg())
            })
    }

    // Copies the server's WeChat fields one by one into WXPayInfoImpl. A null bean, as when the
    // order response has no wxpay object, stops with a message before PayManager is called.
    fun payWithWechat(bean: WechatPayBean?) {
        if (bean == null) {
            requireView().showMessage("订单信息异常，请稍后再试")
            return
        }
        val request = WXPayInfoImpl()
        request.sign = bean.sign
        request.timestamp = bean.timestamp
        request.partnerId = bean.partnerid
        request.packageValue = bean.wxPackage
        request.appId = bean.appid
        request.nonceStr = bean.noncestr
        request.prepayId = bean.prepayid
        // The payment is started from whatever activity ActivityUtils reports as topmost, not from
        // the view itself.
        PayManager.pay(WechatPayType, ActivityUtils.getTopActivity(), request, object : PayCallback {
            override fun onSuccess() {
                requireView().onFailed()
            }

            override fun onFailed(code: Int, errorMessage: String?) {
                requireView().showMessage(errorMessage ?: "支付失败")
            }

            override fun onCancel() {

            }
        })
    }
    // Token login sends the token together with the device number from HeaderStore and, on
    // success, follows the same chain as the SMS login.
    override fun cancelDownload(token: String?) {
        requireView().showInfo("请稍后")
        val uri = RequestBuilder.textCall("/index/login/oneClickLogin")
            .addFormField("logintoken", token)
            .addFormField("tourist_device", HeaderStore.deviceNO)

        uri.asResponse(ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe({ data ->
                AppConfig.saveUserInfo(true,data)
                // The dialog is left open here because loadSwitchConfig dismisses it on either
                // outcome, so the user sees one continuous wait across both requests.
                loadSwitchConfig()
            }, { e ->
                requireView().dismissDialog()
                requireView().showMessage(e.errorMsg())
            })

    }

    // The fields are checked in order, so when both are empty only the phone-number message is
    // shown.
    override fun checkFile(mobile: String, smsCode: String) {
        if(StringUtils.isEmpty(mobile)){
            requireView().showMessage("请输入手机号")
            return
        }
        if(StringUtils.isEmpty(smsCode)){
            requireView().showMessage("请输入验证码")
            return
        }
        requireView().showInfo("请稍后")
        val uri = RequestBuilder.textCall("/index/login/login")
            .addFormField("mobile", "+86" + mobile)
            .addFormField("code", smsCode)
            .addFormField("tourist_device", HeaderStore.deviceNO)

        // On success the user info is saved as logged in, then the switch config is loaded, which
        // ends the login.
        uri.asResponse(ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe({ data ->
                AppConfig.saveUserInfo(true,data)
                loadSwitchConfig()
            }, { e ->
                requireView().dismissDialog()
                requireView().showMessage(e.errorMsg())
            })
    }

    // Asks the server for an Alipay order for the given video id; the dialog is dismissed before
    // the payment UI opens.
    override fun queryProgress(videoId: Long) {
        requireView().showInfo("支付中")
        val uri = RequestBuilder.textCall("/index/Order/alipayldx")
            .addFormField("video_id", videoId)

        uri.asResponse(ResponseConverter<AlipayOrderInfoBean>(typeOf<AlipayOrderInfoBean>().javaType))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe({ data ->
                requireView().dismissDialog()
                // data.alipay may be null or empty; payWithAlipayOrder reports that case itself
                // instead of calling PayManager.
                payWithAlipayOrder(data.alipay)
            }, { e ->
                requireView().dismissDialog()
                requireView().showMessage(e.errorMsg())
            })
    }

    // Final step of both login paths; it must run after the user info is saved, and it calls
    // onLoginComplete whether the request succeeds or fails.
    fun loadSwitchConfig() {
        val request = RequestBuilder.stringListCall("/index/face/qyAdvSwitch")
        val typeToken = ResponseConverter<SwitchConfigBean>(typeOf<SwitchConfigBean>().javaType)
        // On failure the cached switch config is cleared and the login still completes
        request.asResponse(typeToken)
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe({ bean ->
                requireView().dismissDialog()
                AppConfig.saveSwitchConfig(bean)
                requireView().onLoginComplete()
            }, { e ->
                requireView().dismissDialog()
                AppConfig.saveSwitchConfig(null)
                requireView().onLoginComplete()
            })
    }

    // WeChat counterpart of queryProgress: the same flow, but with the wxpay order endpoint and
    // payWithWechat.
    override fun retryDownload(videoId: Long) {
        requireView().showInfo("支付中")
        val uri = RequestBuilder.textCall("/index/Order/wxpayldx")
            .addFormField("video_id", videoId)

        uri.asResponse(ResponseConverter<WechatOrderInfoBean>(typeOf<WechatOrderInfoBean>().javaType))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe({ data ->
                requireView().dismissDialog()
                payWithWechat(data.wxpay)
            }, { e ->
                requireView().dismissDialog()
                requireView().showMessage(e.errorMsg())
            })
    }

    // The view is told the download has started before any file work is done.
    override fun reportProgress(video: Long,videoUrl: String) {
        requireView().startDownload()
        val localPath: String = StoragePaths.getRingtoneVideoPath(video)
        // An existing file at the video's path is deleted first, so the download always writes to
        // an empty path.
        if (FileUtils.isFileExists(localPath)) {
            FileUtils.delete(localPath)
        }
        // Progress callbacks are delivered on the Android main thread, so onProgress can update
        // the UI directly.
        val download = RequestBuilder.stringListCall(videoUrl)
            .download(localPath,AndroidSchedulers.mainThread(),{ p ->
                requireView().onProgress(p.progress)
            })
        download
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe({s ->
                requireView().onCancelled()
            }, { e ->
                requireView().onFinished()
            })
    }

    // Wraps the raw order string in AlipayPayInfo. Null and "" are both rejected with the same
    // message used for a missing WeChat order.
    fun payWithAlipayOrder(orderStr: String?) {
        if (orderStr == null || orderStr.isEmpty()) {
            requireView().showMessage("订单信息异常，请稍后再试")
            return
        }
        val alipayPayment = AlipayPayment()
        PayManager.pay(alipayPayment, ActivityUtils.getTopActivity(), AlipayPayInfo(orderStr), object: PayCallback {
            override fun onSuccess() {
                requireView().onFailed()
            }

            override fun onFailed(code: Int, errorMessage: String?) {
                requireView().showMessage(errorMessage ?: "支付失败")
            }

            override fun onCancel() {

            }
        })
    }

}
