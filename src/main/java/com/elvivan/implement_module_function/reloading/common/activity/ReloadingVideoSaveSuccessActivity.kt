/*
 * Runs a screen that shows two header preview videos over a paged two-column list of recommended
 * items, and lets the user turn the received video into a call-show or a live wallpaper. The
 * call-show and wallpaper players take turns: when one finishes, the other starts. Each make
 * button stores actionType and then asks the presenter. The presenter's answers come back through
 * the RecommendView callbacks, which branch on that stored actionType to show pay popups, ask for
 * permissions, extract audio or run a timed progress bar before opening a success page. initView
 * must run before anything touches the header binding. pauseVideo, onResume and playVisibleVideo
 * all read isCallShowSelected and scrollY to decide which player to pause or resume.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import app.helper.AppConfig as AdSwitch
import app.ads.AdManager
import android.graphics.Color
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import aop.manager.Permissions
import aspect.TraceAnnotation
import phonelistener.PhoneListenerManager as CallShowHelper
import phonelistener.CallShowManager as RingtoneHelper
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.gromore.GMInterstitialFullADManager
import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingAdapter
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.RecommendVideoBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.databinding.ActivityReloadingVideoSaveSuccessBinding
import com.elvivan.module.common.databinding.ItemFaceVideoSaveSuccessHeadBinding
import com.elvivan.module.common.util.timer.CountTimer
import com.elvivan.module.common.util.timer.CountTimer.Listener as OnCountTimerListener
import com.elvivan.module.common.widget.dialog.ExportWaitingXPopup
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.elvivan.module.common.widget.dialog.SetCallShowXPopup
import com.elvivan.module.common.widget.dialog.SetWallPagerXPopup
import com.elvivan.module.common.widget.video.VideoView
import com.elvivan.module.common.widget.video.VideoPlayerListener as VodPlayer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.scwang.smart.refresh.footer.ClassicsFooter
import app.contract.RecommendContract
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.RomUtils
import app.route.ext.getColorFromView
import app.route.ext.navigateFromActivity as navigateActivity
import app.util.FileHashUtils
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions as PermissionRequester
import app.reloading.presenter.ReloadingVideoSaveSuccessPresenter
import app.settings.AppSettings
import util.VideoEditUtils as AsyncImageCompressor
import app.settings.FileStorage
import app.settings.OneKeyLoginUtil
import app.settings.PermissionGroups as PermissionSupport
import toast.ToastUtils2 as ToastUtils
import wallpaper.WallpaperHelper as LiveWallpaperHelper
import java.math.BigDecimal

/**
 * <p>文件描述：“换脸视频保存成功界面”界面<p>
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/ReloadingVideoSaveSuccessActivity")
class ReloadingVideoSaveSuccessActivity :
    Hilt_ReloadingVideoSaveSuccessActivity<ActivityReloadingVideoSaveSuccessBinding, RecommendContract.RecommendView, ReloadingVideoSaveSuccessPresenter>(),
    RecommendContract.RecommendView {
    /**
     * Inflated once in initView and added to the adapter as its header. It is lateinit, so reading
     * it before initView has run throws. Every player call and onDestroy depend on it.
     */
    private lateinit var mFaceVideoHeadBinding: ItemFaceVideoSaveSuccessHeadBinding

    /**
     * 滑动高度
     */
    private var scrollY: Int = 0

    private var wallpaperSettingPending: Boolean = false

    /**
     * Flipped only by setupCallShowView and setupWallpaperView. Pausing, resuming and the popups'
     * onShow use it to pick which header player to act on.
     */
    private var isCallShowSelected: Boolean = true   // true:表示来电秀，false:表示壁纸

    /**
     * 提示文案
     */
    private var promptOpenMembers: String? = null

    /**
     * 视频Id
     */
    private var videoId: Long = 0L

    /**
     * 视频来电秀视频
     */
    private var callShowVideo: String = ""

    /**
     * 视频来电秀封面
     */
    private var callShowCover: String = ""

    /**
     * 视频壁纸视频
     */
    private var wallpaperVideo: String = ""

    /**
     * 视频壁纸封面
     */
    private var wallpaperCover: String = ""


    /**
     * 视频封面
     */
    private var videoCover: String? = null

    /**
     * 视频实体模型
     */
    @JvmField
    @Autowired(name = "changeFaceBean")
    var mReloadingBean: ReloadingBean? = null

    /**
     * 视频时长
     */
    @JvmField
    @Autowired(name = "videoDuration")
    var mVideoDuration: Float = 0f

    /**
     * 视频地址
     */
    @JvmField
    @Autowired(name = "videoUrl")
    var mVideoUrl: String? = null

    /**
     * 当前动作：2 来电秀，3 壁纸，其余为下载
     */
    private var actionType: Int = 1

    /**
     * 分页数量
     */
    private var pageSize: Int = 1

    /**
     * 当前页
     */
    private var pageIndex: Long = 1L

    /**
     * 换脸适配器
     */
    @Inject
    lateinit var mReloadingAdapter: ReloadingAdapter

    // 价格
    private var videoPrice: BigDecimal? = null

    /**
     * 插屏广告实例
     */
    val gmInterstitialManager: GMInterstitialFullADManager by lazy {
        // Lazy, so the interstitial manager is only built when showImmersivePreviewGuide finds ads
        // enabled and reads it.
        AdManager.loadInterstitialAdBasic(lifecycle, this)
    }

    /**
     * 等待弹窗
     */
    private val exportWaitingPopup: ExportWaitingXPopup by lazy {
        // One instance is shared by the download, call-show and wallpaper flows. Each failure path
        // dismisses it, so a failure leaves no stale progress on screen.
        ExportWaitingXPopup(this)
    }

    /**
     * 进行声音设置的弹窗
     */
    private val messagePopup: MessageXPopup by lazy {
        // Built on the first showRewardVideo call, which shows it after a purchased buy-state
        // change.
        MessageXPopup(this).apply {
            setMessageTitle("声音设置")
            setMessageContent("你可以选择声音模式，开启后在桌面浏览会播放背景音乐")
            setCancelContent("有声模式")
            setSubmitContent("无声模式")
            setFocusButtonColor(false)
            // Whichever action the popup reports, this listener submits the task through
            // setWallPagerPermission with the current actionType.
            setOnMessageClickListener {
                setWallPagerPermission()
            }
        }
    }

    /**
     * 来电秀弹窗
     */
    private val callShowPopup: SetCallShowXPopup by lazy {
        SetCallShowXPopup(this).apply {
            setOnSetCallShowListener(object : SetCallShowXPopup.SetCallShowListener {
                // Applying from the call-show pay popup goes through the same login check as the
                // no-popup path.
                override fun onApply() = openCallShowPreview()
            })
        }
    }

    /**
     * 壁纸弹窗
     */
    private val wallpaperPopup: SetWallPagerXPopup by lazy {
        SetWallPagerXPopup(this).apply {
            setOnSetWallPagerListener(object : SetWallPagerXPopup.OnSetWallPagerListener {
                // Setting from the wallpaper pay popup goes through the same login check as the
                // no-popup path.
                override fun onSet() = openWallpaperSetting()
            })
        }
    }

    /**
     * 壁纸 VideoView 播放状态
     */
    private val videoPlayListener by lazy {
        // The only callback here that does any work is onPlayComplete. The invoke mapping of
        // PlayStateChangedListener delivers code 2006 to it.
        object : PlayStateChangedListener {
            override fun onWindowVisibilityChangedListener(visibility: Int) {}

            override fun onRecyclerItemVisibilityChangedListener(isVisibility: Boolean) {

            }

            override fun onStatePlaying() {}

            override fun onStatePause() {
            }

            /**
             * This handoff starts the call-show player again, which closes the alternating loop.
             * Looping is off, so that completion is reported.
             */
            override fun onPlayComplete() {
                // 壁纸播放完成后切换到来电秀
                setupCallShowView()
            }

            override fun onStateIdle() {
            }
        }
    }

    /**
     * 来电秀 VideoView 播放状态
     */
    private val callShowPlayListener by lazy {
        // Mirror of videoPlayListener for the call-show player. Its completion hands playback to
        // the wallpaper player.
        object : PlayStateChangedListener {
            override fun onWindowVisibilityChangedListener(visibility: Int) {}

            override fun onRecyclerItemVisibilityChangedListener(isVisibility: Boolean) {

            }

            override fun onStatePlaying() {}

            override fun onStatePause() {
            }

            /**
             * Because looping is off, each call-show run ends here and starts the wallpaper video.
             * That player's own completion comes back to setupCallShowView.
             */
            override fun onPlayComplete() {
                // 来电秀播放完成后切换到壁纸
                setupWallpaperView()
            }

            override fun onStateIdle() {
            }
        }

    }

    /**
     * Sets up paging values, ids, list, header and listeners, then asks the presenter for data. If
     * mReloadingBean is null, videoId stays 0 and videoCover stays null, and every later request
     * and navigation uses those values.
     */
    private fun initView() {
        AppSettings.apply {
            // pageIndex and pageSize read here are reused by updateRating, reportView and the
            // preview screen opened from showItems.
            pageIndex = getStartTimeValue()
            pageSize = getPageSize()
        }
        mReloadingBean?.let {
            videoId = it.customBusinessId
            videoCover = it.cover
        }

        binding.apply {
            smartRefreshLayout.apply {
                setRefreshFooter(ClassicsFooter(this@ReloadingVideoSaveSuccessActivity).apply {
                    setAccentColor(this.getColorFromView(R.color.black))
                    setPrimaryColorId(me.charity.core.R.color.white)
                })
            }
            // 推荐换脸列表
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            mReloadingAdapter.apply {
                // Inflated with no parent and attachToRoot false, because the adapter attaches the
                // root as its header view.
                mFaceVideoHeadBinding = ItemFaceVideoSaveSuccessHeadBinding.inflate(
                    LayoutInflater.from(this@ReloadingVideoSaveSuccessActivity), null, false
                )
                // The outline is clipped to a rounded rect with a dp_11 radius, so the video
                // surface does not paint square corners. The same setup follows for the wallpaper
                // player.
                mFaceVideoHeadBinding.callShowVideoPlayer.apply {
                    clipToOutline = true
                    outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            outline.setRoundRect(0, 0, view.width, view.height,
                                view.resources.getDimension(me.charity.core.R.dimen.dp_11))
                        }
                    }
                }
                mFaceVideoHeadBinding.wallPagerVideoPlayer.apply {
                    clipToOutline = true
                    outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            outline.setRoundRect(0, 0, view.width, view.height,
                                view.resources.getDimension(me.charity.core.R.dimen.dp_11))
                        }
                    }
                }
                addHeaderView(mFaceVideoHeadBinding.root)
                // Items whose dataType is -2 ignore taps. All others go through reportView rather
                // than opening a screen directly.
                setOnItemClickListener { _, _, position ->
                    if (mReloadingAdapter.getItem(position).dataType == -2) return@setOnItemClickListener
                    startFacePreviewActivity(mReloadingAdapter.getItem(position).reloadingBean)
                }
            }.let {
                recyclerView.adapter = it
            }
            recyclerView.addItemDecoration(GridSpaceItemDecoration(this@ReloadingVideoSaveSuccessActivity, me.charity.core.R.dimen.dp_11))
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // 记录滑动状态
                    scrollY += dy
                    // scrollY is the running sum of every dy, so it tracks the offset from the
                    // top. The check is posted so it runs after this callback, using the header's
                    // current height. For example, a header 800 tall gives a threshold of 400: at
                    // scrollY 450 the player pauses, and at 300 it resumes.
                    mFaceVideoHeadBinding.root.post {
                        // 头部滑出一半后暂停播放
                        if (scrollY > mFaceVideoHeadBinding.root.height / 2) {
                            pauseVideo()
                        } else {
                            playVisibleVideo()
                        }
                    }
                }
            })
            // All four views route to onClick, which tells them apart by view id.
            setClickListeners(
                // 页面关闭
                pageFinish,
                // 返回首页
                backHome,
                // 启动制作来电秀页面
                mFaceVideoHeadBinding.startMakeCallShow,
                // 启动制作壁纸页面
                mFaceVideoHeadBinding.startMakeWallPager
            )
            // Load-more pages reuse the same pageIndex and pageSize as the first request, changing
            // only the page number.
            bindLoadListener(smartRefreshLayout) { page ->
                presenter.updateRating(pageIndex, pageSize, page)
            }
        }
        showImmersivePreviewGuide()
        // The first list page is requested explicitly with page 1. Later pages come through the
        // load listener.
        presenter.loadMore()
        // 加载第一页列表
        presenter.updateRating(pageIndex, pageSize, 1)
    }

    /**
     * 加载插屏广告
     */
    private fun showImmersivePreviewGuide() {
        if (AdSwitch.isAdEnabled()) {
            gmInterstitialManager.loadAd(this, "YOUR_AD_UNIT_ID")
        }
    }

    /**
     * Despite its name, this callback continues the make flow. actionType 2 goes on to apply the
     * call-show. Every other value, including the initial 1 and the wallpaper value 3, stores the
     * wallpaper path and runs the timed progress.
     */
    override fun showError(videoDesPath: String) {
        wallpaperSettingPending = false
        when (actionType) {
            // 来电秀
            2 -> {
                applyVideoSetting()
            }
            // 壁纸
            else -> {
                setWallPager()
            }
        }
    }

    /**
     * Only shows the waiting popup. Progress values arrive afterwards through onProgress.
     */
    override fun startDownload() {
        showExportWaitingPopup()
    }

    override fun showPage(bean: BasePagingBean<ReloadingMultitypeBean>?) {
        fillAdapter(binding.smartRefreshLayout, mReloadingAdapter, bean)
    }

    /**
     * Stores the call-show prompt text. When the call-show switch is on, it shows the pay popup
     * with the bean's cover and video; otherwise it goes straight to the preview or to login.
     */
    override fun showVideoInfo(changeFaceVideoExtraServicePopupVideoBean: ChangeFaceVideoExtraServicePopupVideoBean) {
        promptOpenMembers = changeFaceVideoExtraServicePopupVideoBean.callshow_prompt_openmembers
        if (AppSettings.isCallShowEnabled()) {
            showCallShowPayPopup(changeFaceVideoExtraServicePopupVideoBean)
        } else {
            openCallShowPreview()
        }
    }

    // 跳转来电秀预览
    private fun openCallShowPreview() {
        /**未登录时先登录*/
        if (AppSettings.isNotLogin()) {
            // Not logged in: no navigation happens here. The login flow ends in showComplete,
            // which only shows a toast and warms up one-key login.
            verifyOneKeyLogin()
        } else {
            // Pauses first so the header player stops before the next screen opens. videoPrice is
            // the last salesprice stored by a buy-state answer, or null if none has arrived.
            pauseVideo()
            // 跳转来电秀设置页面
            navigateActivity(
                "/common/reloading/SetCallShowPreviewActivity", bundleOf(
                    "videoId" to videoId,
                    "videoCover" to videoCover,
                    "videoUrl" to mVideoUrl,
                    "videoPrice" to videoPrice
                )
            )
        }
    }

    // 跳转壁纸支付
    private fun openWallpaperSetting() {
        /**未登录时先登录*/
        if (AppSettings.isNotLogin()) {
            verifyOneKeyLogin()
        } else {
            // Same as the call-show preview path, but targets the wallpaper pay screen with the
            // same four extras.
            pauseVideo()
            // 跳转壁纸设置页面
            navigateActivity(
                "/common/reloading/SetWallPagerPayActivity", bundleOf(
                    "videoId" to videoId,
                    "videoCover" to videoCover,
                    "videoUrl" to mVideoUrl,
                    "videoPrice" to videoPrice
                )
            )
        }
    }

    /**
     * Wallpaper counterpart of showVideoInfo. It stores the wallpaper prompt and picks the pay
     * popup or direct navigation by the wallpaper switch.
     */
    override fun showVideoPopup(changeFaceVideoExtraServicePopupVideoBean: ChangeFaceVideoExtraServicePopupVideoBean) {
        promptOpenMembers = changeFaceVideoExtraServicePopupVideoBean.wallpaper_prompt_openmembers
        if (AppSettings.isWallpaperEnabled()) {
            showWallpaperPayPopup(changeFaceVideoExtraServicePopupVideoBean)
        } else {
            openWallpaperSetting()
        }
    }

    /**
     * 壁纸切换视频
     */
    private fun setupWallpaperView() {
        // Each call gives the view a new VodPlayer and re-registers the listener before playing.
        // Looping is off so completion fires and hands over to the call-show player.
        isCallShowSelected = false
        mFaceVideoHeadBinding.apply {
            wallPagerVideoPlayer.apply {
                // 播放状态
                setPlayStateChangedListener(videoPlayListener)
                setTXVodPlayer(VodPlayer(this@ReloadingVideoSaveSuccessActivity))
                // 不循环播放
                setLoop(false)
                setThumb(wallpaperCover)
                playVideo(wallpaperVideo)
            }
            // The idle button's animation is stopped and reset to frame 0, so only the active
            // button animates.
            startMakeCallShow.apply {
                cancelAnimation()
                progress = 0f
            }
            startMakeWallPager.playAnimation()
        }
    }

    /**
     * 换脸来电秀视频
     */
    private fun setupCallShowView() {
        // Mirror of setupWallpaperView for the call-show player. It starts the call-show video and
        // swaps the button animations the other way.
        isCallShowSelected = true
        mFaceVideoHeadBinding.apply {
            callShowVideoPlayer.apply {
                // 播放状态
                setPlayStateChangedListener(callShowPlayListener)
                setTXVodPlayer(VodPlayer(this@ReloadingVideoSaveSuccessActivity))
                // 不循环播放
                setLoop(false)
                setThumb(callShowCover)
                playVideo(callShowVideo)

            }

            startMakeWallPager.apply {
                cancelAnimation()
                progress = 0f
            }
            startMakeCallShow.playAnimation()
        }

    }

    override fun shouldShowTitleBar(): Boolean {
        // Inverts the base class answer, so this screen shows a title bar exactly when the base
        // would not. The layout's own titleLayout is used for the immersive bar.
        return super.shouldShowTitleBar().not()
    }

    /**
     * Stores the four URLs that the setup methods replay on each handoff. Both thumbnails are set
     * so the idle player shows a cover, then playback begins with the call-show video.
     */
    override fun showVideo(recommendVideoBean: RecommendVideoBean) {
        callShowVideo = recommendVideoBean.saveface_callshow_video
        callShowCover = recommendVideoBean.saveface_callshow_cover
        wallpaperVideo = recommendVideoBean.saveface_wallpaper_video
        wallpaperCover = recommendVideoBean.saveface_wallpaper_cover
        mFaceVideoHeadBinding.apply {
            callShowVideoPlayer.setThumb(callShowCover)
            wallPagerVideoPlayer.setThumb(wallpaperCover)
        }
        setupCallShowView()

    }

    /**
     * Stores the price for later navigation extras. A purchased state (ispurchased 1) goes on to
     * the call-show permission checks; any other value asks the presenter to refresh.
     */
    override fun showBuyState(reloadingExtraServiceBuyStateBean: ReloadingExtraServiceBuyStateBean) {
        videoPrice = reloadingExtraServiceBuyStateBean.salesprice
        if (reloadingExtraServiceBuyStateBean.ispurchased == 1) {
            checkCallShowPermission()
        } else {
            presenter.refreshList()
        }
    }

    /**
     * Stores the price. A purchased state (ispurchased 1) opens the sound-mode popup, whose click
     * submits the task; any other value asks the presenter for recommendations.
     */
    override fun showBuyStateChanged(reloadingExtraServiceBuyStateBean: ReloadingExtraServiceBuyStateBean) {
        videoPrice = reloadingExtraServiceBuyStateBean.salesprice
        if (reloadingExtraServiceBuyStateBean.ispurchased == 1) {
            showRewardVideo()
        } else {
            presenter.loadRecommend()
        }
    }

    /**
     * 启动视频详情页面
     */
    @TraceAnnotation
    private fun startFacePreviewActivity(reloadingBean: ReloadingBean?) {
        // A valid bean is reported with its id, weigh and the current paging values. A null bean
        // only shows a toast.
        reloadingBean?.let {
            presenter.reportView(it.customBusinessId, it.weigh, pageIndex, pageSize)
        } ?: kotlin.run {
            ToastUtils.showShort("数据异常，请稍后再试")
        }
    }


    /**
     * 显示声音设置弹窗
     */
    private fun showRewardVideo() {
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .asCustom(messagePopup)
            .show()
    }

    /**
     * 点击事件
     */
    @TraceAnnotation
    override fun onClick(view: View) {
        when (view.id) {
            R.id.page_finish -> finish()
            R.id.back_home -> {
                // If the details screen is in the back stack, everything above it is finished and
                // it stays open. Otherwise the main entrance screen is opened.
                if (ActivityUtils.isActivityExistsInStack(ReloadingSpecialDetailsActivity::class.java)) {
                    ActivityUtils.finishToActivity(ReloadingSpecialDetailsActivity::class.java, false, true)
                } else {
                    navigateActivity("/app/entrance/MainActivity")
                }
            }
            // 去制作来电秀
            R.id.start_make_call_show -> {
                // actionType must be set before the presenter call, because showError,
                // showExportWaitingPopup and onDownloadStart branch on it when the answer returns.
                actionType = 2
                presenter.queryItem(videoId)
            }
            // 去制作壁纸
            R.id.start_make_wall_pager -> {
                // Wallpaper uses 3, which showExportWaitingPopup and onDownloadStart match.
                // showError sends every value other than 2 to the wallpaper path.
                actionType = 3
                presenter.deleteItem(videoId)
            }
        }
    }

    /**
     * 开启权限
     */
    @Permissions(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.WRITE_SETTINGS"
    )
    /**
     * Submits videoId, mVideoUrl and the current actionType to the presenter. The permissions
     * annotation is attached to this call.
     */
    private fun setCallShowPermission() {
        presenter.submitTask(videoId, mVideoUrl, actionType)
    }

    /**
     * 检查来电秀所需权限
     */
    private fun checkCallShowPermission() {
        // Checks run in this order: an active call-show submits at once; the ROM name check stops
        // with a toast; all permissions already held submits. Otherwise the permission screen is
        // launched.
        if (RingtoneHelper.isCallShowActive()) {
            setCallShowPermission()
            return
        }
        // The toast shows only when the ROM reports Huawei by name while Build.MANUFACTURER does
        // not.
        if (!Build.MANUFACTURER.equals("Huawei", true) && RomUtils.getRomInfo().name.equals("Huawei", true)) {
            ToastUtils.showShort("抱歉，您的手机暂时不支持设置来电秀")
            return
        }
        if (PermissionSupport.hasAllPermissions(this)) {
            setCallShowPermission()
            return
        }
        // When the permission screen returns, permissions are checked again. If any are still
        // missing, nothing further happens.
        mStartActivityLauncher.launchWithPairs<SetCallShowPermissionActivity> { _, _ ->
            if (PermissionSupport.hasAllPermissions(this)) {
                setCallShowPermission()
            }
        }
    }

    private fun jumpToCallShowSuccess() {
        // Pauses the header or popup player before leaving for the success page.
        pauseVideo()
        // 跳转来电秀设置成功
        navigateActivity(
            "/common/reloading/SetCallShowSuccessActivity", bundleOf(
                "videoId" to videoId, "videoCover" to videoCover
            ), true
        )
    }

    /**
     * 设置壁纸的权限
     */
    @Permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    private fun setWallPagerPermission() {
        // The same presenter submission as the call-show path. actionType decides how its answers
        // are handled.
        presenter.submitTask(videoId, mVideoUrl, actionType)
    }

    /**
     * Records the downloaded video path for videoId as the wallpaper path, then runs the timed
     * progress. The timed progress ends by setting the wallpaper when actionType is 3.
     */
    @Permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    private fun setWallPager() {
        AppSettings.setWallPagerVideoPath(FileStorage.getVideoFilePath(videoId))
        onDownloadStart()
    }

    /**
     * 设置来电秀
     */
    private fun applyVideoSetting() {
        // An already active call-show needs WRITE_SETTINGS before binding the ringtone. Otherwise
        // the audio is extracted and bound after the waiting popup closes.
        if (RingtoneHelper.isCallShowActive()) {
            requestWriteSettingsPermission()
        } else {
            exportCallShowVideo()
        }
    }

    /**
     * 请求修改系统设置权限后设置铃声
     */
    private fun requestWriteSettingsPermission() {
        // On denial the popup is dismissed with a failure toast. On grant, the ringtone video path
        // for videoId must bind before the call-show path is stored and the timed progress runs.
        PermissionRequester.with(this).permission("android.permission.WRITE_SETTINGS")
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    exportWaitingPopup.dismiss()
                    ToastUtils.showShort("来电显示设置失败")
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (RingtoneHelper.isCustomTagBound(this@ReloadingVideoSaveSuccessActivity, FileStorage.getRingtoneVideoPath(videoId))) {
                        AppSettings.setCallShowVideoPath(FileStorage.getRingtoneVideoPath(videoId))
                        onDownloadStart()
                    } else {
                        exportWaitingPopup.dismiss()
                        ToastUtils.showShort("来电显示设置失败")
                    }
                }
            })
    }

    /**
     * 一键登录，不可用时跳转登录页
     */
    private fun verifyOneKeyLogin() {
        // One-key login is tried only when pre-login is ready. Otherwise the normal login screen
        // opens.
        if (OneKeyLoginUtil.preLoginReady) {
            showLoading("请稍后")
            OneKeyLoginUtil.startLoginAuth(this, true, object : OneKeyLoginUtil.OneKeyLoginResultListener {
                override fun onResult(code: Int, token: String?) {
                    hideLoading()
                    // Only result code 6000 closes the auth page and passes the token to the
                    // presenter. Any other code falls back to the normal login screen.
                    if (code == 6000) {
                        JVerificationInterface.dismissLoginAuthActivity()
                        presenter.cancelItem(token)
                    } else {
                        jumpLogin()
                    }
                }

                override fun onAuthEvent(code: Int, message: String?) {
                    // Only auth event code 2 hides the loading dialog here. For other events it
                    // stays until onResult.
                    if (code == 2) {
                        hideLoading()
                    }
                }
            })
        } else {
            navigateActivity("/app/entrance/LoginActivity")
        }
    }

    /**
     * 跳转登录
     */
    @TraceAnnotation
    private fun jumpLogin() {
        JVerificationInterface.dismissLoginAuthActivity()
        navigateActivity("/app/entrance/LoginActivity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this window. It is added only
        // when both settings are off.
        if (!AppSettings.isLocationEnabled() && !AppSettings.isPictureSecurityOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // 设置头部标题栏
        ImmersionBar.setTitleBar(this, binding.titleLayout)
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .init()

        // Set after the check above, so that check sees the value from before this screen opened.
        AppSettings.locationOn = true
        initView()
    }

    /**
     * Releases both header players once super.onDestroy has run, then clears the temporary files.
     */
    override fun onDestroy() {
        super.onDestroy()
        mFaceVideoHeadBinding.apply {
            callShowVideoPlayer.release()
            wallPagerVideoPlayer.release()
        }

        FileStorage.clearTempFiles()
    }

    /**
     * Loading is hidden and playback paused whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
        pauseVideo()
    }

    /**
     * Pause priority: the visible call-show popup, then the visible wallpaper popup, then
     * whichever header player isCallShowSelected names. Reading isShow builds the lazy popup if it
     * does not exist yet.
     */
    private fun pauseVideo() {
        if (callShowPopup.isShow) {
            callShowPopup.stopVideo()
        } else if (wallpaperPopup.isShow) {
            wallpaperPopup.pausePlayer()
        } else {
            if (isCallShowSelected) {
                mFaceVideoHeadBinding.callShowVideoPlayer.pauseVideo()
            } else {
                mFaceVideoHeadBinding.wallPagerVideoPlayer.pauseVideo()
            }

        }
    }

    /**
     * Uses the same priority as pauseVideo, so whichever player was paused on leaving is the one
     * acted on when returning.
     */
    override fun onResume() {
        super.onResume()
        if (callShowPopup.isShow) {
            callShowPopup.releaseVideo()
        } else if (wallpaperPopup.isShow) {
            wallpaperPopup.resumePlayer()
        } else {
            playVisibleVideo()
        }
    }

    private fun playVisibleVideo() {
        // Does not resume while the header is scrolled more than half out of view. For example,
        // with a 600-tall header and scrollY 301, nothing resumes.
        if (this.scrollY > mFaceVideoHeadBinding.root.height / 2) return

        if (isCallShowSelected) {
            mFaceVideoHeadBinding.callShowVideoPlayer.resumeVideo()
        } else {
            mFaceVideoHeadBinding.wallPagerVideoPlayer.resumeVideo()
        }
    }

    /**
     * 下载进度
     */
    override fun onProgress(i: Int) {
        // Forwards presenter progress straight to the waiting popup.
        exportWaitingPopup.setProgress(i)
    }

    /**
     * 显示导出等待弹窗
     */
    private fun showExportWaitingPopup() {
        // The guard stops a second show while the popup is already visible. Touch-outside and back
        // dismissal are off, so only code dismisses it.
        if (exportWaitingPopup.isShow) return
        exportWaitingPopup.setProgress(0)
        // Message by actionType: 2 call-show, 3 wallpaper, anything else download.
        when (actionType) {
            2 -> {
                exportWaitingPopup.messageContent = "正在为您设置来电秀，请稍后"
            }

            3 -> {
                exportWaitingPopup.messageContent = "正在为您设置壁纸秀，请稍后"
            }

            else -> {
                exportWaitingPopup.messageContent = "正在下载视频，请稍后"
            }
        }
        XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .setPopupCallback(
                object : SimpleCallback() {
                    // The popup's banner ad is loaded once the popup view has been created.
                    override fun onCreated(popupView: BasePopupView) {
                        exportWaitingPopup.loadAdBanner(this@ReloadingVideoSaveSuccessActivity)
                    }
                }
            )
            .asCustom(exportWaitingPopup)
            .show()
    }

    /**
     * 模拟设置进度，完成后跳转
     */
    private fun onDownloadStart() {
        // Does not show the popup itself. It resets the progress and message on the shared
        // instance, then drives it with a timer.
        exportWaitingPopup.setProgress(0)
        when (actionType) {
            2 -> {
                exportWaitingPopup.messageContent = "正在为您设置来电秀，请稍后"
            }

            3 -> {
                exportWaitingPopup.messageContent = "正在为您设置壁纸秀，请稍后"
            }

            else -> {
                exportWaitingPopup.messageContent = "正在下载视频，请稍后"
            }
        }
        val countTimer = CountTimer(this, 100L)
        countTimer.setListener(object : OnCountTimerListener {
            override fun onTick(millis: Long) {
                // For values up to 3000, progress is (millis / 100) * 3 using integer division.
                // For example, 1500 gives 45 and 3000 gives 90. The next tick past 3000 jumps to
                // 100.
                if (millis <= 3000L) {
                    exportWaitingPopup.setProgress((millis / 100 * 3).toInt())
                } else {
                    // The timer is stopped before dismissing, so no later tick repeats the
                    // completion branch.
                    countTimer.stop()
                    exportWaitingPopup.setProgress(100)
                    exportWaitingPopup.dismiss()
                    // Only 2 and 3 continue to a success page. Any other actionType just closes
                    // the popup.
                    when (actionType) {
                        2 -> {
                            jumpToCallShowSuccess()
                        }

                        3 -> {
                            // The wallpaper is set through the activity launcher. The success page
                            // opens in the callback once that returns.
                            LiveWallpaperHelper.setWallpaper(mStartActivityLauncher) {
                                jumpToWallPagerSuccess()
                            }
                        }
                    }
                }
            }
        })
        countTimer.start()
    }

    /**
     * 提取音频并设置来电秀
     */
    private fun exportCallShowVideo() {
        // Both paths derive from videoId. Audio already present at audioPath is reused and
        // extraction is skipped.
        val videoPath = FileStorage.getRingtoneVideoPath(videoId)
        val audioPath = FileStorage.getRingtoneAudioPath(videoId)
        if (FileHashUtils.isNotEmpty(audioPath)) {
            exportAndSetCallShow(videoPath, audioPath)
            return
        }
        AsyncImageCompressor.extractAudio(videoPath, audioPath, object : AsyncImageCompressor.CompressCallback {
            override fun onStart() {
                exportWaitingPopup.setProgress(0)
                exportWaitingPopup.messageContent = "正在为您设置来电秀，请稍后"
            }

            // The extractor's outputPath is used rather than audioPath.
            override fun onSuccess(outputPath: String) {
                exportAndSetCallShow(videoPath, outputPath)
            }

            // Extraction failure closes the popup with the failure toast, and no call-show
            // settings are stored.
            override fun onError(errorMessage: String) {
                exportWaitingPopup.dismiss()
                ToastUtils.showShort("来电显示设置失败")
            }

            override fun onProgress(progress: Int) {
            }
        })
    }

    /**
     * After a successful login, one-key pre-login is warmed up again so preLoginReady can be true
     * on the next attempt.
     */
    override fun showComplete() {
        ToastUtils.showShort("登录成功")
        OneKeyLoginUtil.warmUpPreLogin(this@ReloadingVideoSaveSuccessActivity)
    }

    // The SMS-code answer: this screen logs in by one-key only and never asks for a code.
    override fun showEmpty() = Unit

    /**
     * A presenter failure closes any waiting popup and shows a generic failure toast.
     */
    override fun showRecommendLoading() {
        exportWaitingPopup.dismiss()
        ToastUtils.showShort("设置失败，请稍后再试")
    }

    override fun showItems(pageIndex: Int, reloadingMultitypeBeanList: List<ReloadingMultitypeBean>, isMembers: Boolean, isPurchase: Boolean) {
        // this.pageIndex is needed because the parameter shadows the field. The preview screen
        // gets both the page returned by the presenter and the activity's own paging values.
        ReloadingPreviewActivity.startFromReviewVideo(this, pageIndex, reloadingMultitypeBeanList, isMembers, isPurchase, this.pageIndex, this.pageSize)
    }

    // 弹窗关闭后设置来电铃声与来电秀
    private fun exportAndSetCallShow(videoPath: String, audioPath: String) {
        exportWaitingPopup.setProgress(100)
        // The checks run only after the popup has finished closing. Because && short-circuits, the
        // call listener is not started when binding the audio fails, and nothing is stored on
        // failure.
        exportWaitingPopup.dismissWith {
            if (RingtoneHelper.isCustomTagBound(this, audioPath) && CallShowHelper.startListenerIfPermitted(this)) {
                AppSettings.setCallShowOpened(true)
                AppSettings.setCallShowVideoPath(videoPath)
                ToastUtils.showShort("来电显示设置成功")
            } else {
                ToastUtils.showShort("来电显示设置失败")
            }
        }
    }

    /**
     * 显示来电秀的会员支付提示弹窗
     */
    private fun showCallShowPayPopup(bean: ChangeFaceVideoExtraServicePopupVideoBean) {
        // The guard avoids stacking a second popup. The popup gets the bean's cover and video
        // before being shown with back and outside dismissal disabled.
        if (callShowPopup.isShow) return
        callShowPopup.setVideo(bean.cover, bean.video)
        XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .setPopupCallback(
                object : SimpleCallback() {
                    // On show, the active header player is paused and the popup's releaseVideo is
                    // called.
                    override fun onShow(popupView: BasePopupView) {
                        // 弹窗显示时暂停主视频
                        if (isCallShowSelected) {
                            mFaceVideoHeadBinding.callShowVideoPlayer.pauseVideo()
                        } else {
                            mFaceVideoHeadBinding.wallPagerVideoPlayer.pauseVideo()
                        }
                        callShowPopup.releaseVideo()
                    }
                }
            )
            .asCustom(callShowPopup)
            .show()
    }


    /**
     * 显示壁纸的会员支付提示弹窗
     */
    private fun showWallpaperPayPopup(bean: ChangeFaceVideoExtraServicePopupVideoBean) {
        // Wallpaper counterpart of showCallShowPayPopup. Its onShow pauses the active header
        // player and resumes the popup's own player.
        if (wallpaperPopup.isShow) return
        wallpaperPopup.setVideo(bean.cover, bean.video)
        XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .setPopupCallback(
                object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView) {
                        // 弹窗显示时暂停主视频
                        if (isCallShowSelected) {
                            mFaceVideoHeadBinding.callShowVideoPlayer.pauseVideo()
                        } else {
                            mFaceVideoHeadBinding.wallPagerVideoPlayer.pauseVideo()
                        }
                        wallpaperPopup.resumePlayer()
                    }
                }
            )
            .asCustom(wallpaperPopup)
            .show()
    }


    private fun jumpToWallPagerSuccess() {
        // Pauses the active player, then opens the wallpaper success page with videoId and
        // videoCover.
        pauseVideo()
        // 跳转壁纸设置成功
        navigateActivity(
            "/common/reloading/SetWallPagerSuccessActivity", bundleOf(
                "videoId" to videoId, "videoCover" to videoCover
            ), true
        )
    }

    fun showRewardVideoPopup() {
    }

}

/** The header videos' play states: the player's event codes (2004 playing, 2006 ended) reach the matching call. */
private interface PlayStateChangedListener : (Int) -> Unit {
    fun onWindowVisibilityChangedListener(visibility: Int)
    fun onRecyclerItemVisibilityChangedListener(isVisibility: Boolean)
    fun onStatePlaying()
    fun onStatePause()
    fun onPlayComplete()
    fun onStateIdle()

    /**
     * Only 2004 and 2006 are routed. Every other code is ignored, so onStatePause, onStateIdle and
     * the visibility callbacks are not reached through invoke.
     */
    override fun invoke(state: Int) {
        when (state) {
            2004 -> onStatePlaying()
            2006 -> onPlayComplete()
        }
    }
}
