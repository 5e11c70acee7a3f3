/*
 * Shows a dark-themed page with a button for each of four permission groups: contacts, phone,
 * overlay and notifications. Each button requests its group through the permission library.
 * onResume re-reads every grant and restyles the matching button, so grants made in a dialog or in
 * system settings appear when the page comes back. On create, and from the one-key button,
 * storage-and-phone permissions are requested first. Only a full grant of those leads to the
 * overlay request, and a full grant of that closes the page.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.databinding.ActivitySetCallShowPermissionBinding
import app.route.ext.clearGradient
import app.route.ext.getColorFromView
import app.route.ext.getDrawableFromView
import app.route.ext.setLinearGradientColorRes as postHorizontalGradient
import me.charity.core.base.activity.BaseBindingActivity
import com.hjq.permissions.XXPermissions as PermissionUtils
import com.hjq.permissions.OnPermissionCallback as SdkInitializer
import app.settings.AppSettings
import app.settings.PermissionGroups
import toast.ToastUtils2

/**
 * ARouter opens this screen by this exact path string, so callers must use the same value.
 */
@Route(path = "/common/reloading/SetCallShowPermissionActivity")
class SetCallShowPermissionActivity :
    BaseBindingActivity<ActivitySetCallShowPermissionBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is flagged secure, which blocks screenshots and screen capture, unless at
        // least one of these two settings returns true.
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Dark status-bar font is turned off, so the status-bar icons stay light against the dark
        // title bar colour set below.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .init()
        // titleBar is nullable, and when it is null the title, colours and back icon are simply
        // not applied.
        titleBar?.let { bar ->
            bar.setTitle("权限开启")
            bar.setTitleColor(bar.getColorFromView(com.elvivan.module.common.R.color.white))
            bar.setBackgroundColor(bar.getColorFromView(com.elvivan.module.common.R.color.c_181818))
            bar.setLeftIcon(bar.getDrawableFromView(me.charity.core.R.mipmap.ic_white_finish))
        }
        // initView also starts the one-key request chain, so permission dialogs can appear as soon
        // as the page opens.
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than in onCreate means each button reflects grants made while the
        // page was paused, such as in a system dialog or the settings app.
        refreshContactState()
        refreshCallPhoneState()
        refreshFloatWindowState()
        refreshNotificationPermissionState()
    }

    /**
     * All four refresh methods follow one pattern. When the permission is granted, the button
     * shows the granted label, is disabled and gets the theme gradient. Otherwise it shows the
     * prompt label, is enabled and has its gradient cleared.
     */
    fun refreshNotificationPermissionState() {
        if (PermissionGroups.isNotificationPermissionGranted(this)) {
            binding.startNotificationPermission.text = "已开启"
            binding.startNotificationPermission.isEnabled = false
            binding.startNotificationPermission.postHorizontalGradient(com.elvivan.module.res.R.color.c_theme_start_color, com.elvivan.module.res.R.color.c_theme_end_color)
        } else {
            binding.startNotificationPermission.text = "去开启"
            binding.startNotificationPermission.isEnabled = true
            binding.startNotificationPermission.clearGradient()
        }
    }

    fun refreshFloatWindowState() {
        if (PermissionGroups.isOverlayPermissionGranted(this)) {
            binding.startFloatWindowPermission.text = "已开启"
            binding.startFloatWindowPermission.isEnabled = false
            binding.startFloatWindowPermission.postHorizontalGradient(com.elvivan.module.res.R.color.c_theme_start_color, com.elvivan.module.res.R.color.c_theme_end_color)
        } else {
            binding.startFloatWindowPermission.text = "去开启"
            binding.startFloatWindowPermission.isEnabled = true
            binding.startFloatWindowPermission.clearGradient()
        }
    }

    fun refreshCallPhoneState() {
        if (PermissionGroups.isPhonePermissionGranted(this)) {
            binding.startCallPhonePermission.text = "已开启"
            binding.startCallPhonePermission.isEnabled = false
            binding.startCallPhonePermission.postHorizontalGradient(com.elvivan.module.res.R.color.c_theme_start_color, com.elvivan.module.res.R.color.c_theme_end_color)
        } else {
            binding.startCallPhonePermission.text = "去开启"
            binding.startCallPhonePermission.isEnabled = true
            binding.startCallPhonePermission.clearGradient()
        }
    }

    /**
     * This check uses the same contacts helper family as requestContactPermission, whose button
     * binding is spelled startContractPermission.
     */
    fun refreshContactState() {
        if (PermissionGroups.hasContactsPermissions(this)) {
            binding.startContractPermission.text = "已开启"
            binding.startContractPermission.isEnabled = false
            binding.startContractPermission.postHorizontalGradient(com.elvivan.module.res.R.color.c_theme_start_color, com.elvivan.module.res.R.color.c_theme_end_color)
        } else {
            binding.startContractPermission.text = "去开启"
            binding.startContractPermission.isEnabled = true
            binding.startContractPermission.clearGradient()
        }
    }

    /**
     * A full grant only disables the button here; its label and gradient change on the next
     * refreshCallPhoneState, which runs in onResume.
     */
    fun requestCallPhonePermission() {
        PermissionUtils
            .with(this)
            .permission(*PermissionGroups.getPhonePermissions().toTypedArray())
            .request(object : SdkInitializer {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    binding.startCallPhonePermission.isEnabled = !allGranted
                }

                override fun onDenied(deniedList: MutableList<String>, doNotAskAgain: Boolean) {
                    // A toast pointing the user to settings appears only when the library marks
                    // the denial as do-not-ask-again and at least one permission was denied.
                    if (doNotAskAgain && deniedList.isNotEmpty()) {
                        ToastUtils2.show("允许拨打电话和读取手机信息权限被禁用，请到设置中打开")
                    }
                }
            })
    }

    fun requestFloatWindowPermission() {
        PermissionUtils
            .with(this)
            .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
            .request(object : SdkInitializer {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    binding.startFloatWindowPermission.isEnabled = !allGranted
                }

                override fun onDenied(deniedList: MutableList<String>, doNotAskAgain: Boolean) {
                    // The toast appears only when the first denied entry is the overlay permission
                    // itself, so any other first entry shows nothing.
                    if (doNotAskAgain && deniedList.isNotEmpty() && deniedList[0] == Manifest.permission.SYSTEM_ALERT_WINDOW) {
                        ToastUtils2.show("允许使用悬浮窗权限被禁用，请到设置中打开")
                    }
                }
            })
    }

    fun requestOneKeyPermissions() {
        // Storage and phone permissions together form the first stage of the one-key chain;
        // requestBasePermissions is the second stage.
        val groups = PermissionGroups.getStorageAndPhonePermissions()
        // Once this group is granted, the next group is requested
        PermissionUtils
            .with(this)
            .permission(*groups.toTypedArray())
            .request(object : SdkInitializer {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant, where allGranted is false, ends the chain, and the user
                    // must tap the one-key button again to retry.
                    if (allGranted) {
                        requestBasePermissions()
                    }
                }
            })
    }

    /**
     * The five views passed here are the ones onClick dispatches on by id.
     */
    fun initView() {
        setClickListeners(
            binding.startContractPermission,
            binding.startCallPhonePermission,
            binding.startFloatWindowPermission,
            binding.startNotificationPermission,
            binding.oneKeyStart
        )
        requestOneKeyPermissions()
    }

    fun requestContactPermission() {
        PermissionUtils
            .with(this)
            .permission(*PermissionGroups.getContactsPermissions().toTypedArray())
            .request(object : SdkInitializer {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    binding.startContractPermission.isEnabled = !allGranted
                }

                override fun onDenied(deniedList: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain && deniedList.isNotEmpty()) {
                        ToastUtils2.show("允许读取联系人信息和通话记录权限被禁用，请到设置中打开")
                    }
                }
            })
    }

    fun requestNotificationPermission() {
        PermissionUtils
            .with(this)
            .permission(*PermissionGroups.getNotificationPermissions().toTypedArray())
            .request(object : SdkInitializer {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    binding.startNotificationPermission.isEnabled = !allGranted
                }

                override fun onDenied(deniedList: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain && deniedList.isNotEmpty()) {
                        // Only the first denied entry picks the message. For example, a deniedList
                        // of WRITE_SETTINGS followed by another name shows the system-settings
                        // toast, and a first entry matching neither case shows no toast.
                        when (deniedList[0]) {
                            "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE" -> {
                                ToastUtils2.show("允许使用通知权限被禁用，请到设置中打开")
                            }
                            "android.permission.WRITE_SETTINGS" -> {
                                ToastUtils2.show("允许修改系统设置权限被禁用，请到设置中打开")
                            }
                        }
                    }
                }
            })
    }

    /**
     * This method is reached only from requestOneKeyPermissions after the first stage is fully
     * granted.
     */
    fun requestBasePermissions() {
        // The page closes once the last group is granted
        PermissionUtils
            .with(this)
            .permission(*PermissionGroups.getOverlayPermissions().toTypedArray())
            .request(object : SdkInitializer {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // The page closes right after the overlay group is fully granted, without
                        // refreshing any button state.
                        finish()
                    }
                }
            })
    }

    /**
     * Each button id maps to its own request method, and one_key_start restarts the full two-stage
     * chain. Ids outside these five do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.elvivan.module.common.R.id.start_contract_permission -> requestContactPermission()
            com.elvivan.module.common.R.id.start_call_phone_permission -> requestCallPhonePermission()
            com.elvivan.module.common.R.id.start_float_window_permission -> requestFloatWindowPermission()
            com.elvivan.module.common.R.id.start_notification_permission -> requestNotificationPermission()
            com.elvivan.module.common.R.id.one_key_start -> requestOneKeyPermissions()
        }
    }
}
