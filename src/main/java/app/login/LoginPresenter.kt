/*
 * Drives login, payment and video download for a ProgressContract.View2 view. Every network call
 * is bound to the view's lifecycle provider and reports back through view callbacks. The two login
 * paths (SMS code and one-click token) save the returned user info and then chain into
 * loadSwitchConfig, which closes the dialog they opened. The two order endpoints fetch order data
 * and pass it to startAlipayPay or startWechatPay, which hand it to PayManager along with the
 * current top activity. reportProgress streams a video to a per-item storage path.
 */
package app.login

import javax.inject.Inject
import lifecycle.bind
import app.wxpay.WXPayInfoImpl
import app.wxpay.WechatPayType
import app.helper.AppConfig
import app.helper.StoragePaths
import app.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import app.pay.alipay.AlipayPayInfo
import app.pay.alipay.AlipayPayment
import payment.PayCallback
import mvp.base.ProxyPresenter
import changeface.contract.ProgressContract
import app.http.request.RequestBuilder
import rxhttp.wrapper.param.asResponse
import app.pay.PayManager
import app.network.deviceNO
import app.network.errorMsg

import com.blankj.utilcode.util.ActivityUtils

import com.elvivan.module.common.bean.AlipayOrderInfoBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.bean.WechatOrderInfoBean
import com.elvivan.module.common.bean.WechatPayBean

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class LoginPresenter @Inject constructor() :
    ProxyPresenter<ProgressContract.View2>(),
    ProgressContract.Presenter {
    // Requests an SMS verification code for the given mobile number.
    override fun downloadFile(mobile: String) {
        // StringUtils.isEmpty catches an empty string, so no request is sent and no dialog is
        // opened.
        if (StringUtils.isEmpty(mobile)) {
            requireView().showMessage("请输入手机号")
            return
        }
        requireView().showInfo("请稍后")
        // The number is sent with a "+86" prefix, so input "12345" goes out as "+8612345".
        RequestBuilder.postForm("/index/login/get_captcha_v2")
            .add("mobile", "+86$mobile")
            .asResponse<String>()
            .bind(requireView().lifecycleProvider())
            .subscribe({ bean ->
                requireView().dismissDialog()
                // The response body is not read; success only closes the dialog and switches the
                // view to its loading state.
                requireView().showLoading()
            }, { t ->
                requireView().dismissDialog()
                requireView().showMessage(errorMsg(t))
            })
    }

    /**
     * Called with the wxpay field of the WeChat order response, which may be null.
     */
    fun startWechatPay(bean: WechatPayBean?) {
        if (bean == null) {
            requireView().showMessage("订单信息异常，请稍后再试")
            return
        }
        // Bean fields map to differently named request fields, for example partnerid to partnerId
        // and wxPackage to packageValue.
        val request =
            WXPayInfoImpl()
        request.sign = bean.sign
        request.timestamp = bean.timestamp
        request.partnerId = bean.partnerid
        request.packageValue = bean.wxPackage
        request.appId = bean.appid
        request.nonceStr = bean.noncestr
        request.prepayId = bean.prepayid
        // The pay flow is attached to whichever activity ActivityUtils reports as topmost when
        // this runs, not to a stored activity.
        PayManager.pay(
            WechatPayType,
            ActivityUtils.getTopActivity(),
            request,
            object : PayCallback {
                override fun onSuccess() {
                    requireView().onFailed()
                }

                override fun onFailed(code: Int, message: String?) {
                    requireView().showMessage(message ?: "支付失败")
                }

                // Cancelling shows no message and changes no view state.
                override fun onCancel() {}
            })
    }

    // One-click login with the given login token.
    override fun cancelDownload(bundleId: String?) {
        // On success the dialog opened here stays up; loadSwitchConfig dismisses it after the
        // follow-up request finishes.
        requireView().showInfo("请稍后")
        RequestBuilder.postForm("/index/login/oneClickLogin")
            .add("logintoken", bundleId)
            .add("tourist_device", deviceNO)
            .asResponse<UserInfoBean>()
            .bind(requireView().lifecycleProvider())
            .subscribe({ bean ->
                AppConfig.saveUserInfo(true, bean)
                // Runs only after the user info has been saved, so the switch config request
                // follows a completed login.
                loadSwitchConfig()
            }, { t ->
                requireView().dismissDialog()
                requireView().showMessage(errorMsg(t))
            })
    }

    // Logs in with the mobile number and SMS code.
    override fun checkFile(mobile: String, smsCode: String) {
        // Both fields are checked in order, so an empty mobile is reported before an empty code.
        if (StringUtils.isEmpty(mobile)) {
            requireView().showMessage("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(smsCode)) {
            requireView().showMessage("请输入验证码")
            return
        }
        // As in cancelDownload, only the error path closes this dialog; on success
        // loadSwitchConfig closes it.
        requireView().showInfo("请稍后")
        RequestBuilder.postForm("/index/login/login")
            .add("mobile", "+86$mobile")
            .add("code", smsCode)
            .add("tourist_device", deviceNO)
            .asResponse<UserInfoBean>()
            .bind(requireView().lifecycleProvider())
            .subscribe({ bean ->
                AppConfig.saveUserInfo(true, bean)
                loadSwitchConfig()
            }, { t ->
                requireView().dismissDialog()
                requireView().showMessage(errorMsg(t))
            })
    }

    // Creates an Alipay order for the video and starts the payment.
    override fun queryProgress(itemId: Long) {
        requireView().showInfo("支付中")
        // The form sends the item id as video_id along with a fixed business_type.
        RequestBuilder.postForm("/index/Order/alipayldx")
            .add("video_id", itemId)
            .add("business_type", 2)
            .asResponse<AlipayOrderInfoBean>()
            .bind(requireView().lifecycleProvider())
            .subscribe({ bean ->
                requireView().dismissDialog()
                // The alipay string may be null or empty; startAlipayPay checks for that before
                // paying.
                startAlipayPay(bean.alipay)
            }, { t ->
                requireView().dismissDialog()
                requireView().showMessage(errorMsg(t))
            })
    }

    /**
     * Shared tail of both login flows. Success and failure both dismiss the dialog and call
     * hideLoading, so the view leaves its waiting state either way.
     */
    fun loadSwitchConfig() {
        RequestBuilder.get("/index/face/qyAdvSwitch")
            .asResponse<SwitchConfigBean>()
            .bind(requireView().lifecycleProvider())
            .subscribe({ bean ->
                requireView().dismissDialog()
                AppConfig.saveSwitchConfig(bean)
                requireView().hideLoading()
            }, { t ->
                requireView().dismissDialog()
                // On failure null is passed to saveSwitchConfig instead of skipping the save.
                AppConfig.saveSwitchConfig(null)
                requireView().hideLoading()
            })
    }

    // Creates a WeChat Pay order for the video and starts the payment.
    override fun retryDownload(itemId: Long) {
        requireView().showInfo("支付中")
        // Mirrors queryProgress but uses the WeChat order endpoint and response type.
        RequestBuilder.postForm("/index/Order/wxpayldx")
            .add("video_id", itemId)
            .add("business_type", 2)
            .asResponse<WechatOrderInfoBean>()
            .bind(requireView().lifecycleProvider())
            .subscribe({ bean ->
                requireView().dismissDialog()
                startWechatPay(bean.wxpay)
            }, { t ->
                requireView().dismissDialog()
                requireView().showMessage(errorMsg(t))
            })
    }

    // Downloads the video to its local path, replacing any existing file.
    override fun reportProgress(itemId: Long, videoUrl: String) {
        requireView().startDownload()
        // The save path comes only from itemId, so downloading the same item again targets the
        // same file.
        val savePath: String = StoragePaths.getVideoPath(itemId)
        // Any file already at that path is removed first, so the download writes a new file
        // instead of meeting an old one.
        if (FileUtils.exists(savePath)) {
            FileUtils.delete(savePath)
        }
        // Progress callbacks are delivered on the Android main thread, so onProgress can update
        // the view directly.
        RequestBuilder.get(videoUrl)
            .download(savePath, AndroidSchedulers.mainThread()) { progress ->
                requireView().onProgress(progress.progress)
            }
            .bind(requireView().lifecycleProvider())
            .subscribe({ path ->
                requireView().onCancelled()
            }, { t ->
                requireView().onFinished()
            })
    }

    fun startAlipayPay(alipay: String?) {
        // isNullOrEmpty smart-casts alipay to a non-null String, which lets it be passed to
        // AlipayPayInfo below.
        if (alipay.isNullOrEmpty()) {
            requireView().showMessage("订单信息异常，请稍后再试")
            return
        }
        val payment = AlipayPayment()
        PayManager.pay(
            payment,
            ActivityUtils.getTopActivity(),
            AlipayPayInfo(alipay),
            object : PayCallback {
                override fun onSuccess() {
                    requireView().onFailed()
                }

                override fun onFailed(code: Int, message: String?) {
                    requireView().showMessage(message ?: "支付失败")
                }

                override fun onCancel() {}
            })
    }
}
