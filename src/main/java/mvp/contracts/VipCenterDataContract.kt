package mvp.contracts

import com.elvivan.module.common.bean.BannerBean
import com.elvivan.module.common.bean.HighPriceBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VipCenterBean
import com.elvivan.module.common.bean.VipCenterUserCommentBean
import mvp.MvpPresenter
import mvp.MvpView

/**
 * 会员中心数据契约类，定义 Presenter 和 View 的接口
 */
class VipCenterDataContract {

    /**
     * View 层接口，表示视图的操作
     */
    interface View2 : MvpView {
        // 显示会员中心信息
        fun showVipCenter(bean: VipCenterBean)

        // 显示轮播图，接收一个可空的轮播图列表
        fun showBanners(list: List<BannerBean>?)

        // 显示用户评论信息
        fun showComments(comments: List<VipCenterUserCommentBean>)

        // 隐藏加载中UI
        override fun hideLoading()

        // 显示会员升级弹窗，接收一个会员升级弹窗信息，可空
        fun showMemberUpgradePopup(bean: MemberUpgradePopupBean?)

        // 显示高价提示信息，接收一个高价提示的信息，可空
        fun showHighPrice(bean: HighPriceBean?)

        // 显示会员折扣信息，接收一个会员折扣信息，可空
        fun showVipDiscount(bean: VIPDiscountInfoBean?)

        // 显示支付失败提示
        fun showPayFailed()

        // 显示支付成功提示
        fun showPaySuccess()
    }

    /**
     * Presenter 层接口，表示模型的操作和业务逻辑
     */
    interface Presenter : MvpPresenter<View2> {
        // 加载轮播图数据
        fun loadBanners()

        // 选择会员中心的Tab，接收一个 Tab 索引值
        fun selectTab(tabIndex: Int)

        // 加载会员中心数据
        fun loadVipCenter()

        // 加载用户评论数据
        fun loadComments()

        // 根据类型加载消息数据
        fun loadMessage(type: String?)

        // 加载会员折扣数据
        fun loadVipDiscount(vipCenterId: Int)

        // 创建订单，接收商品ID、优惠券ID、支付方式
        fun createOrder(productId: Long, couponId: Long?, payType: String)

        // 加载会员挽留数据
        fun loadVipRetain(couponId: Long)

        // 加载会员用户数据
        fun loadVipCenterUser(value: Long)

        // 取消订单
        fun cancelOrder(orderId: Long)

        // 提交订单，接收商品ID、优惠券ID、支付方式
        fun submitOrder(productId: Long, couponId: Long?, payType: String)
    }
}
