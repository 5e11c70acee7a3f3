/*
 * Marks the agreement as accepted on the activity, ticks its checkbox view, then refreshes the
 * upgrade button.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class VIPCenterFirstActivityAgreeSelectLambda(
    private val activity: VIPCenterFirstActivity,
) : () -> Unit {
    override fun invoke() {
        activity.setAgreementState(true)
        activity.binding.agreementCheck.isSelected = true
        activity.refreshUpgradeButton()
    }
}
