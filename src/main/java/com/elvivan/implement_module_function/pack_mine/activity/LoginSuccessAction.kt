/*
 * Sets subscribeCheck to true after login; DismissPopupAction and RetainPopupListener clear the
 * same flag.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class LoginSuccessAction(private val activity: VIPCenterFirstActivity) : Function0<Unit> {

    override fun invoke() {
        activity.subscribeCheck = true
    }
}
