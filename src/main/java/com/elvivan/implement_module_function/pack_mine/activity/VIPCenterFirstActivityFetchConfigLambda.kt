/*
 * Callback that asks the activity's presenter to fetch the switch configuration.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class VIPCenterFirstActivityFetchConfigLambda(
    private val activity: VIPCenterFirstActivity,
) : () -> Unit {
    override fun invoke() {
        activity.presenter.fetchSwitchConfig()
    }
}
