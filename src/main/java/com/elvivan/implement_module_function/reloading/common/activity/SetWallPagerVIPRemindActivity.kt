/*
 * Shows a reminder text over a looping wallpaper video, with the current time and date, and offers
 * a path to the VIP center before wallpaper payment. Route extras supply the video id, price,
 * cover, URL and text. onCreate applies the window and status bar setup, then initView fills the
 * views and starts playback. The VIP button launches VIPCenterActivity for a result, and only
 * RESULT_OK forwards the id, cover, URL and price to the pay route. The lifecycle overrides pause,
 * resume and release the player.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivitySetWallPagerVipRemindBinding
import com.elvivan.module.common.widget.video.VideoPlayerListener
import app.settings.AppSettings
import me.charity.core.base.activity.BaseBindingActivity
import app.route.ext.navigateFromActivity
import com.blankj.utilcode.util.TimeUtils as DateUtils2
import java.math.BigDecimal

/**
 * 设置壁纸VIP提醒界面
 */
@Route(path = "/common/reloading/SetWallPagerVIPRemindActivity")
class SetWallPagerVIPRemindActivity :
    BaseBindingActivity<ActivitySetWallPagerVipRemindBinding>() {
    
    @JvmField
    @Autowired(name = "videoId")
    var mVideoId: Long = 0L
    
    /**
     * Stays null when the extra is missing, and that null is passed on unchanged in the pay
     * bundle.
     */
    @JvmField
    @Autowired(name = "videoPrice")
    var mVideoPrice: BigDecimal? = null
    
    @JvmField
    @Autowired(name = "videoCover")
    var mVideoCover: String = ""
    
    @JvmField
    @Autowired(name = "videoUrl")
    var mVideoUrl: String = ""
    
    @JvmField
    @Autowired(name = "remindContent")
    var mRemindContent: String = ""
    
    /**
     * Inverts the base class default for the stock title bar; pageFinish serves as the
     * ImmersionBar title bar.
     */
    override fun shouldShowTitleBar() = !super.shouldShowTitleBar()

    @SuppressLint("SetTextI18n")
    fun initView() {
        getBinding().run {
            setClickListeners(pageFinish, startVipCenter)
            vipRemindContent.text = mRemindContent
            videoPlayer.run {
                setTXVodPlayer(VideoPlayerListener(this@SetWallPagerVIPRemindActivity))
                setRenderMode(0)
                setLoop(true)
                setThumb(mVideoCover)
                // Unlike the success page, this plays the given URL directly instead of a path
                // built from the id.
                playVideo(mVideoUrl)
            }
            
            // 显示当前时间日期
            val now = DateUtils2.getNowMills()
            // The time is read once per initView, so the clock and date do not change while the
            // page stays open. For example, 9:05 shows as "09:05", followed by a month-day line
            // and the Chinese weekday.
            mobileTime.text = DateUtils2.millis2String(now, "HH:mm")
            mobileDate.text = "${DateUtils2.millis2String(now, "MM月dd日")}  ${DateUtils2.getChineseWeek(now)}"
        }
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when(v.id){
            R.id.page_finish -> finish()
            R.id.start_vip_center -> startVIPCenterActivity()
        }
    }
    
    /**
     * 跳转VIP中心
     */
    fun startVIPCenterActivity() {
        // Any result other than RESULT_OK, such as the user backing out, leaves this page
        // unchanged. The bundle keys match this page's own Autowired names, with the price added.
        mStartActivityLauncher.launchWithPairs<VIPCenterActivity> { resultCode, _ ->
            if (resultCode == RESULT_OK) {
                // 返回成功后跳转壁纸支付界面
                navigateFromActivity(
                    "/common/reloading/SetWallPagerPayActivity",
                    bundleOf(
                        "videoId" to mVideoId,
                        "videoCover" to mVideoCover,
                        "videoUrl" to mVideoUrl,
                        "videoPrice" to mVideoPrice
                    ),
                    true
                )
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and screen recording of this window, and only when both
        // settings are off.
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        ImmersionBar.setTitleBar(this, getBinding().pageFinish)
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(false)
            init()
        }
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing after super ties the player's lifetime to the page.
        getBinding().videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses while the page is hidden and resumes in onResume.
        getBinding().videoPlayer.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        getBinding().videoPlayer.resumeVideo()
    }

}
