/*
 * Login callback that shows a toast and stops when the agreement is not selected. Otherwise it
 * passes the mobile number and SMS code to the presenter.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import toast.ToastUtils2

class VIPCenterFirstActivityLoginLambda(
    private val activity: VIPCenterFirstActivity,
) : (Boolean, String, String) -> Unit {
    override fun invoke(isAgreementSelected: Boolean, mobile: String, smsCode: String) {
        if (!isAgreementSelected) {
            ToastUtils2.show("请阅读并同意用户协议和隐私政策")
            return
        }
        activity.presenter.loginWithSms(mobile, smsCode)
    }
}
