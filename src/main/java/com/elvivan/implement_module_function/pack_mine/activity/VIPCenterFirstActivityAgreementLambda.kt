/*
 * Agreement callback: when pageType is 2 it opens the login dialog, otherwise it accepts the
 * agreement, ticks the checkbox and refreshes the upgrade button.
 */
package com.elvivan.implement_module_function.pack_mine.activity

class VIPCenterFirstActivityAgreementLambda(
    private val activity: VIPCenterFirstActivity,
) : () -> Unit {
    override fun invoke() {
        if (activity.pageType == 2) {
            activity.showLoginDialog()
        } else {
            activity.setAgreementState(true)
            activity.binding.agreementCheck.isSelected = true
            activity.refreshUpgradeButton()
        }
    }
}
