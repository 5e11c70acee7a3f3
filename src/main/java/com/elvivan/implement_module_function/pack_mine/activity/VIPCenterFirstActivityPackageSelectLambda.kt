/*
 * Turns a selected VIP package into an order by passing the pay type with the bean's id, grade,
 * equity code id and subscribe mode to createOrder.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.elvivan.module.common.bean.VIPPackageBean
import toast.ToastUtils2

class VIPCenterFirstActivityPackageSelectLambda(
    private val activity: VIPCenterFirstActivity,
) : (Int, VIPPackageBean?) -> Unit {
    override fun invoke(payType: Int, bean: VIPPackageBean?) {
        // A null bean shows an error toast, hides the cancel-pay popup and returns without
        // creating an order.
        val selectedBean = bean ?: run {
            ToastUtils2.show("数据异常，请稍后再试")
            activity.setCanclePayPopupVisible(false)
            return
        }
        val id = selectedBean.id
        val vipGrade = selectedBean.grade
        // Null when the bean has no extended_text.
        val equityCodeId = selectedBean.extended_text?.equity_code_id
        val level = selectedBean.subscribe_mode
        activity.createOrder(payType, id, vipGrade, equityCodeId, level)
    }
}
