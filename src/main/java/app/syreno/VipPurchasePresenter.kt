/*
 * Runs the VIP purchase screen's network calls and hands payment off to the Alipay and WeChat
 * SDKs. Each presenter method posts a form request through RequestBuilder, converts the reply with
 * a ResponseConverter built from typeOf<T>().javaType (the reason for the file-wide
 * ExperimentalStdlibApi opt-in), binds it to the view lifecycle and sends the result or a
 * null/error message to one view method. The two login paths save the user and then call
 * loadSwitchConfig, which closes their dialog. The order methods feed startAlipayPay or
 * startWechatPay, whose callbacks keep the presenter and an upgrade flag to report the outcome
 * back to the same view.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.syreno

import app.pay.alipay.AlipayPayInfo
import app.pay.alipay.AlipayPayment
import javax.inject.Inject
import app.pay.callback.PayCallback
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
import app.helper.AppConfig
import app.mvp.contract.VipCenterContract
import app.http.request.RequestBuilder
import app.rx.bindLifecycle
import mvp.base.ProxyPresenter
import app.network.HeaderStore
import app.network.ResponseConverter
import network.errorMsg
import app.pay.PayManager
import com.blankj.utilcode.util.StringUtils
import app.wxpay.WXPayInfoImpl
import app.wxpay.WechatPayType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class VipPurchasePresenter @Inject constructor() :
    ProxyPresenter<VipCenterContract.View>(),
    VipCenterContract.Presenter {

    /**
     * 获取高价导流
     */
    override fun loadGoods(goodsId: Long) {
        // The dialog is closed in both branches, and a failure passes null so the view still gets
        // a call and can handle the missing guidance itself.
        view.showInfo("请稍后")
        RequestBuilder.textCall("/index/memberupgradethree/guideHighChannelPricing")
            .addFormField("goods_id", goodsId)
            .toObservable(ResponseConverter<HighPriceGuidanceBean>(typeOf<HighPriceGuidanceBean>().javaType))
            .bindLifecycle(view.lifecycle())
            .subscribe({
                view.dismissDialog()
                view.showHighPriceGuidance(it)
            }, {
                view.dismissDialog()
                view.showHighPriceGuidance(null)
            })
    }

    /**
     * 获取会员挽留信息
     */
    override fun loadDiscountInfo() {
        // As in loadGoods, failure is reported as a null retain bean rather than an error message.
        view.showMessageDialog("请稍后", false)
        RequestBuilder.stringListCall("/index/Memberconfig/memberRetentionReminder")
            .toObservable(ResponseConverter<VIPRetainBean>(typeOf<VIPRetainBean>().javaType))
            .bindLifecycle(view.lifecycle())
            .subscribe({
                view.dismissDialog()
                view.showRetainDialog(it)
            }, {
                view.dismissDialog()
                view.showRetainDialog(null)
            })
    }

    /**
     * 获取验证码
     */
    override fun redeemCode(mobile: String) {
        // This check runs before any dialog is opened, so returning here leaves nothing to dismiss
        // and sends no request.
        if (StringUtils.isEmpty(mobile)) {
            view.showMessage("请输入手机号")
            return
        }
        view.showInfo("请稍后")
        // The number is sent with a fixed "+86" prefix, so "5551234" goes out as "+865551234".
        // Callers should pass the bare local number.
        RequestBuilder.textCall("/index/login/get_captcha_v2")
            .addFormField("mobile", "+86" + mobile)
            .toObservable(ResponseConverter<String>(typeOf<String>().javaType))
            .bindLifecycle(view.lifecycle())
            .subscribe(
                {
                    // The String body of a successful reply is not read. Only the fact that the
                    // call succeeded is passed on to the view.
                    view.dismissDialog()
                    view.showLoadingError()
                },
                {
                    view.dismissDialog()
                    view.showMessage(it.errorMsg)
                }
            )
    }

    /**
     * 一键登录
     */
    override fun openUrl(s: String?) {
        view.showInfo("请稍后")
        // Sends the token as given, together with the device number held in HeaderStore.
        RequestBuilder.textCall("/index/login/oneClickLogin")
            .addFormField("logintoken", s)
            .addFormField("tourist_device", HeaderStore.deviceNO)
            .toObservable(ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType))
            .bindLifecycle(view.lifecycle())
            .subscribe(
                {
                    // The dialog is left open here. loadSwitchConfig dismisses it in both of its
                    // branches, so the user info must be saved first and the switch config fetched
                    // after it.
                    AppConfig.saveUserInfo(true, it)
                    loadSwitchConfig()
                },
                {
                    view.dismissDialog()
                    view.showMessage(it.errorMsg)
                    // Unlike code login, a failed one-click login also switches the view to its
                    // network-error state.
                    view.showNetworkError()
                }
            )
    }

    /**
     * 验证码登录
     */
    override fun reportEvent(mobile: String, smsCode: String) {
        // The phone number is checked before the code, so when both are empty only the phone
        // prompt is shown.
        if (StringUtils.isEmpty(mobile)) {
            view.showMessage("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(smsCode)) {
            view.showMessage("请输入验证码")
            return
        }
        view.showInfo("请稍后")
        RequestBuilder.textCall("/index/login/login")
            .addFormField("mobile", "+86" + mobile)
            .addFormField("code", smsCode)
            .addFormField("tourist_device", HeaderStore.deviceNO)
            .toObservable(ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType))
            .bindLifecycle(view.lifecycle())
            .subscribe(
                {
                    // Same chain as one-click login: the user is saved, then the switch config is
                    // loaded, and that call closes the dialog.
                    AppConfig.saveUserInfo(true, it)
                    loadSwitchConfig()
                },
                {
                    view.dismissDialog()
                    view.showMessage(it.errorMsg)
                }
            )
    }

    /**
     * 获取会员图片
     */
    override fun loadVipCenter() {
        // Errors from this request are ignored, so a failure shows no message and leaves the carousel
        // as it is.
        RequestBuilder.stringListCall("/index/memberconfig/getMemberimg")
            .listObservable(CarouselTextImageBean::class.java)
            .bindLifecycle(view.lifecycle())
            .subscribe({
                view.showImageCarousel(it)
            }, {
            })
    }

    /**
     * 获取支付宝支付信息
     */
    override fun createOrder(goodsId: Long, equityCodeId: Long?, type: String) {
        view.showMessageDialog("支付中", false)
        // equityCodeId may be null when no equity code applies. goodsId and type are sent exactly
        // as passed.
        RequestBuilder.textCall( "/index/order/alipay")
            .addFormField("goodsId", goodsId)
            .addFormField("equity_code_id", equityCodeId)
            .addFormField("type", type)
            .toObservable(ResponseConverter<AlipayOrderInfoBean>(typeOf<AlipayOrderInfoBean>().javaType))
            .bindLifecycle(view.lifecycle())
            .subscribe({
                view.dismissDialog()
                // A normal purchase, so isUpgrade is false. A missing or empty alipay string is
                // caught inside startAlipayPay.
                startAlipayPay(false, it.alipay)
            }, {
                view.dismissDialog()
                view.showMessage(it.errorMsg)
            })
    }

    /**
     * 获取文本滚动信息
     */
    override fun loadCarousel() {
        // As with the image carousel, errors are ignored, so a failed load leaves the text
        // carousel unchanged.
        RequestBuilder.stringListCall("/index/memberconfig/getMembertext")
            .listObservable(CarouselTextBean::class.java)
            .bindLifecycle(view.lifecycle())
            .subscribe({
                view.showTextCarousel(it)
            }, {
            })
    }

    /**
     * 获取支付宝支付信息
     */
    override fun loadUserInfo(memberUpgradeId: Long) {
        view.showMessageDialog("支付中", false)
        // Upgrade order: the same Alipay flow, keyed by the upgrade id and run with isUpgrade true
        // so that success calls showContent.
        RequestBuilder.textCall("/index/Order/alipayupgrade")
            .addFormField("upgrade", memberUpgradeId)
            .toObservable(ResponseConverter<AlipayOrderInfoBean>(typeOf<AlipayOrderInfoBean>().javaType))
            .bindLifecycle(view.lifecycle())
            .subscribe({
                view.dismissDialog()
                startAlipayPay(true, it.alipay)
            }, {
                view.dismissDialog()
                view.showMessage(it.errorMsg)
            })
    }

    /**
     * 获取优惠券信息
     */
    override fun selectTab(type: Int) {
        view.showInfo("请稍后")
        // Failure passes null to the view instead of an error message.
        RequestBuilder.textCall("/index/Memberupgradenew/getUserCoupon")
            .addFormField("type", type)
            .toObservable(ResponseConverter<MemberUpgradePopupBean>(typeOf<MemberUpgradePopupBean>().javaType))
            .bindLifecycle(view.lifecycle())
            .subscribe({
                view.dismissDialog()
                view.showUpgradePopup(it)
            }, {
                view.dismissDialog()
                view.showUpgradePopup(null)
            })
    }

    /**
     * 获取微信支付信息
     */
    override fun createUpgradeOrder(goodsId: Long, equityCodeId: Long?, type: String) {
        view.showMessageDialog("支付中", false)
        // Same fields as the Alipay order. The reply carries a WechatPayBean instead of a signed
        // order string.
        RequestBuilder.textCall( "/index/order/wxpay")
            .addFormField("goodsId", goodsId)
            .addFormField("equity_code_id", equityCodeId)
            .addFormField("type", type)
            .toObservable(ResponseConverter<WechatOrderInfoBean>(typeOf<WechatOrderInfoBean>().javaType))
            .bindLifecycle(view.lifecycle())
            .subscribe({
                view.dismissDialog()
                // A null wxpay object is rejected in startWechatPay before PayManager is called.
                startWechatPay(false, it.wxpay)
            }, {
                view.dismissDialog()
                view.showMessage(it.errorMsg)
            })
    }

    /**
     * 获取开关
     */
    fun loadSwitchConfig() {
        // Both branches store a config (null on failure), dismiss the dialog and call showEmpty,
        // so login finishes even when this request fails.
        RequestBuilder.stringListCall("/index/face/qyAdvSwitch")
            .toObservable(ResponseConverter<SwitchConfigBean>(typeOf<SwitchConfigBean>().javaType))
            .bindLifecycle(view.lifecycle())
            .subscribe(
                {
                    AppConfig.saveSwitchConfig(it)
                    view.dismissDialog()
                    view.showEmpty()
                },
                {
                    AppConfig.saveSwitchConfig(null)
                    view.dismissDialog()
                    view.showEmpty()
                }
            )
    }

    /**
     * 获取微信支付信息
     */
    override fun queryPrice(memberUpgradeId: Long) {
        view.showMessageDialog("支付中", false)
        // Upgrade counterpart of createUpgradeOrder, passing isUpgrade true to the WeChat
        // callback.
        RequestBuilder.textCall( "/index/Order/wxpayupgrade")
            .addFormField("upgrade", memberUpgradeId)
            .toObservable(ResponseConverter<WechatOrderInfoBean>(typeOf<WechatOrderInfoBean>().javaType))
            .bindLifecycle(view.lifecycle())
            .subscribe({
                view.dismissDialog()
                startWechatPay(true, it.wxpay)
            }, {
                view.dismissDialog()
                view.showMessage(it.errorMsg)
            })
    }

    /**
     * 获取优惠弹窗信息
     */
    override fun loadUpgradePopup() {
        view.showMessageDialog("请稍后", false)
        // Failure passes null to showDiscountInfo instead of showing an error message.
        RequestBuilder.textCall("/index/memberconfig/discountRetentionPopup")
            .toObservable(ResponseConverter<VIPDiscountInfoBean>(typeOf<VIPDiscountInfoBean>().javaType))
            .bindLifecycle(view.lifecycle())
            .subscribe({
                view.dismissDialog()
                view.showDiscountInfo(it)
            }, {
                view.dismissDialog()
                view.showDiscountInfo(null)
            })
    }

    /**
     * 获取vip会员信息
     */
    override fun loadPageSize(payType: Int) {
        view.showInfo("请稍后")
        // payType 1 sends "wechat" and any other value sends "alipay", so 0 or 2 both ask for
        // Alipay packages. retry(1) resubscribes once, so a request is tried at most twice before
        // the error message is shown.
        RequestBuilder.textCall( "/index/goods/getSVipPackageAndPeriodNew")
            .addFormField("pay_ways", if (payType == 1) {
                "wechat"
            } else {
                "alipay"
            })
            .toObservable(ResponseConverter<VipCenterBean>(typeOf<VipCenterBean>().javaType))
            .retry(1)
            .bindLifecycle(view.lifecycle())
            .subscribe({
                view.dismissDialog()
                // payType is passed back along with the data so the view knows which channel these
                // packages belong to.
                view.showVipCenter(payType, it)
            }, {
                view.dismissDialog()
                view.showMessage(it.errorMsg)
            })
    }

    /**
     * 支付宝支付
     */
    fun startAlipayPay(isUpgrade: Boolean, payInfo: String?) {
        // isNullOrEmpty rejects both null and "", so PayManager only ever gets a non-empty order
        // string.
        if (payInfo.isNullOrEmpty()) {
            view.showMessage("订单信息异常，请稍后再试")
            return
        }

        // The current top activity hosts the payment. The callback holds this presenter and
        // reports through its view.
        PayManager.pay(AlipayPayment(), ActivityUtils.getTopActivity(), AlipayPayInfo(payInfo), AlipayPayCallback(isUpgrade, this))
    }

    /**
     * 微信支付
     */
    fun startWechatPay(isUpgrade: Boolean, wxpay: WechatPayBean?) {
        // Only the object itself is checked for null. Its individual fields are copied as they
        // are.
        if (wxpay == null) {
            view.showMessage("订单信息异常，请稍后再试")
            return
        }

        PayManager.pay(
            WechatPayType, ActivityUtils.getTopActivity(), WXPayInfoImpl().apply {
                // Maps the server's lowercase field names onto the SDK request. wxPackage becomes
                // packageValue.
                sign = wxpay.sign
                timestamp = wxpay.timestamp
                partnerId = wxpay.partnerid
                packageValue = wxpay.wxPackage
                appId = wxpay.appid
                nonceStr = wxpay.noncestr
                prepayId = wxpay.prepayid
            }, WechatPayCallback(isUpgrade, this)
        )
    }


    /**
     * On success, the upgrade flag decides between showContent (upgrade) and hideProgress
     * (purchase). Cancel and failure are handled the same way, and the error code and message are
     * ignored.
     */
    class AlipayPayCallback(val isUpgrade: Boolean, val presenter: VipPurchasePresenter) :
        PayCallback {
        override fun onSuccess() {
            if (isUpgrade) {
                presenter.view.showContent()
            } else {
                presenter.view.hideProgress()
            }
        }

        /**
         * Alipay reports a cancel with showBadgeCount(1). WeChat uses 0, which lets the view tell
         * the two channels apart.
         */
        override fun onCancel() {
            presenter.view.showBadgeCount(1)
        }

        /**
         * A failure takes the same path as a cancel.
         */
        override fun onFailed(code: Int, msg: String?) {
            presenter.view.showBadgeCount(1)
        }
    }

    /**
     * Same as AlipayPayCallback, except that cancel and failure pass 0 to showBadgeCount.
     */
    class WechatPayCallback(val isUpgrade: Boolean, val presenter: VipPurchasePresenter) : PayCallback {
        override fun onSuccess() {
            if (isUpgrade) {
                presenter.view.showContent()
            } else {
                presenter.view.hideProgress()
            }
        }

        /**
         * WeChat cancel passes 0, against Alipay's 1.
         */
        override fun onCancel() {
            presenter.view.showBadgeCount(0)
        }

        /**
         * A failure is handled exactly like a cancel, and code and msg are not used.
         */
        override fun onFailed(code: Int, msg: String?) {
            presenter.view.showBadgeCount(0)
        }
    }
}
