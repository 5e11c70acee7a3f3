/*
 * Callable that forwards each invocation to the activity's retry().
 */
package com.elvivan.implement_module_function.reloading.common.activity

class RetryAction(private val activity: ReloadingVideoMakeSuccessActivity): () -> Unit {

    override fun invoke() {
        activity.retry()
    }
}
