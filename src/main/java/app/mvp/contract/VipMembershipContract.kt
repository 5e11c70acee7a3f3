/*
 * MVP contract for a VIP membership home page. The Presenter selects tabs, loads the center data,
 * goods, prices, carousels, discount info, the upgrade popup and user info, creates normal or
 * upgrade orders, redeems codes, opens URLs and reports events. Its View2 shows each result and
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
 * 会员首页 MVP 契约。
 */
class VipMembershipContract {
    interface Presenter : MvpPresenter<View2> {
        fun selectTab(goods: Int)
        fun loadVipCenter()
        fun loadGoods(page: Long)
        fun queryPrice(goods: Long)
        /**
         * equityCodeId may be null, and both order methods take the same three parameters.
         */
        fun createOrder(goodsId: Long, equityCodeId: Long?, type: String)
        fun createUpgradeOrder(goodsId: Long, equityCodeId: Long?, type: String)
        fun loadUpgradePopup()
        fun loadCarousel()
        fun loadDiscountInfo()
        fun openUrl(url: String?)
        fun redeemCode(code: String)

        fun loadUserInfo(userId: Long)

        fun loadPageSize(messageId: Int)

        fun reportEvent(localEventId: String, eventParams: String)
    }

    interface View2 : MvpView {
        /**
         * Carries a bottom tab index alongside a non-null VipCenterBean.
         */
        fun showVipCenter(bottomTabIndex: Int, bean: VipCenterBean)
        fun showEmpty()
        @Throws(NoSuchMethodException::class)
        fun showLoadingError()
        fun showRetainDialog(bean: VIPRetainBean?)
        fun showNetworkError()
        fun showHighPriceGuidance(bean: HighPriceGuidanceBean?)
        fun showImageCarousel(list: MutableList<CarouselTextImageBean>)
        fun showUpgradePopup(bean: MemberUpgradePopupBean?)
        fun showTextCarousel(list: MutableList<CarouselTextBean>)
        fun showDiscountInfo(info: VIPDiscountInfoBean?)
        fun showContent()
        fun hideProgress()
    }
}
