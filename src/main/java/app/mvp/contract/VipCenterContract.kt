/*
 * MVP contract for the VIP center. The Presenter loads the center data, carousels, discount info,
 * upgrade popup, goods, prices and user info, creates normal or upgrade orders, redeems codes,
 * opens URLs and reports events. Its View2 receives each result through its own show method and
 * switches between content, empty, loading-error and network-error states.
 */
package app.mvp.contract

import com.elvivan.implement_module_function.bean.CarouselTextBean
import com.elvivan.implement_module_function.bean.CarouselTextImageBean
import com.elvivan.implement_module_function.bean.HighPriceGuidanceBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VIPRetainBean
import com.elvivan.module.common.bean.VipCenterBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

/**
 * 会员中心契约（VIP Center）
 */
class VipCenterContract {
    interface View2 : MvpView {
        fun showVipCenter(index: Int, data: VipCenterBean)
        fun showImageCarousel(index: MutableList<CarouselTextImageBean>)
        fun showTextCarousel(index: MutableList<CarouselTextBean>)
        fun showDiscountInfo(index: VIPDiscountInfoBean?)
        fun showUpgradePopup(index: MemberUpgradePopupBean?)
        fun showEmpty()
        fun showBadgeCount(index: Int)
        fun showContent()
        fun hideProgress()
        @Throws(NoSuchMethodException::class)
        fun showLoadingError()
        fun showNetworkError()
        fun showHighPriceGuidance(index: HighPriceGuidanceBean?)
        fun showRetainDialog(index: VIPRetainBean?)
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadVipCenter()
        fun loadCarousel()
        fun loadDiscountInfo()
        fun loadUpgradePopup()
        fun openUrl(url: String?)
        fun redeemCode(code: String)

        fun loadUserInfo(
            userId: Long,
        )
        /**
         * equityCodeId is nullable and type is a required string, the same shape as
         * createUpgradeOrder.
         */
        fun createOrder(
            goodsId: Long,
            equityCodeId: Long?,
            type: String,
        )
        fun loadGoods(index: Long)
        fun queryPrice(index: Long)
        fun createUpgradeOrder(
            goodsId: Long,
            equityCodeId: Long?,
            type: String,
        )
        fun selectTab(goodsId: Int)

        fun loadPageSize(index: Int)

        fun reportEvent(
            eventKey: String,
            params: String,
        )
    }
}
