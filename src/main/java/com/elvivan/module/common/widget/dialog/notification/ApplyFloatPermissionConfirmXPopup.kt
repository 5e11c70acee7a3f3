/*
 * Shows the last step of the overlay-permission flow: a centered popup whose two buttons both end
 * by calling the listener's onGranted. The start button asks XXPermissions for SYSTEM_ALERT_WINDOW
 * and closes the popup, and the request's callback reports to the listener whatever the user
 * chose. The close button reports at once. The listener is handed in by the popup that opens this
 * one and is cleared in onDestroy.
 */
package com.elvivan.module.common.widget.dialog.notification

import android.content.Context

import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupApplyFloatPermissionConfirmBinding
import com.lxj.xpopup.core.CenterPopupView

import com.hjq.permissions.XXPermissions as PermissionUtils
import com.hjq.permissions.OnPermissionCallback as PermissionRequestCallback

import callback.PermissionCallback

/**
 * 浮空權限確認彈窗
 */
class ApplyFloatPermissionConfirmXPopup(context: Context) : CenterPopupView(context) {
    /**
     * Receives onGranted from both buttons; it must be set before the popup is shown, because the
     * click handlers read it and onDestroy nulls it.
     */
    var notificationPermissionListener: PermissionCallback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_apply_float_permission_confirm
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    private lateinit var binding: XpopupApplyFloatPermissionConfirmBinding

    override fun onCreate() {
        super.onCreate()
        binding = XpopupApplyFloatPermissionConfirmBinding.bind(popupImplView)
        // The request is started before dismiss(), so the listener field is still set when
        // requestFloatPermission copies it.
        binding.startFloatPermission.setOnClickListener {
            requestFloatPermission()
            dismiss()
        }
        binding.closeDialog.setOnClickListener {
            notificationPermissionListener?.onGranted()
            dismiss()
        }
    }

    /**
     * 要請浮空權限，不論結果都通知監聽者
     */
    private fun requestFloatPermission() {
        // Copied to a local because dismiss() follows the request at once, and onDestroy may clear
        // the field before the asynchronous callback fires.
        val listener = notificationPermissionListener
        PermissionUtils.with(context)
            .permission("android.permission.SYSTEM_ALERT_WINDOW")
            .request(object : PermissionRequestCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    listener?.onGranted()
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // A denial is reported the same way as a grant, so the caller continues its
                    // flow either way.
                    listener?.onGranted()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationPermissionListener = null
    }
}
