/*
 * Starts the activity's subscribe flow directly, without CheckStatusAction's rule check.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class LoginAction(private val activity: VIPCenterFirstActivity) : Function0<Unit> {

    override fun invoke() {
        activity.showSubscribeFlow()
    }
}
