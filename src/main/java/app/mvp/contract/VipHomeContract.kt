/*
 * MVP contract for a VIP home page: the Presenter sets a tab index, loads goods, banners, user
 * comments, prices, the upgrade popup and user info, and creates normal or upgrade orders. Its
 * View2 renders each result and toggles content, empty and progress states.
 */
package app.mvp.contract

import com.elvivan.module.common.bean.BannerBean
import com.elvivan.module.common.bean.HighPriceBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VipCenterBean
import com.elvivan.module.common.bean.VipCenterUserCommentBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

/**
 * VIP 会员中心契约。
 */
class VipHomeContract {
    interface Presenter : MvpPresenter<View2> {
        fun setTabIndex(index: Int)
        fun loadGoods(goodsId: Long)
        fun loadBanners()
        fun loadUserComments()
        /**
         * Tab selection takes an Int goods id, while loadGoods and queryPrice take a Long.
         */
        fun selectTabIndex(goodsId: Int)
        fun queryPrice(goods: Long)
        fun createOrder(goodsId: Long, equityCodeId: Long?, type: String)
        /**
         * Same parameters as createOrder, with equityCodeId nullable.
         */
        fun createUpgradeOrder(goodsId: Long, equityCodeId: Long?, type: String)
        fun loadUpgradePopup()
        fun loadUserInfo(userId: Long)

        fun openUrl(url: String?)
    }

    interface View2 : MvpView {
        fun showVipCenter(bean: VipCenterBean)
        fun showEmpty()
        fun showUserComments(comments: MutableList<VipCenterUserCommentBean>)
        /**
         * The banner list itself may be null, unlike the comments list.
         */
        fun showBanners(itemData: MutableList<BannerBean>?)
        fun showHighPrice(bean: HighPriceBean?)
        fun showContent()
        fun showUpgradePopup(bean: MemberUpgradePopupBean?)
        fun showDiscountInfo(bean: VIPDiscountInfoBean?)
        fun hideProgress()
    }
}
