/*
 * Toggles between the activity's two tabs. When tab 2 is selected it opens tab one, and any other
 * value opens tab two.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class StatusNavLambda(private val activity: VIPCenterActivity) : Function0<Unit> {
    fun navigateByStatus() {
        if (VIPCenterActivity.getSelectedTab(this.activity) == 2) {
            VIPCenterActivity.openTabOne(this.activity)
        } else {
            VIPCenterActivity.openTabTwo(this.activity)
        }
    }

    override fun invoke() {
        navigateByStatus()
    }
}
