/*
 * Plays a looping preview of a video beside a reminder text and a button that opens the VIP center
 * for a result. When that result is RESULT_OK, the video id, cover, URL and price received through
 * the route are forwarded to the preview route. Any other result leaves this screen showing. The
 * player is paused, resumed and released along with the activity lifecycle.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.app.Activity
import android.content.Intent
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
import com.elvivan.module.common.databinding.ActivitySetCallShowVipRemindBinding
import com.elvivan.module.common.widget.video.VideoPlayerListener
import me.charity.core.base.activity.BaseBindingActivity
import app.route.ext.navigateFromActivity
import app.settings.AppSettings
import java.math.BigDecimal

/**
 * 设置来电显示界面
 */
@Route(path = "/common/reloading/SetCallShowVIPRemindActivity")
class SetCallShowVIPRemindActivity : BaseBindingActivity<ActivitySetCallShowVipRemindBinding>() {

    @JvmField
    @Autowired(name = "videoId")
    var mVideoId: Long = 0

    /**
     * Not read here; it is only carried unchanged into the preview route and may be null.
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

    /** 提醒文本内容 **/
    @JvmField
    @Autowired(name = "remindContent")
    var mRemindContent: String = ""

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> {
                finish()
            }
            R.id.start_vip_center -> {
                //开启VIP中心界面
                startVIPCenterActivity()
            }
        }
    }

    override fun shouldShowTitleBar(): Boolean {
        return !super.shouldShowTitleBar()
    }

    /** 初始化View **/
    fun initView() {
        // onClick dispatches these views by id.
        setClickListeners(mBinding.pageFinish, mBinding.startVipCenter)
        //提醒文本内容
        mBinding.vipRemindContent.text = mRemindContent
        //视频播放器控件
        mBinding.videoPlayer.apply {
            setTXVodPlayer(VideoPlayerListener(this@SetCallShowVIPRemindActivity))
            setRenderMode(0)
            setLoop(true)
            setThumb(mVideoCover)
            // Streams from the route-supplied URL, with the cover shown until playback starts.
            playVideo(mVideoUrl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //私房模式
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            // The screen is protected from capture only when both settings are off.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        //状态栏
        ImmersionBar.setTitleBar(this, mBinding.pageFinish)
        ImmersionBar.with(this, false).statusBarDarkFont(false).init()
        //初始化View
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player so that playback stops with the screen.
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


    /** 开启VIP中心界面 **/
    fun startVIPCenterActivity() {
        // The bundle keys reuse the names under which this screen received its own arguments, so
        // the preview gets the same video.
        mStartActivityLauncher.startActivityForResult(VIPCenterActivity::class.java, bundleOf()) { resultCode: Int, _: Intent? ->
            if (resultCode == Activity.RESULT_OK) {
                //设置来电显示预览页面
                navigateFromActivity("/common/reloading/SetCallShowPreviewActivity", bundleOf(
                    "videoId" to mVideoId,
                    "videoCover" to mVideoCover,
                    "videoUrl" to mVideoUrl,
                    "videoPrice" to mVideoPrice
                ), true)
            }
        }
    }
}
