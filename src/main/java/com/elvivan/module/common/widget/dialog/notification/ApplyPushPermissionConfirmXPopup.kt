/*
 * Second chance for the notification permission, followed by the overlay check. The start button
 * requests NOTIFICATION_SERVICE and, on grant or denial alike, checks the overlay permission and
 * then closes. The close button skips the request and runs the same check. That check calls the
 * listener's onGranted when SYSTEM_ALERT_WINDOW is already held and otherwise opens
 * ApplyFloatPermissionXPopup, passing the listener along.
 */
package com.elvivan.module.common.widget.dialog.notification

import com.blankj.utilcode.util.ColorUtils

import android.content.Context

import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupApplyPushPermissionConfirmBinding
import com.lxj.xpopup.core.CenterPopupView

import com.hjq.permissions.XXPermissions as PermissionUtils
import com.hjq.permissions.OnPermissionCallback as PermissionRequestCallback

import callback.PermissionCallback

import com.lxj.xpopup.XPopup

/**
 * 通知權限確認彈窗
 */
class ApplyPushPermissionConfirmXPopup(context: Context) : CenterPopupView(context) {
    var notificationPermissionListener: PermissionCallback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_apply_push_permission_confirm
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    private lateinit var binding: XpopupApplyPushPermissionConfirmBinding

    override fun onCreate() {
        super.onCreate()
        binding = XpopupApplyPushPermissionConfirmBinding.bind(popupImplView)
        // No dismiss() here: the popup stays open until the request's callback has run
        // checkFloatPermission, which reads the listener field directly.
        binding.startPushPermission.setOnClickListener {
            requestPushPermission()
        }
        binding.closeDialog.setOnClickListener {
            // Runs before dismiss(), so the listener is still in the field when it is called or
            // handed on.
            checkFloatPermission()

            dismiss()
        }
    }

    /**
     * 檢查漂浮權限
     */
    private fun checkFloatPermission() {
        // With the overlay permission already held, the listener is told at once and no popup
        // follows; without it, ApplyFloatPermissionXPopup takes over the listener.
        if (PermissionUtils.isGranted(context, "android.permission.SYSTEM_ALERT_WINDOW")){
            notificationPermissionListener?.onGranted()
        } else {
            showFloatPermissionPopup()
        }
    }

    private fun showFloatPermissionPopup() {
        ApplyFloatPermissionXPopup(context).apply {
            notificationPermissionListener = this@ApplyPushPermissionConfirmXPopup.notificationPermissionListener
        }.let {
            // Shown with outside taps and back press disabled, so the overlay step can be left
            // only through its buttons.
            XPopup.Builder(context)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .shadowBgColor(ColorUtils.getColor(R.color.black))
                .asCustom(it)
                .show()
        }
    }

    /**
     * 要請通知權限
     */
    private fun requestPushPermission() {
        PermissionUtils.with(context)
            .permission("android.permission.NOTIFICATION_SERVICE")
            .request(object : PermissionRequestCallback {
                // Both outcomes check the overlay permission before dismiss(), while this popup's
                // listener field is still set.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    checkFloatPermission()
                    dismiss()
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    checkFloatPermission()
                    dismiss()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationPermissionListener = null
    }

}
