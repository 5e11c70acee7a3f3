/*
 * Callback that forwards a phone number to the presenter to send an SMS code.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class VIPCenterFirstActivitySmsLambda(
    private val activity: VIPCenterFirstActivity,
) : (String) -> Unit {
    override fun invoke(phone: String) {
        activity.presenter.sendSmsCode(phone)
    }
}
