/*
 * Runs the VIP center screen: it loads package lists, carousel texts and images, and popup data;
 * it handles SMS and one-click login; and it places WeChat and Alipay orders. Each request is
 * bound to the view's lifecycle provider and reports through View2 callbacks, mostly after hiding
 * the loading indicator. Package and carousel responses are stored as JSON in AppSettings, so a
 * later visit can show stored data before the network answers. Login methods save the login state
 * and then call loadSwitchConfig, which finishes the flow. Order methods pass the server's order
 * data to launchWechatPay or launchAlipay, whose callbacks log analytics and notify the view.
 */
package app.collection.presenter

import rxhttp.wrapper.param.asResponseList
import app.pay.alipay.AlipayPayInfo
import app.pay.alipay.AlipayPayment
import app.analytics.EventTracker
import app.network.ChannelConfig
import app.network.ThrowableParser
import app.settings.AppSettings
import app.settings.CouponGuideHelper
import app.settings.RetryWithDelay
import app.pay.callback.PayCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_function.bean.CarouselTextBean
import com.elvivan.implement_module_function.bean.CarouselTextImageBean
import com.elvivan.implement_module_function.bean.HighPriceGuidanceBean
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity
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
import app.http.ApiClient
import rxhttp.wrapper.param.asResponse
import mvp.BasePresenter
import mvp.contracts.VipCenterPresenterContract
import app.pay.PayManager
import app.rx.bindLifecycle
import com.blankj.utilcode.util.GsonUtils as JsonUtils
import com.blankj.utilcode.util.StringUtils as StringHelper
import app.wxpay.WechatPayType
import app.wxpay.WXPayInfoImpl
import javax.inject.Inject

class VipCenterPresenter @Inject constructor() : BasePresenter<VipCenterPresenterContract.View2>(),
    VipCenterPresenterContract.Presenter {

    /**
     * 获取开关配置，结束后刷新会员视图。
     */
    fun loadSwitchConfig() {
        // Both outcomes end the same way: the config, or null on error, goes to
        // AppSettings.applySwitchConfig, then loading is hidden and onBindMobileSuccess is sent. A
        // failed config request therefore never blocks a login that has already succeeded.
        ApiClient.get("/index/face/qyAdvSwitch")
            .asResponse<SwitchConfigBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                { config ->
                    view.run {
                        AppSettings.applySwitchConfig(config)
                        // This hide closes the loading indicator that loginWithSms or
                        // oneClickLogin opened, because their success handlers leave it showing.
                        hideLoading()
                        onBindMobileSuccess()
                    }
                },
                {
                    view.run {
                        AppSettings.applySwitchConfig(null)
                        hideLoading()
                        onBindMobileSuccess()
                    }
                }
            )
    }

    override fun sendCaptcha(mobile: String) {
        // The check happens before any loading is shown, so an empty number returns with only an
        // error message.
        if (StringHelper.isEmpty(mobile)) {
            view.showError("请输入手机号")
            return
        }
        view.showLoading("请稍后")
        // The number is sent with a +86 prefix, so callers pass the bare local number;
        // loginWithSms adds the same prefix.
        ApiClient.postForm("/index/login/get_captcha_v2")
            .add("mobile", "+86$mobile")
            .asResponse<String>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                {
                    view.hideLoading()
                    view.onSmsCodeSent()
                },
                {
                    view.hideLoading()
                    view.showError(ThrowableParser.parse(it))
                }
            )
    }

    /**
     * Works in two phases. It first renders any stored JSON at once. It then always requests fresh
     * data, which is shown only if nothing was stored and otherwise just replaces the stored copy
     * for the next visit. A payWay of 1 selects the WeChat branch; any other value selects the
     * Alipay branch.
     */
    override fun loadVipPackages(payWay: Int) {

        // 获取本地缓存数据
        if (payWay == 1) {
            // A spinner is shown only when there is nothing to render yet; the network success
            // handler hides it.
            if (AppSettings.defaultVideo.isNullOrEmpty()) {
                view.showLoading("请稍后")
            } else {
                var bean = JsonUtils.fromJson(
                    AppSettings.defaultVideo,
                    VipCenterBean::class.java
                )
                // The coupon-guide package is merged into the list every time it is shown, because
                // the stored JSON keeps the plain server list.
                bean = applyCouponGuide(bean, "we")
                view.onVipCenterData(payWay, bean)
                LogUtils.dTag("看看这部分是否正确", "0000", "走的微信缓存")
            }
        } else {
            // The non-WeChat branch reads its stored copy from AppSettings.touristBindUrl.
            if (AppSettings.touristBindUrl.isNullOrEmpty()) {
                view.showLoading("请稍后")
            } else {
                // JSON from touristBindUrl is parsed and shown exactly like the WeChat copy, with
                // the coupon guide applied for "ali".
                var bean = JsonUtils.fromJson(
                    AppSettings.touristBindUrl,
                    VipCenterBean::class.java
                )
                bean = applyCouponGuide(bean, "ali")
                view.onVipCenterData(payWay, bean)
                LogUtils.dTag("看看这部分是否正确", "1111", "走的阿里缓存")
            }
        }

        // 获取网络数据
        ApiClient.postForm("/index/goods/getSVipPackageAndPeriodNew")
            .add("pay_ways", if (payWay == 1) "wechat" else "alipay")
            .asResponse<VipCenterBean>()
            .retryWhen(RetryWithDelay(3000))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                { bean ->
                    view.hideLoading()
                    // The empty check is read again here because the first phase already rendered
                    // from storage when data existed, so the view is not updated twice.
                    if (payWay == 1) {
                        if (AppSettings.defaultVideo.isNullOrEmpty()) {
                            AppSettings.defaultVideo = JsonUtils.toJson(bean)
                            var vip = bean
                            vip = applyCouponGuide(vip, "we")
                            view.onVipCenterData(payWay, vip)
                        } else {
                            // The screen is already showing stored data, so the fresh response is
                            // only saved and appears on the next load.
                            AppSettings.defaultVideo = JsonUtils.toJson(bean)
                            LogUtils.dTag("看看这部分是否正确", "2222", "更新微信缓存")
                        }
                    } else {
                        // This branch checks touristBindUrl but writes the serialized response to
                        // AppSettings.lastLoginDevice.
                        if (AppSettings.touristBindUrl.isNullOrEmpty()) {
                            AppSettings.lastLoginDevice = JsonUtils.toJson(bean)
                            var vip = bean
                            vip = applyCouponGuide(vip, "ali")
                            view.onVipCenterData(payWay, vip)
                        } else {
                            AppSettings.lastLoginDevice = JsonUtils.toJson(bean)
                            LogUtils.dTag("看看这部分是否正确", "2222", "更新阿里缓存")
                        }
                    }
                },
                {
                    // The error is shown even when stored data is already on screen, because the
                    // error handler does not check storage.
                    view.hideLoading()
                    view.showError(ThrowableParser.parse(it))
                }
            )
    }

    /**
     * The response is shown only when AppSettings.backupLabel is empty; otherwise it only updates
     * AppSettings.overlayText. In that second case an empty list is not saved, so an existing copy
     * is kept. Errors are ignored on purpose.
     */
    override fun loadMemberText() {
        ApiClient.get("/index/memberconfig/getMembertext")
            .asResponseList(CarouselTextBean::class.java)
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                if (AppSettings.backupLabel.isNullOrEmpty()) {
                    AppSettings.overlayText = JsonUtils.toJson(it)
                    view.onCarouselTexts(it)
                } else {
                    if (it.isNotEmpty()) {
                        AppSettings.overlayText = JsonUtils.toJson(it)
                    }
                }
            }, {})
    }

    /**
     * This follows the same pattern as loadMemberText: the display decision reads
     * AppSettings.displayDensity, the data goes to AppSettings.readingMode, and an empty list is
     * saved only when nothing is shown.
     */
    override fun loadMemberImages() {
        ApiClient.get("/index/memberconfig/getMemberimg")
            .asResponseList(CarouselTextImageBean::class.java)
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                if (AppSettings.displayDensity.isNullOrEmpty()) {
                    AppSettings.readingMode = JsonUtils.toJson(it)
                    view.onCarouselTextImages(it)
                } else {
                    if (it.isNotEmpty()) {
                        AppSettings.readingMode = JsonUtils.toJson(it)
                    }
                }
            }, {})
    }

    /**
     * 手机号验证码登录
     */
    override fun loginWithSms(mobile: String, smsCode: String) {
        // Both fields are checked before the loading indicator, so a validation failure needs no
        // hideLoading.
        if (StringHelper.isEmpty(mobile)) {
            view.showError("请输入手机号")
            return
        }
        if (StringHelper.isEmpty(smsCode)) {
            view.showError("请输入验证码")
            return
        }
        view.showLoading("请稍后")
        // Along with the number and code, the request sends the device value from
        // ChannelConfig.getTouristDevice().
        ApiClient.postForm("/index/login/login")
            .add("mobile", "+86$mobile")
            .add("code", smsCode)
            .add("tourist_device", ChannelConfig.getTouristDevice())
            .asResponse<UserInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                {
                    // The login state must be saved before loadSwitchConfig runs, so the config
                    // request and the later view refresh see the logged-in user.
                    AppSettings.loginStateProp(true, it)
                    loadSwitchConfig()
                },
                {
                    view.hideLoading()
                    view.showError(ThrowableParser.parse(it))
                }
            )
    }

    /**
     * 获取高价渠道引导配置。
     */
    override fun loadHighPriceGuidance(goodsId: Long) {
        // A failure returns null through the same callback, so the view must handle a null
        // guidance bean.
        view.showLoading("请稍后")
        ApiClient.postForm("/index/memberupgradethree/guideHighChannelPricing")
            .add("goods_id", goodsId)
            .asResponse<HighPriceGuidanceBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                {
                    view.hideLoading()
                    view.onHighPriceGuidance(it)
                },
                {
                    view.hideLoading()
                    view.onHighPriceGuidance(null)
                }
            )
    }

    /**
     * 一键登录
     */
    override fun oneClickLogin(token: String?) {
        // A null token is still sent; any rejection shows an error and also calls
        // onOneKeyLoginFailed, so the view can offer another login method.
        view.showLoading("请稍后")
        ApiClient.postForm("/index/login/oneClickLogin")
            .add("logintoken", token)
            .add("tourist_device", ChannelConfig.getTouristDevice())
            .asResponse<UserInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                {
                    AppSettings.loginStateProp(true, it)
                    loadSwitchConfig()
                },
                {
                    view.hideLoading()
                    view.showError(ThrowableParser.parse(it))
                    view.onOneKeyLoginFailed()
                }
            )
    }

    /**
     * 把优惠券引导套餐放进套餐列表：同规格的套餐被替换，没有同规格时插到最前面。
     */
    fun applyCouponGuide(bean: VipCenterBean, payType: String): VipCenterBean {
        // The list stays unchanged when the guide state is -1L, when no guide exists, when the
        // guide's pay_ways do not contain payType, or when taocan is null or empty. The empty
        // check ensures the loop below runs at least once. The bean is changed in place and the
        // same object is returned.
        if (AppSettings.couponGuideState == -1L) return bean
        if (CouponGuideHelper.couponGuide == null ||
            !CouponGuideHelper.couponGuide!!.guide_info.goods_info.pay_ways.contains(payType)
        ) return bean
        if (bean.taocan.isNullOrEmpty()) return bean
        val list = bean.taocan!!.toMutableList()
        // The guide replaces the first package with the same spec_dx; if the last index is reached
        // without a match, it is put at the front. For example, with specs [1, 3], a guide with
        // spec 3 gives [1, G], and a guide with spec 6 gives [G, 1, 3].
        for ((index, item) in list.withIndex()) {
            if (item.spec_dx == CouponGuideHelper.couponGuide!!.guide_info.goods_info.spec_dx) {
                list[index] = CouponGuideHelper.couponGuide!!.guide_info.goods_info
                break
            }
            if (index == list.lastIndex) {
                // The break right after the insert stops the loop before the changed list is read
                // again.
                list.add(0, CouponGuideHelper.couponGuide!!.guide_info.goods_info)
                break
            }
        }
        bean.taocan = list
        return bean
    }

    /**
     * 获取优惠挽留弹窗。
     */
    override fun loadDiscountPopup() {
        // Errors give null to onDiscountInfo, so the popup decision stays with the view.
        view.showLoading("请稍后", false)
        ApiClient.postForm("/index/memberconfig/discountRetentionPopup")
            .asResponse<VIPDiscountInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                {
                    view.hideLoading()
                    view.onDiscountInfo(it)
                },
                {
                    view.hideLoading()
                    view.onDiscountInfo(null)
                }
            )
    }

    /**
     * 获取会员挽留提醒弹窗数据。
     */
    override fun loadRetentionReminder() {
        // As with the discount popup, a failure sends null to onRetainInfo rather than an error
        // message.
        view.showLoading("请稍后", false)
        ApiClient.get("/index/Memberconfig/memberRetentionReminder")
            .asResponse<VIPRetainBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                {
                    view.hideLoading()
                    view.onRetainInfo(it)
                },
                {
                    view.hideLoading()
                    view.onRetainInfo(null)
                }
            )
    }

    /**
     * 获取用户优惠券信息
     */
    override fun loadUserCoupon(type: Int) {
        view.showLoading("请稍后")
        // The type is passed through unchanged; success and failure both reach
        // onMemberUpgradePopup, with null on failure.
        ApiClient.postForm("/index/Memberupgradenew/getUserCoupon")
            .add("type", type)
            .asResponse<MemberUpgradePopupBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                {
                    view.hideLoading()
                    view.onMemberUpgradePopup(it)
                },
                {
                    view.hideLoading()
                    view.onMemberUpgradePopup(null)
                }
            )
    }

    /**
     * 微信支付下单
     */
    override fun payWechatOrder(goodsId: Long, couponId: Long?, type: String) {
        // The order event carries a source attribute only when VIPCenterActivity.umSource is not
        // empty. It is logged before the request, so failed orders are counted too.
        if (VIPCenterActivity.umSource.isEmpty()) {
            EventTracker.trackEvent(view.provideContext(), "vipcenter.order", null)
        } else {
            EventTracker.trackEvent(
                view.provideContext(),
                "vipcenter.order",
                mapOf("source" to VIPCenterActivity.umSource)
            )
        }
        view.showLoading("支付中", false)
        // couponId may be null and is added as equity_code_id either way.
        ApiClient.postForm("/index/order/wxpay")
            .add("goodsId", goodsId)
            .add("equity_code_id", couponId)
            .add("type", type)
            .asResponse<WechatOrderInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                {
                    view.hideLoading()
                    // The order response only carries the wxpay data; launchWechatPay checks it
                    // for null.
                    launchWechatPay(false, it.wxpay)
                },
                {
                    view.hideLoading()
                    view.showError(ThrowableParser.parse(it))
                }
            )
    }


    /**
     * 微信支付后续升级
     */
    override fun wechatUpgradePay(upgrade: Long) {
        // The upgrade flow skips the order analytics event and marks the payment as an upgrade, so
        // success goes to onMemberUpgradeCompleted.
        view.showLoading("支付中", false)
        ApiClient.postForm("/index/Order/wxpayupgrade")
            .add("upgrade", upgrade)
            .asResponse<WechatOrderInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                {
                    view.hideLoading()
                    launchWechatPay(true, it.wxpay)
                },
                {
                    view.hideLoading()
                    view.showError(ThrowableParser.parse(it))
                }
            )
    }

    /**
     * 调起微信支付并处理支付结果
     */
    fun launchWechatPay(isUpgrade: Boolean, bean: WechatPayBean?) {
        if (bean == null) {
            view.showError("订单信息异常，请稍后再试")
            return
        }
        // The server's field names are copied one by one into the SDK's request object; none is
        // checked, so a missing field reaches the SDK unchanged.
        val payBean = WXPayInfoImpl().also {
            it.sign = bean.sign
            it.timestamp = bean.timestamp
            it.partnerId = bean.partnerid
            it.packageValue = bean.wxPackage
            it.appId = bean.appid
            it.nonceStr = bean.noncestr
            it.prepayId = bean.prepayid
        }
        // Payment starts from ActivityUtils.getTopActivity(), not from the view, and the outcome
        // arrives later through the callback.
        PayManager.pay(WechatPayType, ActivityUtils.getTopActivity(), payBean, object : PayCallback {
            override fun onSuccess() {
                // The pay event is logged only on success, with the same source rule as the order
                // event.
                if (VIPCenterActivity.umSource.isEmpty()) {
                    EventTracker.trackEvent(view.provideContext(), "vipcenter.pay", null)
                } else {
                    EventTracker.trackEvent(
                        view.provideContext(),
                        "vipcenter.pay",
                        mapOf("source" to VIPCenterActivity.umSource)
                    )
                }
                if (isUpgrade) {
                    view.onMemberUpgradeCompleted()
                } else {
                    view.onPaySuccess()
                }
            }

            override fun onFailed(code: Int, errorInfo: String?) {
                // If the SDK gives no message, a generic failure text is shown.
                view.showError(errorInfo ?: "支付失败")
            }
        })
    }

    /**
     * 查询支付宝签约状态
     */
    override fun checkAgreement() {
        // Success does not hide loading, so a caller that showed a spinner must close it in
        // onAliPaySignStatus; only the error path hides it.
        ApiClient.get("/index/member/check_agreement")
            .asResponse<AliPayAppSignStatusBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                {
                    view.onAliPaySignStatus(it)
                },
                {
                    view.hideLoading()
                    view.showError(ThrowableParser.parse(it))
                }
            )
    }

    /**
     * 支付宝支付下单
     */
    override fun payAlipayOrder(goodsId: Long, couponId: Long?, type: String, payWay: Int) {
        if (VIPCenterActivity.umSource.isEmpty()) {
            EventTracker.trackEvent(view.provideContext(), "vipcenter.order", null)
        } else {
            EventTracker.trackEvent(
                view.provideContext(),
                "vipcenter.order",
                mapOf("source" to VIPCenterActivity.umSource)
            )
        }
        view.showLoading("支付中", false)
        ApiClient.postForm("/index/order/alipay")
            .add("goodsId", goodsId)
            .add("equity_code_id", couponId)
            .add("type", type)
            .asResponse<AlipayOrderInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                {
                    view.hideLoading()
                    // A payWay of 2 gives the raw order string to the view to handle; any other
                    // value starts the Alipay SDK directly.
                    if (payWay == 2) {
                        view.onAliPayOrder(it.alipay)
                    } else {
                        launchAlipay(false, it.alipay)
                    }
                },
                {
                    view.hideLoading()
                    view.showError(ThrowableParser.parse(it))
                }
            )
    }

    /**
     * 支付宝后续升级
     */
    override fun alipayUpgradePay(upgrade: Long) {
        view.showLoading("支付中", false)
        // This mirrors wechatUpgradePay: no order event, and the result is launched as an upgrade.
        ApiClient.postForm("/index/Order/alipayupgrade")
            .add("upgrade", upgrade)
            .asResponse<AlipayOrderInfoBean>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                {
                    view.hideLoading()
                    launchAlipay(true, it.alipay)
                },
                {
                    view.hideLoading()
                    view.showError(ThrowableParser.parse(it))
                }
            )
    }

    /**
     * 调起支付宝支付并处理支付结果
     */
    fun launchAlipay(isUpgrade: Boolean, info: String?) {
        // A null or empty order string stops here with an error, because AlipayPayInfo needs the
        // signed order info.
        if (info.isNullOrEmpty()) {
            view.showError("订单信息异常，请稍后再试")
            return
        }
        PayManager.pay(
            AlipayPayment(),
            ActivityUtils.getTopActivity(),
            AlipayPayInfo(info),
            object : PayCallback {
                // The success path matches launchWechatPay: it logs the pay event and then sends
                // either onMemberUpgradeCompleted or onPaySuccess.
                override fun onSuccess() {
                    if (VIPCenterActivity.umSource.isEmpty()) {
                        EventTracker.trackEvent(view.provideContext(), "vipcenter.pay", null)
                    } else {
                        EventTracker.trackEvent(
                            view.provideContext(),
                            "vipcenter.pay",
                            mapOf("source" to VIPCenterActivity.umSource)
                        )
                    }
                    if (isUpgrade) {
                        view.onMemberUpgradeCompleted()
                    } else {
                        view.onPaySuccess()
                    }
                }

                override fun onFailed(code: Int, errorInfo: String?) {
                    view.showError(errorInfo ?: "支付失败")
                }
            }
        )
    }

}
