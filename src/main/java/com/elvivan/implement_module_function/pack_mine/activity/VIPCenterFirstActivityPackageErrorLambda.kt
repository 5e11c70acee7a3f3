/*
 * Callback for a package error that hides the activity's cancel-pay popup.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class VIPCenterFirstActivityPackageErrorLambda(
    private val activity: VIPCenterFirstActivity,
) : () -> Unit {
    override fun invoke() {
        activity.setCanclePayPopupVisible(false)
    }
}
