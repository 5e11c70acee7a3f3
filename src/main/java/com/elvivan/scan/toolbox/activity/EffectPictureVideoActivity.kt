/*
 * Plays a looping sample video for one of four photo effects and runs the flow from the start
 * button to a result page. The `effectType` route extra picks the labels and effect code in
 * `initView`. A tap checks membership through the presenter, and `startEffectByType` then opens
 * the gallery at once or first asks for an age or gender choice. The compressed image is either
 * uploaded for detection before `submitEffect` runs, or submitted directly. The presenter answers
 * through the view callbacks: a task id starts polling, which ends on the result page or in an
 * error dialog that closes the activity.
 */
package com.elvivan.scan.toolbox.activity

import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.export_module_function.service.IFunctionService
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.util.timer.CountTimer
import com.elvivan.module.common.widget.dialog.ChangeFaceErrorXPopup
import com.elvivan.module.common.widget.dialog.IAAVIPOpenRemindXPopup
import com.elvivan.module.common.widget.dialog.MakeFailedXPopup
import com.elvivan.module.common.widget.video.VideoPlayerListener
import com.elvivan.scan.bean.EffectPictureTaskResultBean
import com.elvivan.scan.databinding.ActivityEffectPictureVideoBinding
import com.elvivan.scan.toolbox.dialog.AgeSelectXPopup
import com.elvivan.scan.toolbox.dialog.GenderSelectXPopup
import com.elvivan.scan.toolbox.dialog.MakingXPopup
import com.lxj.xpopup.core.BasePopupView
import contract.EffectPictureVideoContract
import com.lxj.xpopup.interfaces.SimpleCallback
import com.elvivan.scan.bean.FaceAttributeBean
import app.presenter.EffectPictureVideoPresenter
import app.route.ext.navigateForProvider
import app.route.ext.navigateFromActivity
import app.settings.AppSettings
import app.settings.ImageCompressor
import app.helper.PictureSelectorUtil
import toast.ToastUtils2
import app.common.util.ViewAnimUtil
import com.lxj.xpopup.XPopup
import dagger.hilt.android.AndroidEntryPoint

/**
 * View side of `EffectPictureVideoContract`; the presenter comes from the generic base, and every
 * `presenter` call here reports back through one of the overridden view methods.
 */
@AndroidEntryPoint
@Route(path = "/scan/EffectPictureVideoActivity")
class EffectPictureVideoActivity :
    Hilt_EffectPictureVideoActivity<ActivityEffectPictureVideoBinding, EffectPictureVideoContract.EffectPictureVideoView, EffectPictureVideoPresenter>(),
    EffectPictureVideoContract.EffectPictureVideoView {

    /**
     * Matched against `mEffectType`. Any other value leaves `effectCode` empty and the button text
     * unset, and makes `startEffectByType` and `submitEffect` do nothing.
     */
    companion object {
        const val TYPE_RESTORE = 1
        const val TYPE_COLOR = 2
        const val TYPE_CHANGE = 3
        const val TYPE_OPPOSITE_SEX = 4
    }

    /**
     * Marked for ARouter injection from the "videoUrl" extra; `initView` hands it to `playVideo`.
     */
    @Autowired(name = "videoUrl")
    @JvmField var mVideoUrl: String? = null

    @Autowired(name = "videoCover")
    @JvmField var mVideoCover: String? = null

    /**
     * The default 0 matches no TYPE_ constant.
     */
    @Autowired(name = "effectType")
    @JvmField var mEffectType: Int = 0

    private var animatorSet: AnimatorSet? = null
    /**
     * Set per type in `initView` except for `TYPE_OPPOSITE_SEX`, where it stays null; it is still
     * put into the result and member-page bundles.
     */
    var orderFrom: String? = null
    private var effectCode = ""
    private var imagePath = ""
    /**
     * Holds the value chosen in either the age or the gender popup, as a string. Only the
     * `TYPE_CHANGE` and `TYPE_OPPOSITE_SEX` branches of `submitEffect` send it.
     */
    private var selectedAge = ""
    private var title = ""
    /**
     * True from the detection upload until `onImageSaved` or `resetVerifying`; while true,
     * `onClick` refuses to start another run.
     */
    var isVerifying: Boolean = false
    /**
     * Written by `onTaskIdReceived` and read again by every poll from `countTimer`.
     */
    private var taskId: String? = null

    /**
     * Built once, on first `showAgeSelect`. The listener stores the choice before `selectImage`,
     * so `selectedAge` is set by the time the gallery callback submits.
     */
    private val agePopup: AgeSelectXPopup by lazy {
        AgeSelectXPopup(this).apply {
            setOnStartChangeClickListener {
                selectedAge = it.toString()
                selectImage()
            }
        }
    }

    private val genderPopup: GenderSelectXPopup by lazy {
        GenderSelectXPopup(this).apply {
            setOnStartChangeClickListener {
                selectedAge = it.toString()
                selectImage()
            }
        }
    }

    /**
     * Its member-center click goes through `startVIPCenterActivity`, which reshows this same popup
     * when the member page returns without `RESULT_OK`.
     */
    private val vipRemindPopup: IAAVIPOpenRemindXPopup by lazy {
        IAAVIPOpenRemindXPopup(this).apply {
            forcedPayment = true
            onVIPRemindClickListener = object : IAAVIPOpenRemindXPopup.VipRemindListener {
                override fun onVipCenterClick(): Boolean {
                    startVIPCenterActivity()
                    return false
                }
            }
        }
    }

    /**
     * One shared instance: `showVipDialogThenMaking` shows it, and the result and failure
     * callbacks dismiss it.
     */
    private val makingPopup: MakingXPopup by lazy {
        MakingXPopup(this)
    }

    /**
     * Each tick sends one result query and stops the timer, so every `start` yields exactly one
     * more poll. `onTaskResult` restarts it while the status is 0 or 1. For example, a task
     * reporting 1, 1, then 2 is queried three times: once from `onTaskIdReceived` and twice from
     * ticks.
     */
    private val countTimer: CountTimer by lazy {
        CountTimer(this, 5000L).apply {
            setListener(object : CountTimer.Listener {
                override fun onTick(time: Long) {
                    presenter.getImageResult(taskId)
                    countTimer.stop()
                }
            })
        }
    }

    /**
     * Dismisses the making dialog first so the failure dialog is not stacked over it.
     * `makeFailedState` false is the only difference from `showMakeFailedWithRetry`.
     */
    override fun showMakeFailed() {
        if (makingPopup.isShow) {
            makingPopup.dismiss()
        }
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false).hasShadowBg(false)
            .asCustom(MakeFailedXPopup(this).apply {
                makeFailedState = false
            }).show()
    }

    override fun onTaskIdReceived(id: String) {
        // Stored before the first query because later polls re-read the field rather than the
        // argument.
        taskId = id
        presenter.getImageResult(taskId)
    }

    override fun onPhotoStyleResult(result: FaceAttributeBean) {
        // Waits 3000L ms on the main looper before dismissing the making dialog and opening the
        // result page with the returned image URL.
        Handler(Looper.getMainLooper()).postDelayed({
            if (makingPopup.isShow) {
                makingPopup.dismiss()
            }
            navigateFromActivity("/scan/SingleEffectPictureMakeResultActivity",
                bundleOf("title" to title, "orderFrom" to orderFrom, "imageUrl" to result.imageUrl), true)
        }, 3000L)
    }

    override fun onTaskResult(data: EffectPictureTaskResultBean) {
        // 0 and 1 mean pending and schedule another poll. 2 opens the result page with
        // `image_path`. -1 shows an error dialog. Any other status matches no branch, so polling
        // simply stops, because the timer already stopped itself.
        when (data.status) {
            0, 1 -> {
                countTimer.start()
            }
            2 -> {
                // Unlike the other paths, this dismisses without checking `isShow`.
                makingPopup.dismiss()
                navigateFromActivity("/scan/SingleEffectPictureMakeResultActivity",
                    bundleOf("title" to title, "orderFrom" to orderFrom, "imageUrl" to data.image_path), true)
            }
            -1 -> {
                XPopup.Builder(this)
                    .navigationBarColor(Color.parseColor("#000000"))
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false).hasShadowBg(false)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView) {
                            // Closing the error dialog ends the activity, so the user leaves the
                            // page rather than retrying here.
                            finish()
                        }
                    })
                    .asCustom(ChangeFaceErrorXPopup(this))
                    .show()
            }
        }
    }

    override fun onImageReady(imageUrl: String) {
        // Same delayed dismiss-and-navigate as `onPhotoStyleResult`, but with an image URL passed
        // directly.
        Handler(Looper.getMainLooper()).postDelayed({
            if (makingPopup.isShow) {
                makingPopup.dismiss()
            }
            navigateFromActivity("/scan/SingleEffectPictureMakeResultActivity",
                bundleOf("title" to title, "orderFrom" to orderFrom, "imageUrl" to imageUrl), true)
        }, 3000L)
    }

    override fun showMakeFailedWithRetry() {
        if (makingPopup.isShow) {
            makingPopup.dismiss()
        }
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false).hasShadowBg(false)
            .asCustom(MakeFailedXPopup(this).apply {
                makeFailedState = true
            }).show()
    }

    override fun onImageSaved(imageDesPath: String) {
        // Detection finished: clears the guard, then submits the already compressed `imagePath`
        // field.
        isVerifying = false
        submitEffect()
    }

    override fun showVipDialogThenMaking() {
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false).hasShadowBg(false)
            .setPopupCallback(object : SimpleCallback() {
                // `loadAd` runs only once the popup is actually on screen.
                override fun onShow(popupView: BasePopupView) {
                    makingPopup.loadAd(this@EffectPictureVideoActivity)
                }
            })
            .asCustom(makingPopup).show()
    }

    override fun onMemberChecked(data: CheckMemberBean?) {
        // A null answer shows a toast and stops. Normal VIP members go on to the effect; everyone
        // else is sent to the member page.
        if (data == null) {
            ToastUtils2.show("会员状态异常，请稍后再试")
            return
        }
        if (data.isNormalVIP()) {
            startEffectByType()
        } else {
            startVIPCenterActivity()
        }
    }

    override fun resetVerifying() {
        isVerifying = false
    }

    override fun shouldShowTitleBar(): Boolean {
        // Inverts the base decision; `onCreate` instead registers `pageFinish` as the title bar
        // with ImmersionBar.
        return !super.shouldShowTitleBar()
    }

    private fun initView() {
        val viewBinding = binding
        setClickListeners(viewBinding.pageFinish, viewBinding.startChange)
        // Sets the button text, result-page title, `orderFrom` and the effect code sent to
        // `checkMember` for each type.
        when (mEffectType) {
            TYPE_RESTORE -> {
                viewBinding.startChange.setText("开始修复")
                title = "照片清晰"
                orderFrom = "restore"
                effectCode = "clear"
            }
            TYPE_COLOR -> {
                viewBinding.startChange.setText("开始上色")
                title = "照片上色"
                orderFrom = "color"
                effectCode = "photo_coloring"
            }
            TYPE_CHANGE -> {
                viewBinding.startChange.setText("开始变换")
                title = "时光相机"
                orderFrom = "old"
                effectCode = "change"
            }
            TYPE_OPPOSITE_SEX -> {
                viewBinding.startChange.setText("开始变换")
                title = "异性的你"
                effectCode = "opposite_sex"
            }
        }
        // Loops the sample video, showing `mVideoCover` as the thumbnail.
        binding.videoPlayer.apply {
            setTXVodPlayer(VideoPlayerListener(this@EffectPictureVideoActivity))
            setLoop(true)
            setThumb(mVideoCover)
            playVideo(mVideoUrl)
        }
        // Posted so the pulse starts after the button is laid out; the returned set is kept so
        // `onDestroy` can cancel it.
        viewBinding.startChange.post {
            animatorSet = ViewAnimUtil.startSlowPulse(viewBinding.startChange)
        }
    }

    private fun selectImage() {
        // Offline-first compresses to JPEG and stores the result in the field; otherwise the image
        // is compressed to WebP.
        PictureSelectorUtil.startGallery(this) { imagePath ->
            this.imagePath = if (AppSettings.isOfflineFirst()) {
                ImageCompressor.compressWithFormat(this, imagePath, Bitmap.CompressFormat.JPEG)!!
            } else {
                ImageCompressor.compressWebp(this, imagePath)!!
            }
            // Offline-first uploads for detection and waits for `onImageSaved` before submitting;
            // otherwise the image is submitted at once.
            if (AppSettings.isOfflineFirst()) {
                isVerifying = true
                presenter.uploadAndDetectImage(this.imagePath)
            } else {
                submitEffect()
            }
        }
    }

    private fun startEffectByType() {
        // `TYPE_RESTORE` and `TYPE_COLOR` need only a picture; the other two need an age or gender
        // choice, whose popup then calls `selectImage`.
        when (mEffectType) {
            TYPE_RESTORE,
            TYPE_COLOR -> selectImage()
            TYPE_CHANGE -> showAgeSelect()
            TYPE_OPPOSITE_SEX -> showGenderSelect()
        }
    }

    private fun showAgeSelect() {
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .asCustom(agePopup)
            .show()
    }

    private fun showGenderSelect() {
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .asCustom(genderPopup)
            .show()
    }

    private fun showVipRemind() {
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false).hasShadowBg(false)
            .asCustom(vipRemindPopup)
            .show()
    }

    private fun startVIPCenterActivity() {
        LogUtils.dTag("什么鬼呀的", "照片修复", "=====", orderFrom)
        (navigateForProvider("/common/FunctionServiceImpl") as IFunctionService?).let {
            it?.launchPage(this, bundleOf("orderFrom" to orderFrom), mStartActivityLauncher, ActivityResultCallback<ActivityResult> {result->
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    vipRemindPopup.dismiss()
                } else {
                    showVipRemind()
                }
            })
        }
    }

    private fun submitEffect() {
        // Picks the presenter upload call for the type; the presenter's answer later arrives as a
        // task id, an image, or a failure callback.
        when (mEffectType) {
            TYPE_RESTORE ->
                presenter.uploadAndClearPeople(imagePath)
            TYPE_COLOR ->
                presenter.uploadAndQueryPictureColor(imagePath)
            TYPE_CHANGE ->
                presenter.uploadAndGetPeopleAge(imagePath, selectedAge)
            TYPE_OPPOSITE_SEX ->
                presenter.uploadAndGetPeopleSex(imagePath, selectedAge)
        }
    }

    @TraceAnnotation
    override fun onClick(view: View) {
        when (view.id) {
            R.id.page_finish -> finish()
            R.id.start_change -> {
                // Blocks a second run while a detection upload is pending.
                if (isVerifying) {
                    ToastUtils2.show("正在验证上传照片的合规性")
                    return
                }
                // Every run starts with a membership check for this effect code; `onMemberChecked`
                // continues the flow.
                presenter.checkMember(effectCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 禁止截屏和录屏
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.setTitleBar(this, binding.pageFinish)
        val bar = ImmersionBar.with(this, false)
        bar.statusBarDarkFont(false)
        bar.init()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and cancels the pulse. `animatorSet` may still be null if the posted
        // block never ran.
        binding.videoPlayer.release()
        animatorSet?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume tie playback to the page being in the foreground.
        binding.videoPlayer.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.resumeVideo()
    }
}
