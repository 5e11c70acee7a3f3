/*
 * Defines the contract between the retention offer screen and its presenter. The presenter starts
 * the payments, and the view reports each outcome through its four callbacks.
 */
package com.elvivan.scan.function.retain

import mvp.MvpPresenter
import mvp.MvpView

class RetainCallbacks {
    interface RetainView : MvpView {

        fun onRetainAccepted()

        fun onRetainDeclined()

        fun onLiftupDeclined()

        fun onLiftupAccepted(goods_type: Int)
    }

    interface PayCallback : MvpPresenter<RetainView> {

        fun onPayResult(result: Int)

        fun payByOther(planId: Long, amount: Long?, fromWhere: String, goods_type: Int)

        fun payByAli(planId: Long, amount: Long?, fromWhere: String, goods_type: Int)
    }

}
