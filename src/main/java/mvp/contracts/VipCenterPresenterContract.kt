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

class VipCenterPresenterContract {
    interface View2 : MvpView {
        fun showVipCenter(currentTab: Int, bean: VipCenterBean)

        fun showError()

        fun showToast(message: String?)

        fun showPaySuccess()

        /**
         * The retain, upgrade, guidance and discount beans may arrive null, so the view must
         * handle their absence.
         */
        fun showVipRetain(bean: VIPRetainBean?)

        fun showCarouselImages(banner: List<CarouselTextImageBean>)

        fun showCarouselText(images: List<CarouselTextBean>)

        fun showMemberUpgradePopup(bean: MemberUpgradePopupBean?)

        fun showHighPriceGuidance(bean: HighPriceGuidanceBean?)

        fun showVipDiscount(bean: VIPDiscountInfoBean?)

        /**
         * Unlike the optional beans above, the sign status bean is never null.
         */
        fun showAliPaySignStatus(bean: AliPayAppSignStatusBean)

        fun showPayFailed()

        /**
         * Java code calling showLoading must catch or declare NoSuchMethodException because of
         * this annotation.
         */
        @Throws(NoSuchMethodException::class)
        fun showLoading()

        fun hideLoading()
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadCarousel()

        fun loadBannerText(type: String?)

        fun loadVipCenter()

        fun loadVipRetain(userId: Long)

        fun loadMemberUpgradePopup()

        fun loadHighPriceGuidance()

        fun loadVipDiscount(tabIndex: Int)

        fun selectTab(tab: Int)

        /**
         * couponId may be null, and unlike submitOrder no pageType is passed.
         */
        fun createOrder(productId: Long, couponId: Long?, payType: String)

        fun loadVipCenterUser(value: Long)

        fun payByAlipay(payOrderNo: String, orderTitle: String)

        fun queryAliPayStatus(payOrderNo: String)

        fun checkPayResult()

        fun cancelOrder(orderId: Long)

        /**
         * Same arguments as createOrder plus a pageType.
         */
        fun submitOrder(productId: Long, couponId: Long?, payType: String, pageType: Int)
    }
}
