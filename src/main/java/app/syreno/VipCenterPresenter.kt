/*
 * Drives a VIP membership screen: each public method sends one HTTP request through
 * RequestBuilder, decodes the reply into a bean and hands the result, or an error message, to the
 * view returned by requireView(). The order methods get WeChat or Alipay payment data from the
 * server and pass it to startWechatPay or startAlipayPay. Those two methods start PayManager on
 * the top activity and, on success, call showContent for upgrade orders or hideProgress for plain
 * orders. One-click login chains into loadSwitchConfig, which closes the waiting dialog for both
 * requests. The opt-in is needed because typeOf(...).javaType is experimental stdlib API.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.syreno

import javax.inject.Inject
import app.pay.PayManager
import app.helper.AppConfig
import app.http.request.RequestBuilder
import app.mvp.contract.VipHomeContract
import app.network.ResponseConverter
import app.network.errorMsg
import app.pay.alipay.AlipayPayInfo
import app.pay.alipay.AlipayPayment
import app.pay.callback.PayCallback
import app.wxpay.WXPayInfoImpl
import app.wxpay.WechatPayType
import app.rx.bindLifecycle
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
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import mvp.base.ProxyPresenter

/**
 * Every request is tied to the view's lifecycleProvider() through bindLifecycle. Each callback
 * calls requireView() again at the moment it runs, so these methods expect a view to be attached.
 */
class VipCenterPresenter @Inject constructor(): ProxyPresenter<VipHomeContract.View2>(),VipHomeContract.Presenter{
    override fun loadBanners() {
        // The reply is read as a list of BannerBean. A failure is shown as text taken from
        // errorMsg() on the Throwable.
        RequestBuilder.stringListCall("/index/member/bannerList")
            .listObservable(BannerBean::class.java)
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe(
                {
                    requireView().showBanners(it)
                },{
                    requireView().showMessage(it.errorMsg())
                }
            )
    }

    override fun loadUpgradePopup() {
        // Unlike the banner call, this decodes a single VipCenterBean object rather than a list.
        RequestBuilder.stringListCall("/index/goods/getSVipPackageAndPeriodNew")
            .objectObservable(VipCenterBean::class.java)
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe(
                {
                    requireView().showVipCenter(it)
                },{
                    requireView().showMessage(it.errorMsg())
                }
            )
    }

    override fun loadUserComments() {
        // The comments come back as a list and go straight to showUserComments.
        RequestBuilder.textCall("/index/comment/getList")
            .listObservable(VipCenterUserCommentBean::class.java)
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe(
                {
                    requireView().showUserComments(it)
                },{
                    requireView().showMessage(it.errorMsg())
                }
            )
    }

    override fun loadGoods(companyId: Long) {
        // The waiting dialog opened here is closed in both the success branch and the error
        // branch.
        requireView().showInfo("请稍后")
        RequestBuilder.textCall("/index/memberupgradethree/guideHighChannelPricing")
            .addParam("goods_id",companyId)
            .toObservable(ResponseConverter<HighPriceBean>(typeOf<HighPriceBean>().javaType))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe(
                {
                    requireView().dismissDialog()
                    requireView().showHighPrice(it)
                },{
                    requireView().dismissDialog()
                    // A failure shows no message here. Instead, showHighPrice gets null, so the
                    // view must handle missing pricing.
                    requireView().showHighPrice(null)
                }
            )
    }

    override fun queryPrice(goodsUpgradeId: Long) {
        requireView().showInfo("支付中")
        // This creates a WeChat order for the upgrade id. Passing true as the upgrade flag makes a
        // paid order end in showContent.
        RequestBuilder.textCall("/index/Order/wxpayupgrade")
            .addParam("upgrade", goodsUpgradeId)
            .toObservable(ResponseConverter<WechatOrderInfoBean>(typeOf<WechatOrderInfoBean>().javaType))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe(
                {
                    requireView().dismissDialog()
                    // wxpay may be null. startWechatPay checks for this and shows an error message
                    // instead of paying.
                    startWechatPay(true,it.wxpay)
                },{
                    requireView().dismissDialog()
                    requireView().showMessage(it.errorMsg())
                }
            )
    }

    override fun openUrl(logintoken: String?) {//一键登录
        // On success this dialog stays open. It is only dismissed when the chained
        // loadSwitchConfig request finishes.
        requireView().showInfo("请稍后")
        RequestBuilder.textCall("/index/login/oneClickLogin")
            .addParam("logintoken", logintoken)
            .addParam("tourist_device", AppConfig.getDeviceCode())
            .toObservable(ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe(
                {
                    // The user info is saved before the switch config is fetched, and no view
                    // update happens until that second request ends.
                    AppConfig.saveUserInfo(true,it)
                    loadSwitchConfig()
                },{
                    requireView().dismissDialog()
                    requireView().showMessage(it.errorMsg())
                }
            )
    }

    override fun loadUserInfo(goodsUpgradeId: Long) {
        requireView().showInfo("支付中")
        RequestBuilder.textCall("/index/Order/alipayupgrade")
            .addParam("upgrade", goodsUpgradeId)
            .toObservable(ResponseConverter<AlipayOrderInfoBean>(typeOf<AlipayOrderInfoBean>().javaType))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe(
                {
                    requireView().dismissDialog()
                    startAlipayPay(true,it.alipay)
                },{
                    requireView().dismissDialog()
                    requireView().showMessage(it.errorMsg())
                }
            )
    }

    /**
     * Both branches close the dialog and end in showEmpty. A failure shows no error: it passes
     * null to saveSwitchConfig instead of a config.
     */
    fun loadSwitchConfig() {
        RequestBuilder.stringListCall("/index/face/qyAdvSwitch")
            .toObservable(ResponseConverter<SwitchConfigBean>(typeOf<SwitchConfigBean>().javaType))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe(
                {
                    requireView().dismissDialog()
                    AppConfig.saveSwitchConfig(it)
                    requireView().showEmpty()
                },{
                    requireView().dismissDialog()
                    AppConfig.saveSwitchConfig(null)
                    requireView().showEmpty()
                }
            )
    }

    /**
     * This creates an Alipay order. equityCodeId may be null and is still passed to addParam. The
     * false upgrade flag makes a successful payment end in hideProgress.
     */
    override fun createOrder(goodsId: Long, equityCodeId: Long?, type: String) {
        requireView().showInfo("支付中")
        RequestBuilder.textCall("/index/order/alipay")
            .addParam("goodsId", goodsId)//商品ID
            .addParam("equity_code_id", equityCodeId)//权益口令id
            .addParam("type", type)
            .toObservable(ResponseConverter<AlipayOrderInfoBean>(typeOf<AlipayOrderInfoBean>().javaType))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe(
                {
                    requireView().dismissDialog()
                    startAlipayPay(false,it.alipay)
                },{
                    requireView().dismissDialog()
                    requireView().showMessage(it.errorMsg())
                }
            )
    }

    /**
     * The Int argument is sent as the "type" parameter. A failure calls showUpgradePopup(null)
     * rather than showing a message.
     */
    override fun setTabIndex(companyId: Int) {
        requireView().showInfo("请稍后")
        RequestBuilder.textCall("/index/Memberupgradenew/getUserCoupon")
            .addParam("type", companyId)
            .toObservable(ResponseConverter<MemberUpgradePopupBean>(typeOf<MemberUpgradePopupBean>().javaType))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe(
                {
                    requireView().dismissDialog()
                    requireView().showUpgradePopup(it)
                },{
                    requireView().dismissDialog()
                    requireView().showUpgradePopup(null)
                }
            )
    }

    /**
     * This posts the same parameters as createOrder, but to the WeChat order endpoint, and starts
     * WeChat pay with upgrade set to false.
     */
    override fun createUpgradeOrder(goodsId: Long, equityCodeId: Long?, type: String) {
        requireView().showInfo("支付中")
        RequestBuilder.textCall("/index/order/wxpay")
            .addParam("goodsId", goodsId)
            .addParam("equity_code_id", equityCodeId)
            .addParam("type", type)
            .toObservable(ResponseConverter<WechatOrderInfoBean>(typeOf<WechatOrderInfoBean>().javaType))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe(
                {
                    requireView().dismissDialog()
                    startWechatPay(false,it.wxpay)
                },{
                    requireView().dismissDialog()
                    requireView().showMessage(it.errorMsg())
                }
            )
    }

    /**
     * The Int argument is sent as "type". On failure the view gets null from showDiscountInfo
     * instead of an error text.
     */
    override fun selectTabIndex(reason: Int) {
        requireView().showInfo("请稍后")
        RequestBuilder.textCall("/index/memberconfig/discountRetentionPopup")
            .addParam("type",reason)
            .toObservable(ResponseConverter<VIPDiscountInfoBean>(typeOf<VIPDiscountInfoBean>().javaType))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe(
                {
                    requireView().dismissDialog()
                    requireView().showDiscountInfo(it)
                },{
                    requireView().dismissDialog()
                    requireView().showDiscountInfo(null)
                }
            )
    }

    /**
     * If the bean is null, this shows a message and returns before PayManager is reached.
     * Otherwise it copies seven signing fields one by one into a WXPayInfoImpl and pays on
     * ActivityUtils.getTopActivity().
     */
    fun startWechatPay(upgrade:Boolean,wechat: WechatPayBean?) {
        if (wechat == null){
            requireView().showMessage("订单信息异常，请稍后再试")
            return
        }
        val wechatPayRequest = WXPayInfoImpl()
        wechatPayRequest.sign=wechat.sign
        wechatPayRequest.timestamp=wechat.timestamp
        wechatPayRequest.partnerId=wechat.partnerid
        wechatPayRequest.packageValue=wechat.wxPackage
        wechatPayRequest.appId=wechat.appid
        wechatPayRequest.nonceStr=wechat.noncestr
        wechatPayRequest.prepayId=wechat.prepayid

        PayManager.pay(
            WechatPayType,
            ActivityUtils.getTopActivity(),
            wechatPayRequest,
            object : PayCallback {
                override fun onSuccess() {
                    // upgrade is true only when called from queryPrice. In that case success calls
                    // showContent; the plain order paths call hideProgress.
                    if (upgrade){
                        requireView().showContent()
                    }else{
                        requireView().hideProgress()
                    }
                }

                // When the SDK gives no message, the fixed fallback text is shown instead.
                override fun onFailed(code: Int, msg: String?) {
                    requireView().showMessage(msg?:"支付失败")
                }

                // Cancelling does nothing, so the view is left as it was before the payment
                // started.
                override fun onCancel() {
                }
            }
        )
    }

    /**
     * A null or empty order string is rejected before PayManager is called. A non-empty string is
     * wrapped unchanged in AlipayPayInfo.
     */
    fun startAlipayPay(upgrade:Boolean,alipayInfo: String?){
        if (alipayInfo.isNullOrEmpty()) {
            requireView().showMessage("订单信息异常，请稍后再试")
            return
        }

        PayManager.pay(
            AlipayPayment(), ActivityUtils.getTopActivity(),
            AlipayPayInfo(alipayInfo),
            object : PayCallback {
                override fun onSuccess() {
                    // This uses the same upgrade split as the WeChat callback: true comes only
                    // from loadUserInfo, false from createOrder.
                    if (upgrade){
                        requireView().showContent()
                    }else{
                        requireView().hideProgress()
                    }
                }

                // As with WeChat, cancelling Alipay produces no view update at all.
                override fun onCancel() {
                }

                override fun onFailed(code: Int, msg: String?) {
                    requireView().showMessage(msg?:"支付失败")
                }
            }

        )
    }
}
