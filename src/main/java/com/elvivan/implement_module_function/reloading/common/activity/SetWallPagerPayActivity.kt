/*
 * Plays a looping preview of the video over a mock lock screen showing the current time and date,
 * and lets the user choose between two option layouts before pressing the start button. The button
 * either goes through one-key login, when AppSettings.isActive() is true, or calls a presenter
 * method picked by payType. The presenter reports back through the DownloadView callbacks.
 * startDownload opens the waiting popup, onProgress fills it, and onDownloadPaused runs a
 * simulated countdown that ends in setWallPager. onDownloadCanceled swaps the visible controls and
 * opens the sound-mode dialog, whose choice leads to retryDownload. setWallPager stores the video
 * path and hands off to WallpaperHelper, which then opens the success page.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.Manifest
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.common.util.ViewAnimUtil
import aop.manager.Permissions
import aspect.TraceAnnotation
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivitySetWallPagerPayBinding
import com.elvivan.module.common.util.timer.CountTimer
import com.elvivan.module.common.util.timer.CountTimer.Listener as ITimerListener
import com.elvivan.module.common.widget.dialog.ExportWaitingXPopup
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.elvivan.module.common.widget.video.VideoPlayerListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import app.contract.DownloadContract
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.TimeUtils as DateUtils2
import java.math.BigDecimal
import com.lxj.xpopup.interfaces.SimpleCallback
import app.reloading.presenter.SetWallPagerPayPresenter
import app.route.ext.navigateFromActivity
import app.settings.AppSettings
import app.settings.FileStorage
import app.helper.OneKeyLoginHelper
import toast.ToastUtils2
import wallpaper.WallpaperHelper

/**
 * ClassName:      SetWallPagerPayActivity
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/SetWallPagerPayActivity")
class SetWallPagerPayActivity :
    Hilt_SetWallPagerPayActivity<ActivitySetWallPagerPayBinding, DownloadContract.DownloadView, SetWallPagerPayPresenter>(),
    DownloadContract.DownloadView {
    /**
     * The ARouter syringe fills these four fields from intent extras with the same keys; if an
     * extra is absent, the default shown here stays.
     */
    @Autowired(name = "videoId")
    @JvmField
    internal var mVideoId: Long = 0
    @Autowired(name = "videoPrice")
    @JvmField
    var mVideoPrice: BigDecimal? = null
    @Autowired(name = "videoCover")
    @JvmField
    var mVideoCover: String = ""
    @Autowired(name = "videoUrl")
    @JvmField
    var mVideoUrl: String = ""
    /**
     * 1 selects wxPayLayout and 2 selects aliPayLayout; onClick only ever assigns these two
     * values.
     */
    private var payType = 1
    /**
     * Kept so that onDestroy can cancel the pulse animation started in initView.
     */
    private var startPayAnimator: AnimatorSet? = null
    private var messagePopup: MessageXPopup? = null
    /**
     * Created lazily by showWaitingPopup and reused afterwards; progress callbacks do nothing
     * while it is still null.
     */
    private var waitingPopup: ExportWaitingXPopup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops screenshots and screen recording of this window; it is added only when
        // both settings are off.
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.setTitleBar(this, binding.pageFinish)
        ImmersionBar.with(this, false).apply { statusBarDarkFont(false) }.init()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released and the animator cancelled after super.onDestroy, so neither
        // keeps running once the page is gone.
        binding.videoPlayer.release()
        startPayAnimator?.cancel()
        startPayAnimator = null
    }

    override fun onProgress(progress: Int) {
        waitingPopup?.setProgress(progress)
    }

    override fun onDownloadStart() {
    }

    /**
     * A pause does not end the flow here; it restarts the popup at 0 and hands control to the
     * simulated countdown.
     */
    override fun onDownloadPaused() {
        startProgressCountdown()
    }

    override fun onDownloadFailed() {
        ToastUtils2.showShort("登录成功")
        OneKeyLoginHelper.resetPreLogin(this)
    }

    override fun onDownloadSuccess() {
        waitingPopup?.dismiss()
        ToastUtils2.showShort("壁纸设置失败")
    }

    override fun startDownload() {
        showWaitingPopup()
    }

    override fun onDownloadCanceled() {
        // Hides the option group and shows the set-wallpaper button, then asks for the sound mode
        // before retrying.
        binding.groupPay.setVisibility(android.view.View.GONE)
        binding.setWallPager.setVisibility(android.view.View.VISIBLE)
        showSoundModeDialog()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.resumeVideo()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.pauseVideo()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        setClickListeners(
            binding.pageFinish,
            binding.wxPayLayout,
            binding.aliPayLayout,
            binding.startPay,
            binding.setWallPager
        )

        // Interpolates mVideoPrice exactly as received, with no formatting of the BigDecimal.
        binding.startPay.text = "支付${mVideoPrice}元，设为壁纸"
        binding.videoPlayer.setTXVodPlayer(VideoPlayerListener(this@SetWallPagerPayActivity))
        binding.videoPlayer.setRenderMode(0)
        binding.videoPlayer.setLoop(true)
        binding.videoPlayer.setThumb(mVideoCover)
        binding.videoPlayer.playVideo(mVideoUrl)

        // One timestamp feeds both labels, so the time and the date always come from the same
        // instant.
        val date = DateUtils2.getNowMills()
        binding.mobileTime.text = DateUtils2.millis2String(date, "HH:mm")
        binding.mobileDate.text =
            DateUtils2.millis2String(date, "MM月dd日") + "  " + DateUtils2.getChineseWeek(date)

        // Applies the initial payType of 1 to the two option layouts.
        updatePayTypeSelection()
        // 为支付按钮添加动画效果
        binding.startPay.post { startPayAnimator = ViewAnimUtil.startPulse(binding.startPay) }
    }

    private fun updatePayTypeSelection() {
        binding.wxPayLayout.setSelected(payType == 1)
        binding.aliPayLayout.setSelected(payType == 2)
    }

    override fun shouldShowTitleBar(): Boolean = !super.shouldShowTitleBar()

    /**
     * 使用一键登录，预登录未就绪时跳转登录页
     */
    fun checkLoginAndPay() {
        // One-key login is attempted only when pre-login has succeeded; otherwise the login page
        // opens directly.
        if (OneKeyLoginHelper.getPreLoginSuccess()) {
            showLoading("请稍后")
            OneKeyLoginHelper.showOneKeyLoginPage(this, true, object : OneKeyLoginHelper.OneKeyLoginListener {
                override fun onLoginResult(code: Int, message: String?) {
                    hideLoading()
                    // Only code 6000 continues the flow: the auth page is closed and the returned
                    // message goes to presenter.cancelDownload. Any other code dismisses the auth
                    // page and opens the login page.
                    if (code == 6000) {
                        JVerificationInterface.dismissLoginAuthActivity()
                        presenter.cancelDownload(message)
                    } else {
                        jumpLogin()
                    }
                }

                override fun onAuthPageEvent(type: Int, message: String?) {
                    // Only auth-page event type 2 clears the loading indicator; other event types
                    // leave it showing.
                    if (type == 2) {
                        hideLoading()
                    }
                }
            })
        } else {
            // 预登录未准备好
            navigateFromActivity("/app/entrance/LoginActivity")
        }
    }

    private fun showSoundModeDialog() {
        // The popup and its listener are built once; later calls show the same instance again.
        if (messagePopup == null) {
            messagePopup = MessageXPopup(this).apply {
                setMessageTitle("声音设置")
                setMessageContent("你可以选择声音模式，开启后在桌面浏览会播放背景音乐")
                setCancelContent("有声模式")
                setSubmitContent("无声模式")
                setFocusButtonColor(false)
                setOnMessageClickListener(object : MessageXPopup.MessageClickListener {
                    // Both buttons store the chosen mode in AppSettings.recallMember (false for
                    // the cancel button, true for submit), then continue to the same retryDownload
                    // call.
                    override fun onCancel() {
                        AppSettings.recallMember = false
                        requestDownloadPermission()
                    }

                    override fun onSubmit() {
                        AppSettings.recallMember = true
                        requestDownloadPermission()
                    }
                })
            }
        }
        XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
            .asCustom(messagePopup)
            .show()
    }

    @Permissions(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private fun requestDownloadPermission() {
        // Restarts the presenter's work for this video id and URL.
        presenter.retryDownload(mVideoId, mVideoUrl)
    }

    private fun showWaitingPopup() {
        if (waitingPopup == null) {
            waitingPopup = ExportWaitingXPopup(this)
        }
        // Returning early avoids stacking a second show on a popup that is already visible; in
        // that case the progress is not reset.
        if (waitingPopup!!.isShow) {
            return
        }
        waitingPopup!!.apply {
            setProgress(0)
            messageContent = "正在为您设置壁纸，请稍后"
        }
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated(popupView: BasePopupView) {
                    // The banner is loaded in onCreated, so it starts only once the popup view
                    // exists.
                    waitingPopup?.loadAdBanner(this@SetWallPagerPayActivity)
                }
            })
            .asCustom(waitingPopup)
            .show()
    }

    /**
     * 模拟进度 - 倒计时
     */
    private fun startProgressCountdown() {
        waitingPopup?.setProgress(0)
        // Progress is derived as time / 100 * 2 using integer division: time 2500 gives 50, and
        // time 5000 gives 100. The first tick above 5000 stops the timer, sets progress to 100,
        // closes the popup and sets the wallpaper.
        val countTimer = CountTimer(this, 100)
        countTimer.setListener(object : ITimerListener {
            override fun onTick(time: Long) {
                if (time <= 1000 * 5) {
                    waitingPopup?.setProgress((time / 100 * 2).toInt())
                } else {
                    countTimer.stop()
                    waitingPopup?.setProgress(100)
                    waitingPopup?.dismiss()
                    setWallPager()
                }
            }
        })
        countTimer.start()
    }

    @Permissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private fun setWallPager() {
        // The path for this video id is saved to AppSettings.coverImage before the wallpaper
        // request, so it is already stored when the success page opens.
        AppSettings.coverImage = FileStorage.getVideoFilePath(mVideoId)
        // The completion lambda passed here is what opens the success page.
        WallpaperHelper.setWallpaper(mStartActivityLauncher) {
            navigateToSuccess()
        }
    }

    private fun navigateToSuccess() {
        // Forwards only the id and cover to the success page; the third argument is passed as
        // true.
        navigateFromActivity(
            "/common/reloading/SetWallPagerSuccessActivity",
            bundleOf(
                "videoId" to mVideoId,
                "videoCover" to mVideoCover,
            ),
            true
        )
    }

    @TraceAnnotation
    private fun jumpLogin() {
        // Closes the one-key auth page first, so the login page does not open underneath it.
        JVerificationInterface.dismissLoginAuthActivity()
        navigateFromActivity("/app/entrance/LoginActivity")
    }

    @TraceAnnotation
    override fun onClick(v: android.view.View) {
        when (v.id) {
            R.id.page_finish -> finish()
            R.id.wx_pay_layout -> {
                payType = 1
                updatePayTypeSelection()
            }

            R.id.ali_pay_layout -> {
                payType = 2
                updatePayTypeSelection()
            }

            R.id.start_pay -> {
                // When AppSettings.isActive() is true, payType is ignored and the one-key login
                // flow runs instead.
                if (AppSettings.isActive()) {
                    checkLoginAndPay()
                } else {
                    if (payType == 1) {
                        // 微信支付
                        presenter.pauseDownload(mVideoId)
                    } else {
                        // 支付宝支付
                        presenter.resumeDownload(mVideoId)
                    }
                }
            }

            // This button skips the countdown and sets the wallpaper immediately.
            R.id.set_wall_pager -> setWallPager()
        }
    }

}
