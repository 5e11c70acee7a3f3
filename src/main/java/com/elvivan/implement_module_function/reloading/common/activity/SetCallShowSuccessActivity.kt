/*
 * Shows a looping preview of the video just set as the caller display, switches call display on,
 * starts phone listening and shows a confirmation toast. The route arguments fill the three
 * annotated fields, which initView reads once from onCreate. The player follows the activity
 * lifecycle: it pauses in onPause, resumes in onResume and is released in onDestroy. The back and
 * home actions unwind the back stack to a known earlier screen when one exists, and otherwise open
 * the main entry route.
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
import com.elvivan.implement_module_function.pack_mine.activity.CallShowManageActivity
import com.elvivan.implement_module_function.pack_mine.activity.MyCollectionActivity
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivitySetCallShowSuccessBinding
import com.elvivan.module.common.widget.video.VideoPlayerListener
import me.charity.core.base.activity.BaseBindingActivity
import phonelistener.PhoneListenerManager
import app.route.ext.navigateFromActivity
import app.settings.AppSettings
import app.settings.FileStorage
import toast.ToastUtils2 as ToastHelper

@Route(path = "/common/reloading/SetCallShowSuccessActivity")
class SetCallShowSuccessActivity : BaseBindingActivity<ActivitySetCallShowSuccessBinding>() {

    @Autowired(name = "videoCover")
    @JvmField
    var mVideoCover: String? = null

    @Autowired(name = "videoId")
    @JvmField
    var mVideoId: Long = 0

    /**
     * Chooses the management path named in the toast. Only PAGE_FROM_VIDEO_SWAP gives the
     * swap-video wording, and every other value, including PAGE_FROM_MY_PURCHASE, gives the
     * purchase wording.
     */
    @JvmField
    @Autowired(name = "pageFrom")
    var mPageFrom: Int = PAGE_FROM_VIDEO_SWAP

    companion object {
        const val PAGE_FROM_VIDEO_SWAP = 1
        const val PAGE_FROM_MY_PURCHASE = 2
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> {
                finish()
            }
            R.id.back_home -> {
                // With isIncludeSelf false, the details screen stays and every screen above it is
                // finished, this one included; the third argument animates the finish.
                if (ActivityUtils.isActivityExistsInStack(ReloadingSpecialDetailsActivity::class.java)) {
                    ActivityUtils.finishToActivity(ReloadingSpecialDetailsActivity::class.java, false, true)
                } else {
                    navigateFromActivity("/app/entrance/MainActivity")
                }
            }
            R.id.start_call_show_manage -> {
                if (ActivityUtils.isActivityExistsInStack(ReloadingSpecialDetailsActivity::class.java)) {
                    ActivityUtils.finishToActivity(ReloadingSpecialDetailsActivity::class.java, false, true)
                } else {
                    navigateFromActivity("/app/entrance/MainActivity")
                }
                // This runs after the unwinding above, so the manage screen opens on top of the
                // details or main screen rather than on top of this one.
                navigateFromActivity("/common/mine/CallShowManageActivity")
            }
        }
    }

    override fun shouldShowTitleBar(): Boolean {
        // Negates the base answer, so a title bar appears only when the base class would hide it.
        return !super.shouldShowTitleBar()
    }

    /** 初始化View **/
    fun initView() {
        //点击事件
        setClickListeners(mBinding.pageFinish, mBinding.backHome, mBinding.startCallShowManage)
        //视频播放器控件
        mBinding.videoPlayer.setTXVodPlayer(VideoPlayerListener(this))
        mBinding.videoPlayer.setLoop(true)
        mBinding.videoPlayer.setThumb(mVideoCover)
        // The source is a local file path built from mVideoId, not a remote URL.
        mBinding.videoPlayer.playVideo(FileStorage.getRingtoneVideoPath(mVideoId))
        //显示来电
        AppSettings.setNotifyEnabled(true)
        //开始监听电话
        PhoneListenerManager.startListenerIfPermitted(this)
        //提示
        ToastHelper.show("来电显示设置成功\n可以在【我的】-【来电显示】-【${if (mPageFrom == PAGE_FROM_VIDEO_SWAP) "换脸视频" else "我的购买"}】中管理你的来电秀")
    }

    /**
     * super is not called, so back never just finishes this screen. The checks run in order
     * (details, then collection, then manage), and the first one found in the stack wins.
     */
    override fun onBackPressed() {
        if (ActivityUtils.isActivityExistsInStack(ReloadingSpecialDetailsActivity::class.java)) {
            ActivityUtils.finishToActivity(ReloadingSpecialDetailsActivity::class.java, false, true)
        } else if (ActivityUtils.isActivityExistsInStack(MyCollectionActivity::class.java)) {
            ActivityUtils.finishToActivity(MyCollectionActivity::class.java, false, true)
        } else if (ActivityUtils.isActivityExistsInStack(CallShowManageActivity::class.java)) {
            ActivityUtils.finishToActivity(CallShowManageActivity::class.java, false, true)
        } else {
            navigateFromActivity("/app/entrance/MainActivity")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //私房模式
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            // FLAG_SECURE blocks screenshots and screen capture of this window, and it is set only
            // when both settings are off.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        //状态栏
        ImmersionBar.setTitleBar(this, mBinding.pageFinish)
        // Sets light status bar content over the video.
        ImmersionBar.with(this, false).statusBarDarkFont(false).init()
        //初始化View
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the screen is destroyed, so no playback outlives it.
        mBinding.videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback while the screen is not in the foreground.
        mBinding.videoPlayer.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.resumeVideo()
    }
}
