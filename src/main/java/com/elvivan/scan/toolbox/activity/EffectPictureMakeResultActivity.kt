/*
 * Shows a generated effect picture and saves it to the system gallery, gating the save behind
 * feature settings, a VIP page or a rewarded video. A click on the save button either downloads
 * the image through the presenter at once or opens the VIP page. A non-OK VIP result opens a
 * remind popup whose close button loads a rewarded ad, and a valid reward triggers the download.
 * onSaveResult writes the file to the gallery, with a watermark on the isFirstLaunch2 path, then
 * shows an export popup that finishes the activity once its timer passes five seconds. rewardFlag
 * carries the unlock between these callbacks.
 */
package com.elvivan.scan.toolbox.activity

import aspect.TraceAnnotation
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import app.network.ChannelConfig
import app.presenter.ImageDownloadPresenter
import app.route.ext.loadWebp
import app.route.ext.navigateForProvider
import app.settings.AppSettings
import app.settings.FileStorage
import app.helper.GalleryMediaSaver as MediaSaver
import app.settings.WatermarkUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.elvivan.export_module_function.service.IFunctionService
import com.elvivan.gromore.GMRewardADManager
import com.elvivan.module.common.util.timer.CountTimer
import com.elvivan.module.common.widget.dialog.ExportWaitingXPopup
import com.elvivan.module.common.widget.dialog.IAAVIPOpenRemindXPopup
import com.elvivan.scan.databinding.ActivityEffectPictureMakeResultBinding
import com.lxj.xpopup.core.BasePopupView
import java.lang.Deprecated
import app.util.FileHashUtils
import com.lxj.xpopup.interfaces.SimpleCallback as SimpleXPopupCallback
import app.contract.ClothesListContract
import androidx.annotation.Keep
import toast.ToastUtils2
import com.lxj.xpopup.XPopup

@Keep
@Route(path = "/scan/SingleEffectPictureMakeResultActivity")
class  EffectPictureMakeResultActivity  :
    Hilt_EffectPictureMakeResultActivity<ActivityEffectPictureMakeResultBinding, ClothesListContract.View, ImageDownloadPresenter>(),
    ClothesListContract.View {

    /**
     * Created once in showVipRemindPopup and reused; the ad-close and VIP-result callbacks reach
     * it through a safe call, so they do nothing before it exists.
     */
    private var vipRemindPopup: IAAVIPOpenRemindXPopup? = null

    /**
     * Built on the first showRewardVideo call and bound to this activity's lifecycle; it shows the
     * ad as soon as it is cached, so callers only need to load.
     */
    private val rewardManager by lazy {
        val rewardADManager = GMRewardADManager()
        rewardADManager.bindLifecycle(this.lifecycle)
        rewardADManager.setUserInfo(AppSettings.getTimeValue(), ChannelConfig.getChannel())
        rewardADManager.setLoadCallback(object : GMRewardADManager.GMRewardADCallback {
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                rewardADManager.showAd(this@EffectPictureMakeResultActivity)
            }

            override fun onRewardArrived(
                isRewardValid: Boolean,
                rewardType: Int,
                extraInfo: Bundle?
            ) {
                // Only recorded here; onAdClose reads it afterwards to choose between saving and a
                // toast.
                rewardFlag = isRewardValid
            }

            override fun onAdShow() {
                hideLoading()
            }

            override fun onAdClose() {
                // Only a valid reward dismisses the remind popup and saves; closing the ad early
                // leaves the popup open and only shows a toast.
                if (rewardFlag) {
                    vipRemindPopup?.dismiss()
                    saveImage()
                } else {
                    ToastUtils.showShort("完整视频看完才能解锁哦~")
                }
            }

            override fun onVideoError() {
                hideLoading()
                ToastUtils.showShort("视频加载失败，请稍后重试！")
            }

            override fun onError(code: Int, message: String?) {
                hideLoading()
                ToastUtils.showShort("视频加载失败，请稍后重试！")
            }
        })
        rewardADManager
    }
    /**
     * Unlock state shared by the ad callbacks, onClick and onSaveResult: set by a valid reward,
     * cleared before each ad load and after each successful gallery write, so one reward pays for
     * one save.
     */
    private var rewardFlag = false

    /**
     * Source for both the preview and the download; it keeps the empty default unless a value is
     * injected.
     */
    @Autowired(name = "imageUrl")
    @JvmField
    @Deprecated
    var imageUrl: String = ""

    /**
     * Passed on unchanged as the orderFrom extra when the VIP page is launched.
     */
    @Autowired(name = "orderFrom")
    @JvmField
    @Deprecated
    var orderFrom: String = ""

    @Autowired(name = "title")
    @JvmField
    @Deprecated
    var title: String = ""
    /**
     * Assigned only when isFirstLaunch2 is true in initView; onSaveResult reads it only under the
     * same check, so both rely on that setting returning the same answer.
     */
    lateinit var watermarkDesPath: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE, which blocks screenshots and screen recording of this window, is added only
        // when both settings are off.
        if (AppSettings.isPictureEnhanceOn() || AppSettings.isAnalyticsOptIn()) {
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        setTitleName(title)
        initView()
    }

    private fun initView() {
        setClickListeners(binding.saveImage)
        binding.photoStyleImage.loadWebp(imageUrl)
        if (AppSettings.isFirstLaunch2()) {
            // Copies the raw watermark into storage so one path serves both the preview and the
            // later watermarking of the saved image.
            watermarkDesPath = FileStorage.copyRawResource(
                com.elvivan.module.res.R.raw.video_watermark,
                "video_watermark.png"
            )
            binding.imageWatermark.loadWebp(watermarkDesPath)
        }
    }

    override fun onSaveResult(state: String?, path: String?) {
        // state is used as the downloaded file's path; an empty state is reported as a failed
        // save.
        if (FileHashUtils.isNotEmpty(state)) {
            if (AppSettings.isFirstLaunch2()) {
                // The dialog and the flag reset happen only when the gallery write returns true,
                // so a failed write leaves rewardFlag set and shows nothing.
                if (MediaSaver.saveBitmapToGallery(
                        this,
                        WatermarkUtils.addWatermark(state!!, watermarkDesPath)
                    )
                ) {
                    rewardFlag = false
                    showExportDialog()
                }
            } else {
                if (MediaSaver.saveImageFileToGallery(this, state)) {
                    rewardFlag = false
                    showExportDialog()
                }
            }
        } else {
            ToastUtils2.showToast("保存失败")
        }
    }

    /**
     * The popup cannot be dismissed by an outside touch, so the user waits for the timer in
     * ExportPopupCallback, which ends by finishing the activity.
     */
    fun showExportDialog() {
        val popup = ExportWaitingXPopup(this)
        val callback = ExportPopupCallback(popup, this)

        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .setPopupCallback(callback)
            .asCustom(popup)
            .show()
    }

    /**
     * Holds the popup and the activity so its timer can drive the progress bar and close both when
     * it ends.
     */
    class ExportPopupCallback(
        private var popup: ExportWaitingXPopup,
        private val activity: EffectPictureMakeResultActivity,
    ) : SimpleXPopupCallback() {
        override fun onCreated(popupView: BasePopupView) {
            //弹框可以主动获取Activity
            popup.loadAdBanner(activity)
        }

        override fun onShow(popupView: BasePopupView) {
            // Ticks fire every 100 ms and report the time elapsed since start.
            val timer = CountTimer(activity, 100) // 倒计时ms
            timer.setListener(object : CountTimer.Listener {
                override fun onTick(millisUntilFinished: Long) {
                    // The first tick after 5000 ms have elapsed stops the timer, fills the bar,
                    // closes the popup and finishes the activity.
                    if (millisUntilFinished <= 5000) {
                        // Integer division runs before the doubling. For example, 5000 ms gives
                        // 5000 / 100 * 2 = 100, and 2500 ms gives 50, so the bar fills up to 100
                        // over the first five seconds.
                        popup.setProgress((millisUntilFinished / 100 * 2).toInt())
                    } else {
                        // Stopping first keeps later ticks from dismissing the popup again or
                        // finishing the activity twice.
                        timer.stop()
                        popup.setProgress(100)
                        popup!!.dismiss()
                        activity.finish()
                        ToastUtils2.showToast("已保存到系统相册")
                    }
                }
            })
            timer.start() // 开始计时
        }
    }

    private fun showVipRemindPopup() {
        // The VIP button reopens the VIP page and the close button starts the rewarded video, so
        // closing this popup is the path to an ad unlock.
        if (vipRemindPopup == null) {
            vipRemindPopup = IAAVIPOpenRemindXPopup(this)
            vipRemindPopup?.useOrSaveFree = false
            vipRemindPopup?.onVIPRemindClickListener = (object :
                IAAVIPOpenRemindXPopup.VipRemindListener {
                override fun onVipCenterClick(): Boolean {
                    startVIPCenterActivity()
                    return false
                }

                override fun onCloseClick(): Boolean {
                    showRewardVideo()

                    return false
                }

            })
        }
        // Returns early so a repeated non-OK VIP result does not show the popup a second time.
        if (vipRemindPopup!!.isShow()) {
            return
        }
        XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
            .hasShadowBg(false).dismissOnTouchOutside(false).asCustom(vipRemindPopup)
            .show()
    }

    private fun saveImage() {
        presenter.downloadImage(imageUrl)
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        // With any feature setting on, saving is free; otherwise a reward from an earlier video
        // unlocks one save, and without it the VIP page opens.
        if (AppSettings.isAnyFeatureOn()) {
            saveImage()
        } else {
            if (rewardFlag) {
                saveImage()
            } else {
                startVIPCenterActivity()
            }
        }
    }

    //视频广告
    private fun showRewardVideo() {
        showLoading("正在加载")
        // Clears any earlier reward so only the ad about to load can unlock the save.
        rewardFlag = false
        // The load callback shows the ad once cached; onAdShow and both error callbacks hide this
        // loading indicator.
        rewardManager.loadAd(this, "REWARD_AD_SLOT_ID")
    }

    private fun startVIPCenterActivity() {
        (navigateForProvider(
            "/common/FunctionServiceImpl"
        ) as IFunctionService?).also {
            // If no provider is found at that path, the click does nothing and no popup appears.
            if (it != null) {
                it.launchPage(
                    this, bundleOf(
                        "orderFrom" to orderFrom
                    ), mStartActivityLauncher
                ) {
                    // RESULT_OK only dismisses the remind popup without saving; any other result
                    // reopens it, offering the rewarded video instead.
                    if (it.resultCode == RESULT_OK) {
                        vipRemindPopup?.dismiss()
                    } else {
                        showVipRemindPopup()
                    }
                }
            }
        }
    }
}
