/*
 * Plays the wallpaper video held in the routed ReloadingBean and shows a horizontal strip of face
 * images, then starts a face-change task for the selected face. initView builds the strip with an
 * add entry at position 0, followed by stored image files. Choosing the add entry, or pressing
 * make with no faces, leads through a choice popup and a warning popup to the camera or the
 * gallery. The picked image is compressed and then either added to the strip directly or sent to
 * the presenter for checking. Pressing make uploads the selected file with the bean's
 * customBusinessId. The presenter answers through showTask, showRetry or showImageResult, each of
 * which clears isMaking, and showTask moves on to the video-making route.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import aop.manager.Permissions
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_function.reloading.common.adapter.UserFaceAdapter
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.UserFaceBean
import com.elvivan.module.common.databinding.ActivityRemakeWallPagerBinding
import com.elvivan.module.common.widget.dialog.ChangeFaceWarningXPopup
import com.elvivan.module.common.widget.dialog.ChoiceFaceXPopup
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.elvivan.module.common.widget.video.VideoPlayerListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.core.BasePopupView
import mvp.contracts.ChangeFaceContract
import dagger.hilt.android.AndroidEntryPoint
import app.util.FileHashUtils
import com.blankj.utilcode.util.UriUtils as UriFileResolver
import com.lxj.xpopup.interfaces.SimpleCallback
import java.io.File
import me.charity.core.frame.decoration.SpacesItemDecoration
import face.remake.RemakeWallPagerPresenter
import app.route.ext.navigateFromActivity
import toast.ToastUtils2
import app.settings.AppSettings
import app.settings.FileStorage
import app.settings.ImageCompressor
import app.helper.PictureSelectorUtil as ImageCropper
import me.charity.core.R as CoreR
import com.lxj.xpopup.XPopup

/**
 * 壁纸换脸制作页面
 */
@AndroidEntryPoint
@Route(path = "/common/mine/RemakeWallPagerActivity")
class RemakeWallPagerActivity :
    Hilt_RemakeWallPagerActivity<ActivityRemakeWallPagerBinding, ChangeFaceContract.View2, RemakeWallPagerPresenter>(),
    ChangeFaceContract.View2 {

    /**
     * Set by the generated injector from the "bean" extra. initView and the make click dereference
     * it with !!, so the activity must be opened with that extra or it throws a
     * NullPointerException.
     */
    @Autowired(name = "bean")
    @JvmField
    var mReloadingBean: ReloadingBean? = null

    /**
     * True from a make press until the presenter calls back through showTask, showRetry or
     * showImageResult. While it is set, further make presses only show a toast.
     */
    private var isMaking: Boolean = false
    /**
     * Stays true for 500 ms after a face is removed (see showRemoveXPopup), and make presses
     * during that window are refused.
     */
    private var isRemoving: Boolean = false

    override val activity: Activity
        get() = this@RemakeWallPagerActivity

    private val faceAdapter: UserFaceAdapter by lazy {
        UserFaceAdapter()
    }

    override fun showRetry() {
        isMaking = false
    }

    /**
     * Clears isMaking before navigating. A null task ends the making state without leaving the
     * page.
     */
    override fun showTask(item: ChangeFaceTaskBean?) {
        isMaking = false
        item?.also {
            navigateToVideoMaking(it)
        }
    }

    /**
     * 跳转到视频制作页面
     *
     * @param task 换脸任务bean
     */

    private fun navigateToVideoMaking(task: ChangeFaceTaskBean) {
        // Sends the original ReloadingBean and the new task together, with pageStartFrom fixed at
        // 3 for this entry point.
        navigateFromActivity(
            routePath = "/common/reloading/ReloadingVideoMakingActivity",
            data = bundleOf(
                "changeFaceBean" to mReloadingBean,
                "changeFaceTaskBean" to task,
                "pageStartFrom" to 3,
            ),
        )
    }

    override fun showImageResult(
        serverUrl: String?,
        localFile: File
    ) {
        // 人脸校验通过，加入列表
        isMaking = false
        faceAdapter.addFace(localFile)
    }

    /**
     * Unlike showImageResult, this adds the file without touching isMaking.
     */
    override fun showFaceFile(faceFile: File) = faceAdapter.addFace(faceFile)

    /**
     * Returns the opposite of the base class's answer. pageFinish is handed to ImmersionBar as the
     * title bar in onCreate instead.
     */
    override fun shouldShowTitleBar(): Boolean = !super.shouldShowTitleBar()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // FLAG_SECURE is added only when the picture-enhance and analytics settings are both off.
        // If either is on, screenshots stay allowed.
        val securedCapture = !AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()
        if (securedCapture) {
            // 禁止截屏
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.setTitleBar(this@RemakeWallPagerActivity, binding.pageFinish)
        // Light status-bar text, applied once init() runs.
        ImmersionBar.with(this@RemakeWallPagerActivity, false).apply {
            statusBarDarkFont(false)
            init()
        }
        initView()

    }

    private fun initView() {
        setClickListeners(binding.pageFinish, binding.startMakeWallPager)
        // initView puts the add entry first, and its faceImage is a drawable id. Every later entry
        // holds a File, which is why the click handlers treat position 0 apart from the rest.
        val list = arrayListOf<UserFaceBean>()

        // 添加按钮
        val bean = UserFaceBean()
        bean.faceImage = R.mipmap.ic_add_user_face
        list.add(bean)

        val queueFiles = FileStorage.listImageFiles()
        if (queueFiles.isNotEmpty()) {
            queueFiles.forEachIndexed { index, file ->
                val itemData = UserFaceBean()
                itemData.faceImage = file
                // For example, three stored files give a list of four entries, with index 1
                // checked.
                itemData.isChecked = index == 0 // 默认选中第一张
                list.add(itemData)
            }
        }
        faceAdapter.setList(list)

        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = faceAdapter

        binding.recyclerView.addItemDecoration(SpacesItemDecoration(binding.recyclerView.context, 0).apply {
            configure(CoreR.color.transparent, CoreR.dimen.dp_16, CoreR.dimen.dp_16, CoreR.dimen.dp_16)
        })

        // Position 0 opens the picker flow. Any other position moves the selection through
        // selectPosition.
        faceAdapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                showChoiceFaceXPopup()
            } else {
                faceAdapter.selectPosition(position)
            }
        }
        // A long press on position 0 does nothing but still returns true, so the event is
        // consumed.
        faceAdapter.setOnItemLongClickListener { _, _, position ->
            if (position != 0) {
                showRemoveXPopup(position)
            }
            return@setOnItemLongClickListener true
        }

        // 视频播放器
        binding.videoPlayer.apply {
            setTXVodPlayer(VideoPlayerListener(this@RemakeWallPagerActivity))
            setLoop(true)
            setThumb(mReloadingBean!!.cover)
            playVideo(mReloadingBean!!.video)
        }
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> finish()
            R.id.start_make_wall_pager -> {
                // The checks run in order: isMaking first, then the add-entry-only case, then
                // isRemoving. While a make is in progress, the picker popup cannot open from this
                // button.
                if (isMaking) {
                    ToastUtils2.showToast("正在制作，请稍后")
                    return
                }
                val currentUserFaceBean = faceAdapter.data
                // 只有默认的添加按钮时，直接弹出选择框
                if (currentUserFaceBean.size == 1) {
                    showChoiceFaceXPopup()
                    return
                }
                if (isRemoving) {
                    ToastUtils2.showToast("正在移除图片，请稍后")
                    return
                }
                // Reads the item at selectedPosition and casts its faceImage to File.
                // selectedPosition must therefore name a face entry, not the add entry, whose
                // faceImage is a drawable id.
                val selectedFace = faceAdapter.getItem(faceAdapter.selectedPosition).faceImage
                // isMaking is set before the upload call, so a second tap during the request is
                // refused.
                isMaking = true
                presenter.uploadVideoFile(selectedFace as File, mReloadingBean!!.customBusinessId)
            }
        }
    }

    @TraceAnnotation
    private fun showChoiceFaceXPopup() {
        val popup = ChoiceFaceXPopup(this@RemakeWallPagerActivity)
        // The menu callback's Boolean picks the camera (true) or the gallery (false) and is passed
        // on to the warning popup.
        popup.setOnMenuClickListener {
            showWarningXPopup(it)
        }
        XPopup.Builder(this@RemakeWallPagerActivity)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }

    @TraceAnnotation
    private fun showWarningXPopup(isStartCamera: Boolean) {
        XPopup.Builder(this@RemakeWallPagerActivity)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                // The picker opens only after the warning is dismissed, however that happens.
                // Because dismissOnTouchOutside is false, a tap outside the popup cannot dismiss
                // it.
                override fun onDismiss(popupView: BasePopupView) {
                    if (isStartCamera) {
                        startCamera()
                    } else {
                        startGallery()
                    }
                }
            })
            .asCustom(ChangeFaceWarningXPopup(this@RemakeWallPagerActivity))
            .show()
    }

    @Permissions(
        *arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    )
    private fun startCamera() {
        PictureSelector.create(this@RemakeWallPagerActivity)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(localMediaList: ArrayList<LocalMedia>?) {
                    // A null or empty result list and an invalid path all end in the same failure
                    // toast.
                    if (localMediaList.isNullOrEmpty()) {
                        ToastUtils2.showToast("添加失败")
                        return
                    }
                    // availablePath may be a content URI. In that case it is resolved to a file's
                    // absolute path, which can be null, and the isValidPath check below catches
                    // that.
                    val queueFile = localMediaList[0].availablePath.run {
                        if (PictureMimeType.isContent(this))
                            UriFileResolver.uri2File(Uri.parse(this))?.absolutePath
                        else
                            this
                    }
                    if (!FileHashUtils.isValidPath(queueFile)) {
                        ToastUtils2.showToast("添加失败")
                        return
                    }
                    // In offline-first mode the image becomes a JPEG and goes to
                    // presenter.uploadAndCheckImage, so it joins the list only when
                    // showImageResult comes back. Otherwise it becomes a WebP and is added to the
                    // list at once.
                    val desFile = if (AppSettings.isOfflineFirst()) {
                        ImageCompressor.compressWithFormat(this@RemakeWallPagerActivity, queueFile, Bitmap.CompressFormat.JPEG)
                    } else {
                        ImageCompressor.compressWebp(this@RemakeWallPagerActivity, queueFile)
                    }
                    if (!FileHashUtils.isValidPath(desFile)) {
                        ToastUtils2.showToast("添加失败")
                        return
                    }
                    if (AppSettings.isOfflineFirst()) {
                        presenter.uploadAndCheckImage(File(desFile!!))
                    } else {
                        faceAdapter.addFace(File(desFile!!))
                    }
                }

                // Cancelling the camera leaves the list unchanged.
                override fun onCancel() {}
            })
    }

    @Permissions(
        *arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    )
    private fun startGallery() {
        // The gallery helper returns a path, so there is no content-URI step here. Compression and
        // routing then follow the same offline-first split as startCamera.
        ImageCropper.startGallery(this@RemakeWallPagerActivity,
            object : ImageCropper.OnResultCallback {
                override fun onResult(desPath: String) {
                    val desFile = if (AppSettings.isOfflineFirst()) {
                        ImageCompressor.compressWithFormat(this@RemakeWallPagerActivity, desPath, Bitmap.CompressFormat.JPEG)
                    } else {
                        ImageCompressor.compressWebp(this@RemakeWallPagerActivity, desPath)
                    }
                    if (!FileHashUtils.isValidPath(desFile)) {
                        ToastUtils2.showToast("添加失败")
                        return
                    }
                    if (AppSettings.isOfflineFirst()) {
                        presenter.uploadAndCheckImage(File(desFile!!))
                    } else {
                        faceAdapter.addFace(File(desFile!!))
                    }
                }
            })
    }

    @TraceAnnotation
    private fun showRemoveXPopup(position: Int) {
        XPopup.Builder(this@RemakeWallPagerActivity)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .asCustom(MessageXPopup(this@RemakeWallPagerActivity).apply {
                // The position was captured at long-press time, and removeFaceData receives that
                // value.
                setOnMessageClickListener {
                    // 移除期间短暂阻止制作
                    isRemoving = true
                    faceAdapter.removeFaceData(position)
                    // A new main-looper Handler clears isRemoving after 500 ms. Two quick removals
                    // each schedule their own reset, so the first reset can clear the flag before
                    // the second window ends.
                    Handler(Looper.getMainLooper()).postDelayed({
                        isRemoving = false
                    }, 500)
                }
            })
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes each time the page returns to the foreground, matching the pause in
        // onPause.
        binding.videoPlayer.resumeVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the stored temp files are cleared.
        binding.videoPlayer.release()
        FileStorage.clearTempFiles()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here keeps the video from playing while the page is hidden.
        binding.videoPlayer.pauseVideo()
    }

}
