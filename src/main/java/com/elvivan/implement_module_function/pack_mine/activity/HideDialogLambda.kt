/*
 * Adapts a no-argument callback into a call that hides the activity's login dialog by passing
 * false.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class HideDialogLambda(private val activity: VIPCenterActivity) : Function0<Unit> {
    fun hideDialog() {
        VIPCenterActivity.setLoginDialog(this.activity, false)
    }

    override fun invoke() {
        hideDialog()
    }
}
