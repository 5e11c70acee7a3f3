/*
 * Starts guide payment once a package loads; a null package instead shows an error toast and
 * clears subscribeCheck, ending the subscribe check.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.elvivan.module.common.bean.VIPPackageBean
import toast.ToastUtils2

class PackageLoadedAction(private val activity: VIPCenterFirstActivity) : Function2<Int, VIPPackageBean?, Unit> {

    override fun invoke(payType: Int, vipPackage: VIPPackageBean?) {
        if (vipPackage == null) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            activity.subscribeCheck = false
            return
        }
        // When extended_text is absent, the equity code id passed is null.
        activity.startPayFromGuide(payType, vipPackage.id, vipPackage.grade, vipPackage.extended_text?.equity_code_id)
    }
}
