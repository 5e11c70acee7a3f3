/*
 * Starts the permission flow: a popup asking for the notification permission, which routes the
 * user to the other popups in this package. A grant leads to the overlay check, which either calls
 * the listener's onGranted or opens ApplyFloatPermissionXPopup. A denial opens
 * ApplyPushPermissionConfirmXPopup, and so does the close button. The caller's listener is copied
 * into whichever popup comes next, and this popup clears its own copy in onDestroy.
 */
package com.elvivan.module.common.widget.dialog.notification

import com.blankj.utilcode.util.ColorUtils

import android.content.Context

import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupApplyPushPermissionBinding
import com.lxj.xpopup.core.CenterPopupView

import com.hjq.permissions.XXPermissions as PermissionUtils
import com.hjq.permissions.OnPermissionCallback as PermissionRequestCallback

import callback.PermissionCallback

import com.lxj.xpopup.XPopup

/**
 * 通知權限彈窗
 */
class ApplyPushPermissionXPopup(context: Context) : CenterPopupView(context) {
    /**
     * Supplied by the caller before showing; this is the callback that the whole chain of popups
     * reports to.
     */
    var notificationPermissionListener: PermissionCallback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_apply_push_permission
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }
    private lateinit var binding: XpopupApplyPushPermissionBinding

    override fun onCreate() {
        super.onCreate()
        binding = XpopupApplyPushPermissionBinding.bind(popupImplView)
        // dismiss() comes right after the request starts, so the request's callbacks arrive after
        // this popup is gone and rely on a saved copy of the listener.
        binding.startPushPermission.setOnClickListener {
            requestPushPermission()
            dismiss()
        }
        binding.closeDialog.setOnClickListener {
            // Opens the confirm popup before dismiss(), so the listener is copied while the field
            // still holds it.
            showPushConfirmPopup()

            dismiss()
        }
    }

    private fun requestPushPermission() {
        // Both callbacks write this copy back into the field before use, because onDestroy nulls
        // the field once the popup is dismissed.
        val listener = notificationPermissionListener
        PermissionUtils.with(context)
            .permission("android.permission.NOTIFICATION_SERVICE")
            .request(object : PermissionRequestCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    notificationPermissionListener = listener
                    // 通知權限已給，再檢查浮空權限
                    if (PermissionUtils.isGranted(context, "android.permission.SYSTEM_ALERT_WINDOW")) {
                        notificationPermissionListener?.onGranted()
                    }else {
                        openFloatPopup()
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    notificationPermissionListener = listener
                    // A denial leads to the confirm popup, which asks once more and then runs the
                    // same overlay check.
                    openPushConfirmPopup()
                }
            })
    }

    /**
     * Builds the same popup as showPushConfirmPopup; dismissOnBackPressed is left at the builder's
     * default, unlike the float popups, which disable it.
     */
    private fun openPushConfirmPopup() {
        ApplyPushPermissionConfirmXPopup(context).apply {
            notificationPermissionListener = this@ApplyPushPermissionXPopup.notificationPermissionListener
        }.run {
            XPopup.Builder(context)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .shadowBgColor(ColorUtils.getColor(R.color.black))
                .asCustom(this)
                .show()
        }
    }

    private fun showPushConfirmPopup() {
        ApplyPushPermissionConfirmXPopup(context).apply {
            notificationPermissionListener = this@ApplyPushPermissionXPopup.notificationPermissionListener
        }.let {
            XPopup.Builder(context)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .shadowBgColor(ColorUtils.getColor(R.color.black))
                .asCustom(it)
                .show()
        }
    }

    /**
     * Hands the listener to the overlay popup, which reports onGranted on a grant and opens its
     * own confirm popup on a denial.
     */
    private fun openFloatPopup() {
        ApplyFloatPermissionXPopup(context).apply {
            notificationPermissionListener = this@ApplyPushPermissionXPopup.notificationPermissionListener
        }.run {
            XPopup.Builder(context)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .shadowBgColor(ColorUtils.getColor(R.color.black))
                .asCustom(this)
                .show()
        }
    }

    /**
     * Clearing the field here is why the request callbacks work from the saved local instead of
     * the field.
     */
    override fun onDestroy() {
        super.onDestroy()
        notificationPermissionListener = null
    }

}
