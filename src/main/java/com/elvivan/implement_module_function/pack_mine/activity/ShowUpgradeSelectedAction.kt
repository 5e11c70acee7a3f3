/*
 * Ticks the payment agreement, both in activity state and on the checkbox, then starts payment.
 */
package com.elvivan.implement_module_function.pack_mine.activity

internal class ShowUpgradeSelectedAction(private val activity: VIPCenterActivity) : Function0<Unit> {
  override fun invoke() {
    activity.setAgreementChecked(true)
    activity.binding.agreementCheckBox.isSelected = true
    activity.triggerPay()
  }
}
