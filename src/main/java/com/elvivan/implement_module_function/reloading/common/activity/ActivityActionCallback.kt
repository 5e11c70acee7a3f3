/*
 * Adapts the activity's pending-action step to a no-argument function, so invoking it runs
 * performPendingAction.
 */
package com.elvivan.implement_module_function.reloading.common.activity

class ActivityActionCallback(private val activity : ReloadingVideoSaveSuccessActivity):Function0<Unit> {

    fun runActivityAction(){
        activity.performPendingAction()
    }

    override fun invoke() {
        runActivityAction()
    }
}
