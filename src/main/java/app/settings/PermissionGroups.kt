/*
 * Builds fixed groups of Android permission names and checks them through GrantChecker. Most
 * groups are computed once when the object initializes and returned by the getters.
 * hasAllPermissions instead rebuilds its lists on each call. The initializers call member
 * functions that read no fields, so their declaration order does not affect the results.
 */
package app.settings

import android.Manifest
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import permission.GrantChecker

object PermissionGroups {
    private val CONTACTS_AND_CALL_LOG_PERMISSIONS: List<String> = mutableListOf(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG)

    /**
     * The SDK check runs once at initialization. The list holds two entries below API 26 and three
     * from API 26 on.
     */
    private val PHONE_PERMISSIONS: List<String> = getPhonePermissionList()

    private val NOTIFICATION_AND_SETTINGS_PERMISSIONS: List<String> =
        mutableListOf(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, Manifest.permission.WRITE_SETTINGS)

    private val STORAGE_AND_PHONE_PERMISSIONS: List<String> = getStoragePermissionList()

    /**
     * Same contents as getNotificationOverlayPermissions(), cached. isOverlayPermissionGranted
     * checks only the first of these.
     */
    private val OVERLAY_AND_SETTINGS_PERMISSIONS: List<String> = getNotificationOverlayPermissions()

    @JvmStatic
    fun getNotificationPermissions(): List<String> {
        return NOTIFICATION_AND_SETTINGS_PERMISSIONS
    }

    @JvmStatic
    fun getStorageAndPhonePermissions(): List<String> {
        return STORAGE_AND_PHONE_PERMISSIONS
    }

    @JvmStatic
    fun getContactsPermissions(): List<String> {
        return CONTACTS_AND_CALL_LOG_PERMISSIONS
    }

    /**
     * Returns a new list on every call.
     */
    fun getNotificationOverlayPermissions(): List<String> {
        return mutableListOf(Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, Manifest.permission.WRITE_SETTINGS)
    }

    /**
     * On API 26 or later this yields READ_PHONE_STATE, CALL_PHONE and ANSWER_PHONE_CALLS.
     */
    fun getPhonePermissionList(): List<String> {
        val permissions: MutableList<String> = mutableListOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissions.add(Manifest.permission.ANSWER_PHONE_CALLS)
        }
        return permissions
    }

    @JvmStatic
    fun getOverlayPermissions(): List<String> {
        return OVERLAY_AND_SETTINGS_PERMISSIONS
    }

    /**
     * Combines two storage permissions with the contacts, call-log and phone permissions. That
     * gives six entries, or seven from API 26.
     */
    fun getStoragePermissionList(): List<String> {
        val permissions: MutableList<String> = mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissions.add(Manifest.permission.ANSWER_PHONE_CALLS)
        }
        return permissions
    }

    @JvmStatic
    fun getPhonePermissions(): List<String> {
        return PHONE_PERMISSIONS
    }

    @JvmStatic
    fun isPhonePermissionGranted(context: Context): Boolean {
        // Logs the detailed check result, so GrantChecker is queried twice per call.
        LogUtils.d(GrantChecker.checkPermissions(context, PHONE_PERMISSIONS))
        return GrantChecker.areGranted(context, PHONE_PERMISSIONS)
    }

    @JvmStatic
    fun isNotificationPermissionGranted(context: Context): Boolean {
        return GrantChecker.areGranted(context, NOTIFICATION_AND_SETTINGS_PERMISSIONS)
    }

    @JvmStatic
    fun isOverlayPermissionGranted(context: Context): Boolean {
        // Checks SYSTEM_ALERT_WINDOW alone, not the whole overlay group.
        return GrantChecker.isGranted(context, Manifest.permission.SYSTEM_ALERT_WINDOW)
    }

    @JvmStatic
    fun hasAllPermissions(context: Context): Boolean {
        // The && short-circuits, so the overlay and settings group is checked only when every
        // storage and phone permission is granted.
        return GrantChecker.areGranted(context, getStoragePermissionList()) && GrantChecker.areGranted(context, getNotificationOverlayPermissions())
    }

    @JvmStatic
    fun hasContactsPermissions(context: Context): Boolean {
        return GrantChecker.areGranted(context, CONTACTS_AND_CALL_LOG_PERMISSIONS)
    }
}
