/*
 * Runs the coupon popup's payment flow for two channels. Each public pay method posts an order
 * form and passes the returned order data to a private helper, which starts the payment SDK
 * through PayManager. When the SDK reports success, fetchMemberInfo reloads the member profile,
 * saves it as the logged-in state and calls onMembershipUpdated. A cancel, an SDK failure or
 * missing order data ends in a toast and onPayFailed. The level is passed through every step
 * without change and is used only in that final view callback.
 */
package com.elvivan.scan.function.coupon

import com.blankj.utilcode.util.ActivityUtils
import com.elvivan.module.common.bean.AlipayOrderInfoBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.bean.WechatOrderInfoBean
import com.elvivan.module.common.bean.WechatPayBean
import mvp.BasePresenter
import app.settings.AppSettings
import app.settings.RetryWithDelay
import app.settings.ToastHelper
import javax.inject.Inject
import app.pay.alipay.AlipayPayInfo
import app.pay.alipay.AlipayPayment
import app.wxpay.WechatPayType as PayChannel
import app.wxpay.WXPayInfoImpl
import app.pay.callback.PayCallback
import app.pay.PayManager
import app.network.ThrowableParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse
import app.rx.bindLifecycle

class CouponPopPresenter @Inject constructor() :
    BasePresenter<CouponPopContract.View>(),
    CouponPopContract.Presenter {

    /**
     * Runs after an SDK success callback in this class. It refreshes the saved user and then
     * returns the caller's level to the view.
     */
    override fun fetchMemberInfo(level: Int) {
        RxHttp.get("/index/member/getMember")
            .asResponse<UserInfoBean>()
            .retryWhen(RetryWithDelay(2000))
            .bindLifecycle(view.getLifecycleOwner())
            .subscribe({ userInfo ->
                // 更新用户状态
                AppSettings.loginStateProp(true, userInfo)

                view.onMembershipUpdated(level)
            }, { throwable ->
                view.showMessage(ThrowableParser.getErrorMessage(throwable))
            })
    }

    private fun payWechat(bean: WechatPayBean?, level: Int) {
        // A successful order response with a null wxpay block is handled as a failed payment, so
        // the popup can still react.
        if (bean == null) {
            ToastHelper.showToast("订单信息异常，请稍后再试")
            view.onPayFailed()
            return
        }

        // Copies each prepay field from the server into the SDK request as it is, including
        // wxPackage into packageValue.
        val request =
            WXPayInfoImpl().apply {
                this.sign = bean.sign
                this.timestamp = bean.timestamp
                this.partnerId = bean.partnerid
                this.packageValue = bean.wxPackage
                this.appId = bean.appid
                this.nonceStr = bean.noncestr
                this.prepayId = bean.prepayid
            }

        // The top activity is read only after the order response arrives, so the payment starts
        // from whichever activity is in front at that moment.
        val context = ActivityUtils.getTopActivity()

        // 调起微信支付
        PayManager.pay(
            PayChannel,
            context,
            request,
            object : PayCallback {
                override fun onSuccess() {
                    // The member profile is fetched from the server again and not taken from the
                    // SDK result.
                    fetchMemberInfo(level)
                }

                override fun onCancel() {
                    ToastHelper.showToast("支付取消")

                    view.onPayFailed()
                }

                override fun onFailed(
                    errorCode: Int,
                    errorMessage: String?,
                ) {
                    ToastHelper.showToast(errorMessage ?: "支付失败")

                    view.onPayFailed()
                }
            },
        )
    }

    override fun payWithWechat(goodsId: Long, equityCodeId: Long?, type: String, level: Int) {
        // Each subscribe branch of the WeChat order request calls hideLoading before doing
        // anything else.
        view.showLoading("支付中", false)

        RxHttp.postForm("/index/order/wxpay")
            .add("goodsId", goodsId)
            .add("equity_code_id", equityCodeId)
            .add("type", type)
            .asResponse<WechatOrderInfoBean>()
            .bindLifecycle(view.getLifecycleOwner())
            .subscribe(
                { orderInfo ->
                    view.hideLoading()

                    // Only the wxpay part of the response is used. payWechat handles a null value.
                    payWechat(orderInfo.wxpay, level)
                },
                { throwable ->
                    view.hideLoading()

                    // This error path shows the message but does not call onPayFailed, unlike the
                    // Alipay order path.
                    view.showMessage(ThrowableParser.getErrorMessage(throwable))
                },
            )
    }

    private fun payAlipay(payInfo: String?, level: Int) {
        // Null and empty both count as missing. For example, "" goes straight to onPayFailed and
        // never reaches the SDK.
        if (payInfo.isNullOrEmpty()) {
            ToastHelper.showToast("订单信息异常，请稍后再试")
            view.onPayFailed()
            return
        }

        // Each call creates a new AlipayPayment as the channel argument, where the WeChat path
        // passes the PayChannel alias.
        val request = AlipayPayment()

        val context = ActivityUtils.getTopActivity()

        // 调起支付宝支付
        PayManager.pay(
            request,
            context,
            AlipayPayInfo(payInfo),
            object : PayCallback {
                override fun onSuccess() {
                    fetchMemberInfo(level)
                }

                override fun onCancel() {
                    ToastHelper.showToast("支付取消")

                    view.onPayFailed()
                }

                override fun onFailed(
                    errorCode: Int,
                    errorMessage: String?,
                ) {
                    ToastHelper.showToast(errorMessage ?: "支付失败")

                    view.onPayFailed()
                }
            },
        )
    }

    override fun payWithAlipay(goodsId: Long, equityCodeId: Long?, type: String, level: Int) {
        view.showLoading("支付中", false)

        // Sends the same three form fields as payWithWechat, to the alipay endpoint, and parses
        // the reply as AlipayOrderInfoBean.
        RxHttp.postForm("/index/order/alipay")
            .add("goodsId", goodsId)
            .add("equity_code_id", equityCodeId)
            .add("type", type)
            .asResponse<AlipayOrderInfoBean>()
            .bindLifecycle(view.getLifecycleOwner())
            .subscribe(
                { orderInfo ->
                    view.hideLoading()

                    // Passes only the alipay order string. payAlipay checks it for null or empty.
                    payAlipay(orderInfo.alipay, level)
                },
                { throwable ->
                    ToastHelper.showToast(ThrowableParser.getErrorMessage(throwable))

                    // Unlike the WeChat order path, this request error also notifies the view
                    // through onPayFailed.
                    view.onPayFailed()
                },
            )
    }
}
