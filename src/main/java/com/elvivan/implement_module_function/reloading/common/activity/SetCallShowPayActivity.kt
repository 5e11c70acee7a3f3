/*
 * Plays a looping preview of a call-show video with a two-option payment picker, then leads the
 * user through payment and download to setting that video as the incoming-call display. The video
 * id, cover, URL and price arrive through ARouter injection. The pay button either refuses on some
 * ROMs, starts login, or calls the presenter with the chosen pay type. Presenter callbacks drive
 * the rest: onFileCanceled swaps in the set button and runs setCallShow, startDownload shows the
 * progress popup, onProgress updates it, and onFilePaused branches into either a write-settings
 * path with a countdown to the success page or audio extraction followed by setup from file paths.
 * The lazily created popup is the state all of these steps update and hide.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.Manifest
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import app.common.util.ViewAnimUtil
import aop.manager.Permissions
import aspect.TraceAnnotation
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.immersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivitySetCallShowPayBinding
import com.elvivan.module.common.util.timer.CountTimer
import com.elvivan.module.common.util.timer.CountTimer.Listener as TimerCallback
import com.elvivan.module.common.widget.dialog.ExportWaitingXPopup
import com.elvivan.module.common.widget.video.VideoPlayerListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import app.contract.FileDownloadContract
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils2 as ActivityLauncher
import phonelistener.PhoneListenerManager as PhoneListenerHelper
import phonelistener.CallShowManager as PhoneListenerManager
import app.reloading.presenter.SetCallShowPayPresenter
import com.blankj.utilcode.util.RomUtils
import app.route.ext.navigateFromActivity
import app.settings.AppSettings
import util.VideoEditUtils as AsyncImageCompressor
import app.settings.FileStorage
import app.settings.OneKeyLoginUtil
import app.settings.PermissionGroups
import app.util.FileHashUtils as FileUtil
import java.math.BigDecimal

@AndroidEntryPoint
@Route(path = "/common/reloading/SetCallShowPreviewActivity")
class SetCallShowPayActivity : Hilt_SetCallShowPayActivity<ActivitySetCallShowPayBinding, FileDownloadContract.FileDownloadView, SetCallShowPayPresenter>(), FileDownloadContract.FileDownloadView {

    /**
     * Filled by SetCallShowPayActivity$$ARouter$$Autowired when inject runs on this activity. Each
     * field keeps its initializer when the extra is missing.
     */
    @Autowired(name = "videoId")
    @JvmField
    var mVideoId: Long = 0L

    /**
     * Read only to build the pay button label.
     */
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
     * 1-微信支付 2-支付宝
     */
    private var payType = 1

    /**
     * Held so onDestroy can cancel the pulse that starts after the first layout.
     */
    private var payAnimator: AnimatorSet? = null

    /**
     * Created on first use and reused for extraction, download progress and the countdown;
     * showPayProgress builds the XPopup that displays it.
     */
    private val popup: ExportWaitingXPopup by lazy {
        ExportWaitingXPopup(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 禁止截屏录屏
        if (!AppSettings.isScreenshotAllowed() && !AppSettings.isScreenRecordAllowed()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.setTitleBar(this, mBinding.pageFinish)
        immersionBar {
            statusBarDarkFont(false)
        }
        initView()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        setClickListeners(
            mBinding.pageFinish,
            mBinding.wxPayLayout,
            mBinding.aliPayLayout,
            mBinding.startPay,
            mBinding.setCallShow
        )
        mBinding.startPay.text = "支付" + mVideoPrice + "元，设为来电显示"

        // The cover is the thumbnail and the URL plays in a loop; onPause, onResume and onDestroy
        // pause, resume and release the player.
        mBinding.videoPlayer.apply {
            setTXVodPlayer(VideoPlayerListener(this@SetCallShowPayActivity))
            setLoop(true)
            setThumb(mVideoCover)
            playVideo(mVideoUrl)
        }

        // Marks the default option, payType 1, before any click.
        updatePayTypeSelection()

        // Posted so the pulse starts only after the button has been laid out.
        mBinding.startPay.post {
            startPayAnimation()
        }
    }

    /** 开始支付按钮动画 */
    private fun startPayAnimation() {
        this.payAnimator = ViewAnimUtil.startPulse(mBinding.startPay)
    }

    /**
     * 更新支付方式选中状态
     */
    private fun updatePayTypeSelection() {
        // A payType other than 1 or 2 would leave both options unselected; onClick only ever
        // assigns 1 or 2.
        mBinding.wxPayLayout.isSelected = payType == 1
        mBinding.aliPayLayout.isSelected = payType == 2
    }

    /**
     * 开始登录支付
     */
    private fun startLoginPay() {
        // Without a finished pre-login, the user goes straight to the login page. Otherwise the
        // one-key auth screen opens behind a loading dialog.
        if (OneKeyLoginUtil.preLoginReady) {
            showLoading("请稍后")
            OneKeyLoginUtil.startLoginAuth(this, true, object : OneKeyLoginUtil.OneKeyLoginResultListener {
                override fun onAuthEvent(event: Int, errorDescription: String?) {
                    // Only event 2 clears the loading dialog early; onResult always clears it.
                    if (event == 2) {
                        this@SetCallShowPayActivity.hideLoading()
                    }
                }

                override fun onResult(code: Int, loginToken: String?) {
                    this@SetCallShowPayActivity.hideLoading()
                    // Any code other than 6000 falls back to the full login page. On 6000, the
                    // auth screen closes and the token is passed to presenter.removeFile.
                    if (code != 6000) {
                        jumpLogin()
                    } else {
                        JVerificationInterface.dismissLoginAuthActivity()
                        presenter.removeFile(loginToken)
                    }
                }
            })
        } else {
            navigateFromActivity("/app/entrance/LoginActivity")
        }
    }

    /** 跳到登录页 */
    @TraceAnnotation
    private fun jumpLogin() {
        // Closes the one-key auth screen first so it does not stay on top of the login page.
        JVerificationInterface.dismissLoginAuthActivity()
        navigateFromActivity("/app/entrance/LoginActivity")
    }

    /**
     * Presenter callback. It replaces the payment controls with the set button and runs
     * setCallShow at once, so the user does not have to tap it.
     */
    override fun onFileCanceled() {
        mBinding.groupPay.visibility = View.GONE
        mBinding.setCallShow.visibility = View.VISIBLE
        setCallShow()
    }

    /**
     * Shows a toast and warms up pre-login again so a later pay tap can use one-key login.
     */
    override fun onFileFailed() {
        ActivityLauncher.showToast("登录成功")
        OneKeyLoginUtil.warmUpPreLogin(this)
    }

    /**
     * 设置来电显示
     */
    private fun setCallShow() {
        // The phone-permission screen is needed only when call show is not yet active and phone
        // permission is missing. In every other case the download step runs directly.
        if (!PhoneListenerManager.isCallShowActive()) {
            if (!PermissionGroups.isPhonePermissionGranted(this)) {
                // When the user returns, the flow continues only if permission was granted there;
                // otherwise the page stays as it is.
                mStartActivityLauncher.launchWithPairs<SetCallShowPermissionActivity> { _, _ ->
                    if (PermissionGroups.isPhonePermissionGranted(this@SetCallShowPayActivity)) {
                        requestDownloadPermission()
                    }
                }
                return
            }
        }
        requestDownloadPermission()
    }

    @Permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private fun requestDownloadPermission() {
        presenter.retryFile(mVideoId, mVideoUrl)
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> {
                finish()
            }
            R.id.wx_pay_layout -> {
                this.payType = 1
                updatePayTypeSelection()
            }
            R.id.ali_pay_layout -> {
                this.payType = 2
                updatePayTypeSelection()
            }
            R.id.start_pay -> {
                when {
                    // Blocks devices whose ROM reports Huawei while the manufacturer is a
                    // different one. Devices whose manufacturer is Huawei go on to the next
                    // checks.
                    !Build.MANUFACTURER.equals("Huawei", ignoreCase = true)
                            && RomUtils.getRomInfo().name.equals("Huawei", ignoreCase = true) -> {
                        ActivityLauncher.showToast("抱歉，您的手机暂时不支持设置来电秀")
                    }

                    // When AppSettings.isActive is true, payment waits for login and reaches the
                    // presenter through removeFile with the token.
                    AppSettings.isActive() -> {
                        startLoginPay()
                    }

                    else -> {
                        // 1 微信支付, 2 支付宝支付
                        if (payType == 1) presenter.pauseFile(mVideoId) else presenter.resumeFile(mVideoId)
                    }
                }
            }
            R.id.set_call_show -> {
                setCallShow()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and cancels the pulse so neither one outlives the activity.
        mBinding.videoPlayer.release()
        payAnimator?.cancel()
        payAnimator = null
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.resumeVideo()
    }

    /**
     * Called from onFilePaused. If call show is already active it takes the write-settings route;
     * otherwise it extracts audio and applies the file paths.
     */
    private fun checkPermissionAndSet() {
        if (PhoneListenerManager.isCallShowActive()) {
            requestWriteSettings()
        } else {
            exportAndSetCallShow()
        }
    }

    /** 导出并设置来电显示 */
    private fun exportAndSetCallShow() {
        // Both paths come from mVideoId. If the audio file already exists, extraction is skipped
        // and the existing file is reused.
        val videoPath = FileStorage.getRingtoneVideoPath(mVideoId)
        val audioPath = FileStorage.getRingtoneAudioPath(mVideoId)
        if (FileUtil.isFileExists(audioPath)) {
            showSetupDialog(videoPath, audioPath)
            return
        }
        AsyncImageCompressor.extractAudio(videoPath, audioPath, object : AsyncImageCompressor.CompressCallback {
            override fun onStart() {
                // onProgress is empty, so the popup stays at 0 until the success path sets it to
                // 100.
                popup.setProgress(0)
                popup.messageContent = "正在为您设置来电秀，请稍后"
            }

            override fun onProgress(progress: Int) {

            }

            override fun onSuccess(outputPath: String) {
                showSetupDialog(videoPath, outputPath)
            }

            override fun onError(errorMessage: String) {
                popup.hide()
                ActivityLauncher.showToast("来电显示设置失败")
            }
        })
    }

    /** 请求写权限 */
    private fun requestWriteSettings() {
        // WRITE_SETTINGS is requested on every call. When granted, the video path must bind as a
        // custom tag before it is saved and the countdown starts. A failed bind and a denial both
        // hide the popup and show the failure toast.
        XXPermissions.with(this)
            .permission(Manifest.permission.WRITE_SETTINGS)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    val videoPath = FileStorage.getRingtoneVideoPath(mVideoId)
                    if (PhoneListenerManager.isCustomTagBound(this@SetCallShowPayActivity, videoPath)) {
                        AppSettings.setCallShowVideoPath(FileStorage.getRingtoneVideoPath(mVideoId))
                        startCountdown()
                    } else {
                        popup.hide()
                        ActivityLauncher.showToast("来电显示设置失败")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    popup.hide()
                    ActivityLauncher.showToast("来电显示设置失败")
                }
            })
    }

    /** 进度完成后设置来电显示 */
    private fun showSetupDialog(videoDesPath: String, audioDesPath: String) {
        // Shows full progress and passes the actual setup to popup.showAfter.
        popup.setProgress(100)
        popup.showAfter {
            setCallShowWithPaths(audioDesPath, videoDesPath)
        }
    }

    /** 开始展示进度 */
    private fun startCountdown() {
        popup.setProgress(0)
        val timer = CountTimer(this, 100)
        timer.setListener(object : TimerCallback {

            override fun onTick(remainingTime: Long) {
                // Values up to 5000 map to remainingTime/100*2 with integer division: 2550 gives
                // 25*2 = 50, and 5000 gives 100. The first value above 5000 stops the timer, fills
                // the bar, hides the popup and opens the success page.
                if (remainingTime <= 5000) {
                    popup.setProgress((remainingTime / 100 * 2).toInt())
                } else {
                    timer.stop()
                    popup.setProgress(100)
                    popup.hide()
                    openSuccessPage()
                }
            }
        })
        timer.start()
    }

    /**
     * 设置来电显示
     */
    private fun setCallShowWithPaths(audioDesPath: String, videoDesPath: String) {
        // Both checks must succeed, and short-circuiting means the listener is not started when
        // the audio path fails to bind. Only then are notifications enabled and the video path
        // saved.
        if (PhoneListenerManager.isCustomTagBound(this, audioDesPath) && PhoneListenerHelper.startListenerIfPermitted(this)) {
            AppSettings.setNotifyEnabled(true)
            AppSettings.setCallShowVideoPath(videoDesPath)
            ActivityLauncher.showToast("来电显示设置成功")
        } else {
            ActivityLauncher.showToast("来电显示设置失败")
        }
    }

    /** 展示导出等待框 */
    private fun showPayProgress() {
        // Returns early while the popup is showing, so repeated startDownload calls neither reset
        // progress nor stack a second popup.
        if (popup.isShow) {
            return
        }
        popup.setProgress(0)
        popup.messageContent = "正在为您设置来电秀，请稍后"
        // Outside touches cannot dismiss the popup, so progress stays on screen; the banner loads
        // once the popup view has been created.
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated(popupView: BasePopupView) {
                    popup.loadAdBanner(this@SetCallShowPayActivity)
                }
            })
            .asCustom(popup)
            .show()
    }

    override fun onFileStart() {

    }

    /**
     * Presenter callback that ends the flow by hiding the popup and showing the failure toast.
     */
    override fun onFileSaved() {
        popup.hide()
        ActivityLauncher.showToast("来电显示设置失败")
    }

    /**
     * Presenter progress values go to the popup unchanged.
     */
    override fun onProgress(progress: Int) {
        popup.setProgress(progress)
    }

    /**
     * Presenter callback that starts the set-up step.
     */
    override fun onFilePaused() {
        checkPermissionAndSet()
    }

    override fun shouldShowTitleBar(): Boolean {
        // Returns the opposite of the base class's title-bar choice.
        return !super.shouldShowTitleBar()
    }

    /** 开始下载 */
    override fun startDownload() {
        // Presenter callback that opens the progress popup later updated by onProgress.
        showPayProgress()
    }

    /** 跳转设置成功页 */
    private fun openSuccessPage() {
        // Passes the id and cover, but not the URL or price, to the success route.
        navigateFromActivity(
            "/common/reloading/SetCallShowSuccessActivity",
            bundleOf(
                "videoId" to mVideoId,
                "videoCover" to mVideoCover
            ),
            true
        )
    }
}
