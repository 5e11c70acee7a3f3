/*
 * Turns a chosen VIP package and pay type into an order. A null package shows a data-error toast
 * and closes the screen; otherwise the package's fields go to payWithOrderStatic.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.elvivan.module.common.bean.VIPPackageBean
import toast.ToastUtils2

internal class PackageSelectedCallback(private val activity: VIPCenterActivity) : Function2<Int, VIPPackageBean?, Unit> {
  override fun invoke(payType: Int, bean: VIPPackageBean?) {
    if (bean == null) {
      ToastUtils2.show("数据异常，请稍后再试")
      activity.finishFromOutside(false)
      return
    }
    val packageId = bean.id
    val packageGrade = bean.grade
    // Null when the package has no extended text.
    val equityCodeId = bean.extended_text?.equity_code_id
    val subscribeMode = bean.subscribe_mode
    activity.payWithOrderStatic(payType, packageId, packageGrade, equityCodeId, subscribeMode)
  }
}
