/*
 * Asks for the overlay (SYSTEM_ALERT_WINDOW) permission and, if the user declines, hands off to
 * ApplyFloatPermissionConfirmXPopup. The start button requests the permission through
 * XXPermissions: a grant reports onGranted to the listener, and a denial opens the confirm popup.
 * The close button opens that confirm popup directly. The listener is passed on to the next popup,
 * so the caller's callback outlives this popup, whose onDestroy clears the field.
 */
package com.elvivan.module.common.widget.dialog.notification

import com.blankj.utilcode.util.ColorUtils

import android.content.Context

import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupApplyFloatPermissionBinding
import com.lxj.xpopup.core.CenterPopupView

import com.hjq.permissions.XXPermissions as PermissionUtils
import com.hjq.permissions.OnPermissionCallback as PermissionRequestCallback

import callback.PermissionCallback

import com.lxj.xpopup.XPopup

/**
 * 浮空權限彈窗
 */
class ApplyFloatPermissionXPopup(context: Context) : CenterPopupView(context) {
    /**
     * Set by ApplyPushPermissionXPopup or ApplyPushPermissionConfirmXPopup before showing; it is
     * forwarded to the confirm popup when the user declines.
     */
    var notificationPermissionListener: PermissionCallback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_apply_float_permission
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    private lateinit var binding: XpopupApplyFloatPermissionBinding

    override fun onCreate() {
        super.onCreate()
        binding = XpopupApplyFloatPermissionBinding.bind(popupImplView)
        binding.startFloatPermission.setOnClickListener {
            requestFloatPermission()
            dismiss()
        }
        // showConfirmPopup runs before dismiss(), so it copies the listener while the field is
        // still set.
        binding.closeDialog.setOnClickListener {
            showConfirmPopup()
            dismiss()
        }
    }

    /**
     * 要請浮空權限
     */
    private fun requestFloatPermission() {
        // Saved before dismiss() so that both callbacks still have the listener after onDestroy
        // has nulled the field.
        val listener = notificationPermissionListener
        PermissionUtils.with(context)
            .permission("android.permission.SYSTEM_ALERT_WINDOW")
            .request(object : PermissionRequestCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    listener?.onGranted()
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // Puts the saved listener back into the field, because onDestroy may have
                    // cleared it and showConfirmPopup reads the field, not the local.
                    notificationPermissionListener = listener
                    showConfirmPopup()
                }
            })
    }
    private fun showConfirmPopup() {
        // The new popup gets its own reference to the listener, so it no longer depends on this
        // popup's field.
        ApplyFloatPermissionConfirmXPopup(context).apply {
            notificationPermissionListener = this@ApplyFloatPermissionXPopup.notificationPermissionListener
        }.let {
            // Outside taps and back press are both disabled, so the user can leave only through
            // one of the confirm popup's buttons.
            XPopup.Builder(context)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .shadowBgColor(ColorUtils.getColor(R.color.black))
                .asCustom(it)
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationPermissionListener = null
    }

}
