/*
 * On confirming the cancel-pay dialog, switches the order's payment way away from the given pay
 * type, re-clicks the bottom price button and refreshes the coupon dialog.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.elvivan.implement_module_function.widget.dialog.CanclePayXPopup

class VIPCenterFirstActivityCancelPayConfirm(
    private val payType: Int,
    private val activity: VIPCenterFirstActivity,
) : CanclePayXPopup.ConfirmListener {
    override fun onConfirm() {
        // payType 0 maps to pay_ways 1. Any other payType maps to pay_ways 0.
        if (payType == 0) {
            activity.payRequest.pay_ways = 1
        } else {
            activity.payRequest.pay_ways = 0
        }
        activity.binding.highPriceBottomPopup.performClick()
        activity.couponDialog.refreshCoupons()
    }
}
