/*
 * Drives a view through SMS-code login, one-click token login, a video download and WeChat Pay or
 * Alipay orders, each by calling the server through RxHttp and reporting back through
 * FileDownloadView callbacks. Every request is bound to the view's lifecycle provider, and every
 * error is turned into toast text by ThrowableParser. Both login paths store the returned user in
 * AppSettings and then chain into the switch-config request, which is the step that hides the
 * loading indicator on success. Payment order responses are handed to PayManager together with the
 * current top activity.
 */
package app.reloading.presenter

import mvp.BasePresenter
import app.contract.FileDownloadContract
import app.network.ChannelConfig
import app.network.ThrowableParser
import app.pay.PayManager
import app.pay.alipay.AlipayPayInfo
import app.pay.alipay.AlipayPayment
import app.pay.callback.PayCallback
import app.wxpay.WechatPayType
import app.wxpay.WXPayInfoImpl
import app.rx.bindLifecycle
import app.settings.AppSettings
import app.settings.FileStorage
import app.util.FileHashUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ActivityUtils
import com.elvivan.module.common.bean.AlipayOrderInfoBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.bean.WechatOrderInfoBean
import com.elvivan.module.common.bean.WechatPayBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse

/**
 * Injected with no dependencies; the view comes from BasePresenter, so every method assumes a view
 * is already attached.
 */
class SetCallShowPayPresenter @Inject constructor(

) : BasePresenter<FileDownloadContract.FileDownloadView>(), FileDownloadContract.FileDownloadPresenter {

    override fun requestFile(mobile: String) {
        // An empty mobile number stops here, before the loading state is shown or any request is
        // sent.
        if (StringUtils.isEmpty(mobile)) {
            view.showToast("请输入手机号")
            return
        }
        view.showLoading("请稍后")
        // Requests an SMS code, with "+86" put in front of the number, so "13800000000" is sent as
        // "+8613800000000". The String body is ignored: success only hides loading and calls
        // onFileStart.
        RxHttp.postForm("/index/login/get_captcha_v2")
            .add("mobile", "+86${mobile}")
            .asResponse<String>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.hideLoading()
                view.onFileStart()
            }, {
                view.hideLoading()
                view.showToast(ThrowableParser.parse(it))
            })
    }

    override fun storeFile(mobile: String, smsCode: String) {
        if (StringUtils.isEmpty(mobile)) {
            view.showToast("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(smsCode)) {
            view.showToast("请输入验证码")
            return
        }
        view.showLoading("请稍后")
        // Logs in with the prefixed mobile, the SMS code and the tourist device id from
        // ChannelConfig.
        RxHttp.postForm("/index/login/login")
            .add("mobile", "+86${mobile}")
            .add("code", smsCode)
            .add("tourist_device", ChannelConfig.touristDeviceId())
            .asResponse<UserInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                // Loading stays visible here on purpose; requestSwitchConfig hides it once the
                // config arrives or fails, so login and config read as one wait.
                AppSettings.loginStateProp(true, it)
                requestSwitchConfig()
            }, {
                view.hideLoading()
                view.showToast(ThrowableParser.parse(it))
            })
    }

    override fun retryFile(ringtoneId: Long, videoUrl: String) {
        view.startDownload()
        // An existing file at this ringtoneId's path is deleted first, so each call downloads the
        // video afresh.
        var videoPath = FileStorage.getRingtoneVideoPath(ringtoneId)
        if (FileHashUtils.exists(videoPath)) {
            FileHashUtils.delete(videoPath)
        }
        RxHttp.get(videoUrl)
            .asDownload(videoPath, AndroidSchedulers.mainThread()) {
                onDownloadProgress(it)
            }
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.onFilePaused()
            }, {
                view.onFileSaved()
            })
    }

    override fun removeFile(loginToken: String?) {
        view.showLoading("请稍后")
        // Token login; loginToken may be null and is passed on as is. Success follows the same
        // store-then-config path as storeFile.
        RxHttp.postForm("/index/login/oneClickLogin")
            .add("logintoken", loginToken)
            .add("tourist_device", ChannelConfig.touristDeviceId())
            .asResponse<UserInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                AppSettings.loginStateProp(true, it)
                requestSwitchConfig()
            }, {
                view.hideLoading()
                view.showToast(ThrowableParser.parse(it))
            })
    }

    override fun pauseFile(videoId: Long) {
        view.showLoading("支付中")
        // Creates a WeChat order for videoId. Loading is hidden before payment starts because the
        // pay UI takes over from there.
        RxHttp.postForm("/index/Order/wxpayldx")
            .add("video_id", videoId)
            .asResponse<WechatOrderInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.hideLoading()
                startWechatPay(it.wxpay)
            }, {
                view.hideLoading()
                view.showToast(ThrowableParser.parse(it))
            })
    }

    override fun resumeFile(videoId: Long) {
        view.showLoading("支付中")
        // Creates an Alipay order for videoId; the response carries the order as a single string.
        RxHttp.postForm("/index/Order/alipayldx")
            .add("video_id", videoId)
            .asResponse<AlipayOrderInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.hideLoading()
                startAlipay(it.alipay)
            }, {
                view.hideLoading()
                view.showToast(ThrowableParser.parse(it))
            })
    }

    /**
     * 启动支付流程(微信)
     */
    private fun startWechatPay(wechatPay: WechatPayBean?) {
        // A successful response with no wxpay field is reported as an order error, and the payment
        // SDK is never called.
        if (wechatPay == null) {
            view.showToast("订单信息异常，请稍后再试")
            return
        }
        // Copies the server fields one for one into the pay request; wxPackage goes to
        // packageValue.
        val wechatPayRequest = WXPayInfoImpl()
        wechatPayRequest.sign = wechatPay.sign
        wechatPayRequest.timestamp = wechatPay.timestamp
        wechatPayRequest.partnerId = wechatPay.partnerid
        wechatPayRequest.packageValue = wechatPay.wxPackage
        wechatPayRequest.appId = wechatPay.appid
        wechatPayRequest.nonceStr = wechatPay.noncestr
        wechatPayRequest.prepayId = wechatPay.prepayid
        // The top activity hosts the payment UI. Success calls onFileCanceled, cancel does
        // nothing, and failure shows the SDK message or a default text.
        PayManager.pay(WechatPayType, ActivityUtils.getTopActivity(), wechatPayRequest, object : PayCallback {

            override fun onSuccess() {
                view.onFileCanceled()
            }

            override fun onCancel() {
            }

            override fun onFailed(errCode: Int, errMsg: String?) {
                view.showToast(errMsg ?: "支付失败")
            }

        })
    }

    /**
     * 启动支付流程(支付宝)
     */
    private fun startAlipay(alipay: String?) {
        // Both a null and an empty order string are rejected before PayManager is called.
        if (alipay.isNullOrEmpty()) {
            view.showToast("订单信息异常，请稍后再试")
            return
        }
        PayManager.pay(
            AlipayPayment(),
            ActivityUtils.getTopActivity(),
            AlipayPayInfo(alipay),
            object : PayCallback {

                override fun onSuccess() {
                    view.onFileCanceled()
                }

                override fun onCancel() {
                }

                override fun onFailed(errCode: Int, errMsg: String?) {
                    view.showToast(errMsg ?: "支付失败")
                }

            })
    }

    /**
     * 请求开关配置
     */
    private fun requestSwitchConfig() {
        RxHttp.get("/index/face/qyAdvSwitch")
            .asResponse<SwitchConfigBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                // Loading is hidden here, ending the wait that began in storeFile or removeFile.
                view.hideLoading()
                AppSettings.applySwitchConfig(it)
                view.onFileFailed()
            }, {
                view.hideLoading()
                // On failure a null config is applied and the view still moves on through
                // onFileFailed, so a config error never blocks a completed login.
                AppSettings.applySwitchConfig(null)
                view.onFileFailed()
            })
    }

    /**
     * 下载进度
     */
    private fun onDownloadProgress(current: Progress) {
        // Only the progress value is forwarded from RxHttp's Progress object.
        view.onProgress(current.progress)
    }

}
