/*
 * Upgrade click: when subscribeRuleExplain is 2 it only shows the payment agreement text;
 * otherwise it ticks the agreement and starts payment.
 */
package com.elvivan.implement_module_function.pack_mine.activity

internal class ClickUpgradeAction(private val activity: VIPCenterActivity) : Function0<Unit> {
  override fun invoke() {
    if (activity.subscribeRuleExplain == 2) {
      activity.showPaymentAgreementDescFromRef()
      return
    }
    activity.setAgreementChecked(true)
    activity.binding.agreementCheckBox.isSelected = true
    activity.triggerPay()
  }
}
