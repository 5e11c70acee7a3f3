/*
 * Reloads the upgrade popup data through the presenter each time it is invoked.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class RefreshAction(private val activity: VIPCenterFirstActivity) : Function0<Unit> {

    override fun invoke() {
        activity.presenter.loadUpgradePopup()
    }
}
