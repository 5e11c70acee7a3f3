/*
 * Shows a finished video on loop and lets the user save it to the gallery, set it as a call
 * display or set it as a live wallpaper, with each action gated by membership, purchase state, an
 * optional reward ad and runtime permissions. A click stores the chosen action in pendingAction,
 * then asks the presenter for member or buy state; the presenter's callbacks
 * (showMemberCheckResult, showBuyState, showVideoInfo, showVideoPopup, showError) read
 * pendingAction to pick the next step. The final step runs through the shared export popup and
 * then opens a success screen. The membership flags, salesPrice and permissionGranted are shared
 * state across these callbacks, and onCreate needs mReloadingBean set before initView and
 * checkPageStart run.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import aop.manager.Permissions
import aspect.TraceAnnotation
import com.lxj.xpopup.interfaces.SimpleCallback as PopupCallback
import phonelistener.PhoneListenerManager
import phonelistener.CallShowManager as RingtoneHelper
import app.network.ChannelConfig
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.dylanc.tracker.Tracker
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.gromore.GMRewardADManager.GMRewardADCallback
import com.elvivan.gromore.GMRewardADManager
import com.elvivan.implement_module_function.pack_mine.activity.CallShowManageActivity
import com.elvivan.implement_module_function.pack_mine.activity.MyCollectionActivity
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity
import com.elvivan.implement_module_function.pack_mine.activity.WallPagerManageActivity
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.ExtraServiceUnlockStateBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean
import com.elvivan.module.common.databinding.ActivityReloadingVideoMakeSuccessBinding
import com.elvivan.module.common.util.timer.CountTimer.Listener as CountDownListener
import com.elvivan.module.common.util.timer.CountDownTimer
import com.elvivan.module.common.util.timer.CountTimer
import com.elvivan.module.common.widget.dialog.ExportWaitingXPopup
import com.elvivan.module.common.widget.dialog.IAAVIPOpenRemindXPopup
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.elvivan.module.common.widget.dialog.RetainFaceVideoXPopup
import com.elvivan.module.common.widget.dialog.SetCallShowXPopup
import com.elvivan.module.common.widget.dialog.SetWallPagerXPopup
import com.elvivan.module.common.widget.dialog.UnlockCallShowBubbleXPopup
import com.elvivan.module.common.widget.dialog.UnlockWallPagerBubbleXPopup
import com.elvivan.module.common.widget.dialog.VIPOpenRemindXPopup
import com.elvivan.module.common.widget.video.VideoPlayerListener
import com.lxj.xpopup.core.BasePopupView
import app.contract.ExtraServiceContract
import androidx.annotation.Keep
import app.route.ext.loadWebp
import app.route.ext.navigateFromActivity
import app.util.FileHashUtils
import kotlin.jvm.JvmField
import com.hjq.permissions.OnPermissionCallback as PermissionCallback
import com.hjq.permissions.XXPermissions as PermissionUtils
import com.lxj.xpopup.enums.PopupPosition
import app.reloading.presenter.ReloadingVideoMakeSuccessPresenter
import toast.ToastUtils2
import app.settings.AppSettings
import app.settings.PermissionGroups as CallShowPermissionUtils
import app.settings.FileStorage
import app.helper.GalleryMediaSaver as GalleryUtils
import app.settings.OneKeyLoginUtil
import util.VideoEditUtils
import wallpaper.WallpaperHelper as WallPagerUtils
import app.network.HeaderStore
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.lxj.xpopup.XPopup
import java.math.BigDecimal

@Keep
@Route(path = "/common/reloading/ReloadingVideoMakeSuccessActivity")
class ReloadingVideoMakeSuccessActivity : Hilt_ReloadingVideoMakeSuccessActivity<ActivityReloadingVideoMakeSuccessBinding, ExtraServiceContract.ExtraServiceView, ReloadingVideoMakeSuccessPresenter>(),
    ExtraServiceContract.ExtraServiceView {

    /**
     * Router-injected from the "changeFaceBean" extra; when it is null, onCreate shows a toast and
     * finishes before any view setup.
     */
    @JvmField
    @Autowired(name = "changeFaceBean")
    var mReloadingBean: ReloadingBean? = null
    /**
     * Router-injected "videoUrl" extra; it is played in the preview, passed to uploadVideo and
     * forwarded to the pay, preview, remind and save-success screens.
     */
    @JvmField
    @Autowired(name = "videoUrl")
    var mVideoUrl: String? = null
    /**
     * Entry mode from the "pageStartFrom" extra, defaulting to 1: mode 1 shows the full menu and
     * also queries buy state, 2 shows only the remake call-show button and 3 only the remake
     * wallpaper button. Any other value leaves the layout as inflated.
     */
    @JvmField
    @Autowired(name = "pageStartFrom")
    var mPageStartFrom = 1

    /**
     * Copied from the bean in initView; used as the player thumbnail, in the retain popup and in
     * the extras of every follow-up screen.
     */
    private var coverUrl: String? = null

    //创作id
    private var businessId = 0L
    // 1 保存视频，2 设置来电秀，3 设置壁纸秀
    private var pendingAction = 1

    /**
     * Copied from bean.is_free; it picks free_wait_time over face_wait_time for the countdown and
     * decides whether the VIP remind popup offers a watch-to-save option.
     */
    private var isFree = false
    /**
     * Created on the first startCountDown call and reused afterwards; each later call cancels and
     * restarts it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by showLoading and cleared by showMemberCheckResult or showUnlocked; while true, the
     * save, call-show and wallpaper buttons only show a "please wait" toast.
     */
    private var isVipChecking = false
    /**
     * Any of these three flags being true counts as a member in the call-show, wallpaper and
     * back-press checks; showMemberInfo and showMemberCheckResult overwrite all three together.
     */
    private var isVip = false
    private var isRecallVip = false
    private var isShareVip = false
    /**
     * Text from the member check; it is read only when the VIP remind popup is first built, so
     * later updates do not reach an existing popup.
     */
    private var remindContent: String? = null
    /**
     * Set from the popup bean for call show or wallpaper and sent as the "remindContent" extra to
     * the VIP remind screen.
     */
    private var promptContent: String? = null
    /**
     * Price from the buy-state callbacks; a value of zero or less skips the pay step, while null
     * or a positive value leads to the preview, pay or login screen.
     */
    private var salesPrice: BigDecimal? = null
    /**
     * The popups below are built lazily on first use and reused afterwards, since each is shown
     * with isDestroyOnDismiss(false) or kept in its field.
     */
    private var setCallShowPopup: SetCallShowXPopup? = null
    private var iaaVipRemindPopup: IAAVIPOpenRemindXPopup? = null
    private var setWallPagerPopup: SetWallPagerXPopup? = null
    private var retainPopup: RetainFaceVideoXPopup? = null
    private var messagePopup: MessageXPopup? = null
    private var vipRemindPopup: VIPOpenRemindXPopup? = null

    /**
     * One progress popup shared by download, simulated export, watermarking and call-show audio
     * extraction, so each path resets its progress and message before use.
     */
    private val exportWaitingPopup: ExportWaitingXPopup by lazy {
        ExportWaitingXPopup(this)
    }

    /**
     * Built on the first showRewardVideo call; it is bound to this activity's lifecycle and given
     * the user info before its callbacks are set.
     */
    private val rewardAdManager: GMRewardADManager by lazy {
        GMRewardADManager().apply {
            bindLifecycle(this@ReloadingVideoMakeSuccessActivity.lifecycle)
            setUserInfo(AppSettings.getTimeValue(), HeaderStore.userToken)
            setLoadCallback(object : GMRewardADCallback {
                // Marks the reward as earned whatever isRewardValid says; onAdClose uses this flag
                // to continue the pending action.
                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                    permissionGranted = true
                }

                // Shows the ad as soon as it is cached, so loading and showing happen in one step.
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    showAd(this@ReloadingVideoMakeSuccessActivity)
                }

                override fun onAdShow() {
                    hideLoading()
                }

                // Continues only if a reward arrived: it closes both remind popups, then resumes
                // the action in pendingAction, where 2 goes to call-show permission, 3 to the
                // sound-mode prompt and anything else to saving.
                override fun onAdClose() {
                    hideLoading()
                    if (permissionGranted) {
                        vipRemindPopup?.dismiss()
                        iaaVipRemindPopup?.dismiss()
                        when (pendingAction) {
                            2 -> checkCallShowPermission()
                            3 -> showMessagePopup()
                            else -> saveVideoPermission()
                        }
                    }
                }

                // A load or show error only hides the loading view; permissionGranted stays false,
                // so the pending action does not continue.
                override fun onError(code: Int, message: String?) {
                    hideLoading()
                }
            })
        }
    }

    // 激励视频是否已获得奖励
    private var permissionGranted = false
    /**
     * Becomes true once showMemberCheckResult runs; the countdown's onFinish shows the VIP remind
     * popup only while this is still false.
     */
    private var memberCheckDone = false
    /**
     * Filled only when isFirstLaunch2 is true, which is the same condition under which showError
     * runs the watermark export; otherwise it stays null.
     */
    private var watermarkPath: String? = null

    /**
     * Inverts whatever the base class returns for showing its title bar.
     */
    override fun shouldShowTitleBar() = !super.shouldShowTitleBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When both settings are off, FLAG_SECURE stops screenshots and screen capture of this
        // window.
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Pads the finish button below the status bar and keeps light status-bar icons over the
        // video.
        ImmersionBar.setTitleBar(this, mBinding.pageFinish)
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(false)
            init()
        }

        // Checked after the window setup but before initView, so no player or presenter call
        // starts without a bean.
        if (mReloadingBean == null) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            finish()
            return
        }

        // initView must run first because it sets businessId, which the presenter calls started in
        // checkPageStart depend on.
        initView()
        checkPageStart()
    }

    private fun initView() {
        mReloadingBean?.let { bean ->
            businessId = bean.customBusinessId
            coverUrl = bean.cover
            isFree = bean.is_free
        }

        // All six buttons are routed to onClick.
        setClickListeners(
            mBinding.pageFinish,
            mBinding.saveVideo,
            mBinding.setCallShow,
            mBinding.setWallPager,
            mBinding.remakeCallShow,
            mBinding.remakeWallPager
        )

        // The preview loops with the cover as its thumbnail until the video starts.
        mBinding.videoPlayer.run {
            setTXVodPlayer(VideoPlayerListener(this@ReloadingVideoMakeSuccessActivity))
            setLoop(true)
            setThumb(coverUrl)
            playVideo(mVideoUrl)
        }

        // Copies the watermark image from raw resources to storage and shows it over the player,
        // so the preview matches the watermarked export.
        if (AppSettings.isFirstLaunch2()) {
            watermarkPath = FileStorage.copyRawResource(
                com.elvivan.module.res.R.raw.video_watermark,
                "video_watermark.png"
            )
            mBinding.videoWatermark.visibility = View.VISIBLE
            mBinding.videoWatermark.loadWebp(watermarkPath)
        }
        // Mode 1 shows the three-action menu; modes 2 and 3 hide it and show only the single
        // remake button for that action.
        when (mPageStartFrom) {
            1 -> {
                mBinding.menuLayout.visibility = View.VISIBLE
                mBinding.remakeCallShow.visibility = View.GONE
                mBinding.remakeWallPager.visibility = View.GONE
            }
            2 -> {
                mBinding.menuLayout.visibility = View.GONE
                mBinding.remakeCallShow.visibility = View.VISIBLE
                mBinding.remakeWallPager.visibility = View.GONE
            }
            3 -> {
                mBinding.menuLayout.visibility = View.GONE
                mBinding.remakeCallShow.visibility = View.GONE
                mBinding.remakeWallPager.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Buy state is queried only in mode 1, while the unlock query runs for every mode.
     */
    private fun checkPageStart() {
        if (mPageStartFrom == 1) {
            presenter.buyExtraService()
        }
        presenter.unlockExtraService()
    }

    /**
     * Each action first records its number in pendingAction, so later presenter callbacks know
     * which flow to continue.
     */
    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> onBackPressed()

            // If a reward was already earned, the save goes straight to the upload; otherwise the
            // member check decides the route in showMemberCheckResult.
            R.id.save_video -> {
                pendingAction = 1
                if (isVipChecking) {
                    ToastUtils2.showToast("正在校验会员状态，请稍后")
                    return
                }
                if (permissionGranted) {
                    saveVideoPermission()
                } else {
                    presenter.checkMember()
                }
            }

            // Starts the call-show flow through the presenter with this creation's id, unless a
            // member check is still running.
            R.id.set_call_show -> {
                pendingAction = 2
                if (isVipChecking) {
                    ToastUtils2.showToast("正在校验会员状态，请稍后")
                    return
                }
                presenter.queryTask(businessId)
            }

            // Starts the wallpaper flow through the presenter with this creation's id, unless a
            // member check is still running.
            R.id.set_wall_pager -> {
                pendingAction = 3
                if (isVipChecking) {
                    ToastUtils2.showToast("正在校验会员状态，请稍后")
                    return
                }
                presenter.deleteTask(businessId)
            }

            // The remake buttons skip every membership and purchase check and go straight to the
            // permission or sound-mode step.
            R.id.remake_call_show -> {
                pendingAction = 2
                checkCallShowPermission()
            }

            R.id.remake_wall_pager -> {
                pendingAction = 3
                showMessagePopup()
            }
        }
    }

    /**
     * Forwards the presenter's progress straight into the shared export popup.
     */
    override fun onProgress(progress: Int) {
        exportWaitingPopup.setProgress(progress)
    }

    /**
     * Opens the export popup; showDownloadPopup returns early if it is already showing.
     */
    override fun startDownload() {
        showDownloadPopup()
    }

    /**
     * Intentionally left empty; there is no video selection on this screen.
     */
    override fun showVideoSelected() {
    }

    /**
     * Marks a member check as in progress; the three main buttons stay blocked until
     * showMemberCheckResult or showUnlocked clears the flag.
     */
    override fun showLoading() {
        isVipChecking = true
    }

    /**
     * For call show: ispurchased equal to 1 goes straight to permission checks; any other value,
     * including 0, falls back to the member check, which then asks for the buy state again through
     * refreshBuyState.
     */
    override fun showBuyState(reloadingExtraServiceBuyStateBean: ReloadingExtraServiceBuyStateBean) {
        salesPrice = reloadingExtraServiceBuyStateBean.salesprice
        if (reloadingExtraServiceBuyStateBean.ispurchased == 1) {
            checkCallShowPermission()
        } else {
            presenter.checkMember()
        }
    }

    /**
     * Same as showBuyState but for wallpaper: a purchased service goes to the sound-mode prompt
     * instead of the call-show permissions.
     */
    override fun showBuyStateChanged(reloadingExtraServiceBuyStateBean: ReloadingExtraServiceBuyStateBean) {
        salesPrice = reloadingExtraServiceBuyStateBean.salesprice
        if (reloadingExtraServiceBuyStateBean.ispurchased == 1) {
            showMessagePopup()
        } else {
            presenter.checkMember()
        }
    }

    /**
     * Checks run in order: an active call display skips everything else; a channel that matches
     * the named manufacturer (case-insensitive) on a device from another manufacturer is refused
     * with a toast; granted permissions proceed; otherwise the permission screen opens.
     */
    private fun checkCallShowPermission() {
        if (RingtoneHelper.isCallShowActive()) {
            setCallShowPermission()
            return
        }
        if (!Build.MANUFACTURER.equals("Huawei", true)
            && ChannelConfig.getChannel().equals("Huawei", true)
        ) {
            ToastUtils2.showToast("抱歉，您的手机暂时不支持设置来电秀")
            return
        }
        if (CallShowPermissionUtils.hasAllPermissions(this)) {
            setCallShowPermission()
            return
        }
        // The result code is ignored; on return the permissions are checked again, and the flow
        // continues only if all of them are now granted.
        mStartActivityLauncher.startActivityForResult(SetCallShowPermissionActivity::class.java, bundleOf()) { _, _ ->
            if (CallShowPermissionUtils.hasAllPermissions(this)) {
                setCallShowPermission()
            }
        }
    }

    /**
     * Only non-members get a countdown: a free video waits free_wait_time and a paid one
     * face_wait_time, ticking every 1000 ms until onFinish may show the VIP remind popup.
     */
    override fun showMemberInfo(checkMemberBean: CheckMemberBean) {
        isVip = checkMemberBean.isVIP()
        isRecallVip = checkMemberBean.isRecallVIP()
        isShareVip = checkMemberBean.isShareVIP()
        remindContent = checkMemberBean.content
        if (!isVip && !isRecallVip && !isShareVip) {
            if (isFree) {
                startCountDown(checkMemberBean.free_wait_time)
            } else {
                startCountDown(checkMemberBean.face_wait_time)
            }
        }
    }

    /**
     * Ends the member check and routes by pendingAction: 2 refreshes the buy state, 3 loads the
     * extra-service state, and anything else picks the save route.
     */
    override fun showMemberCheckResult(checkMemberBean: CheckMemberBean) {
        memberCheckDone = true
        isVipChecking = false
        isVip = checkMemberBean.isVIP()
        isRecallVip = checkMemberBean.isRecallVIP()
        isShareVip = checkMemberBean.isShareVIP()
        remindContent = checkMemberBean.content
        when (pendingAction) {
            2 -> {
                presenter.refreshBuyState()
            }

            3 -> {
                presenter.loadExtraServiceState()
            }

            else -> {
                // The recall flag is checked before the share flag, then VIP. Example: not recall,
                // not share, not VIP, isFree true and the proxy setting on, so the VIP remind
                // popup with its free option appears; with isFree false the VIP center opens
                // instead.
                if (isRecallVip) {
                    //召回用户
                    if (AppSettings.isPendingFlag()) {
                        showRewardVideo()
                    } else {
                        saveVideoPermission()
                    }
                } else {
                    if (isShareVip) {
                        //分享用户
                        if (AppSettings.isBetaChannel()) {
                            showRewardVideo()
                        } else {
                            saveVideoPermission()
                        }
                    } else {
                        if (isVip) {
                            saveVideoPermission()
                        } else {
                            if (isFree && AppSettings.isProxyEnabled()) {
                                showVipRemindPopup()
                            } else {
                                startVIPCenterActivity()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows at most one bubble, with call show taking priority; before showing it, a stored
     * setting is written to false.
     */
    override fun showUnlockState(extraServiceUnlockBean: ExtraServiceUnlockStateBean) {
        if (extraServiceUnlockBean.isUnlockAllCallShow == 1 && AppSettings.isShowUnlockCallShowBubble()) {
            AppSettings.setLoginFlag(false)
            showUnlockCallShowBubble()
        } else if (extraServiceUnlockBean.isUnlockAllWallPager == 1 && AppSettings.isTouristFlag()) {
            AppSettings.setAnimalEnabled(false)
            showUnlockWallPagerBubble()
        }
    }

    /**
     * Pauses playback before leaving so the audio does not keep playing under the success screen.
     */
    private fun showSetCallShowSuccess() {
        pauseVideo()
        val extras = bundleOf(
            "videoId" to businessId,
            "videoCover" to coverUrl,
        )
        navigateFromActivity(
            "/common/reloading/SetCallShowSuccessActivity",
            extras,
            true,
        )
    }

    /**
     * The bubble is anchored above the call-show button with a shadow and cannot be dismissed by
     * tapping outside.
     */
    private fun showUnlockCallShowBubble() {
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .hasShadowBg(true)
            .dismissOnTouchOutside(false)
            .popupPosition(PopupPosition.Top)
            .atView(mBinding.setCallShow)
            .asCustom(UnlockCallShowBubbleXPopup(this))
            .show()
    }

    /**
     * Same bubble setup as for call show, anchored above the wallpaper button.
     */
    private fun showUnlockWallPagerBubble() {
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .hasShadowBg(true)
            .dismissOnTouchOutside(false)
            .popupPosition(PopupPosition.Top)
            .atView(mBinding.setWallPager)
            .asCustom(UnlockWallPagerBubbleXPopup(this))
            .show()
    }

    /**
     * If the setting allows it, the call-show popup is shown first. Otherwise a member with a
     * price of zero or less goes to permissions, a member with a null or positive price (for
     * example 6.00) goes to the preview or login, and a non-member goes to the VIP remind screen.
     */
    override fun showVideoInfo(changeFaceVideoExtraServicePopupVideoBean: ChangeFaceVideoExtraServicePopupVideoBean) {
        promptContent = changeFaceVideoExtraServicePopupVideoBean.callshow_prompt_openmembers
        if (AppSettings.isShowSetCallShowPopup()) {
            showSetCallShowPopup(changeFaceVideoExtraServicePopupVideoBean)
        } else {
            if (isVip || isRecallVip || isShareVip) {
                val price = salesPrice
                if (price != null && price <= BigDecimal.ZERO) {
                    checkCallShowPermission()
                } else {
                    showSetCallShowPreviewOrLogin()
                }
            } else {
                showVipCenterOrRemind()
            }

        }
    }

    /**
     * Mirrors showVideoInfo for wallpaper: a free member goes to the sound-mode prompt and a
     * paying member to the pay screen.
     */
    override fun showVideoPopup(changeFaceVideoExtraServicePopupVideoBean: ChangeFaceVideoExtraServicePopupVideoBean) {
        promptContent = changeFaceVideoExtraServicePopupVideoBean.wallpaper_prompt_openmembers
        if (AppSettings.isShowSetWallPagerPopup()) {
            showSetWallPagerPopup(changeFaceVideoExtraServicePopupVideoBean)
        } else {
            if (isVip || isRecallVip || isShareVip) {
                val price = salesPrice
                if (price != null && price <= BigDecimal.ZERO) {
                    showMessagePopup()
                } else {
                    showWallPagerPay()
                }
            } else {
                showVipCenterOrRemind()
            }

        }
    }

    /**
     * The popup is built once; both buttons store the sound choice, with cancel meaning sound on
     * and submit meaning silent, before continuing to the wallpaper upload.
     */
    private fun showMessagePopup() {
        if (messagePopup == null) {
            messagePopup = MessageXPopup(this)
            messagePopup?.let {
                it.setMessageTitle("声音设置")
                it.setMessageContent("你可以选择声音模式，开启后在桌面浏览会播放背景音乐")
                it.setCancelContent("有声模式")
                it.setSubmitContent("无声模式")
                it.setFocusButtonColor(false)
                it.setOnMessageClickListener(object : MessageXPopup.MessageClickListener {
                    override fun onCancel() {
                        AppSettings.setSoundEnabled(false)
                        setWallPagerPermission()
                    }

                    override fun onSubmit() {
                        AppSettings.setSoundEnabled(true)
                        setWallPagerPermission()
                    }
                })
            }
        }
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .asCustom(messagePopup)
            .show()
    }

    /**
     * When AppSettings.isActive() is true, the one-key login runs instead and the pay screen is
     * not opened.
     */
    private fun showWallPagerPay() {
        if (AppSettings.isActive()) {
            loginByOneKey()
            return
        }
        pauseVideo()
        val extras = bundleOf(
            "videoId" to businessId,
            "videoCover" to coverUrl,
            "videoUrl" to mVideoUrl,
            "videoPrice" to salesPrice,
        )
        navigateFromActivity(
            "/common/reloading/SetWallPagerPayActivity",
            extras,
        )
    }

    /**
     * Receives a local video path and finishes the pending action: call show and wallpaper reset
     * permissionGranted so the next use needs a new reward; a save either exports with the
     * watermark or copies the file to the gallery and runs the simulated progress.
     */
    override fun showError(videoDesPath: String) {
        when (pendingAction) {
            2 -> {
                permissionGranted = false
                setCallShow()
            }

            3 -> {
                permissionGranted = false
                setWallPager()
            }

            else -> {
                if (AppSettings.isFirstLaunch2()) {
                    permissionGranted = false
                    exportAndSaveVideo(videoDesPath)
                } else {
                    if (GalleryUtils.saveVideoToGallery(this, videoDesPath)) {
                        showExportProgress()
                    } else {
                        ToastUtils2.showToast("保存失败，请稍后再试")
                    }
                }
            }
        }
    }

    /**
     * With an active call display, only the settings permission and binding are needed; otherwise
     * the audio track is extracted first.
     */
    private fun setCallShow() {
        if (RingtoneHelper.isCallShowActive()) {
            requestSettingsPermission()
        } else {
            extractCallShowAudio()
        }
    }

    /**
     * Closes the export popup and shows the save-failed toast.
     */
    override fun showTaskStarted() {
        exportWaitingPopup.dismiss()
        ToastUtils2.showToast("保存失败，请稍后再试")
    }

    /**
     * Shows the login-success toast and warms up pre-login so a later one-key login can start at
     * once.
     */
    override fun showTaskDone() {
        ToastUtils2.showToast("登录成功")
        OneKeyLoginUtil.warmUpPreLogin(this)
    }

    /**
     * Same gate as showWallPagerPay: when isActive() is true, login comes first; otherwise the
     * call-show preview opens with the price.
     */
    private fun showSetCallShowPreviewOrLogin() {
        if (AppSettings.isActive()) {
            loginByOneKey()
            return
        }
        pauseVideo()
        val extras = bundleOf(
            "videoId" to businessId,
            "videoCover" to coverUrl,
            "videoUrl" to mVideoUrl,
            "videoPrice" to salesPrice,
        )
        navigateFromActivity(
            "/common/reloading/SetCallShowPreviewActivity",
            extras,
        )
    }

    /**
     * Clears the in-progress flag so the action buttons respond again.
     */
    override fun showUnlocked() {
        isVipChecking = false
    }

    /**
     * Asks for WRITE_SETTINGS. On grant, the ringtone video path for this id must bind; it is then
     * stored and the simulated progress leads to the success screen, while any other outcome
     * closes the popup with a failure toast.
     */
    private fun requestSettingsPermission() {
        PermissionUtils.with(this).permission(Manifest.permission.WRITE_SETTINGS)
            .request(object : PermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    exportWaitingPopup.dismiss()
                    ToastUtils2.showToast("来电显示设置失败")
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (RingtoneHelper.isCustomTagBound(
                            this@ReloadingVideoMakeSuccessActivity,
                            FileStorage.getRingtoneVideoPath(businessId)
                        )
                    ) {
                        AppSettings.setCustomTagValue(FileStorage.getRingtoneVideoPath(businessId))
                        showExportProgress()
                    } else {
                        exportWaitingPopup.dismiss()
                        ToastUtils2.showToast("来电显示设置失败")
                    }
                }
            })
    }

    /**
     * An audio file left from an earlier run for the same id is reused, so extraction runs only
     * when that file is missing.
     */
    private fun extractCallShowAudio() {
        val videoPath = FileStorage.getRingtoneVideoPath(businessId)
        val audioPath = FileStorage.getRingtoneAudioPath(businessId)
        if (FileHashUtils.isFileExists(audioPath)) {
            showExportAndSetVideo(videoPath, audioPath)
            return
        }
        VideoEditUtils.extractAudio(videoPath, audioPath, object : VideoEditUtils.CompressCallback {
            override fun onSuccess(outputPath: String) {
                showExportAndSetVideo(videoPath, outputPath)
            }

            override fun onStart() {
                exportWaitingPopup.setProgress(0)
                exportWaitingPopup.messageContent = "正在为您设置来电秀，请稍后"
            }

            override fun onError(errorMessage: String) {
                exportWaitingPopup.dismiss()
                ToastUtils2.showToast("来电显示设置失败")
            }

            // Extraction progress is not shown; the popup stays at the 0 set in onStart until
            // showExportAndSetVideo sets 100.
            override fun onProgress(progress: Int) {}
        })
    }

    /**
     * Both steps must succeed, the audio binding and the phone listener start, before the notify
     * flag and video path are stored; otherwise a failure toast shows.
     */
    private fun showExportAndSetVideo(videoPath: String, audioPath: String) {
        exportWaitingPopup.setProgress(100)
        exportWaitingPopup.showAfter {
            if (RingtoneHelper.isCustomTagBound(this, audioPath) && PhoneListenerManager.startListenerIfPermitted(this)) {
                AppSettings.setNotifyEnabled(true)
                AppSettings.setCustomTagValue(videoPath)
                ToastUtils2.showToast("来电显示设置成功")
            } else {
                ToastUtils2.showToast("来电显示设置失败")
            }
        }
    }

    /**
     * Returns early when already showing, so repeated calls do not stack popups. The message
     * follows pendingAction, a banner ad loads once the popup is created, and the mask view is
     * hidden on show.
     */
    private fun showDownloadPopup() {
        if (exportWaitingPopup.isShow) return
        exportWaitingPopup.setProgress(0)
        when (pendingAction) {
            2 -> exportWaitingPopup.messageContent = "正在为您设置来电秀，请稍后"
            3 -> exportWaitingPopup.messageContent = "正在为您设置壁纸秀，请稍后"
            else -> exportWaitingPopup.messageContent = "正在下载视频，请稍后"
        }
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .enableDrag(false)
            .isDestroyOnDismiss(false)
            .setPopupCallback(object : PopupCallback() {
                override fun onCreated(popupView: BasePopupView) {
                    exportWaitingPopup.loadAdBanner(this@ReloadingVideoMakeSuccessActivity)
                }

                override fun onShow(popupView: BasePopupView) {
                    mBinding.maskView.visibility = View.GONE
                }
            })
            .asCustom(exportWaitingPopup)
            .show()
    }

    /**
     * Runs a fake progress bar from a CountTimer with a 100 ms step. For example, a tick value of
     * 1550 gives 1550/100*3 = 45 by integer division, 3000 gives 90, and any value above 3000
     * stops the timer, sets 100, closes the popup and opens the screen for pendingAction.
     */
    private fun showExportProgress() {
        exportWaitingPopup.setProgress(0)
        when (pendingAction) {
            2 -> exportWaitingPopup.messageContent = "正在为您设置来电秀，请稍后"
            3 -> exportWaitingPopup.messageContent = "正在为您设置壁纸秀，请稍后"
            else -> exportWaitingPopup.messageContent = "正在下载视频，请稍后"
        }
        val timer = CountTimer(this, 100L)
        timer.setListener(object : CountDownListener {
            override fun onTick(intervalMillis: Long) {
                if (intervalMillis <= 3000L) {
                    exportWaitingPopup.setProgress((intervalMillis / 100 * 3).toInt())
                } else {
                    timer.stop()
                    exportWaitingPopup.setProgress(100)
                    exportWaitingPopup.dismiss()
                    when (pendingAction) {
                        2 -> {
                            showSetCallShowSuccess()
                        }

                        3 -> {
                            // The wallpaper is set through the activity launcher, and the success
                            // page opens only from its completion callback.
                            WallPagerUtils.setWallpaper(mStartActivityLauncher) {
                                showWallPagerSuccessPage()
                            }
                        }

                        else -> {
                            startSaveSuccessActivity()
                        }
                    }
                }

            }
        })
        timer.start()
    }

    /**
     * Passes the bean, URL and the player's current duration to the save-success screen.
     */
    private fun startSaveSuccessActivity() {
        val extras = bundleOf(
            "changeFaceBean" to mReloadingBean,
            "videoUrl" to mVideoUrl,
            "videoDuration" to mBinding.videoPlayer.duration,
        )
        navigateFromActivity(
            "/common/reloading/ReloadingVideoSaveSuccessActivity",
            extras,
            true,
        )
    }

    /**
     * One timer serves every call; cancel then start restarts it from the full time, so a second
     * member check resets the wait instead of adding a timer.
     */
    private fun startCountDown(time: Long) {
        if (countDownTimer == null) {
            countDownTimer = CountDownTimer(lifecycle, time, 1000L).apply {
                setListener(object : CountDownTimer.Listener {
                    // Shows the VIP remind popup only if the member check has not finished yet,
                    // then cancels its own timer.
                    override fun onFinish() {
                        if (!memberCheckDone) {
                            showVipRemindPopup()
                        }
                        countDownTimer?.cancel()
                    }
                })
            }
        }
        countDownTimer?.let {
            it.cancel()
            it.start()
        }
    }

    @Permissions(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    private fun saveVideoPermission() {
        presenter.uploadVideo(
            businessId,
            mVideoUrl,
            pendingAction,
        )
    }

    @Permissions(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_SETTINGS,
    )
    private fun setCallShowPermission() {
        presenter.uploadVideo(
            businessId,
            mVideoUrl,
            pendingAction,
        )
    }

    @Permissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    /**
     * Stores the local video path for this id as the wallpaper source, then runs the simulated
     * progress, which ends by setting the wallpaper.
     */
    private fun setWallPager() {
        AppSettings.setWallPagerVideoPath(FileStorage.getVideoFilePath(businessId))
        showExportProgress()
    }

    @Permissions(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    private fun setWallPagerPermission() {
        presenter.uploadVideo(
            businessId,
            mVideoUrl,
            pendingAction,
        )
    }

    /**
     * permissionGranted is reset before loading, so only a reward from this ad lets onAdClose
     * continue the action.
     */
    private fun showRewardVideo() {
        showLoading("正在加载")
        permissionGranted = false
        rewardAdManager.loadAd(this, "REWARD_AD_SLOT_ID")
    }

    /**
     * Only pendingAction 2 opens the call-show remind screen; 1 and 3 both open the wallpaper one.
     */
    private fun showVipCenterOrRemind() {
        pauseVideo()
        val extras = bundleOf(
            "videoId" to businessId,
            "videoCover" to coverUrl,
            "videoUrl" to mVideoUrl,
            "videoPrice" to salesPrice,
            "remindContent" to promptContent,
        )
        navigateFromActivity(
            if (pendingAction == 2) "/common/reloading/SetCallShowVIPRemindActivity"
            else "/common/reloading/SetWallPagerVIPRemindActivity",
            extras,
        )
    }

    /**
     * Writes the watermarked copy into the video directory under the source file name. Progress is
     * progress/1000/duration*100: with progress 5000 and duration 10 that gives 50, and a zero
     * duration skips the update.
     */
    private fun exportAndSaveVideo(videoPath: String) {
        val filePath = FileStorage.getVideoDir() + FileHashUtils.getFileName(videoPath)
        VideoEditUtils.addWatermark(
            videoPath,
            watermarkPath,
            filePath,
            object : VideoEditUtils.CompressCallback {
                override fun onProgress(progress: Int) {
                    if (mBinding.videoPlayer.duration != 0f) {
                        val p = (progress / 1000f / mBinding.videoPlayer.duration * 100).toInt()
                        exportWaitingPopup.setProgress(p)
                    }
                }

                // If the gallery save fails, the error callback below runs and saves the
                // unwatermarked file instead.
                override fun onSuccess(outputPath: String) {
                    exportWaitingPopup.dismiss()
                    if (GalleryUtils.saveVideoToGallery(this@ReloadingVideoMakeSuccessActivity, outputPath)) {
                        startSaveSuccessActivity()
                        return
                    }
                    onError("保存失败")
                }

                override fun onStart() {
                    exportWaitingPopup.messageContent = "正在合成视频，请稍后"
                    exportWaitingPopup.setProgress(0)
                }

                // Fallback path: deletes any partial output, copies the original there and saves
                // that, so a failed watermark still gives the user a video.
                override fun onError(errorMessage: String) {
                    exportWaitingPopup.dismiss()
                    FileHashUtils.delete(filePath)
                    FileHashUtils.copy(videoPath, filePath)
                    if (GalleryUtils.saveVideoToGallery(this@ReloadingVideoMakeSuccessActivity, filePath)) {
                        startSaveSuccessActivity()
                        return
                    }
                    ToastUtils2.showToast("保存失败")
                }
            },
        )
    }

    /**
     * On RESULT_OK only the local isVip is set, popups close and the mask hides. Any other result
     * sends a save (action 1) back to the VIP remind popup and call show or wallpaper to the
     * remind screen.
     */
    @TraceAnnotation
    private fun startVIPCenterActivity() {
        pauseVideo()
        mStartActivityLauncher.launchIntent(
            Tracker.setReferrerTrackNode(
                Intent(this, VIPCenterActivity::class.java).apply {
                    putExtra("orderFrom", "order_from_change_face")
                },
                this,
            )
        ) { resultCode, _ ->
            if (resultCode == RESULT_OK) {
                isVip = true
                dismissAllPopups()
                mBinding.maskView.visibility = View.GONE
            } else {
                if (pendingAction != 2 && pendingAction != 3) {
                    showVipRemindPopup()
                } else {
                    showVipCenterOrRemind()
                }
            }
        }
    }

    /**
     * Built once; useOrSaveFree is updated on every call from pendingAction, and the popup is not
     * shown again while it is already showing.
     */
    private fun showIaaVipRemind() {
        if (iaaVipRemindPopup == null) {
            iaaVipRemindPopup = IAAVIPOpenRemindXPopup(this)
            iaaVipRemindPopup?.onVIPRemindClickListener = (object : IAAVIPOpenRemindXPopup.VipRemindListener {
                override fun onVipCenterClick(): Boolean {
                    startIAAVIPCenterActivity()
                    return false
                }

                override fun onCloseClick(): Boolean {
                    showRewardVideo()
                    return false
                }

                override fun onOpenVipClick(): Boolean {
                    return true
                }
            })
        }
        iaaVipRemindPopup!!.useOrSaveFree = pendingAction != 1
        if (iaaVipRemindPopup!!.isShow) return
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(false)
            .enableDrag(false)
            .asCustom(iaaVipRemindPopup)
            .show()
    }

    /**
     * On success only the IAA remind popup is closed; otherwise that popup is shown again.
     */
    @TraceAnnotation
    private fun startIAAVIPCenterActivity() {
        mStartActivityLauncher.launchIntent(
            Tracker.setReferrerTrackNode(
                Intent(this, VIPCenterActivity::class.java).apply {
                    putExtra("orderFrom", "order_from_change_face")
                },
                this,
            )
        ) { resultCode, _ ->
            if (resultCode == RESULT_OK) {
                iaaVipRemindPopup?.dismiss()
            } else {
                showIaaVipRemind()
            }
        }
    }

    /**
     * Closes any open one-key auth page before opening the regular login screen.
     */
    @TraceAnnotation
    private fun jumpLogin() {
        JVerificationInterface.dismissLoginAuthActivity()
        navigateFromActivity("/app/entrance/LoginActivity")
    }

    /**
     * Without pre-login ready, the login screen opens directly. With it, a result code of 6000
     * closes the auth page and hands the content to presenter.cancelTask; any other code falls
     * back to jumpLogin.
     */
    private fun loginByOneKey() {
        if (OneKeyLoginUtil.preLoginReady) {
            showLoading("请稍后")
            OneKeyLoginUtil.startLoginAuth(this, true, object : OneKeyLoginUtil.OneKeyLoginResultListener {
                override fun onResult(code: Int, content: String?) {
                    hideLoading()
                    if (code == 6000) {
                        JVerificationInterface.dismissLoginAuthActivity()
                        presenter.cancelTask(content)
                    } else {
                        jumpLogin()
                    }
                }

                // Auth event code 2 hides the loading view while the auth page stays open.
                override fun onAuthEvent(code: Int, content: String?) {
                    if (code == 2) {
                        hideLoading()
                    }
                }
            })
        } else {
            navigateFromActivity("/app/entrance/LoginActivity")
        }
    }

    /**
     * Returns if already showing, then closes the other popups. Remind text and the free option
     * are fixed when the popup is first built, and showing it cancels the countdown so onFinish
     * cannot reopen it.
     */
    private fun showVipRemindPopup() {
        vipRemindPopup?.let {
            if (it.isShow) return
        }
        dismissAllPopups()
        if (vipRemindPopup == null) {
            val popup = VIPOpenRemindXPopup(this)
            popup.setRemindContent(remindContent)
            if (isFree && AppSettings.isProxyEnabled()) {
                popup.setFreeContent("观看视频免费保存")
                popup.setShowFree(true)
            }
            popup.setOnVIPRemindClickListener(object : VIPOpenRemindXPopup.VipRemindListener {
                override fun onVipCenterClick(): Boolean {
                    startVIPCenterActivity()
                    return true
                }

                override fun onWatchVideoClick(): Boolean {
                    showRewardVideo()
                    return false
                }

                override fun onCloseClick(): Boolean {
                    showRetainPopup()
                    return true
                }
            })
            vipRemindPopup = popup
        }
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .enableDrag(false)
            .isDestroyOnDismiss(false)
            .setPopupCallback(object : PopupCallback() {
                override fun onShow(popupView: BasePopupView) {
                    countDownTimer?.cancel()
                }
            })
            .asCustom(vipRemindPopup)
            .show()
    }

    /**
     * isVip is refreshed from AppSettings first, because a purchase made elsewhere may not have
     * reached the local flag; non-members get the retain popup instead of leaving.
     */
    override fun onBackPressed() {
        isVip = AppSettings.isVip
        if (!isVip && !isRecallVip && !isShareVip) {
            showRetainPopup()
        } else {
            backToHome()
        }
    }

    /**
     * Returns if already showing, closes the other popups and reloads the video each time; on show
     * it raises the mask, pauses the main player and starts the popup's own player.
     */
    private fun showRetainPopup() {
        retainPopup?.let {
            if (it.isShow) {
                return
            }
        }
        dismissAllPopups()
        if (retainPopup == null) {
            retainPopup = RetainFaceVideoXPopup(this)
            retainPopup?.setOnRetainViewClickListener(object : RetainFaceVideoXPopup.RetainClickListener {
                override fun onSubmit(): Boolean {
                    startVIPCenterActivity()
                    return true
                }

                override fun onCancel(): Boolean {
                    backToHome()
                    return true
                }

            })
        }
        retainPopup!!.setVideo(coverUrl, mVideoUrl)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(false)
            .enableDrag(false)
            .setPopupCallback(object : PopupCallback() {
                override fun onShow(popupView: BasePopupView) {
                    mBinding.maskView.visibility = View.VISIBLE
                    mBinding.videoPlayer.pauseVideo()
                    retainPopup?.setupPlayer()
                }
            })
            .asCustom(retainPopup)
            .show()
    }

    /**
     * Pauses playback before opening the wallpaper success screen with the id and cover.
     */
    private fun showWallPagerSuccessPage() {
        pauseVideo()
        val extras = bundleOf(
            "videoId" to businessId,
            "videoCover" to coverUrl,
        )
        navigateFromActivity(
            "/common/reloading/SetWallPagerSuccessActivity",
            extras,
            true,
        )
    }

    /**
     * Closes other popups first; the listener is attached only once. A non-member who taps set
     * goes to the remind screen and a member to the pay screen, while cancel resumes the main
     * player.
     */
    private fun showSetWallPagerPopup(bean: ChangeFaceVideoExtraServicePopupVideoBean) {
        dismissAllPopups()
        if (setWallPagerPopup == null) {
            setWallPagerPopup = SetWallPagerXPopup(this)
            setWallPagerPopup?.setOnSetWallPagerListener(object : SetWallPagerXPopup.OnSetWallPagerListener {
                override fun onSet() {
                    if (!isVip && !isRecallVip && !isShareVip) {
                        setWallPagerPopup?.pausePlayer()
                        showVipCenterOrRemind()
                    } else {
                        showWallPagerPay()
                    }
                }

                override fun onCancel() {
                    setWallPagerPopup?.pausePlayer()
                    mBinding.videoPlayer.resumeVideo()
                }

            })
        }
        setWallPagerPopup?.let {
            if (it.isShow) return
            it.setVideo(
                bean.cover,
                bean.video,
            )
            XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(false)
                .enableDrag(false)
                .setPopupCallback(object : PopupCallback() {
                    override fun onShow(popupView: BasePopupView) {
                        mBinding.videoPlayer.pauseVideo()
                        setWallPagerPopup?.resumePlayer()
                    }
                })
                .asCustom(setWallPagerPopup)
                .show()
        }
    }

    /**
     * Same pattern as the wallpaper popup: apply sends non-members to the remind screen and
     * members to the preview or login, and on show the main player is paused and releaseVideo is
     * called on the popup.
     */
    private fun showSetCallShowPopup(bean: ChangeFaceVideoExtraServicePopupVideoBean) {
        dismissAllPopups()
        if (setCallShowPopup == null) {
            setCallShowPopup = SetCallShowXPopup(this)
            setCallShowPopup?.setOnSetCallShowListener(object : SetCallShowXPopup.SetCallShowListener {
                override fun onApply() {
                    if (!isVip && !isRecallVip && !isShareVip) {
                        setCallShowPopup?.stopVideo()
                        showVipCenterOrRemind()
                    } else {
                        showSetCallShowPreviewOrLogin()
                    }
                }

                override fun onCancel() {
                    setCallShowPopup?.stopVideo()
                    mBinding.videoPlayer.resumeVideo()
                }

            })
        }
        setCallShowPopup?.let {
            if (it.isShow) return
            it.setVideo(
                bean.cover,
                bean.video,
            )
            XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(false)
                .enableDrag(false)
                .setPopupCallback(object : PopupCallback() {
                    override fun onShow(popupView: BasePopupView) {
                        mBinding.videoPlayer.pauseVideo()
                        setCallShowPopup?.releaseVideo()
                    }
                })
                .asCustom(setCallShowPopup)
                .show()
        }
    }

    /**
     * Returns to the first of these screens found in the stack, checked in this order; if none are
     * present, it opens the main screen.
     */
    private fun backToHome() {
        if (ActivityUtils.isActivityExistsInStack(ReloadingSpecialDetailsActivity::class.java)) {
            ActivityUtils.finishToActivity(
                ReloadingSpecialDetailsActivity::class.java,
                false,
                true,
            )
        } else if (ActivityUtils.isActivityExistsInStack(MyCollectionActivity::class.java)) {
            ActivityUtils.finishToActivity(
                MyCollectionActivity::class.java,
                false,
                true,
            )
        } else if (ActivityUtils.isActivityExistsInStack(CallShowManageActivity::class.java)) {
            ActivityUtils.finishToActivity(
                CallShowManageActivity::class.java,
                false,
                true,
            )
        } else if (ActivityUtils.isActivityExistsInStack(WallPagerManageActivity::class.java)) {
            ActivityUtils.finishToActivity(
                WallPagerManageActivity::class.java,
                false,
                true,
            )
        } else if (ActivityUtils.isActivityExistsInStack(ReloadingPreviewActivity::class.java)) {
            ActivityUtils.finishToActivity(
                ReloadingPreviewActivity::class.java,
                false,
                true,
            )
        } else {
            navigateFromActivity("/app/entrance/MainActivity")
        }
    }

    /**
     * Closes only these four popups; the export, message and IAA remind popups are left as they
     * are.
     */
    private fun dismissAllPopups() {
        vipRemindPopup?.dismiss()
        retainPopup?.dismiss()
        setCallShowPopup?.dismiss()
        setWallPagerPopup?.dismiss()
    }

    /**
     * Pausing on onPause keeps video from playing while the activity is in the background.
     */
    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    /**
     * Only one player is paused, picked in the order retain, call show, wallpaper; the main player
     * is paused only when none of those popups is showing.
     */
    private fun pauseVideo() {
        retainPopup?.let {
            if (it.isShow) {
                it.pausePlayback()
                return
            }
        }
        setCallShowPopup?.let {
            if (it.isShow) {
                it.stopVideo()
                return
            }
        }
        setWallPagerPopup?.let {
            if (it.isShow) {
                it.pausePlayer()
                return
            }
        }
        mBinding.videoPlayer.pauseVideo()

    }

    override fun onResume() {
        super.onResume()
        showRetainOrPopups()
    }

    /**
     * Mirrors pauseVideo in the same order, so the player paused on onPause is the one resumed
     * here.
     */
    private fun showRetainOrPopups() {
        retainPopup?.let {
            if (it.isShow) {
                it.setupPlayer()
                return
            }
        }
        setCallShowPopup?.let {
            if (it.isShow) {
                it.releaseVideo()
                return
            }
        }
        setWallPagerPopup?.let {
            if (it.isShow) {
                it.resumePlayer()
                return
            }
        }
        mBinding.videoPlayer.resumeVideo()
    }

    /**
     * Releases the main player and clears temporary files once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoPlayer.release()
        FileStorage.clearTempFiles()
    }
}
