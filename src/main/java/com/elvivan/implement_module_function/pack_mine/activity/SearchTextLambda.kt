/*
 * Takes the submitted text and hands it unchanged to the presenter as a code to redeem.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class SearchTextLambda(private val activity: VIPCenterActivity) : Function1<String, Unit> {
    fun onTextSubmit(it: String) {
        VIPCenterActivity.getPresenter(this.activity).redeemCode(it)
    }

    override fun invoke(p0: String) {
        onTextSubmit(p0)
    }
}
