/*
 * Declares the presenter requests of the first-time VIP offer and the callbacks its screen
 * exposes. The requests cover packages by pay way, carousel texts and images, SMS and one-click
 * login, retention and discount data, coupons, and WeChat or Alipay orders and upgrades. Presenter
 * extends MvpPresenter<View2>, so each presenter is bound to this View2 type.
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
 * The first-time VIP offer (VIPCenterFirstActivity and VipCenterFirstPresenter): the screen's
 * callbacks under the screen's names, the requests under the presenter's names.
 */
class VipCenterContract {
    interface View2 : MvpView {
        fun onVipCenterLoaded(payType: Int, vipCenterBean: VipCenterBean)

        fun onCarouselTexts(carouselTextBeanList: List<CarouselTextBean>)

        fun onCarouselImages(carouselTextImageBeanList: List<CarouselTextImageBean>)

        /**
         * Login and phone binding report through this callback and the next two; none of the three
         * carries data.
         */
        fun onSmsCodeSent()

        fun onNeedBindPhone()

        fun onBindPhoneSuccess()

        /**
         * This callback and the next three take nullable beans, so the screen must handle null.
         * Among the bean callbacks, only onVipCenterLoaded and onAliPayStatus always receive a
         * non-null bean.
         */
        fun onRetainDataLoaded(bean: VIPRetainBean?)

        fun onDiscountInfo(bean: VIPDiscountInfoBean?)

        fun onMemberUpgradeInfo(bean: MemberUpgradePopupBean?)

        fun onHighPriceGuidance(bean: HighPriceGuidanceBean?)

        fun onAliPayStatus(bean: AliPayAppSignStatusBean)

        /**
         * signUrl is nullable, so the screen must cope with a missing URL before it starts
         * signing.
         */
        fun startAliPaySign(signUrl: String?)

        fun onPaySuccess()

        fun onMemberUpgradeDone()

        /** cancelledPayType: 0 WeChat, 1 Alipay. */
        fun onPayCancelled(cancelledPayType: Int)
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadMemberText()

        fun loadMemberImages()

        fun sendSmsCode(mobile: String)

        fun loadVipPackages(payWay: Int)

        fun loginWithSms(mobile: String, smsCode: String)

        fun loadHighPriceGuidance(goodsId: Long)

        fun checkAgreement()

        fun loadDiscountRetention()

        fun loadUserCoupon(type: Int)

        fun loadRetentionReminder()

        /**
         * loginToken is nullable, unlike the mobile and code strings that loginWithSms requires.
         */
        fun oneClickLogin(loginToken: String?)

        /**
         * equityCodeId may be null; type is the order source.
         */
        fun createWechatOrder(goodsId: Long, equityCodeId: Long?, type: String)

        /**
         * Upgrade orders are keyed only by upgradeId, with no goods, equity code or order source,
         * unlike createWechatOrder.
         */
        fun createWechatUpgradeOrder(upgradeId: Long)

        fun createAlipayUpgradeOrder(upgradeId: Long)

        /**
         * Same arguments as createWechatOrder plus the pay way (2 hands the order to the screen).
         */
        fun createAlipayOrder(goodsId: Long, equityCodeId: Long?, type: String, payWay: Int)
    }
}
