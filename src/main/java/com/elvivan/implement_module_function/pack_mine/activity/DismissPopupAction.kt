/*
 * Clears the activity's subscribeCheck flag on popup dismissal and does nothing else.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class DismissPopupAction(private val activity: VIPCenterFirstActivity) : Function0<Unit> {

    override fun invoke() {
        activity.subscribeCheck = false
    }
}
