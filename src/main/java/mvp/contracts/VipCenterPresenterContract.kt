/*
 * Declares the VIP centre's requests and the callbacks its screen exposes. The requests cover
 * captcha and one-click login, packages by pay way, carousel texts and images, discount and
 * retention popups, coupons, and WeChat or Alipay purchase and upgrade payments. Presenter extends
 * MvpPresenter<View2>, so a presenter is typed to this View2.
 */
package mvp.contracts

import com.elvivan.implement_module_function.bean.CarouselTextBean
import com.elvivan.implement_module_function.bean.CarouselTextImageBean
import com.elvivan.implement_module_function.bean.HighPriceGuidanceBean
import com.elvivan.module.common.bean.AliPayAppSignStatusBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VIPRetainBean
import com.elvivan.module.common.bean.VipCenterBean
import mvp.MvpPresenter
import mvp.MvpView

/**
 * The VIP centre (VIPCenterActivity and VipCenterPresenter): the screen's callbacks under the
 * screen's names, the requests under the presenter's names.
 */
class VipCenterPresenterContract {
    /**
     * The callbacks of this View2 include a failed one-click login but declare no pay-cancelled or
     * need-bind-phone callback.
     */
    interface View2 : MvpView {
        fun onVipCenterData(currentPayType: Int, vipCenterBean: VipCenterBean)

        fun onCarouselTexts(carouselTextBeanList: List<CarouselTextBean>)

        fun onCarouselTextImages(carouselTextImageBeanList: List<CarouselTextImageBean>)

        fun onSmsCodeSent()

        fun onOneKeyLoginFailed()

        /**
         * The callbacks for retain, discount, high-price guidance and upgrade popup take nullable
         * beans; onVipCenterData and onAliPaySignStatus always get non-null ones.
         */
        fun onRetainInfo(bean: VIPRetainBean?)

        fun onDiscountInfo(bean: VIPDiscountInfoBean?)

        fun onAliPaySignStatus(bean: AliPayAppSignStatusBean)

        fun onHighPriceGuidance(bean: HighPriceGuidanceBean?)

        /**
         * url may be null, so the screen must check it before using it.
         */
        fun onAliPayOrder(url: String?)

        fun onPaySuccess()

        fun onMemberUpgradeCompleted()

        fun onMemberUpgradePopup(bean: MemberUpgradePopupBean?)

        fun onBindMobileSuccess()
    }

    interface Presenter : MvpPresenter<View2> {
        fun sendCaptcha(mobile: String)

        fun loadVipPackages(payWay: Int)

        fun loadMemberText()

        fun loadMemberImages()

        fun loginWithSms(mobile: String, smsCode: String)

        fun loadHighPriceGuidance(goodsId: Long)

        /**
         * token is nullable, unlike the mobile and code strings passed to loginWithSms.
         */
        fun oneClickLogin(token: String?)

        fun loadDiscountPopup()

        fun loadRetentionReminder()

        fun loadUserCoupon(type: Int)

        /**
         * couponId may be null; type is the order source.
         */
        fun payWechatOrder(goodsId: Long, couponId: Long?, type: String)

        /**
         * Upgrade payments take only the upgrade id, with no coupon or order source, both for
         * WeChat here and for Alipay in alipayUpgradePay.
         */
        fun wechatUpgradePay(upgrade: Long)

        fun checkAgreement()

        /**
         * Same arguments as payWechatOrder plus the pay way (2 hands the order to the screen).
         */
        fun payAlipayOrder(goodsId: Long, couponId: Long?, type: String, payWay: Int)

        fun alipayUpgradePay(upgrade: Long)
    }
}
