/*
 * Logs in with the mobile number and SMS code, but only after the user has agreed to the terms;
 * otherwise it shows a toast asking for agreement.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import toast.ToastUtils2

internal class SmsLoginCallback(private val activity: VIPCenterActivity) : Function3<Boolean, String, String, Unit> {
  override fun invoke(isAgree: Boolean, mobile: String, smsCode: String) {
    if (!isAgree) {
      ToastUtils2.show("请阅读并同意用户协议和隐私政策")
      return
    }
    activity.presenter.loginWithSms(mobile, smsCode)
  }
}
