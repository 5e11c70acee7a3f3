/*
 * Fetches member-centre data and payment orders over HTTP, then hands each result to the bound
 * view. Every request is built with RequestBuilder, decoded by a ResponseConverter or
 * listObservable, and tied to the view's lifecycle provider through bindLifecycle. Alipay order
 * endpoints pass the returned order string to startAlipayPay, and WeChat order endpoints pass the
 * returned bean to startWechatPay. Both hand off to PayManager, whose callback reports back to the
 * view. The two login requests save the user info and then chain into loadSwitchConfig, which ends
 * the waiting state. The opt-in covers typeOf<T>().javaType, which the standard library marks
 * experimental and which gives each converter its target type.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.syreno

import javax.inject.Inject
import app.helper.AppConfig
import app.http.request.RequestBuilder
import app.rx.bindLifecycle
import app.mvp.contract.VipMembershipContract
import app.network.HeaderStore
import app.network.ResponseConverter
import app.network.errorMsg
import app.pay.PayManager
import app.pay.callback.PayCallback
import app.pay.alipay.AlipayPayInfo
import app.pay.alipay.AlipayPayment
import app.wxpay.WXPayInfoImpl
import app.wxpay.WechatPayType
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ActivityUtils
import com.elvivan.implement_module_function.bean.CarouselTextBean
import com.elvivan.implement_module_function.bean.CarouselTextImageBean
import com.elvivan.implement_module_function.bean.HighPriceGuidanceBean
import com.elvivan.module.common.bean.AlipayOrderInfoBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VIPRetainBean
import com.elvivan.module.common.bean.VipCenterBean
import com.elvivan.module.common.bean.WechatOrderInfoBean
import com.elvivan.module.common.bean.WechatPayBean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import mvp.base.ProxyPresenter

/**
 * 会员中心
 */
class VipCenterPresenter2 @Inject constructor() : VipMembershipContract.Presenter, ProxyPresenter<VipMembershipContract.View2>() {
    /**
     * Sends goods_id and shows the high-price guidance. Both outcomes hide progress, and a failure
     * passes null, so showHighPriceGuidance must handle a missing result.
     */
    override fun loadGoods(goodsId: Long) {
        view.showInfo("请稍后")
        RequestBuilder.textCall("/index/memberupgradethree/guideHighChannelPricing")
            .addParam("goods_id", goodsId)
            .execute(ResponseConverter<HighPriceGuidanceBean>(typeOf<HighPriceGuidanceBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.run {
                    hideProgress()
                    showHighPriceGuidance(it)
                }
            }, {
                view.run {
                    hideProgress()
                    showHighPriceGuidance(null)
                }
            })
    }

    /**
     * 开始支付宝支付
     */
    fun startAlipayPay(upgrade: Boolean, orderInfo: String?) {
        // isNullOrEmpty rejects both null and "", so an empty order string from the server stops
        // here with a message and PayManager is never called.
        if (orderInfo.isNullOrEmpty()) {
            // 获取订单信息异常
            view.showMessage("订单信息异常，请稍后再试")
            return
        }

        // 支付宝支付
        val alipayPayment = AlipayPayment()
        // The current top activity hosts the payment, so the Alipay screen opens over whatever
        // activity is in front when the order arrives.
        val topActivity = ActivityUtils.getTopActivity()

        PayManager.pay(
            alipayPayment, topActivity, AlipayPayInfo(orderInfo),
            object : PayCallback {
                override fun onFailed(reasonCode: Int, reason: String?) {
                    view.showMessage(reason ?: "支付失败")
                }

                // The upgrade flag picks the follow-up step: loadUserInfo passes true and gets
                // showContent, while createOrder passes false and gets onPaymentSuccess. Progress
                // is not hidden here because both callers hide it before calling this method.
                override fun onSuccess() {
                    // 支付完成
                    if (upgrade) {
                        view.showContent()
                    } else {
                        view.onPaymentSuccess()
                    }
                }
            }
        )
    }

    /**
     * Shows a dialog instead of showInfo and asks for the retention reminder. On failure it still
     * opens the retain dialog, with null, so the view decides what to show without data.
     */
    override fun loadDiscountInfo() {
        view.showMessageDialog("请稍后", false)
        RequestBuilder
            .stringListCall("/index/Memberconfig/memberRetentionReminder")
            .execute(ResponseConverter<VIPRetainBean>(typeOf<VIPRetainBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.run {
                    hideProgress()
                    showRetainDialog(it)
                }
            }, {
                view.run {
                    hideProgress()
                    showRetainDialog(null)
                }
            })
    }

    /**
     * 开始微信支付
     */
    fun startWechatPay(upgrade: Boolean, wechat: WechatPayBean?) {
        // A null bean means the order response carried no WeChat data, so the user sees the same
        // message as an empty Alipay order.
        if (wechat == null) {
            // 获取订单信息异常
            view.showMessage("订单信息异常，请稍后再试")
            return
        }
        // Copies the seven server-supplied fields onto the request under different names, for
        // example partnerid to partnerId and wxPackage to packageValue. A new field in the bean
        // has no effect until it is mapped here.
        val request = WXPayInfoImpl()
        request.sign = wechat.sign
        request.timestamp = wechat.timestamp
        request.partnerId = wechat.partnerid
        request.packageValue = wechat.wxPackage
        request.appId = wechat.appid
        request.nonceStr = wechat.noncestr
        request.prepayId = wechat.prepayid

        PayManager.pay(
            WechatPayType, ActivityUtils.getTopActivity(), request,
            object : PayCallback {
                override fun onFailed(reasonCode: Int, reason: String?) {
                    view.showMessage(reason ?: "支付失败")
                }

                // Same rule as the Alipay callback: queryPrice passes true and gets showContent,
                // while createUpgradeOrder passes false and gets onPaymentSuccess.
                override fun onSuccess() {
                    // 支付完成
                    if (upgrade) {
                        view.showContent()
                    } else {
                        view.onPaymentSuccess()
                    }
                }
            }
        )
    }

    /**
     * Requests an SMS code for the number with "+86" in front, so "13800000000" is sent as
     * "+8613800000000". StringUtils.isEmpty only checks for null or zero length, so a number of
     * spaces passes the check. Success calls showLoadingError, and failure shows the error text.
     */
    override fun redeemCode(mobile: String) {
        if (StringUtils.isEmpty(mobile)) {
            view.showMessage("请输入手机号")
            return
        }
        view.showInfo("请稍后")
        RequestBuilder
            .textCall("/index/login/get_captcha_v2")
            .addParam("mobile", "+86$mobile")
            .execute(ResponseConverter<String>(typeOf<String>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.run {
                    hideProgress()
                    showLoadingError()
                }
            }, {
                view.run {
                    hideProgress()
                    showMessage(it.errorMsg())
                }
            })
    }

    /**
     * Signs in with the login token and the device number. On success progress stays up, because
     * loadSwitchConfig hides it only after its own request ends. On failure the error message and
     * the network-error state are both shown.
     */
    override fun openUrl(logintoken: String?) {
        view.showInfo("请稍后")
        RequestBuilder
            .textCall("/index/login/oneClickLogin")
            .addParam("logintoken", logintoken)
            .addParam("tourist_device", HeaderStore.deviceNO)
            .execute(ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                AppConfig.saveUserInfo(true, it)
                loadSwitchConfig()
            }, {
                view.run {
                    hideProgress()
                    showMessage(it.errorMsg())
                    showNetworkError()
                }
            })
    }

    /**
     * Checks the mobile number before the SMS code, so only the first missing field is reported. A
     * successful login follows the same save-then-loadSwitchConfig chain as openUrl.
     */
    override fun reportEvent(mobile: String, smsCode: String) {
        if (StringUtils.isEmpty(mobile)) {
            view.showMessage("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(smsCode)) {
            view.showMessage("请输入验证码")
            return
        }
        view.showInfo("请稍后")
        RequestBuilder
            .textCall("/index/login/login")
            .addParam("mobile", "+86$mobile")
            .addParam("code", smsCode)
            .addParam("tourist_device", HeaderStore.deviceNO)
            .execute(ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                AppConfig.saveUserInfo(true, it)
                loadSwitchConfig()
            }, {
                view.run {
                    hideProgress()
                    showMessage(it.errorMsg())
                }
            })
    }

    /**
     * Loads the image carousel without any progress indicator. The error handler is empty, so a
     * failure leaves the carousel untouched and the user sees no message.
     */
    override fun loadVipCenter() {
        RequestBuilder.stringListCall("/index/memberconfig/getMemberimg")
            .listObservable(CarouselTextImageBean::class.java)
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.showImageCarousel(it)
            }, {
            })
    }

    /**
     * Creates an Alipay order for the goods. equityCodeId is nullable and is passed straight to
     * addParam. Progress is hidden before the payment starts, and the order string goes to
     * startAlipayPay with upgrade false.
     */
    override fun createOrder(goodsId: Long, equityCodeId: Long?, type: String) {
        view.showMessageDialog("支付中", false)
        RequestBuilder
            .textCall("/index/order/alipay")
            .addParam("goodsId", goodsId)
            .addParam("equity_code_id", equityCodeId)
            .addParam("type", type)
            .execute(ResponseConverter<AlipayOrderInfoBean>(typeOf<AlipayOrderInfoBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.hideProgress()
                startAlipayPay(false, it.alipay)
            }, {
                view.run {
                    hideProgress()
                    showMessage(it.errorMsg())
                }
            })
    }

    /**
     * Same pattern as loadVipCenter, but for text items: no progress indicator and failures are
     * ignored.
     */
    override fun loadCarousel() {
        RequestBuilder.stringListCall("/index/memberconfig/getMembertext")
            .listObservable(CarouselTextBean::class.java)
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.showTextCarousel(it)
            }, {
            })
    }

    /**
     * Posts the upgrade id to the Alipay upgrade endpoint. Despite the method name, the result is
     * an Alipay order, and it starts payment with upgrade true.
     */
    override fun loadUserInfo(memberUpgradeId: Long) {
        view.showMessageDialog("支付中", false)
        RequestBuilder
            .textCall("/index/Order/alipayupgrade")
            .addParam("upgrade", memberUpgradeId)
            .execute(ResponseConverter<AlipayOrderInfoBean>(typeOf<AlipayOrderInfoBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.hideProgress()
                startAlipayPay(true, it.alipay)
            }, {
                view.run {
                    hideProgress()
                    showMessage(it.errorMsg())
                }
            })
    }

    /**
     * Requests coupons for the given type and always calls showUpgradePopup, with null on failure.
     */
    override fun selectTab(type: Int) {
        view.showInfo("请稍后")
        RequestBuilder
            .textCall("/index/Memberupgradenew/getUserCoupon")
            .addParam("type", type)
            .execute(ResponseConverter<MemberUpgradePopupBean>(typeOf<MemberUpgradePopupBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.run {
                    hideProgress()
                    showUpgradePopup(it)
                }
            }, {
                view.run {
                    hideProgress()
                    showUpgradePopup(null)
                }
            })
    }

    /**
     * The WeChat counterpart of createOrder: same three parameters, but the wxpay endpoint, and it
     * passes the wxpay bean to startWechatPay with upgrade false.
     */
    override fun createUpgradeOrder(goodsId: Long, equityCodeId: Long?, type: String) {
        view.showMessageDialog("支付中", false)
        RequestBuilder
            .textCall("/index/order/wxpay")
            .addParam("goodsId", goodsId)
            .addParam("equity_code_id", equityCodeId)
            .addParam("type", type)
            .execute(ResponseConverter<WechatOrderInfoBean>(typeOf<WechatOrderInfoBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.hideProgress()
                startWechatPay(false, it.wxpay)
            }, {
                view.run {
                    hideProgress()
                    showMessage(it.errorMsg())
                }
            })
    }

    /**
     * Last step of both login flows. Success saves the fetched config, while failure saves null
     * through the same call. Both paths then hide progress and show the empty state, so login
     * completes the same way whether or not the config arrives.
     */
    fun loadSwitchConfig() {
        RequestBuilder.stringListCall("/index/face/qyAdvSwitch")
            .execute(ResponseConverter<SwitchConfigBean>(typeOf<SwitchConfigBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                AppConfig.saveSwitchConfig(it)
                view.run {
                    hideProgress()
                    showEmpty()
                }
            }, {
                AppConfig.saveSwitchConfig(null)
                view.run {
                    hideProgress()
                    showEmpty()
                }
            })
    }

    /**
     * The WeChat counterpart of loadUserInfo: posts the upgrade id to wxpayupgrade and starts
     * WeChat payment with upgrade true.
     */
    override fun queryPrice(memberUpgradeId: Long) {
        view.showMessageDialog("支付中", false)
        RequestBuilder
            .textCall("/index/Order/wxpayupgrade")
            .addParam("upgrade", memberUpgradeId)
            .execute(ResponseConverter<WechatOrderInfoBean>(typeOf<WechatOrderInfoBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.hideProgress()
                startWechatPay(true, it.wxpay)
            }, {
                view.run {
                    hideProgress()
                    showMessage(it.errorMsg())
                }
            })
    }

    /**
     * Despite its name, this method fetches the discount retention popup and calls
     * showDiscountInfo, with null on failure.
     */
    override fun loadUpgradePopup() {
        view.showMessageDialog("请稍后", false)
        RequestBuilder
            .textCall("/index/memberconfig/discountRetentionPopup")
            .execute(ResponseConverter<VIPDiscountInfoBean>(typeOf<VIPDiscountInfoBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.run {
                    hideProgress()
                    showDiscountInfo(it)
                }
            }, {
                view.run {
                    hideProgress()
                    showDiscountInfo(null)
                }
            })
    }


    /**
     * payWay 1 sends "wechat" and any other value sends "alipay", so both 0 and 2 request the
     * Alipay list. The same payWay is passed back to showVipCenter, so the view knows which
     * payment way the packages belong to.
     */
    override fun loadPageSize(payWay: Int) {
        view.showInfo("请稍后")
        RequestBuilder
            .textCall("/index/goods/getSVipPackageAndPeriodNew")
            .addParam("pay_ways", if (payWay == 1) "wechat" else "alipay")
            .execute(ResponseConverter<VipCenterBean>(typeOf<VipCenterBean>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.run {
                    hideProgress()
                    showVipCenter(payWay, it)
                }
            }, {
                view.run {
                    hideProgress()
                    showMessage(it.errorMsg())
                }
            })
    }
}
