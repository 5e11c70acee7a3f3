/*
 * Handles the member-upgrade popup's buttons by relaying to the activity's presenter and to a step
 * counter stored in the activity. Confirm at position 1 queries a price for the upgrade id, and
 * other positions load user info with it. Close either advances the step or, at step 3, ends the
 * flow.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import aspect.TraceAnnotation
import app.helper.AppConfig
import com.elvivan.module.common.bean.MemberUpgradeDetailsBean
import com.elvivan.module.common.widget.dialog.VIPCenterMemberUpgradeXPopup

class UpgradeClickListener(private val activity: VIPCenterActivity) :
    VIPCenterMemberUpgradeXPopup.UpgradeListener {
    // Execution is wrapped by an aspect bound to this annotation
    @TraceAnnotation
    override fun onConfirm(position: Int, upgradeDetailsBean: MemberUpgradeDetailsBean) {
        payUpgrade(position, upgradeDetailsBean)
    }

    private fun payUpgrade(position: Int, upgradeDetailsBean: MemberUpgradeDetailsBean) {
        if (position == 1) {
            VIPCenterActivity.getPresenter(this.activity).queryPrice(upgradeDetailsBean.id)
        } else {
            VIPCenterActivity.getPresenter(this.activity).loadUserInfo(upgradeDetailsBean.id)
        }
    }

    override fun onClose() {
        if (VIPCenterActivity.getStep(this.activity) == 3) {
            if (AppConfig.hasPendingLogin()) {
                VIPCenterActivity.finishUpgradeFlow(this.activity)
            } else {
                VIPCenterActivity.setLoginDialog(this.activity, true)
            }
        } else {
            // For example, step 1 becomes 2 and the presenter then selects tab 2, because the new
            // step is read back after it is set.
            VIPCenterActivity.setStep(this.activity, VIPCenterActivity.getStep(this.activity) + 1)
            VIPCenterActivity.getPresenter(this.activity).selectTab(VIPCenterActivity.getStep(this.activity))
        }
    }
}
