/*
 * Handles a package-load result by forwarding the integer argument and the package's id, grade and
 * optional equity code id to the activity's order creation. A null package instead shows a toast
 * and hides the login dialog, so no order is attempted.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.elvivan.module.common.bean.VIPPackageBean
import toast.ToastUtils2

class PackageLoadLambda(private val activity: VIPCenterActivity) :
    Function2<Int, VIPPackageBean?, Unit> {
    fun onPackageLoaded(value: Int, packageBean: VIPPackageBean?) {
        if (packageBean == null) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            VIPCenterActivity.setLoginDialog(this.activity, false)
            return
        }
        val packageId = packageBean.id
        val packageGrade = packageBean.grade
        // Stays null when extended_text is absent, and the order is still created without it.
        var equityCodeId: Long? = null
        if (packageBean.extended_text != null) {
            equityCodeId = packageBean.extended_text?.equity_code_id
        }
        VIPCenterActivity.createPackageOrder(this.activity, value, packageId, packageGrade, equityCodeId)
    }

    override fun invoke(p0: Int, p1: VIPPackageBean?) {
        onPackageLoaded(p0, p1)
    }
}
