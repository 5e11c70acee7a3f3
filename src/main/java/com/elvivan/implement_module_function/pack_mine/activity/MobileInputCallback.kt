/*
 * Passes the entered mobile number to the presenter to request a captcha.
 */
package com.elvivan.implement_module_function.pack_mine.activity

internal class MobileInputCallback(private val activity: VIPCenterActivity) : Function1<String, Unit> {
  override fun invoke(it: String) {
    activity.presenter.sendCaptcha(it)
  }
}
