/*
 * Gates SMS login on the checkbox flag. Unchecked shows a toast and stops, while checked passes
 * the phone and code unchanged to the presenter's loginBySms.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import toast.ToastUtils2

class SmsSubmitLambda(private val activity: VIPCenterActivity) : Function3<Boolean, String, String, Unit> {
    fun onSmsSubmit(checked: Boolean, phone: String, code: String) {
        if (!checked) {
            ToastUtils2.showToast("请阅读并同意用户协议和隐私政策")
        } else {
            VIPCenterActivity.getPresenter(this.activity).loginBySms(phone, code)
        }
    }

    override fun invoke(p0: Boolean, p1: String, p2: String) {
        onSmsSubmit(p0, p1, p2)
    }
}
