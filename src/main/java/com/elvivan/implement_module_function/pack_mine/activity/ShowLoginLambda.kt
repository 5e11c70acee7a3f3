/*
 * A no-argument callback that shows the activity's login dialog by passing true to setLoginDialog.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class ShowLoginLambda(private val activity: VIPCenterActivity) : Function0<Unit> {
    fun showLogin() {
        VIPCenterActivity.setLoginDialog(this.activity, true)
    }

    override fun invoke() {
        showLogin()
    }
}
