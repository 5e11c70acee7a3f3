/*
 * Gates SMS login behind the agreement checkbox: unchecked shows a toast and stops, while checked
 * passes the mobile and code to presenter.loginWithSms.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import toast.ToastUtils2

class AgreementConfirmAction(private val activity: VIPCenterFirstActivity) : Function3<Boolean, String, String, Unit> {

    override fun invoke(isChecked: Boolean, mobile: String, smsCode: String) {
        if (!isChecked) {
            ToastUtils2.showToast("请阅读并同意用户协议和隐私政策")
            return
        }
        activity.presenter.loginWithSms(mobile, smsCode)
    }
}
