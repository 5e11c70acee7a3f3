/*
 * When subscribeRuleExplain is 2 this shows the payment agreement description; any other value
 * goes straight to the subscribe flow.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class CheckStatusAction(private val activity: VIPCenterFirstActivity) : Function0<Unit> {

    override fun invoke() {
        if (activity.subscribeRuleExplain == 2) {
            activity.showPaymentAgreementDesc()
            return
        }
        activity.showSubscribeFlow()
    }
}
