/*
 * A no-argument callback that switches the given activity to its second tab when invoked.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class OpenPageLambda(private val activity: VIPCenterActivity) : Function0<Unit> {
    fun openPage() {
        VIPCenterActivity.openTabTwo(this.activity)
    }

    override fun invoke() {
        openPage()
    }
}
