/*
 * Runs SMS and one-click login, creates WeChat Pay and Alipay orders for a video, and downloads a
 * video file, reporting each result back through the view. Each request is built with ApiClient,
 * parsed with asResponse and bound to the view's lifecycle provider before it is subscribed. Both
 * login paths store the returned user through AppSettings and then chain into loadSwitchConfig,
 * which is the step that finally hides the loading indicator. Order creation hides loading as soon
 * as the order arrives and passes the payload to startWechatPay or startAlipay, whose PayCallback
 * reports the payment outcome later.
 */
package app.reloading.presenter

import mvp.BasePresenter
import app.contract.DownloadContract
import app.http.ApiClient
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
import rxhttp.wrapper.param.asResponse
import javax.inject.Inject

/**
 * Created by injection with no constructor arguments; every collaborator is reached without an
 * instance, through ApiClient, AppSettings, FileStorage and PayManager.
 */
class SetWallPagerPayPresenter @Inject constructor() : BasePresenter<DownloadContract.DownloadView>(),
    DownloadContract.DownloadPresenter {

    // Requests an SMS verification code for the given mobile number.
    override fun download(mobile: String) {
        // An empty number is rejected before any loading indicator is shown, so this path needs no
        // hideLoading call.
        if (StringUtils.isEmpty(mobile)) {
            view.showError("请输入手机号")
            return
        }
        view.showLoading("请稍后")
        val post = ApiClient.post("/index/login/get_captcha_v2")
            .add("mobile", "+86$mobile")
        // The String body is ignored; success only means the code request was accepted, which is
        // reported through onDownloadStart.
        post.asResponse<String>().bindLifecycle(view.lifecycleProvider()).subscribe({
            view.hideLoading()
            view.onDownloadStart()
        }, {
            view.hideLoading()
            view.showError(ThrowableParser.parse(it))
        })
    }

    // Logs in with mobile number and SMS code, then reloads the switch config.
    override fun saveFile(mobile: String, smsCode: String) {
        // Both fields are checked before loading is shown, mobile first, so when both are empty
        // only the mobile error appears.
        if (StringUtils.isEmpty(mobile)) {
            view.showError("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(smsCode)) {
            view.showError("请输入验证码")
            return
        }
        view.showLoading("请稍后")
        val post = ApiClient.post("/index/login/login")
            .add("mobile", "+86$mobile")
            .add("code", smsCode)
            .add("tourist_device", ChannelConfig.getDeviceId())
        // On success loading stays visible; loadSwitchConfig hides it once the config request
        // finishes, so the indicator spans both requests.
        post.asResponse<UserInfoBean>().bindLifecycle(view.lifecycleProvider()).subscribe({
            AppSettings.loginStateProp(true, it)
            loadSwitchConfig()
        }, {
            view.hideLoading()
            view.showError(ThrowableParser.parse(it))
        })
    }

    // One-click login with the given login token, then reloads the switch config.
    override fun cancelDownload(logintoken: String?) {
        // Unlike saveFile, nothing is validated first; logintoken may be null and is passed to add
        // as it is.
        view.showLoading("请稍后")
        val post = ApiClient.post("/index/login/oneClickLogin")
            .add("logintoken", logintoken)
            .add("tourist_device", ChannelConfig.getDeviceId())
        post.asResponse<UserInfoBean>().bindLifecycle(view.lifecycleProvider()).subscribe({
            AppSettings.loginStateProp(true, it)
            loadSwitchConfig()
        }, {
            view.hideLoading()
            view.showError(ThrowableParser.parse(it))
        })
    }

    // Creates a WeChat Pay order for the video and starts the payment.
    override fun pauseDownload(videoId: Long) {
        view.showLoading("支付中")
        val post = ApiClient.post("/index/Order/wxpayldx")
            .add("video_id", videoId)
            .add("business_type", 2)
        post.asResponse<WechatOrderInfoBean>().bindLifecycle(view.lifecycleProvider()).subscribe({
            // Loading is hidden before the payment screen opens; the outcome arrives later through
            // the PayCallback.
            view.hideLoading()
            // it.wxpay may be null, in which case startWechatPay shows an order error instead of
            // calling PayManager.
            startWechatPay(it.wxpay)
        }, {
            view.hideLoading()
            view.showError(ThrowableParser.parse(it))
        })
    }

    // Creates an Alipay order for the video and starts the payment.
    override fun resumeDownload(videoId: Long) {
        view.showLoading("支付中")
        val post = ApiClient.post("/index/Order/alipayldx")
            .add("video_id", videoId)
            .add("business_type", 2)
        post.asResponse<AlipayOrderInfoBean>().bindLifecycle(view.lifecycleProvider()).subscribe({
            view.hideLoading()
            startAlipay(it.alipay)
        }, {
            view.hideLoading()
            view.showError(ThrowableParser.parse(it))
        })
    }

    /**
     * Copies each signed field from the server's WechatPayBean into a WXPayInfoImpl and starts
     * payment from the current top activity. A null bean shows an order error and stops. Success
     * calls view.onDownloadCanceled, cancellation leaves the view unchanged, and failure shows the
     * returned message or a fallback text.
     */
    fun startWechatPay(wxpay: WechatPayBean?) {
        if (wxpay == null) {
            view.showError("订单信息异常，请稍后再试")
            return
        }
        val wechatPayRequest = WXPayInfoImpl()
        wechatPayRequest.sign = wxpay.sign
        wechatPayRequest.timestamp = wxpay.timestamp
        wechatPayRequest.partnerId = wxpay.partnerid
        // wxPackage maps to packageValue, and the other fields map to the ones with matching
        // names.
        wechatPayRequest.packageValue = wxpay.wxPackage
        wechatPayRequest.appId = wxpay.appid
        wechatPayRequest.nonceStr = wxpay.noncestr
        wechatPayRequest.prepayId = wxpay.prepayid
        PayManager.pay(WechatPayType, ActivityUtils.getTopActivity(), wechatPayRequest, object : PayCallback {
            override fun onSuccess() {
                view.onDownloadCanceled()
            }

            override fun onCancel() {

            }

            override fun onFailed(errCode: Int, errMsg: String?) {
                view.showError(errMsg ?: "支付失败")
            }

        })
    }

    /**
     * Hands the order string unchanged to AlipayPayment through AlipayPayInfo, with the same
     * callback handling as startWechatPay. A null or empty string shows the order error instead.
     */
    fun startAlipay(alipay: String?) {
        if (alipay.isNullOrEmpty()) {
            view.showError("订单信息异常，请稍后再试")
            return
        }
        PayManager.pay(AlipayPayment(), ActivityUtils.getTopActivity(), AlipayPayInfo(alipay), object : PayCallback {
            override fun onSuccess() {
                view.onDownloadCanceled()
            }

            override fun onCancel() {

            }

            override fun onFailed(errCode: Int, errMsg: String?) {
                view.showError(errMsg ?: "支付失败")
            }

        })
    }

    // Loads the switch config; on failure the config is cleared.
    fun loadSwitchConfig() {
        // Both login methods call this on success, and this is where the loading indicator they
        // showed gets hidden.
        val post = ApiClient.get("/index/face/qyAdvSwitch")
        post.asResponse<SwitchConfigBean>().bindLifecycle(view.lifecycleProvider()).subscribe({
            view.hideLoading()
            AppSettings.applySwitchConfig(it)
            // onDownloadFailed is called on both success and error, so the view goes on the same
            // way whether or not the config loaded; only the stored config differs.
            view.onDownloadFailed()
        }, {
            view.hideLoading()
            AppSettings.applySwitchConfig(null)
            view.onDownloadFailed()
        })
    }

    // Downloads the video to its local path, replacing any existing file.
    override fun retryDownload(videoId: Long, videoUrl: String) {
        // startDownload is called before the path is resolved, so the view enters its download
        // state before the file is touched.
        view.startDownload()
        val filePath = FileStorage.getVideoFilePath(videoId)
        // Deleting first means a file left from an earlier attempt for the same videoId is not
        // kept.
        if (FileHashUtils.isFileExists(filePath)) {
            FileHashUtils.delete(filePath)
        }
        ApiClient.get(videoUrl)
            .asDownload(filePath, AndroidSchedulers.mainThread()) {
                view.onProgress(it.progress)
            }.bindLifecycle(view.lifecycleProvider()).subscribe({
                // A finished download reaches the view as onDownloadPaused, and a failed one as
                // onDownloadSuccess, without the error.
                view.onDownloadPaused()
            }, {
                view.onDownloadSuccess()
            })
    }

}
