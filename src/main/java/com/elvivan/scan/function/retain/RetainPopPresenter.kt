/*
 * Runs a paid upgrade in two stages, started from a retention popup. payByOther or payByAli posts
 * the goods id, equity code and type to the server to create an order, then passes the returned
 * payload to the matching payment SDK through PayManager. The view gets onRetainAccepted or
 * onRetainDeclined for order creation, and onLiftupAccepted or onLiftupDeclined for the payment
 * outcome. The caller's code is carried unchanged through every step.
 */
package com.elvivan.scan.function.retain

import app.pay.alipay.AlipayPayInfo
import app.pay.alipay.AlipayPayment
import mvp.BasePresenter
import app.pay.callback.PayCallback
import com.blankj.utilcode.util.ActivityUtils
import com.elvivan.module.common.bean.AlipayOrderInfoBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.bean.WechatOrderInfoBean
import com.elvivan.module.common.bean.WechatPayBean
import app.http.ApiClient
import javax.inject.Inject
import app.network.ThrowableParser
import app.pay.PayManager
import app.rx.bindLifecycle
import rxhttp.wrapper.param.asResponse
import app.settings.AppSettings
import app.settings.RetryWithDelay
import app.settings.ToastHelper
import app.wxpay.WechatPayType as PayChannel
import app.wxpay.WXPayInfoImpl

/**
 * Implements the pay callback contract itself, so both SDK success paths return into onPayResult
 * on this same instance.
 */
class RetainPopPresenter @Inject constructor(): BasePresenter<RetainCallbacks.RetainView>(), RetainCallbacks.PayCallback {

    // Reloads the member info after a payment and stores it as the logged-in user
    override fun onPayResult(code: Int) {
        ApiClient.get("/index/member/getMember")
            .asResponse<UserInfoBean>()
            .retryWhen(RetryWithDelay(2000))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe { userInfoBean: UserInfoBean? ->
                AppSettings.loginStateProp(true, userInfoBean)
                // The code here is the one first passed to payByOther or payByAli, not the payment
                // SDK's own code.
                view.onLiftupAccepted(code)
            }
    }

    private fun payWithWechat(wechatPayBean: WechatPayBean?, code: Int) {
        // A missing payload counts as a payment failure (onLiftupDeclined), because order creation
        // has already been reported as accepted.
        if (wechatPayBean == null) {
            ToastHelper.showToast("订单信息异常，请稍后再试")
            view.onLiftupDeclined()
            return
        }
        // Copies the server's fields one by one into the request, for example partnerid to
        // partnerId and wxPackage to packageValue.
        val request = WXPayInfoImpl()
        request.sign = wechatPayBean.sign
        request.timestamp = wechatPayBean.timestamp
        request.partnerId = wechatPayBean.partnerid
        request.packageValue = wechatPayBean.wxPackage
        request.appId = wechatPayBean.appid
        request.nonceStr = wechatPayBean.noncestr
        request.prepayId = wechatPayBean.prepayid
        // The payment screen is launched from whatever activity is on top. Only onSuccess leads on
        // to the member refresh.
        PayManager.pay(PayChannel, ActivityUtils.getTopActivity(), request, object : PayCallback {
            override fun onSuccess() {
                onPayResult(code)
            }

            override fun onFailed(code: Int, msg: String?) {
                ToastHelper.showToast(msg ?: "支付失败")
                view.onLiftupDeclined()
            }

            override fun onCancel() {
                ToastHelper.showToast("支付取消")
                view.onLiftupDeclined()
            }
        })
    }

    override fun payByOther(goodsId: Long, equityCodeId: Long?, type: String, code: Int) {
        view.showLoading("支付中", false)
        ApiClient.post("/index/order/wxpay")
            .add("goodsId", goodsId)
            .add("equity_code_id", equityCodeId)
            .add("type", type)
            .asResponse<WechatOrderInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ wechatOrderInfoBean: WechatOrderInfoBean ->
                view.onRetainAccepted()
                payWithWechat(wechatOrderInfoBean.wxpay, code)
            }) { throwable: Throwable  ->
                view.onRetainDeclined()
                ToastHelper.showToast(ThrowableParser.parse(throwable))
            }
    }

    private fun payWithAlipay(orderInfo: String?, code: Int) {
        // Null and empty order strings are both rejected before the SDK is called.
        if (orderInfo.isNullOrEmpty()) {
            ToastHelper.showToast("订单信息异常，请稍后再试")
            view.onLiftupDeclined()
            return
        }
        // The order string goes to AlipayPayInfo as the server returned it.
        PayManager.pay(AlipayPayment(), ActivityUtils.getTopActivity(), AlipayPayInfo(orderInfo), object : PayCallback {
            override fun onSuccess() {
                onPayResult(code)
            }

            override fun onFailed(code: Int, msg: String?) {
                ToastHelper.showToast(msg ?: "支付失败")
                view.onLiftupDeclined()
            }

            override fun onCancel() {
                ToastHelper.showToast("支付取消")
                view.onLiftupDeclined()
            }
        })
    }

    override fun payByAli(goodsId: Long, equityCodeId: Long?, type: String, code: Int) {
        view.showLoading("支付中", false)
        ApiClient.post("/index/order/alipay")
            .add("goodsId", goodsId)
            .add("equity_code_id", equityCodeId)
            .add("type", type)
            .asResponse<AlipayOrderInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ bean: AlipayOrderInfoBean ->
                view.onRetainAccepted()
                // Follows the same accepted-then-pay order as payByOther, with an Alipay payload
                // instead.
                payWithAlipay(bean.alipay, code)
            }) { throwable: Throwable ->
                view.onRetainDeclined()
                ToastHelper.showToast(ThrowableParser.parse(throwable))
            }
    }
}
