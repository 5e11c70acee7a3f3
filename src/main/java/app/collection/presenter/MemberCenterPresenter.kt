/*
 * Presenter for a membership center screen: it fetches packages, popups, banners, comments and
 * pricing, does one-click login, and starts Alipay or WeChat payments. Every request goes through
 * ApiClient, is tied to the view's lifecycle provider, and reports back through the view
 * interface. Payment calls first fetch an order payload from the server, then hand it to
 * PayManager with a callback whose upgrade flag decides whether success shows the pay or upgrade
 * result. oneClickLogin chains into loadAdvSwitch, and that second call is what hides the login's
 * loading indicator.
 */
package app.collection.presenter

import rxhttp.wrapper.param.asResponseList
import app.network.ThrowableParser
import app.settings.AppSettings
import com.blankj.utilcode.util.ActivityUtils
import com.elvivan.module.common.bean.AlipayOrderInfoBean
import com.elvivan.module.common.bean.BannerBean
import com.elvivan.module.common.bean.HighPriceBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VipCenterBean
import com.elvivan.module.common.bean.VipCenterUserCommentBean
import com.elvivan.module.common.bean.WechatOrderInfoBean
import com.elvivan.module.common.bean.WechatPayBean
import app.rx.bindLifecycle
import app.http.ApiClient
import rxhttp.wrapper.param.asResponse
import javax.inject.Inject
import mvp.BasePresenter
import mvp.contracts.VipCenterDataContract
import wxpay.PayReq
import app.wxpay.WechatPayType
import app.pay.alipay.AlipayPayInfo
import app.pay.alipay.AlipayPayment
import app.pay.PayManager
import app.pay.callback.PayCallback

/**
 * Created through an injected no-argument constructor; `view` comes from BasePresenter and is used
 * by every request and by both payment callbacks.
 */
class MemberCenterPresenter @Inject constructor() :
    BasePresenter<VipCenterDataContract.View2>(),
    VipCenterDataContract.Presenter {

    /**
     * No loading indicator is shown here, so neither branch hides one; failures reach the view as
     * a parsed error message.
     */
    override fun loadVipCenter() {
        ApiClient.get("/index/goods/getSVipPackageAndPeriodNew")
            .asResponse(VipCenterBean::class.java)
            .bindLifecycle(view.lifecycleProvider)

            .subscribe({
                view.showVipCenter(it)
            },{
                view.showError(ThrowableParser.parse(it))
            })
    }

    /**
     * On failure no error text is shown; the view instead receives null, so showDiscountPopup has
     * to accept a missing popup.
     */
    override fun loadDiscountPopup( type: Int) {
        view.showLoading("请稍后")
        ApiClient.post("/index/memberconfig/discountRetentionPopup")
            .add("type", type)
            .asResponse<VIPDiscountInfoBean>()
            .bindLifecycle(view.lifecycleProvider)

            .subscribe({
                view.hideLoading()
                view.showDiscountPopup(it)
            },{
                view.hideLoading()
                view.showDiscountPopup(null)
            })
    }

    /**
     * Not part of the contract; oneClickLogin calls it after a successful login. It hides a
     * loading indicator it never showed, which closes the one opened by oneClickLogin. On failure
     * the settings still receive null and showSwitchConfig is still called, so the view refreshes
     * either way.
     */
    fun loadAdvSwitch() {
        ApiClient.get("/index/face/qyAdvSwitch")
            .asResponse<SwitchConfigBean>()
            .bindLifecycle(view.lifecycleProvider)

            .subscribe({
                view.hideLoading()
                AppSettings.applySwitchConfig(it)
                view.showSwitchConfig()
            },{
                view.hideLoading()
                AppSettings.applySwitchConfig(null)
                view.showSwitchConfig()
            })
    }

    /**
     * asResponseList parses the body as a list of comments rather than a single object.
     */
    override fun loadUserComments() {
        ApiClient.post("/index/comment/getList")
            .asResponseList(VipCenterUserCommentBean::class.java)
            .bindLifecycle(view.lifecycleProvider)

            .subscribe({
                view.showUserComments(it)
            }, {
                view.showError(ThrowableParser.parse(it))
            })
    }

    /**
     * equityCodeId may be null and is passed to the request unchanged. On success the alipay
     * string goes to startAlipaySdk with upgrade false, so a finished payment ends in
     * showPaySuccess.
     */
    override fun payAlipayOrder(goodsId: Long, equityCodeId: Long?,  type: String) {
        view.showLoading("支付中")
        ApiClient.post("/index/order/alipay")
            .add("goodsId", goodsId)
            .add("equity_code_id", equityCodeId)
            .add("type", type)
            .asResponse<AlipayOrderInfoBean>()
            .bindLifecycle(view.lifecycleProvider)

            .subscribe({
                view.hideLoading()
                startAlipaySdk(false, it.alipay)
            }, {
                view.hideLoading()
                view.showError(ThrowableParser.parse(it))
            })
    }

    /**
     * As with the popups, a failed request hides the loader and passes null instead of showing an
     * error.
     */
    override fun loadHighChannelPrice(goodsId: Long) {
        view.showLoading("请稍后")
        ApiClient.post("/index/memberupgradethree/guideHighChannelPricing")
            .add("goods_id", goodsId)
            .asResponse<HighPriceBean>()
            .bindLifecycle(view.lifecycleProvider)

            .subscribe({
                view.hideLoading()
                view.showHighChannelPrice(it)
            },{
                view.hideLoading()
                view.showHighChannelPrice(null)
            })
    }

    /**
     * Same shape as loadDiscountPopup: a failure becomes showUpgradePopup(null) rather than an
     * error message.
     */
    override fun loadUpgradePopup(type: Int) {
        view.showLoading("请稍后")
        ApiClient.post("/index/Memberupgradenew/getUserCoupon")
            .add("type", type)
            .asResponse<MemberUpgradePopupBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.hideLoading()
                view.showUpgradePopup(it)
            }, {
                view.hideLoading()
                view.showUpgradePopup(null)
            })
    }

    override fun loadBanners() {
        ApiClient.get("/index/member/bannerList")
            .asResponseList(BannerBean::class.java)
            .bindLifecycle(view.lifecycleProvider)

            .subscribe({
                view.showBanners(it)
            }, {
                view.showError(ThrowableParser.parse(it))
            })
    }

    /**
     * The success branch does not hide the loading indicator; it first stores the login state with
     * the returned user, then calls loadAdvSwitch, whose callbacks hide it. Only the failure
     * branch hides the loader directly.
     */
    override fun oneClickLogin(loginToken: String?) {
        view.showLoading("请稍后")
        ApiClient.post("/index/login/oneClickLogin")
            .add("logintoken", loginToken)
            .add("tourist_device", AppSettings.getUserAvatar2())
            .asResponse<UserInfoBean>()
            .bindLifecycle(view.lifecycleProvider)

            .subscribe({
                AppSettings.loginStateProp(true, it)
                loadAdvSwitch()
            },{
                view.hideLoading()
                view.showError(ThrowableParser.parse(it))
            })
    }

    /**
     * Mirrors payAlipayOrder with the WeChat endpoint; upgrade false routes success to
     * showPaySuccess.
     */
    override fun payWechatOrder(goodsId: Long, equityCodeId: Long?,  type: String) {
        view.showLoading("支付中")
        ApiClient.post("/index/order/wxpay")
            .add("goodsId", goodsId)
            .add("equity_code_id", equityCodeId)
            .add("type", type)
            .asResponse<WechatOrderInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.hideLoading()
                startWechatPay(false, it.wxpay)
            }, {
                view.hideLoading()
                view.showError(ThrowableParser.parse(it))
            })
    }

    /**
     * Upgrade variant: the same WeChat flow, but with upgrade true, so a finished payment shows
     * showUpgradeSuccess instead.
     */
    override fun payWechatUpgrade(upgrade: Long) {
        view.showLoading("支付中")
        ApiClient.post("/index/Order/wxpayupgrade")
            .add("upgrade", upgrade)
            .asResponse<WechatOrderInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.hideLoading()
                startWechatPay(true, it.wxpay)
            }, {
                view.hideLoading()
                view.showError(ThrowableParser.parse(it))
            })
    }

    /**
     * Alipay counterpart of payWechatUpgrade, passing upgrade true to startAlipaySdk.
     */
    override fun payAlipayUpgrade(upgrade: Long) {
        view.showLoading("支付中")
        ApiClient.post("/index/Order/alipayupgrade")
            .add("upgrade", upgrade)
            .asResponse<AlipayOrderInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.hideLoading()
                startAlipaySdk(true, it.alipay)
            }, {
                view.hideLoading()
                view.showError(ThrowableParser.parse(it))
            })
    }

    /**
     * Holds the presenter so the result can reach its view after the payment finishes; the upgrade
     * flag set at creation picks which success method is called.
     */
    private class AlipayPayCallback internal constructor(private val upgrade: Boolean, val presenter: MemberCenterPresenter): PayCallback {
         override fun onSuccess() {
            if (upgrade) {
                presenter.view.showUpgradeSuccess()
            } else {
                presenter.view.showPaySuccess()
            }
        }

        /**
         * Cancelling leaves the screen as it is, with no message.
         */
        override fun onCancel() {}

        /**
         * The numeric code is ignored; a null message is replaced by a fixed fallback text.
         */
        override fun onFailed(code: Int, message: String?) {
            presenter.view.showError(message ?: "支付失败")
        }

    }

    /**
     * The caller has already hidden the loader, so a null or empty payload only shows an error and
     * stops before PayManager is reached. The payment is launched from whatever activity
     * ActivityUtils reports as top-most.
     */
    private fun startAlipaySdk(upgrade: Boolean, s: String?) {
        if (s.isNullOrEmpty()) {
            view.showError("订单信息异常，请稍后再试")
            return
        }
        PayManager.pay(AlipayPayment(), ActivityUtils.getTopActivity(),
            AlipayPayInfo(s),
            AlipayPayCallback(upgrade, this)
        )
    }

    /**
     * Behaves exactly like AlipayPayCallback: upgrade picks the success method, cancel is silent,
     * and failure shows the message or the fallback text.
     */
    private class WechatPayCallback internal constructor(private val upgrade: Boolean, val presenter: MemberCenterPresenter): PayCallback {
        override fun onSuccess() {
            if (upgrade) {
                presenter.view.showUpgradeSuccess()
            } else {
                presenter.view.showPaySuccess()
            }
        }

        override fun onCancel() {}

        override fun onFailed(code: Int, message: String?) {
            presenter.view.showError(message ?: "支付失败")
        }

    }

    /**
     * A null payload is reported and stops here. Otherwise each server field is copied one-to-one
     * into a PayReq, which PayManager uses with the top activity and a WechatPayCallback.
     */
    private fun startWechatPay(upgrade: Boolean, bean: WechatPayBean?) {
        if (bean == null) {
            view.showError("订单信息异常，请稍后再试")
            return
        }
        PayManager.pay(WechatPayType, ActivityUtils.getTopActivity(),
            PayReq().apply {
                sign = bean.sign
                timestamp = bean.timestamp
                partnerId = bean.partnerid
                packageValue = bean.wxPackage
                appId = bean.appid
                nonceStr = bean.noncestr
                prepayId = bean.prepayid
            },
            WechatPayCallback(upgrade, this)
        )
    }
}
