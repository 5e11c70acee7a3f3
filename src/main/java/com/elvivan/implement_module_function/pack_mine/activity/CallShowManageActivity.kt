/*
 * Screen that lets the user switch the ringing call-show feature on and off, and that hosts a
 * single tabbed list fragment. The on/off state is stored in AppSettings, and the toggle view's
 * selected flag mirrors it. onClick reads the stored setting to choose between openCallShowSetting
 * and removeCallShow, each path updates the setting and the view together, and onResume re-syncs
 * them. Turning the feature on first needs a generated video for the custom tag, then takes one of
 * two permission routes depending on whether CallShowManager reports itself active.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import aop.manager.Permissions
import aspect.TraceAnnotation
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.route.ext.navigateForFragmentFromActivity
import app.settings.AppSettings
import app.settings.PermissionGroups
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_function.reloading.common.activity.SetCallShowPermissionActivity
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivityCallShowManageBinding
import app.util.FileHashUtils
import com.hjq.permissions.OnPermissionCallback as PermissionCallback
import com.hjq.permissions.XXPermissions as PermissionUtils
import util.ArrayUtils
import androidx.annotation.Keep
import toast.ToastUtils2
import me.charity.core.adapter.InnerPagerState2Adapter
import phonelistener.CallShowManager
import phonelistener.PhoneListenerManager

@Keep
@Route(path = "/common/mine/CallShowManageActivity")
class CallShowManageActivity :
    Hilt_CallShowManageActivity<ActivityCallShowManageBinding>() {

    /**
     * Inverts the base class's default, so this screen shows a title bar exactly when the base
     * class would hide one.
     */
    override fun shouldShowTitleBar() = !super.shouldShowTitleBar()

    /**
     * Annotated to need WRITE_SETTINGS before the body runs.
     */
    @Permissions(Manifest.permission.WRITE_SETTINGS)
    private fun removeCallShow() {
        CallShowManager.let {
            // The listener service is stopped only when CallShowManager is not active; when it is
            // active, the service is left running and only applyTo and the setting change take
            // effect.
            if (!it.isCallShowActive()) {
                PhoneListenerManager.stopListenerService()
            }
            it.applyTo(this)
            AppSettings.setRingingNotifyEnabled(false)
            binding.openCallShow.isSelected = false
        }
    }


    fun openCallShowSetting() {
        // The video check comes first, so neither permission route is started without a generated
        // video for the current custom tag.
        if (!FileHashUtils.hasGeneratedVideo(AppSettings.getCustomTag())) {
            ToastUtils2.show("请先生成你的来电秀视频")
            return
        }
        // The route depends on CallShowManager's state, not on the stored setting. The active case
        // only needs WRITE_SETTINGS plus a tag binding, while the other case needs the whole
        // permission group and a started listener.
        if (CallShowManager.isCallShowActive()) {
            requestWriteSettingsAndEnable()
        } else {
            enableCallShowOrRequestPermissions()
        }
    }

    fun requestWriteSettingsAndEnable() {
        PermissionUtils.with(this)
            .permission(Manifest.permission.WRITE_SETTINGS)
            .request(object : PermissionCallback {

                override fun onGranted(permissions: List<String>, doNotAskAgain: Boolean) {
                    // Even with the permission granted, the setting and toggle change only if the
                    // custom tag binds. Otherwise a failure toast is shown and both stay as they
                    // were.
                    if (CallShowManager
                            .isCustomTagBound(this@CallShowManageActivity, AppSettings.getCustomTag())
                    ) {
                        AppSettings.setRingingNotifyEnabled(
                            true
                        )
                        binding.openCallShow.isSelected = true
                        ToastUtils2.show("来电显示设置成功")
                    } else {
                        ToastUtils2.show("来电显示设置失败")
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    ToastUtils2.show("来电显示设置失败")
                }
            })
    }

    fun enableCallShowOrRequestPermissions() {
        if (PermissionGroups.hasAllPermissions(this)) {
            // The setting is turned on before the listener start is attempted, and it is rolled
            // back if startListenerIfPermitted returns false. This keeps the stored flag and the
            // toggle consistent.
            AppSettings.setRingingNotifyEnabled(true)
            if (PhoneListenerManager.startListenerIfPermitted(this)) {
                binding.openCallShow.isSelected = true
                ToastUtils2.show("来电显示设置成功")
            } else {
                AppSettings.setRingingNotifyEnabled(false)
                ToastUtils2.show("来电显示设置失败")
            }
        } else {
            // Opens the permission guide and re-checks once it returns
            mStartActivityLauncher.startActivityForResult(SetCallShowPermissionActivity::class.java,
                bundleOf()) { resultCode: Int, data: Intent? ->
                    if (PermissionGroups.hasAllPermissions(this)) {
                        // Reached only when the guide returns with every permission granted. If
                        // any is still missing, the callback does nothing and shows no toast, and
                        // resultCode and data are ignored.
                        AppSettings.setRingingNotifyEnabled(true)
                        if (PhoneListenerManager.startListenerIfPermitted(this)) {
                            binding.openCallShow.isSelected = true
                            ToastUtils2.show("来电显示设置成功")
                        } else {
                            AppSettings.setRingingNotifyEnabled(false)
                            ToastUtils2.show("来电显示设置失败")
                        }
                    }
                }
        }

    }


    fun initView() {
        setClickListeners(binding.pageFinish, binding.openCallShow)
        InnerPagerState2Adapter(this).apply {
            val fragments = ArrayList<Fragment>()
            fragments.add(
                this@CallShowManageActivity.navigateForFragmentFromActivity(
                    "/common/mine/CallShowMyReloadingListFragment"
                ) as Fragment
            )
            setFragments(fragments)
        }.let { adapter ->
            binding.viewPager.apply {
                setAdapter(adapter)
                // With the one fragment added above, this is 1, so every page stays alive.
                offscreenPageLimit = adapter.itemCount
            }
        }.let {
            // The tab title array must have one entry per fragment; here both counts are 1.
            binding.slidingTabLayout.setViewPager2(
                it, ArrayUtils.asArray(
                    "换脸视频"
                )
            )
        }
    }

    override fun onBackPressed() {
        finish()
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> {
                this@CallShowManageActivity.onBackPressed()
            }
            R.id.open_call_show -> {
                // Decides from the stored setting rather than from the view's selected state,
                // which onResume keeps in step with it.
                if (!AppSettings.isRingingNotifyEnabled()) {
                    openCallShowSetting()
                } else
                    removeCallShow()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen capture is blocked only when both of these settings are off. If either one is on,
        // the window stays capturable.
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        ImmersionBar.setTitleBar(this, binding.titleLayout)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        initView()


    }

    override fun onResume() {
        super.onResume()
        // If the video has disappeared since the feature was enabled, the setting is forced off so
        // the toggle cannot show "on" without a video.
        if (!FileHashUtils.hasGeneratedVideo(AppSettings.getCustomTag())){
            AppSettings.setRingingNotifyEnabled(false)
        }
        binding.openCallShow.isSelected = AppSettings.isRingingNotifyEnabled()
    }

}
