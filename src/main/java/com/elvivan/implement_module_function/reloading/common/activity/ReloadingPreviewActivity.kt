/*
 * Shows a full-screen vertical pager of video and picture preview items and lets the user turn the
 * item on screen into a made result from a face photo. A photo from the camera or gallery goes to
 * the presenter for face detection, and its answer (onFaceVerified or startFaceVerify) either
 * starts a picture effect at once or hands the face to the adapter. Making a video or picture face
 * passes a membership gate: checkMember fills the recall and share states, and a rewarded ad or
 * the VIP center may be needed before the make call runs. Paging runs both ways: onPageSelected
 * near either end calls loadPrevPage or loadNextPage, and the presenter answers through
 * showPageList. loadMode and the two load states are shared between these calls and keep at most
 * one page request running.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import aop.manager.Permissions
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dylanc.tracker.Tracker
import com.gyf.immersionbar.ktx.immersionBar
import com.elvivan.gromore.GMRewardADManager
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingPreviewAdapter
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.databinding.ActivityReloadingPreviewBinding
import com.elvivan.module.common.widget.dialog.ChangeFaceByRewardVideoXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceCourseXPopup
import com.elvivan.module.common.widget.dialog.ChoiceFaceXPopup
import com.elvivan.module.common.widget.dialog.IAAVIPOpenRemindXPopup
import com.elvivan.module.common.widget.dialog.ImmersivePreviewGuideXPopup
import com.elvivan.module.common.widget.dialog.MakeFailedXPopup
import com.elvivan.module.common.widget.video.VideoView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import app.network.HeaderStore
import contract.ReloadingPreviewContract
import dagger.hilt.android.AndroidEntryPoint
import app.route.ext.getColorFromContext
import app.route.ext.navigateFromActivity
import app.settings.AppSettings
import app.helper.PictureSelectorUtil
import app.helper.OneKeyLoginHelper
import app.preload.PreloadManager
import app.reloading.presenter.ReloadingPreviewPresenter
import toast.ToastUtils2
import java.io.File

/**
 * Opened through the router path below with the extras written by the companion start functions,
 * and acts as the contract View so the presenter reports detection, making, membership and paging
 * results back here.
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/ReloadingPreviewActivity")
class ReloadingPreviewActivity :
    Hilt_ReloadingPreviewActivity<ActivityReloadingPreviewBinding, ReloadingPreviewContract.View, ReloadingPreviewPresenter>(),
    ReloadingPreviewContract.View {

    /**
     * Template of the item on screen, set by playPosition. It stays null until playPosition finds
     * a bound holder, which is why the adapter listeners check it before making.
     */
    private var reloadingBean: ReloadingBean? = null

    /**
     * Task returned by showFaceTask; passed with reloadingBean to the video making screen.
     */
    private var changeFaceTaskBean: ChangeFaceTaskBean? = null

    /** 数据来源页面，见 PAGE_FROM_* */
    private var pageFrom = 0

    /**
     * Whether more items exist before the first one. It comes from the intent and is overwritten
     * by each showPageList call.
     */
    private var hasPrePage = false

    /**
     * Whether more items exist after the last one. initView turns a false value into the terminal
     * nextLoadState 3.
     */
    private var hasNextPage = false

    /**
     * Kept by startMakePictureFace so showCheckMember and onAdClose can repeat the picture make
     * call after their async step.
     */
    private var faceImageFileList: List<String>? = null

    /** 提示vip弹窗 */
    private var vipRemindPopup: IAAVIPOpenRemindXPopup? = null

    /** 当前播放的位置 */
    private var currentPosition = 0

    /** 是否已获得激励视频奖励 */
    private var isRewardVerified = false

    /**
     * Passed to loadCollectionPage as the collection index; nothing in this class changes it from
     * 0.
     */
    private var collectionIndex = 0

    /**
     * Tab id from the intent, used only for PAGE_FROM_TAB paging.
     */
    private var tabId = 0L

    /**
     * Face ids paired with faceImageFileList and kept for the same deferred make call.
     */
    private var faceIdList: List<String>? = null

    /**
     * Face used for the next make call: the file picked for a video face, or the detected face for
     * api types 3 and 4.
     */
    internal var faceFile: File? = null

    /** 激励视频换脸弹窗 */
    private var rewardVideoPopup: ChangeFaceByRewardVideoXPopup? = null

    /**
     * Video playing now. onPause pauses it, onResume resumes it, and playPosition replaces it.
     */
    private var currentVideoView: VideoView? = null

    /**
     * The RecyclerView inside the pager, needed to look up bound view holders by adapter position.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Created on first use and kept for the activity's life; it owns the item list that paging
     * grows at both ends.
     */
    internal val adapter by lazy { ReloadingPreviewAdapter() }

    /**
     * Change face type from the intent (default 1), forwarded to the tab paging call.
     */
    private var changeFaceType = 1

    /**
     * Special id from the intent (default -1), forwarded to special paging.
     */
    private var specialId = -1L

    /** 加载模式 1:初始 2:加载上一页 3:加载下一页 */
    private var loadMode = 1

    /** 上一页加载状态 4:可加载 1:加载中 5:没有更多 */
    private var prevLoadState = 4

    /** 下一页加载状态 2:可加载 1:加载中 3:没有更多 */
    private var nextLoadState = 2

    /**
     * Rewarded ad flow: showRewardVideo loads an ad, onRewardVideoAdLoad shows it at once,
     * onRewardArrived marks the reward, and onAdClose resumes making only if a reward arrived.
     */
    private val rewardADManager by lazy {
        GMRewardADManager().apply {
            // Binding to the activity lifecycle ties the manager's life to this screen.
            bindLifecycle(this@ReloadingPreviewActivity.lifecycle)
            setUserInfo(AppSettings.userId, HeaderStore.userToken)
            setLoadCallback(object : GMRewardADManager.GMRewardADCallback {
                override fun onAdShow() {
                    // Closes the loading dialog opened by showRewardVideo once the ad is on
                    // screen.
                    hideLoading()
                }

                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                    // Any reward callback counts as earned; onAdClose and the membership gates
                    // read this flag.
                    isRewardVerified = true
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    // Shows the ad as soon as it is loaded, with no user step in between.
                    showAd(this@ReloadingPreviewActivity)
                }

                override fun onVideoComplete() {}

                // No ad to show: the loading dialog of showRewardVideo closes and making stops.
                override fun onError(code: Int, message: String?) {
                    hideLoading()
                    adapter.setMaking(false)
                }

                // Closing without a reward only ends the making state. With a reward, both popups
                // close and the make call is repeated: api_type 1 makes a video face from
                // faceFile, any other type makes a picture face from the saved lists.
                override fun onAdClose() {
                    if (!isRewardVerified) {
                        adapter.setMaking(false)
                        return
                    }
                    vipRemindPopup?.dismiss()
                    rewardVideoPopup?.dismiss()
                    // With no template on screen the reward is kept but nothing is made.
                    val bean = reloadingBean ?: return
                    if (bean.api_type == 1) {
                        presenter.makeVideoFace(faceFile, bean.customBusinessId)
                    } else {
                        presenter.makePictureFace(faceImageFileList!!, faceIdList!!, bean.project_id, bean.model_id)
                    }
                }
            })
        }
    }

    /** 会员召回状态，-1 表示未查询 */
    private var recallMember = -1

    /** 会员分享状态，-1 表示未查询 */
    private var shareMember = -1

    /**
     * Cursor of the last review video from the intent, forwarded to review video paging.
     */
    private var lastReviewVideoId = 1L

    /**
     * Weigh paired with lastReviewVideoId for review video paging.
     */
    private var lastReviewVideoWeigh = 1

    /**
     * Built once on first use. Its camera and gallery choices both end in presenter.detectFace,
     * like the change face pickers.
     */
    private val choiceFacePopup by lazy {
        ChoiceFaceXPopup(this).apply {
            setOnMenuClickListener { isCamera ->
                if (isCamera) {
                    startPictureEffectCamera()
                } else {
                    startPictureEffectGallery()
                }
            }
        }
    }

    @TraceAnnotation
    private fun showPictureChoiceXPopup() {
        hideLoading()
        if (choiceFacePopup.isShow) {
            return
        }
        XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
            .asCustom(choiceFacePopup).show()
    }

    @TraceAnnotation
    private fun showRewardVideo() {
        showLoading("\u6b63\u5728\u52a0\u8f7d")
        isRewardVerified = false
        rewardADManager.loadAd(this, "YOUR_REWARD_AD_UNIT_ID")
    }

    @Permissions(
        "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    /**
     * Takes the real path of the first captured image and sends it to face detection; an empty or
     * cancelled result does nothing.
     */
    private fun startChangeFaceCamera() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val path = result?.firstOrNull()?.realPath ?: return
                    presenter.detectFace(File(path))
                }

                override fun onCancel() {}
            })
    }

    @Permissions(
        "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    /**
     * Same as the camera path, but the image comes from the gallery helper.
     */
    private fun startChangeFaceGallery() {
        PictureSelectorUtil.startGallery(this) { path ->
            presenter.detectFace(File(path))
        }
    }

    @TraceAnnotation
    private fun startMakeAIPaint() {
        adapter.setMaking(true)
        presenter.checkMember()
    }

    @TraceAnnotation
    private fun startMakeEffectAvatar() {
        adapter.setMaking(true)
        presenter.checkMember()
    }

    @TraceAnnotation
    private fun startMakePictureFace(faceImageFileList: List<String>, faceIdList: List<String>) {
        this.faceImageFileList = faceImageFileList
        this.faceIdList = faceIdList
        adapter.setMaking(true)
        if (recallMember != -1 && shareMember != -1) {
            // Recall state 1 always needs an ad; share state 1 needs one only until a reward has
            // been earned for this item.
            if (recallMember != 1 && (shareMember != 1 || isRewardVerified)) {
                presenter.makePictureFace(
                    faceImageFileList, faceIdList, reloadingBean!!.project_id, reloadingBean!!.model_id
                )
                return
            }
            if (AppSettings.isFirstRewardChangeFace()) {
                // The first-time flag is cleared before the popup shows, so the popup appears only
                // once per install setting.
                AppSettings.setFirstRewardChangeFace(false)
                showRewardVideoPopup()
                return
            }
            showRewardVideo()
            return
        }
        presenter.checkMember()
    }

    @TraceAnnotation
    private fun startMakeVideoFace(file: File?) {
        faceFile = file
        adapter.setMaking(true)
        if (recallMember != -1 && shareMember != -1) {
            if (recallMember != 1 && (shareMember != 1 || isRewardVerified)) {
                presenter.makeVideoFace(file, reloadingBean!!.customBusinessId)
                return
            }
            if (AppSettings.isFirstRewardChangeFace()) {
                AppSettings.setFirstRewardChangeFace(false)
                showRewardVideoPopup()
                return
            }
            showRewardVideo()
            return
        }
        presenter.checkMember()
    }

    @Permissions(
        "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    /**
     * Camera entry from choiceFacePopup; the captured image goes to face detection the same way as
     * the change face pickers.
     */
    private fun startPictureEffectCamera() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val path = result?.firstOrNull()?.realPath ?: return
                    presenter.detectFace(File(path))
                }

                override fun onCancel() {}
            })
    }

    @Permissions(
        "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    /**
     * Gallery entry from choiceFacePopup, ending in the same face detection call.
     */
    private fun startPictureEffectGallery() {
        PictureSelectorUtil.startGallery(this) { path ->
            presenter.detectFace(File(path))
        }
    }

    @TraceAnnotation
    private fun startVIPCenterActivity(isCreateCoupon: Boolean) {
        hideLoading()
        val intent = Intent(this, VIPCenterActivity::class.java)
        intent.putExtra("orderFrom", "order_from_change_face")
        mStartActivityLauncher.launchIntent(Tracker.setReferrerTrackNode(intent, this)) { resultCode, _ ->
            if (resultCode == RESULT_OK) {
                vipRemindPopup?.dismiss()
            } else {
                showVIPRemindPopup()
            }
        }
    }

    /**
     * Ends the making state and shows the failure popup with makeFailedState false; back and
     * outside taps cannot close it.
     */
    override fun showGenericError() {
        adapter.setMaking(false)
        val builder = XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss(true)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
        val popup = MakeFailedXPopup(this)
        popup.makeFailedState = false
        builder.asCustom(popup).show()
    }

    override fun clearUploadPreview() {
        // Shows a loading dialog and keeps the item in its making state while the presenter works.
        showLoading("\u5236\u4f5c\u4e2d")
        adapter.setMaking(true)
    }

    /**
     * Shows the course popup each time the setting allows it; this method never clears the
     * setting.
     */
    fun showChangeFaceCourse() {
        if (AppSettings.isShowChangeFaceCourse()) {
            XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss(true)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(ChangeFaceCourseXPopup(this)).show()
        }
    }

    override fun showFaceTask(bean: ChangeFaceTaskBean?) {
        // A null task only ends the making state; a task opens the video making screen.
        adapter.setMaking(false)
        if (bean != null) {
            changeFaceTaskBean = bean
            startVideoMakingActivity()
        }
    }

    fun startVideoMakingActivity() {
        // Sets the global making flag before leaving, and sends both beans with pageStartFrom 1.
        AppSettings.isVideoMaking = true
        navigateFromActivity(
            "/common/reloading/ReloadingVideoMakingActivity",
            bundleOf(
                "changeFaceBean" to reloadingBean,
                "changeFaceTaskBean" to changeFaceTaskBean,
                "pageStartFrom" to 1
            )
        )
    }

    /**
     * Shown once by initView when the first-preview setting is still set; back and outside taps
     * cannot close it.
     */
    fun showImmersivePreviewGuide() {
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .shadowBgColor(getColorFromContext(R.color.black_50)).isDestroyOnDismiss(true)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(ImmersivePreviewGuideXPopup(this))
            .show()
    }

    /**
     * Fills the adapter, routes each adapter callback to a flow in this class, then installs the
     * page callback that drives playback and paging.
     */
    fun initViewPager(list: List<ReloadingMultitypeBean>) {
        adapter.setNewData(list)
        adapter.setOnCloseListener {
            onBackPressed()
        }
        // Item actions go to the presenter with the current template.
        adapter.setOnCollectionClickListener { position ->
            if (reloadingBean == null) {
                ToastUtils2.show("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                return@setOnCollectionClickListener
            }
            presenter.performItemAction(position, reloadingBean!!)
        }
        // Camera or gallery choice for a change face photo; both end in face detection.
        adapter.setOnChangeFaceResultListener { isCamera ->
            if (isCamera) {
                startChangeFaceCamera()
            } else {
                startChangeFaceGallery()
            }
        }
        // Same routing as setOnChangeFaceResultListener.
        adapter.setOnStartGalleryClickListener { isCamera ->
            if (isCamera) {
                startChangeFaceCamera()
            } else {
                startChangeFaceGallery()
            }
        }
        // A face file chosen in a video item starts the video face gate.
        adapter.setOnFaceSelectedListener { file ->
            if (reloadingBean == null) {
                ToastUtils2.show("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                return@setOnFaceSelectedListener
            }
            startMakeVideoFace(file)
        }
        // A finished face list in a picture item starts the picture face gate.
        adapter.setOnCompleteListener { faceImageFileList, faceIdList ->
            if (reloadingBean == null) {
                ToastUtils2.show("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                return@setOnCompleteListener
            }
            startMakePictureFace(faceImageFileList, faceIdList)
        }
        // Starts the membership check used for api type 3 items.
        adapter.setOnWarningListener {
            if (reloadingBean == null) {
                ToastUtils2.show("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                return@setOnWarningListener
            }
            startMakeEffectAvatar()
        }
        // Starts the membership check used for api type 4 items.
        adapter.setOnApiType4Listener {
            if (reloadingBean == null) {
                ToastUtils2.show("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                return@setOnApiType4Listener
            }
            startMakeAIPaint()
        }
        val pager = getBinding().pager
        pager.adapter = adapter
        // Keeps one page on each side laid out, so neighbouring holders can be found by position.
        pager.offscreenPageLimit = 1
        // Tracks which way a drag goes, so that selecting a page near the start loads older items
        // only when moving back.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            /** 开始拖动时的位置 */
            var dragStartPosition = 0

            /** 是否向前翻页 */
            var isScrollingBack = false

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // The page under the finger when a drag begins is the reference for the drag's
                    // direction.
                    dragStartPosition = getBinding().pager.currentItem
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // ViewPager2 reports the first visible page. Dragging forward from page 5 keeps
                // position at 5 until page 6 settles, while dragging back reports 4 and sets the
                // flag.
                if (position == dragStartPosition) {
                    return
                }
                isScrollingBack = position < dragStartPosition
            }

            override fun onPageSelected(position: Int) {
                // Selecting the page that is already current, such as page 0 at start, does
                // nothing.
                if (position == currentPosition) {
                    return
                }
                // Posted so the newly selected holder is bound before playPosition looks it up.
                getBinding().pager.post { playPosition(position) }
                // Within ten items of the start, moving back loads the previous page. The return
                // means a backward move never loads the next page.
                if (isScrollingBack && position <= 10) {
                    val bean = adapter.findFirstReloadingBean()
                    if (bean != null && nextLoadState != 1) {
                        loadMode = 2
                        loadPrevPage(bean)
                    }
                    return
                }
                // Example: with 30 items, selecting index 20 or later while moving forward loads
                // the next page after the last template.
                if (position >= adapter.data.size - 10) {
                    val bean = adapter.findLastReloadingBean()
                    if (bean != null && prevLoadState != 1) {
                        loadMode = 3
                        loadNextPage(bean)
                    }
                }
            }
        })
        // ViewPager2's first child is its internal RecyclerView.
        recyclerView = pager.getChildAt(0) as RecyclerView
    }

    /**
     * Routes a detected face by the current template's api_type: 3 makes a typed picture effect
     * with data_type, 4 makes a picture effect, and every other type closes loading and gives the
     * face to the adapter.
     */
    override fun onFaceVerified(faceFile: File) {
        adapter.setVerifying(false)
        val apiType = reloadingBean!!.api_type
        if (apiType != 3) {
            if (apiType != 4) {
                hideLoading()
                adapter.onFaceFileChanged(faceFile)
            } else {
                this.faceFile = faceFile
                val bean = reloadingBean!!
                presenter.makePictureEffect(bean.id, this.faceFile!!)
            }
        } else {
            this.faceFile = faceFile
            val bean = reloadingBean!!
            presenter.makeTypedPictureEffect(bean.id, bean.data_type, this.faceFile!!)
        }
    }

    /**
     * Returns the opposite of the base class's choice for the title bar.
     */
    override fun shouldShowTitleBar(): Boolean {
        return !super.shouldShowTitleBar()
    }

    /**
     * Destroys the native ad of each item with dataType -2; called from onDestroy.
     */
    fun destroyDrawAds() {
        for (bean in adapter.data) {
            if (bean.dataType == -2 && bean.drawAd != null) {
                val drawAd: TTNativeAd = bean.drawAd!!
                drawAd.destroy()
            }
        }
    }

    /**
     * Same routing as onFaceVerified; the faceId argument is not used here.
     */
    override fun startFaceVerify(faceId: String?, faceFile: File) {
        adapter.setVerifying(false)
        val apiType = reloadingBean!!.api_type
        if (apiType != 3) {
            if (apiType != 4) {
                hideLoading()
                adapter.onFaceFileChanged(faceFile)
            } else {
                this.faceFile = faceFile
                val bean = reloadingBean!!
                presenter.makePictureEffect(bean.id, this.faceFile!!)
            }
        } else {
            this.faceFile = faceFile
            val bean = reloadingBean!!
            presenter.makeTypedPictureEffect(bean.id, bean.data_type, this.faceFile!!)
        }
    }

    /**
     * Releases the players of video holders that are still bound; positions without a bound holder
     * are skipped.
     */
    fun releaseVideoViews() {
        val size = adapter.data.size
        for (i in 0 until size) {
            val holder = recyclerView!!.findViewHolderForAdapterPosition(i)
            if (holder is ReloadingPreviewAdapter.ReloadingVideoPreviewViewHolder) {
                holder.binding.itemVideoView.release()
            }
        }
    }

    /**
     * Opens the effect making screen with the painting task id.
     */
    override fun showPaintingResult(taskId: String?) {
        navigateFromActivity(
            "/common/reloading/ReloadingEffectMakingActivity",
            bundleOf("changeFaceBean" to reloadingBean, "taskId" to taskId)
        )
    }

    /**
     * Shows the login toast and resets the one-key pre-login state.
     */
    override fun onSwitchConfigLoaded() {
        ToastUtils2.show("\u767b\u5f55\u6210\u529f")
        OneKeyLoginHelper.resetPreLogin(this)
    }

    /**
     * Ends the verifying and making states and stores the image data in AppSettings, not in the
     * bundle, before opening the effect making screen.
     */
    override fun showImageUrl(imageData: String) {
        hideLoading()
        adapter.setVerifying(false)
        adapter.setMaking(false)
        AppSettings.setEffectImageData(imageData)
        navigateFromActivity(
            "/common/reloading/ReloadingEffectMakingActivity",
            bundleOf("changeFaceBean" to reloadingBean)
        )
    }

    /**
     * Reads the item list and paging extras; a missing or empty list shows a toast and closes the
     * screen. Without earlier or later pages, the load states start terminal (5 and 3), so those
     * directions never load.
     */
    fun initView() {
        @Suppress("UNCHECKED_CAST")
        val list = intent.getSerializableExtra("reloadingMultitypeBeanList") as List<ReloadingMultitypeBean>?
        if (list.isNullOrEmpty()) {
            ToastUtils2.show("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
            finish()
            return
        }
        pageFrom = intent.getIntExtra("pageFrom", 0)
        changeFaceType = intent.getIntExtra("changeFaceType", 1)
        tabId = intent.getLongExtra("tabId", 0L)
        hasPrePage = intent.getBooleanExtra("hasPrePage", false)
        hasNextPage = intent.getBooleanExtra("hasNextPage", false)
        specialId = intent.getLongExtra("specialId", -1L)
        lastReviewVideoId = intent.getLongExtra("lastReviewVideoId", 1L)
        lastReviewVideoWeigh = intent.getIntExtra("lastReviewVideoWeigh", 1)
        if (!hasPrePage) {
            prevLoadState = 5
        }
        if (!hasNextPage) {
            nextLoadState = 3
        }
        initViewPager(list)
        if (AppSettings.isFirstImmersivePreview()) {
            AppSettings.setFirstImmersivePreview(false)
            showImmersivePreviewGuide()
        }
        showChangeFaceCourse()
        val startPosition = intent.getIntExtra("startPosition", 0)
        // Posted until the pager is laid out. Page 0 is played directly because selecting it would
        // hit the same-position check; any other start page is selected and plays through
        // onPageSelected.
        getBinding().pager.post {
            if (startPosition == 0) {
                playPosition(0)
            } else {
                getBinding().pager.setCurrentItem(startPosition, false)
            }
        }
    }

    /**
     * Each switch cancels pending presenter tasks and clears the reward flag, so a reward is tied
     * to one item. If the holder is not bound yet nothing changes; other holder types move
     * currentPosition but keep the previous reloadingBean.
     */
    fun playPosition(position: Int) {
        presenter.cancelTasks()
        isRewardVerified = false
        currentVideoView?.pauseVideo()
        currentVideoView = null
        val recyclerView = recyclerView
        if (recyclerView != null) {
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            if (holder != null) {
                val bean = adapter.getItem(position)
                if (holder is ReloadingPreviewAdapter.ReloadingVideoPreviewViewHolder) {
                    reloadingBean = bean.reloadingBean
                    val videoView = holder.binding.itemVideoView
                    videoView.resumeVideo()
                    currentVideoView = videoView
                } else if (holder is ReloadingPreviewAdapter.ReloadingPicturePreviewViewHolder) {
                    reloadingBean = bean.reloadingBean
                }
                currentPosition = position
            }
        }
    }

    /**
     * The reminder is built once and reused, with payment forced. Its VIP button opens the VIP
     * center and its close button loads a rewarded ad; an open reminder is not shown twice.
     */
    fun showVIPRemindPopup() {
        if (vipRemindPopup == null) {
            val popup = IAAVIPOpenRemindXPopup(this)
            popup.useOrSaveFree = true
            popup.forcedPayment = true
            popup.onVIPRemindClickListener = object : IAAVIPOpenRemindXPopup.VipRemindListener {
                override fun onVipCenterClick(): Boolean {
                    startVIPCenterActivity(false)
                    return false
                }

                override fun onCloseClick(): Boolean {
                    showRewardVideo()
                    return false
                }
            }
            vipRemindPopup = popup
        }
        val popup: BasePopupView = vipRemindPopup!!
        if (popup.isShow) {
            return
        }
        XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(vipRemindPopup).show()
    }

    /**
     * Runs only when the next page can load and no previous page is loading. It marks the load as
     * running and asks the paging source in pageFrom for items after the given template, using its
     * customBusinessId and weigh as the cursor.
     */
    fun loadNextPage(bean: ReloadingBean) {
        if (nextLoadState == 2 && prevLoadState != 1) {
            nextLoadState = 1
            when (pageFrom) {
                PAGE_FROM_TAB -> presenter
                    .loadTabPage(changeFaceType, tabId, loadMode, bean.customBusinessId)
                PAGE_FROM_SPECIAL -> presenter
                    .loadSpecialPage(specialId, bean.customBusinessId, loadMode, bean.weigh)
                PAGE_FROM_COLLECTION -> presenter
                    .loadCollectionPage(bean.collection_id, collectionIndex, loadMode)
                PAGE_FROM_REVIEW_VIDEO -> presenter
                    .loadReviewVideoPage(
                        bean.customBusinessId, loadMode, bean.weigh, lastReviewVideoId,
                        lastReviewVideoWeigh
                    )
            }
        }
    }

    /**
     * Built once and reused. Declining ends the making state; accepting loads the rewarded ad.
     */
    fun showRewardVideoPopup() {
        if (rewardVideoPopup == null) {
            val popup = ChangeFaceByRewardVideoXPopup(this)
            popup.setOnStartChangeClickListener(object : ChangeFaceByRewardVideoXPopup.OnStartChangeListener {
                override fun onStartChange(doVideo: Boolean) {
                    if (!doVideo) {
                        adapter.setMaking(false)
                    } else {
                        showRewardVideo()
                    }
                }
            })
            rewardVideoPopup = popup
        }
        XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(rewardVideoPopup).show()
    }

    /**
     * loadMode 3 appends after the list, any other mode prepends. A null list ends that direction
     * for good; otherwise the state goes back to loadable (2 or 4) or to terminal (3 or 5) from
     * the server flags.
     */
    override fun showPageList(list: List<ReloadingMultitypeBean>?, hasPrePage: Boolean, hasNextPage: Boolean) {
        this.hasPrePage = hasPrePage
        this.hasNextPage = hasNextPage
        if (loadMode == 3) {
            if (list == null) {
                this.hasNextPage = false
                nextLoadState = 3
                return
            }
            adapter.addData(list, false)
            nextLoadState = if (hasNextPage) 2 else 3
            return
        }
        if (list == null) {
            this.hasPrePage = false
            prevLoadState = 5
            return
        }
        adapter.addData(list, true)
        prevLoadState = if (hasPrePage) 4 else 5
    }

    /**
     * Marks the result as changed for the caller and rebinds the item with payload 105.
     */
    override fun refreshItem(position: Int) {
        setResult(RESULT_OK)
        adapter.notifyItemChanged(position, 105)
    }

    /**
     * A null result shows a toast and ends making. For api types 1 and 2 the states are cached for
     * later gates and the same make, popup or ad decision as startMakePictureFace follows; types 3
     * and 4 check normal VIP only.
     */
    override fun showCheckMember(bean: CheckMemberBean?) {
        if (bean != null) {
            val apiType = reloadingBean!!.api_type
            if (apiType != 1 && apiType != 2) {
                if (apiType == 3 || apiType == 4) {
                    adapter.setMaking(false)
                    if (bean.isNormalVIP()) {
                        showPictureChoiceXPopup()
                    } else {
                        startVIPCenterActivity(true)
                    }
                }
            } else {
                recallMember = bean.recall_member
                shareMember = bean.share_member
                if (recallMember != 1 && (shareMember != 1 || isRewardVerified)) {
                    if (reloadingBean!!.api_type == 1) {
                        presenter.makeVideoFace(faceFile, reloadingBean!!.customBusinessId)
                    } else {
                        presenter.makePictureFace(
                            faceImageFileList!!, faceIdList!!, reloadingBean!!.project_id, reloadingBean!!.model_id
                        )
                    }
                } else if (AppSettings.isFirstRewardChangeFace()) {
                    // Closes the loading dialog of the membership check before the popup covers
                    // the screen.
                    hideLoading()
                    AppSettings.setFirstRewardChangeFace(false)
                    showRewardVideoPopup()
                } else {
                    showRewardVideo()
                }
            }
        } else {
            hideLoading()
            ToastUtils2.show("\u4f1a\u5458\u72b6\u6001\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
            adapter.setMaking(false)
        }
    }

    /**
     * Same failure popup as showGenericError, with makeFailedState true.
     */
    override fun showNetworkError() {
        adapter.setMaking(false)
        val builder = XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000")).isDestroyOnDismiss(true)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
        val popup = MakeFailedXPopup(this)
        popup.makeFailedState = true
        builder.asCustom(popup).show()
    }

    /**
     * Only ends the verifying state; the making state is left as it is.
     */
    override fun resetUpload() {
        adapter.setVerifying(false)
    }

    /**
     * Mirror of loadNextPage for items before the first template; it runs only when prevLoadState
     * is 4 and no next load is running.
     */
    fun loadPrevPage(bean: ReloadingBean) {
        if (prevLoadState == 4 && nextLoadState != 1) {
            prevLoadState = 1
            when (pageFrom) {
                PAGE_FROM_TAB -> presenter
                    .loadTabPage(changeFaceType, tabId, loadMode, bean.customBusinessId)
                PAGE_FROM_SPECIAL -> presenter
                    .loadSpecialPage(specialId, bean.customBusinessId, loadMode, bean.weigh)
                PAGE_FROM_COLLECTION -> presenter
                    .loadCollectionPage(bean.collection_id, collectionIndex, loadMode)
                PAGE_FROM_REVIEW_VIDEO -> presenter
                    .loadReviewVideoPage(
                        bean.customBusinessId, loadMode, bean.weigh, lastReviewVideoId,
                        lastReviewVideoWeigh
                    )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 禁止截屏录屏
        if (!AppSettings.isScreenshotEnabled() && !AppSettings.isTestAccount()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Must run after super.onCreate so the binding exists for initViewPager.
        initView()
    }

    /**
     * Releases players and native ads, then clears preloaded data.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseVideoViews()
        destroyDrawAds()
        PreloadManager.clearPreloads()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the current video; onResume resumes it.
        currentVideoView?.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        // Keeps light status bar icons over the dark preview.
        immersionBar {
            statusBarDarkFont(false)
        }
        currentVideoView?.resume()
    }

    /**
     * This screen sends no captcha, so the callback is empty.
     */
    override fun onCaptchaSent() {}

    /**
     * Lets the presenter reach this activity through the contract.
     */
    override val activity: Activity
        get() = this

    /**
     * pageFrom values that pick which presenter paging call loadPrevPage and loadNextPage make.
     */
    companion object {
        const val PAGE_FROM_TAB = 1
        const val PAGE_FROM_SPECIAL = 2
        const val PAGE_FROM_COLLECTION = 3
        const val PAGE_FROM_REVIEW_VIDEO = 4

        /**
         * Starts the screen for review videos with the review cursor; tabId and specialId keep
         * their defaults.
         */
        fun startFromReviewVideo(
            activity: Activity, startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>, hasPrePage: Boolean, hasNextPage: Boolean,
            lastReviewVideoId: Long, lastReviewVideoWeigh: Int
        ) {
            activity.navigateFromActivity(
                "/common/reloading/ReloadingPreviewActivity",
                bundleOf(
                    "pageFrom" to PAGE_FROM_REVIEW_VIDEO,
                    "startPosition" to startPosition,
                    "reloadingMultitypeBeanList" to reloadingMultitypeBeanList,
                    "hasPrePage" to hasPrePage,
                    "hasNextPage" to hasNextPage,
                    "lastReviewVideoId" to lastReviewVideoId,
                    "lastReviewVideoWeigh" to lastReviewVideoWeigh
                )
            )
        }

        /**
         * Starts the screen for a special with its id.
         */
        fun startFromSpecial(
            activity: Activity, specialId: Long, startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>, hasPrePage: Boolean, hasNextPage: Boolean
        ) {
            activity.navigateFromActivity(
                "/common/reloading/ReloadingPreviewActivity",
                bundleOf(
                    "pageFrom" to PAGE_FROM_SPECIAL,
                    "specialId" to specialId,
                    "startPosition" to startPosition,
                    "reloadingMultitypeBeanList" to reloadingMultitypeBeanList,
                    "hasPrePage" to hasPrePage,
                    "hasNextPage" to hasNextPage
                )
            )
        }

        /**
         * Starts the screen for a tab, with the tab id and change face type used for paging.
         */
        fun startFromTab(
            activity: Activity, reloadingType: Int, changeFaceType: Int, tabId: Long, startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>, hasPrePage: Boolean, hasNextPage: Boolean
        ) {
            activity.navigateFromActivity(
                "/common/reloading/ReloadingPreviewActivity",
                bundleOf(
                    "reloadingType" to reloadingType,
                    "pageFrom" to PAGE_FROM_TAB,
                    "changeFaceType" to changeFaceType,
                    "tabId" to tabId,
                    "startPosition" to startPosition,
                    "reloadingMultitypeBeanList" to reloadingMultitypeBeanList,
                    "hasPrePage" to hasPrePage,
                    "hasNextPage" to hasNextPage
                )
            )
        }
    }
}
