/*
 * Forwards the entered text to presenter.redeemCode as is, with no empty-input check.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class InputAction(private val activity: VIPCenterFirstActivity) : Function1<String, Unit> {

    override fun invoke(it: String) {
        activity.presenter.redeemCode(it)
    }
}
