/*
 * Plays a looping preview of a saved call-show video and lets the user either remake it or apply
 * it as their incoming-call display. The routed bean supplies the cover image and a
 * customBusinessId, and FileStorage turns that id into the local video and audio paths. Tapping
 * the set button runs checkCallShowPermission, then enableCallShow, then either
 * requestWriteSettingsPermission or applyCallShowSetting. Each of those last two ends by turning
 * on the notify setting and showing a success toast, or by showing a failure toast. Every method
 * dereferences the bean with !!, so onCreate must reject a null bean before initView or any click
 * can run.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_function.reloading.common.activity.SetCallShowPermissionActivity
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ActivityMyCallShowPreviewBinding
import com.elvivan.module.common.widget.video.VideoPlayerListener
import com.elvivan.module.common.widget.video.VideoView
import app.route.ext.navigateFromActivity
import me.charity.core.base.activity.BaseBindingActivity
import com.hjq.permissions.OnPermissionCallback as PermissionCallback
import com.hjq.permissions.XXPermissions as PermissionUtils
import phonelistener.CallShowManager as CallShowFileChecker
import phonelistener.PhoneListenerManager
import app.settings.AppSettings
import app.settings.FileStorage
import app.settings.PermissionGroups
import toast.ToastUtils2

/**
 * <pre>
 *     desc  : 我的来电显示预览页面
 * </pre>
 */
@Route(path = "/common/mine/MyCallShowPreviewActivity")
class MyCallShowPreviewActivity : BaseBindingActivity<ActivityMyCallShowPreviewBinding>() {

    /**
     * Filled from the route's "bean" argument; the remake route passes the same bean on under that
     * key.
     */
    @Autowired(name = "bean")
    @JvmField
    var mReloadingBean: ReloadingBean? = null

    /**
     * Applying succeeds only if the audio path is bound and the phone listener can be started.
     * Because && short-circuits, the listener is never started when the binding check fails.
     */
    fun applyCallShowSetting() {
        val soundPath = FileStorage.getRingtoneAudioPath(mReloadingBean!!.customBusinessId)
        if (CallShowFileChecker.isCustomTagBound(this, soundPath)
            && PhoneListenerManager.startListenerIfPermitted(this)
        ) {
            AppSettings.setNotifyEnabled(true)
            ToastUtils2.showToast("来电显示设置成功")
        } else {
            ToastUtils2.showToast("来电显示设置失败")
        }
    }

    /**
     * Negates the base class's answer, so this page shows the opposite title-bar choice from the
     * default.
     */
    override fun shouldShowTitleBar(): Boolean {
        return !super.shouldShowTitleBar()
    }

    /**
     * The player is set up with the cover as its thumbnail before playback starts, and it loops
     * until paused or released by the lifecycle callbacks.
     */
    fun initView() {
        setClickListeners(
            mBinding.pageFinish,
            mBinding.remake,
            mBinding.setCallShow
        )
        val videoView: VideoView = mBinding.videoPlayer
        val videoPlayerListener = VideoPlayerListener(this)
        videoView.setTXVodPlayer(videoPlayerListener)
        videoView.setThumb(mReloadingBean!!.cover)
        videoView.playVideo(FileStorage.getRingtoneVideoPath(mReloadingBean!!.customBusinessId))
        videoView.setLoop(true)
    }

    /**
     * Used when call-show is already active. Here only the video-path binding is checked after the
     * grant, and the listener is not restarted.
     */
    fun requestWriteSettingsPermission() {
        PermissionUtils.with(this)
            .permission("android.permission.WRITE_SETTINGS")
            .request(object : PermissionCallback {
                override fun onGranted(
                    permissions: List<String>,
                    all: Boolean
                ) {
                    if (CallShowFileChecker.isCustomTagBound(
                            this@MyCallShowPreviewActivity,
                            FileStorage.getRingtoneVideoPath(mReloadingBean!!.customBusinessId)
                        )
                    ) {
                        AppSettings.setNotifyEnabled(true)
                        ToastUtils2.showToast("来电显示设置成功")
                    } else {
                        ToastUtils2.showToast("来电显示设置失败")
                    }
                }

                // A denial, whether permanent or not, only reports failure and changes no setting.
                override fun onDenied(
                    permissions: List<String>,
                    never: Boolean
                ) {
                    ToastUtils2.showToast("来电显示设置失败")
                }

            })
    }

    @TraceAnnotation
    override fun onClick(view: View) {
        when (view.id) {
            R.id.page_finish -> finish()

            R.id.remake -> {
                navigateFromActivity(
                    "/common/mine/RemakeCallShowActivity",
                    bundleOf("bean" to mReloadingBean)
                )
            }

            R.id.set_call_show -> {
                checkCallShowPermission()
            }
        }
    }

    // 权限不全时先打开权限设置页，返回后权限齐全再继续设置
    fun checkCallShowPermission() {
        // The permission page is opened only when call-show is inactive and permissions are
        // missing. Any other case goes straight to enableCallShow.
        if (!CallShowFileChecker.isCallShowActive() && !PermissionGroups.hasAllPermissions(this)) {
            // The result code and data are ignored. Permissions are checked again on return, and
            // if they are still incomplete nothing happens and no toast is shown.
            mStartActivityLauncher.startActivityForResult(SetCallShowPermissionActivity::class.java, bundleOf()) { resultCode: Int, data: Intent? ->
                if (PermissionGroups.hasAllPermissions(this)) {
                    enableCallShow()
                }
            }
        } else {
            enableCallShow()
        }
    }

    fun enableCallShow() {
        val soundPath = FileStorage.getRingtoneVideoPath(mReloadingBean!!.customBusinessId)
        // The video path is saved as the custom tag before branching, so both paths below see the
        // new value.
        AppSettings.setCustomTagValue(soundPath)

        if (CallShowFileChecker.isCallShowActive()) {
            requestWriteSettingsPermission()
        } else {
            applyCallShowSetting()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this window. It is added only
        // when both the picture-enhance and analytics opt-in settings are off.
        if (!AppSettings.isPictureEnhanceOn() &&  !AppSettings.isAnalyticsOptIn()) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        }

        ImmersionBar.setTitleBar(this, mBinding.pageFinish)
        ImmersionBar.with(this, false)
            .apply { statusBarDarkFont(false) }
            .init()

        // This check must come before initView, which force-unwraps the bean. The bar styling
        // above still runs first, so the page is briefly styled before it finishes.
        if (mReloadingBean == null) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            finish()
            return
        }

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing after super.onDestroy frees the player's resources once the page is gone.
        // Pause and resume below keep playback in step with visibility.
        mBinding.videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.resumeVideo()
    }
}
