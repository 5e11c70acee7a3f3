package com.elvivan.picedit.patch_work

import app.analytics.PushSdk
import app.settings.ToastHelper

// Hands the export result back on the UI thread; an empty result is reported as a failure.
class LicenseResultCallback(private val activity: LicenseResultActivity, confirmFun: (String) -> Unit) : PushSdk.ExportListener {

    val confirmFun = confirmFun

    override fun onSuccess(licenseKey: String?) {
        activity.runOnUiThread {
            fun dispatchResult(licenseKey: String?, activity: LicenseResultActivity, confirmFun: (String) -> Unit) {
                if (licenseKey.isNullOrEmpty()) {
                    LicenseResultActivity.performPendingAction(activity)
                    ToastHelper.showToast("制作失败，请稍后重试")
                } else {
                    confirmFun.invoke(licenseKey)
                }
            }
            dispatchResult(licenseKey, activity, confirmFun)
        }
    }

}
