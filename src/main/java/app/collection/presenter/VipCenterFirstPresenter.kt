/*
 * Presenter for the VIP center screen. Each public method sends one HTTP request through
 * ApiClient, ties the Rx stream to the view's lifecycle with RxUtils.bindLifecycle, and passes the
 * result or error to a view callback; most of them wrap the request in showLoading and
 * hideLoading. Both login paths save the user with AppSettings.loginStateProp and then call
 * fetchSwitchConfig, which hides the loading dialog and calls onBindPhoneSuccess. Order methods
 * turn the server's payment payload into a PayManager.pay call, and the SDK result maps to
 * onPaySuccess, onMemberUpgradeDone or onPayCancelled. The opt-in covers typeOf<T>().javaType,
 * which every ResponseParser here uses.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.collection.presenter

import rxhttp.wrapper.param.asResponse
import rxhttp.wrapper.param.asResponseList
import app.pay.alipay.AlipayPayInfo
import app.pay.alipay.AlipayPayment
import app.network.ChannelConfig
import app.network.ResponseParser
import app.network.ThrowableParser
import app.settings.AppSettings
import app.settings.RetryWithDelay
import mvp.BasePresenter
import app.pay.callback.PayCallback
import com.blankj.utilcode.util.ActivityUtils
import com.elvivan.implement_module_function.bean.CarouselTextBean
import com.elvivan.implement_module_function.bean.CarouselTextImageBean
import com.elvivan.implement_module_function.bean.HighPriceGuidanceBean
import com.elvivan.module.common.bean.AliPayAppSignStatusBean
import com.elvivan.module.common.bean.AlipayOrderInfoBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VIPRetainBean
import com.elvivan.module.common.bean.VipCenterBean
import com.elvivan.module.common.bean.WechatOrderInfoBean
import com.elvivan.module.common.bean.WechatPayBean
import mvp.contracts.VipCenterContract
import app.http.ApiClient
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.pay.PayManager
import app.rx.RxUtils
import com.blankj.utilcode.util.StringUtils
import app.wxpay.WechatPayType
import app.wxpay.WXPayInfoImpl

/**
 * The presenter's only state is the view inherited from BasePresenter, so each method assumes a
 * view is attached when it is called and when its stream emits.
 */
class VipCenterFirstPresenter @Inject constructor() :
    BasePresenter<VipCenterContract.View2>(), VipCenterContract.Presenter {

    /**
     * Runs in the background with no loading indicator, and the error handler is empty, so a
     * failed request leaves the carousel texts unchanged and shows no message.
     */
    override fun loadMemberText() {
        RxUtils.bindLifecycle(
            ApiClient.get("/index/memberconfig/getMembertext")
                .asResponseList<CarouselTextBean>(CarouselTextBean::class.java), view.lifecycleProvider
        ).subscribe({ it ->
            view.onCarouselTexts(it)
        }, {
        })
    }

    /**
     * Last step of loginWithSms and oneClickLogin, and the place where their loading dialog is
     * finally hidden. Both branches call onBindPhoneSuccess, so a failed config fetch never blocks
     * a login that already succeeded; on failure, applySwitchConfig gets null in place of a bean.
     */
    private fun fetchSwitchConfig() {
        RxUtils.bindLifecycle(
            ApiClient.get("/index/face/qyAdvSwitch")
                .asResponse(ResponseParser<SwitchConfigBean>(
                    typeOf<SwitchConfigBean>().javaType
                )), view.lifecycleProvider
        ).subscribe({
            AppSettings.applySwitchConfig(it)
            view.hideLoading()
            view.onBindPhoneSuccess()
        }, {
            // 即使配置拉取失败也继续放行
            AppSettings.applySwitchConfig(null)
            view.hideLoading()
            view.onBindPhoneSuccess()
        })
    }

    override fun sendSmsCode(mobile: String) {
        // The check runs before any request or loading dialog, so an empty number never reaches
        // the server; blankj's isEmpty treats both null and "" as empty, but a blank string of
        // spaces passes.
        if (StringUtils.isEmpty(mobile)) {
            view.showError("请输入手机号")
            return
        }
        view.showLoading("请稍后")
        // The number is sent with a "+86" prefix, so an input of "123" is posted as "+86123". Only
        // success or an error message is reported, and the response body is discarded.
        RxUtils.bindLifecycle(
            ApiClient.postForm("/index/login/get_captcha_v2")
                .add("mobile", "+86$mobile")
                .asResponse(ResponseParser<String>(
                    typeOf<String>().javaType
                )), view.lifecycleProvider
        ).subscribe({
            view.hideLoading()
            view.onSmsCodeSent()
        }, {
            view.hideLoading()
            view.showError(ThrowableParser.parse(it))
        })
    }

    /**
     * payWay 1 sends "wechat" and any other value sends "alipay"; the same payWay is passed back
     * to onVipCenterLoaded so the view knows which list arrived.
     */
    override fun loadVipPackages(payWay: Int) {
        view.showLoading("请稍后")
        // retryWhen sits inside the lifecycle binding, so the loading dialog stays visible while
        // RetryWithDelay(3000) resubscribes, and the error branch runs only once that wrapper
        // stops retrying.
        RxUtils.bindLifecycle(
            ApiClient.postForm("/index/goods/getSVipPackageAndPeriodNew")
                .add("pay_ways", if (payWay == 1) "wechat" else "alipay")
                .asResponse(ResponseParser<VipCenterBean>(
                    typeOf<VipCenterBean>().javaType
                )).retryWhen(RetryWithDelay(3000)),
            view.lifecycleProvider
        ).subscribe({
            view.hideLoading()
            view.onVipCenterLoaded(payWay, it)
        }, {
            view.hideLoading()
            view.showError(ThrowableParser.parse(it))
        })
    }

    /**
     * Checks the number first and then the code, so with both empty only the phone-number message
     * appears.
     */
    override fun loginWithSms(mobile: String, smsCode: String) {
        if (StringUtils.isEmpty(mobile)) {
            view.showError("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(smsCode)) {
            view.showError("请输入验证码")
            return
        }
        view.showLoading("请稍后")
        RxUtils.bindLifecycle(
            ApiClient.postForm("/index/login/login")
                .add("mobile", "+86$mobile")
                .add("code", smsCode)
                .add("tourist_device", ChannelConfig.touristDevice())
                .asResponse(ResponseParser<UserInfoBean>(
                    typeOf<UserInfoBean>().javaType
                )), view.lifecycleProvider
        ).subscribe({
            // Login state is saved before the switch config is requested, and the loading dialog
            // is deliberately left open here; fetchSwitchConfig closes it.
            AppSettings.loginStateProp(true, it)
            fetchSwitchConfig()
        }, {
            view.hideLoading()
            view.showError(ThrowableParser.parse(it))
        })
    }

    /**
     * On failure the view gets null and no error message, so onHighPriceGuidance must handle a
     * missing bean itself.
     */
    override fun loadHighPriceGuidance(goodsId: Long) {
        view.showLoading("请稍后")
        RxUtils.bindLifecycle(
            ApiClient.postForm("/index/memberupgradethree/guideHighChannelPricing")
                .add("goods_id", goodsId)
                .asResponse(ResponseParser<HighPriceGuidanceBean>(
                    typeOf<HighPriceGuidanceBean>().javaType
                )), view.lifecycleProvider
        ).subscribe({
            view.hideLoading()
            view.onHighPriceGuidance(it)
        }, {
            view.hideLoading()
            view.onHighPriceGuidance(null)
        })
    }

    /**
     * The success path neither shows nor hides loading, so any dialog opened by the caller stays
     * up until the view closes it in onAliPayStatus.
     */
    override fun checkAgreement() {
        RxUtils.bindLifecycle(
            ApiClient.get("/index/member/check_agreement")
                .asResponse(ResponseParser<AliPayAppSignStatusBean>(
                    typeOf<AliPayAppSignStatusBean>().javaType
                )), view.lifecycleProvider
        ).subscribe({
            view.onAliPayStatus(it)
        }, {
            view.hideLoading()
            view.showError(ThrowableParser.parse(it))
        })
    }

    /**
     * Failure reaches the view as onDiscountInfo(null), not as an error message, so the view
     * decides what to show.
     */
    override fun loadDiscountRetention() {
        view.showLoading("请稍后", false)
        RxUtils.bindLifecycle(
            ApiClient.postForm("/index/memberconfig/discountRetentionPopup")
                .asResponse(ResponseParser<VIPDiscountInfoBean>(
                    typeOf<VIPDiscountInfoBean>().javaType
                )), view.lifecycleProvider
        ).subscribe({
            view.hideLoading()
            view.onDiscountInfo(it)
        }, {
            view.hideLoading()
            view.onDiscountInfo(null)
        })
    }

    /**
     * type is forwarded unchanged as the "type" form field; a failed request reaches the view as
     * onMemberUpgradeInfo(null).
     */
    override fun loadUserCoupon(type: Int) {
        view.showLoading("请稍后")
        RxUtils.bindLifecycle(
            ApiClient.postForm("/index/Memberupgradenew/getUserCoupon")
                .add("type", type)
                .asResponse(ResponseParser<MemberUpgradePopupBean>(
                    typeOf<MemberUpgradePopupBean>().javaType
                )), view.lifecycleProvider
        ).subscribe({
            view.hideLoading()
            view.onMemberUpgradeInfo(it)
        }, {
            view.hideLoading()
            view.onMemberUpgradeInfo(null)
        })
    }

    /**
     * Like the other popup loaders, a failed request ends in onRetainDataLoaded(null) with no
     * error message.
     */
    override fun loadRetentionReminder() {
        view.showLoading("请稍后", false)
        RxUtils.bindLifecycle(
            ApiClient.get("/index/Memberconfig/memberRetentionReminder")
                .asResponse(ResponseParser<VIPRetainBean>(
                    typeOf<VIPRetainBean>().javaType
                )), view.lifecycleProvider
        ).subscribe({
            view.hideLoading()
            view.onRetainDataLoaded(it)
        }, {
            view.hideLoading()
            view.onRetainDataLoaded(null)
        })
    }

    /**
     * A null loginToken is passed straight to the form builder. On failure, after the error
     * message, onNeedBindPhone lets the view fall back to binding a phone number.
     */
    override fun oneClickLogin(loginToken: String?) {
        view.showLoading("请稍后")
        RxUtils.bindLifecycle(
            ApiClient.postForm("/index/login/oneClickLogin")
                .add("logintoken", loginToken)
                .add("tourist_device", ChannelConfig.touristDevice())
                .asResponse(ResponseParser<UserInfoBean>(
                    typeOf<UserInfoBean>().javaType
                )), view.lifecycleProvider
        ).subscribe({
            AppSettings.loginStateProp(true, it)
            fetchSwitchConfig()
        }, {
            view.hideLoading()
            view.showError(ThrowableParser.parse(it))
            view.onNeedBindPhone()
        })
    }

    /**
     * equityCodeId may be null and is passed straight to the form builder. The response's wxpay
     * field may also be null, which dispatchWechatPay checks.
     */
    override fun createWechatOrder(goodsId: Long, equityCodeId: Long?, type: String) {
        view.showLoading("支付中", false)
        RxUtils.bindLifecycle(
            ApiClient.postForm("/index/order/wxpay")
                .add("goodsId", goodsId)
                .add("equity_code_id", equityCodeId)
                .add("type", type)
                .asResponse(ResponseParser<WechatOrderInfoBean>(
                    typeOf<WechatOrderInfoBean>().javaType
                )), view.lifecycleProvider
        ).subscribe({
            view.hideLoading()
            // false marks a normal purchase, so success ends in onPaySuccess, not
            // onMemberUpgradeDone.
            dispatchWechatPay(false, it.wxpay)
        }, {
            view.hideLoading()
            view.showError(ThrowableParser.parse(it))
        })
    }

    /**
     * Upgrade variant: true routes a successful payment to onMemberUpgradeDone.
     */
    override fun createWechatUpgradeOrder(upgradeId: Long) {
        view.showLoading("支付中", false)
        RxUtils.bindLifecycle(
            ApiClient.postForm("/index/Order/wxpayupgrade")
                .add("upgrade", upgradeId)
                .asResponse(ResponseParser<WechatOrderInfoBean>(
                    typeOf<WechatOrderInfoBean>().javaType
                )), view.lifecycleProvider
        ).subscribe({
            view.hideLoading()
            dispatchWechatPay(true, it.wxpay)
        }, {
            view.hideLoading()
            view.showError(ThrowableParser.parse(it))
        })
    }

    /**
     * Same flow as the WeChat upgrade, but the payload is an Alipay order string.
     */
    override fun createAlipayUpgradeOrder(upgradeId: Long) {
        view.showLoading("支付中", false)
        RxUtils.bindLifecycle(
            ApiClient.postForm("/index/Order/alipayupgrade")
                .add("upgrade", upgradeId)
                .asResponse(ResponseParser<AlipayOrderInfoBean>(
                    typeOf<AlipayOrderInfoBean>().javaType
                )), view.lifecycleProvider
        ).subscribe({
            view.hideLoading()
            dispatchAlipayPay(true, it.alipay)
        }, {
            view.hideLoading()
            view.showError(ThrowableParser.parse(it))
        })
    }

    /**
     * Same silent pattern as loadMemberText: no loading indicator, and errors are dropped.
     */
    override fun loadMemberImages() {
        RxUtils.bindLifecycle(
            ApiClient.get("/index/memberconfig/getMemberimg")
                .asResponseList<CarouselTextImageBean>(CarouselTextImageBean::class.java), view.lifecycleProvider
        ).subscribe({ it ->
            view.onCarouselImages(it)
        }, {
        })
    }

    override fun createAlipayOrder(goodsId: Long, equityCodeId: Long?, type: String, payWay: Int) {
        view.showLoading("支付中", false)
        RxUtils.bindLifecycle(
            ApiClient.postForm("/index/order/alipay")
                .add("goodsId", goodsId)
                .add("equity_code_id", equityCodeId)
                .add("type", type)
                .asResponse(ResponseParser<AlipayOrderInfoBean>(
                    typeOf<AlipayOrderInfoBean>().javaType
                )), view.lifecycleProvider
        ).subscribe({
            view.hideLoading()
            // payWay 2 hands the raw alipay string to the view's signing flow without the null
            // check done in dispatchAlipayPay; any other value pays right away.
            if (payWay == 2) {
                view.startAliPaySign(it.alipay)
            } else {
                dispatchAlipayPay(false, it.alipay)
            }
        }, {
            view.hideLoading()
            view.showError(ThrowableParser.parse(it))
        })
    }

    /**
     * A null bean stops here with an error before the SDK is touched. Otherwise the server fields
     * are copied one-to-one into WXPayInfoImpl, and payment starts on whatever activity
     * ActivityUtils reports as topmost.
     */
    private fun dispatchWechatPay(isUpgrade: Boolean, bean: WechatPayBean?) {
        if (bean == null) {
            view.showError("订单信息异常，请稍后再试")
            return
        }
        val req = WXPayInfoImpl().apply {
            sign = bean.sign
            timestamp = bean.timestamp
            partnerId = bean.partnerid
            packageValue = bean.wxPackage
            appId = bean.appid
            nonceStr = bean.noncestr
            prepayId = bean.prepayid
        }
        PayManager.pay(
            WechatPayType,
            ActivityUtils.getTopActivity(),
            req,
            object : PayCallback {
                // isUpgrade, captured from the caller, is the only thing that separates an upgrade
                // result from a purchase result.
                override fun onSuccess() {
                    if (isUpgrade) view.onMemberUpgradeDone() else view.onPaySuccess()
                }
                // 0 表示微信支付未完成
                override fun onFailed(code: Int, msg: String?) {
                    // The SDK's code and msg are ignored, so the view sees a failure and a cancel
                    // the same way, only by the channel value.
                    view.onPayCancelled(0)
                }
                override fun onCancel() {
                    view.onPayCancelled(0)
                }
            }
        )
    }

    private fun dispatchAlipayPay(isUpgrade: Boolean, orderInfo: String?) {
        // isNullOrEmpty rejects both null and "", so only a non-empty order string ever reaches
        // AlipayPayInfo.
        if (orderInfo.isNullOrEmpty()) {
            view.showError("订单信息异常，请稍后再试")
            return
        }
        PayManager.pay(
            AlipayPayment(),
            ActivityUtils.getTopActivity(),
            AlipayPayInfo(orderInfo),
            object : PayCallback {
                override fun onSuccess() {
                    if (isUpgrade) view.onMemberUpgradeDone() else view.onPaySuccess()
                }
                // 1 表示支付宝支付未完成
                override fun onFailed(code: Int, msg: String?) {
                    // Like the WeChat branch, code and msg are dropped; the view only learns that
                    // channel 1 did not complete.
                    view.onPayCancelled(1)
                }
                override fun onCancel() {
                    view.onPayCancelled(1)
                }
            }
        )
    }
}
