/*
 * Previews a video wallpaper handed in through routing, plays it on a loop behind a mock
 * lock-screen clock, and lets the user leave, open the remake screen, or apply the video as
 * wallpaper. onCreate checks the routed bean before initView reads it; if it is missing, a toast
 * shows and the screen closes. Applying goes through a sound-mode popup, which stores the choice
 * in AppSettings and then calls setWallPager. Playback follows the lifecycle: paused in onPause,
 * resumed in onResume, released in onDestroy.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import aop.manager.Permissions
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ActivityMyWallPagerPreviewBinding
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.elvivan.module.common.widget.video.VideoPlayerListener
import com.blankj.utilcode.util.TimeUtils as DateUtils
import me.charity.core.base.activity.BaseBindingActivity
import app.route.ext.navigateFromActivity as navigateActivityAndMaybeFinish
import com.lxj.xpopup.XPopup as PopupFactory
import wallpaper.WallpaperHelper
import app.settings.AppSettings
import app.settings.FileStorage
import toast.ToastUtils2 as ToastUtils

@Route(path = "/common/mine/MyWallPagerPreviewActivity")
class MyWallPagerPreviewActivity : BaseBindingActivity<ActivityMyWallPagerPreviewBinding>() {

    /**
     * Filled from the "bean" extra; the other methods dereference it with !!, so they rely on
     * onCreate having already found it non-null.
     */
    @Autowired(name = "bean")
    @JvmField
    var mReloadingBean: ReloadingBean? = null

    private var messagePopup: MessageXPopup? = null

    /**
     * Inverts the base class answer, so the title bar shows exactly when the base class would hide
     * it.
     */
    override fun shouldShowTitleBar(): Boolean {
        return !super.shouldShowTitleBar()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        setClickListeners(
            mBinding.pageFinish,
            mBinding.remake,
            mBinding.setWallPager
        )

        // The listener, thumbnail and source are set before looping is switched on, so the preview
        // restarts once it ends.
        mBinding.videoPlayer.setTXVodPlayer(VideoPlayerListener(this))
        mBinding.videoPlayer.setThumb(mReloadingBean!!.cover)
        mBinding.videoPlayer.playVideo(FileStorage.getVideoFilePath(mReloadingBean!!.customBusinessId))
        mBinding.videoPlayer.setLoop(true)
        // A single timestamp feeds both fields so time and date cannot disagree; the date is month
        // and day, two spaces, then the Chinese weekday.
        DateUtils.getNowMills().also { now ->
            mBinding.mobileTime.text = DateUtils.millis2String(now, "HH:mm")
            mBinding.mobileDate.text = "${DateUtils.millis2String(now, "MM月dd日")}  ${DateUtils.getChineseWeek(now)}"
        }
    }

    private fun showSoundModePopup() {
        // The popup and its listener are built only once and reused on every later tap.
        if (messagePopup == null) {
            messagePopup = MessageXPopup(this)
            messagePopup?.apply {
                setMessageTitle("声音设置")
                setMessageContent("你可以选择声音模式，开启后在桌面浏览会播放背景音乐")
                setCancelContent("有声模式")
                setSubmitContent("无声模式")
                setFocusButtonColor(false)
                setOnMessageClickListener(object : MessageXPopup.MessageClickListener {
                    override fun onCancel() {
                        // The cancel button, labelled as the sound mode, stores false; the submit
                        // button, labelled as the silent mode, stores true; both then apply the
                        // wallpaper.
                        AppSettings.recallMember = false
                        setWallPager()
                    }

                    override fun onSubmit() {
                        AppSettings.recallMember = true
                        setWallPager()
                    }
                })
            }
        }

        PopupFactory.Builder(this)
            .shadowBgColor(Color.parseColor("#000000"))
            .asCustom(messagePopup)
            .show()
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> finish()
            // Forwards the same bean under the same "bean" key.
            R.id.remake -> navigateActivityAndMaybeFinish(
                "/common/mine/RemakeWallPagerActivity",
                bundleOf(
                    "bean" to mReloadingBean
                )
            )
            R.id.set_wall_pager -> {
                showSoundModePopup()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is added only when both settings are off, which blocks screenshots of this
        // window.
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Uses the finish button as the title bar offset and light status bar text over the video.
        ImmersionBar.setTitleBar(this, mBinding.pageFinish)
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .init()

        if (mReloadingBean == null) {
            ToastUtils.showToast("数据异常，请稍后再试")
            finish()
        } else {
            initView()
        }
    }

    /**
     * Marks the method as needing both storage read and write permissions.
     */
    @Permissions(
        value = [
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ]
    )
    private fun setWallPager() {
        //设置壁纸
        AppSettings.coverImage = FileStorage.getVideoFilePath(mReloadingBean!!.customBusinessId)
        WallpaperHelper.setWallpaper(mStartActivityLauncher) {
            ToastUtils.showToast("壁纸设置成功")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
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
