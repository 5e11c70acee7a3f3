/*
 * Shows a looping preview of a wallpaper video after it has been set, with a toast, and sends the
 * user back to an earlier screen. Route extras supply the video id and cover. onCreate sets up the
 * window and status bar, then calls initView, which starts playback from a file path built from
 * that id. The lifecycle overrides pause, resume and release that one player. The back key and two
 * of the buttons unwind the activity stack to a known screen, or open the main entrance route when
 * that screen is not in the stack.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_function.pack_mine.activity.MyCollectionActivity
import com.elvivan.implement_module_function.pack_mine.activity.WallPagerManageActivity
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivitySetWallPagerSuccessBinding
import com.elvivan.module.common.widget.video.VideoPlayerListener
import app.settings.AppSettings
import app.settings.FileStorage.getVideoFilePath
import me.charity.core.base.activity.BaseBindingActivity
import app.route.ext.navigateFromActivity as navigateTo
import toast.ToastUtils2

/**
 * 壁纸设置成功页面
 */
@Route(path = "/common/reloading/SetWallPagerSuccessActivity")
class SetWallPagerSuccessActivity :
    BaseBindingActivity<ActivitySetWallPagerSuccessBinding>() {

    /**
     * ARouter fills this from the "videoId" extra. It stays 0 when the extra is absent, and that 0
     * is still passed to getVideoFilePath.
     */
    @JvmField
    @Autowired(name = "videoId")
    var mVideoId: Long = 0L
    
    @JvmField
    @Autowired(name = "videoCover")
    var mVideoCover: String? = null

    /**
     * Inverts the base class default for the stock title bar; pageFinish is the view handed to
     * ImmersionBar as the title bar.
     */
    override fun shouldShowTitleBar() = !super.shouldShowTitleBar()

    fun initView() {
        getBinding().run {
            setClickListeners(pageFinish, backHome, startWallPagerManage)
            videoPlayer.run {
                setTXVodPlayer(VideoPlayerListener(this@SetWallPagerSuccessActivity))
                setLoop(true)
                setThumb(mVideoCover)
                // Plays from a path derived from the id rather than from a URL, looping, with the
                // cover set as the thumbnail.
                playVideo(getVideoFilePath(mVideoId))
            }
        }
        
        ToastUtils2.show("壁纸设置成功\n可以在我的-壁纸秀中管理你的壁纸")
    }

    /**
     * Checks three screens in a fixed priority order. finishToActivity closes every activity above
     * the first one found, keeps that one, and animates. super is not called, so the default back
     * handling never runs here.
     */
    override fun onBackPressed() {
        if (ActivityUtils.isActivityExistsInStack(ReloadingSpecialDetailsActivity::class.java)) {
            ActivityUtils.finishToActivity(ReloadingSpecialDetailsActivity::class.java, false, true)
        } else if (ActivityUtils.isActivityExistsInStack(MyCollectionActivity::class.java)) {
            ActivityUtils.finishToActivity(MyCollectionActivity::class.java, false, true)
        } else if (ActivityUtils.isActivityExistsInStack(WallPagerManageActivity::class.java)) {
            ActivityUtils.finishToActivity(WallPagerManageActivity::class.java, false, true)
        } else {
            navigateTo("/app/entrance/MainActivity")
        }
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            // This button only finishes this page, while back and the other buttons unwind the
            // stack.
            R.id.page_finish -> finish()
            R.id.back_home -> {
                if (ActivityUtils.isActivityExistsInStack(ReloadingSpecialDetailsActivity::class.java)) {
                    ActivityUtils.finishToActivity(ReloadingSpecialDetailsActivity::class.java, false, true)
                } else {
                    navigateTo("/app/entrance/MainActivity")
                }
            }
            // Unwinds first and then opens the management route, so that page lands on top of the
            // details screen or the main entrance. Only the details screen is checked here, not
            // the collection or management screens.
            R.id.start_wall_pager_manage -> {
                if (ActivityUtils.isActivityExistsInStack(ReloadingSpecialDetailsActivity::class.java)) {
                    ActivityUtils.finishToActivity(ReloadingSpecialDetailsActivity::class.java, false, true)
                } else {
                    navigateTo("/app/entrance/MainActivity")
                }
                navigateTo("/common/mine/WallPagerManageActivity")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // FLAG_SECURE blocks screenshots and screen recording of this window. It is added only
        // when both settings are off.
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        ImmersionBar.setTitleBar(this, getBinding().pageFinish)
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(false)
            init()
        }
        // initView runs after the status bar setup, so playback starts once the window is fully
        // configured.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player after super, so it lives for the whole page.
        getBinding().videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume mirror the activity lifecycle, so playback stops while the page is
        // hidden and continues when it returns.
        getBinding().videoPlayer.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        getBinding().videoPlayer.resumeVideo()
    }

}
