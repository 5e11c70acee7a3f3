/*
 * Declares what the coupon popup's view and presenter must provide: paying through two channels,
 * refreshing membership afterwards, and reporting failure.
 */
package com.elvivan.scan.function.coupon

import mvp.MvpPresenter
import mvp.MvpView

class CouponPopContract {
    interface View : MvpView {
        fun onPayFailed()
        fun onMembershipUpdated(level: Int)
    }

    interface Presenter : MvpPresenter<View> {
        fun payWithAlipay(goodsId: Long, equityCodeId: Long?, type: String, level: Int)
        fun payWithWechat(goodsId: Long, equityCodeId: Long?, type: String, level: Int)
        fun fetchMemberInfo(level: Int)
    }
}
