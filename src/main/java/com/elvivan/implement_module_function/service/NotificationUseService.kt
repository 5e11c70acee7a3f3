/*
 * Watches posted notifications and, for any from a listed dialer or in-call package that carries
 * action buttons, hands its title to the floating call display as both the number and the
 * looked-up contact name. isCallNotification filters each posted notification, and
 * onNotificationPosted also requires the phone-state permission before it reads the title.
 * Removals are only logged. PhoneListenerService names this component when it asks for active
 * media sessions.
 */
package com.elvivan.implement_module_function.service

import android.Manifest
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.widget.call.FloatingCallShowManage
import app.settings.ContactLookup
import com.hjq.permissions.XXPermissions as PermissionUtils

/**
 * @className NotificationUseService
 * @description 通知监听
 */
class NotificationUseService : NotificationListenerService() {
    private val phonePackages = listOf("com.google.android.dialer", "com.android.incallui")

    private fun isCallNotification(notification: StatusBarNotification): Boolean {
        // All three checks must pass, so a notification from a listed package that has no action
        // buttons is ignored.
        return notification.notification != null && phonePackages.contains(notification.packageName) && notification.notification.actions != null
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        LogUtils.d("onNotificationPosted")
        if (isCallNotification(sbn) && PermissionUtils.isGranted(
                this,
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            // The title can be null and is passed on unchanged to both the lookup and
            // setCallerInfo.
            val title = sbn.notification.extras.getString(NotificationCompat.EXTRA_TITLE)
            FloatingCallShowManage.instance.setCallerInfo(ContactLookup.getContactName(this, title), title)
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        LogUtils.d("onNotificationRemoved")
    }

}
