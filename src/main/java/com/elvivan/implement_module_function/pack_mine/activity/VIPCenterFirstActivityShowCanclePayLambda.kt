/*
 * Callback that makes the activity's cancel-pay popup visible.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class VIPCenterFirstActivityShowCanclePayLambda(
    private val activity: VIPCenterFirstActivity,
) : () -> Unit {
    override fun invoke() {
        activity.setCanclePayPopupVisible(true)
    }
}
