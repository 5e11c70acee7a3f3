/*
 * A no-argument callback that asks the activity's presenter to load the upgrade popup again.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class RefreshAction(private val activity: VIPCenterActivity) : Function0<Unit> {
    fun refresh() {
        VIPCenterActivity.getPresenter(this.activity).loadUpgradePopup()
    }

    override fun invoke() {
        refresh()
    }
}
