/*
 * Member upgrade popup listener. Starting an upgrade creates a WeChat or Alipay upgrade order for
 * the detail's id. Closing raises the activity's clickCount and reloads coupons until the count
 * reaches 3, then leaves the flow.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import app.settings.AppSettings
import aspect.TraceAnnotation
import com.elvivan.module.common.bean.MemberUpgradeDetailsBean
import com.elvivan.module.common.widget.dialog.VIPCenterMemberUpgradeXPopup

class VIPCenterFirstActivityUpgradeClickListener(
    private val activity: VIPCenterFirstActivity,
) : VIPCenterMemberUpgradeXPopup.UpgradeClickListener {
    @TraceAnnotation
    override fun onStartUpgradeClick(payType: Int, memberUpgradeDetailsBean: MemberUpgradeDetailsBean) {
        // Only payType 1 creates a WeChat upgrade order. Any other value falls through to Alipay.
        if (payType == 1) {
            activity.presenter.createWechatUpgradeOrder(memberUpgradeDetailsBean.id)
            return
        }
        activity.presenter.createAlipayUpgradeOrder(memberUpgradeDetailsBean.id)
    }

    override fun onClose() {
        // If clickCount starts at 0, successive closes load coupons with counts 1, 2 and 3. The
        // next close lands here: active users go to the upgrade page, others see the cancel-pay
        // popup.
        if (activity.clickCount == 3) {
            if (AppSettings.isActive()) {
                activity.navigateToUpgrade()
            } else {
                activity.setCanclePayPopupVisible(true)
            }
        } else {
            activity.clickCount += 1
            activity.presenter.loadUserCoupon(activity.clickCount)
        }
    }
}
