/*
 * Shows a template video and a horizontal list of the user's face photos, and starts a face-swap
 * making task from the chosen photo. onCreate calls initView, which builds the list with an add
 * tile at position 0 followed by stored image files, and starts the template video. To add a face,
 * a choice popup leads to a warning popup, and the camera or gallery opens only after that warning
 * is dismissed; the picked image is compressed and then either uploaded through the presenter or
 * added to the list directly. The start button uploads the selected photo, and the presenter
 * answers through showTask, which opens the making page; the isMaking and isRemoving flags block a
 * second start meanwhile.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import android.Manifest
import android.app.Activity
import aop.manager.Permissions
import aspect.TraceAnnotation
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
import androidx.recyclerview.widget.RecyclerView
import app.collection.presenter.ChangeFacePresenter
import app.route.ext.navigateFromActivity
import app.settings.AppSettings
import app.settings.FileStorage
import app.settings.ImageCompressor
import app.helper.PictureSelectorUtil as TrackingAspect
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_function.reloading.common.adapter.UserFaceAdapter
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.UserFaceBean
import com.elvivan.module.common.databinding.ActivityRemakeCallShowBinding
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
import dagger.hilt.android.AndroidEntryPoint
import com.lxj.xpopup.interfaces.SimpleCallback
import toast.ToastUtils2
import app.util.FileHashUtils
import com.blankj.utilcode.util.UriUtils as UriFileHelper
import me.charity.core.frame.decoration.SpacesItemDecoration
import java.io.File
import mvp.contracts.ChangeFaceTaskContract
import com.lxj.xpopup.XPopup

/**
 * 功能：来电秀设置页面
 */
@Route(path = "/common/mine/RemakeCallShowActivity")
@AndroidEntryPoint
class RemakeCallShowActivity : Hilt_RemakeCallShowActivity<ActivityRemakeCallShowBinding, ChangeFaceTaskContract.View2, ChangeFacePresenter>(),
    ChangeFaceTaskContract.View2 {
    /**
     * Set when an upload task starts; cleared by showTask, onImageVerified or dismiss, so a
     * repeated tap on start only shows a toast.
     */
    private var isMaking = false
    /**
     * True from a confirmed removal until 500 ms later; start is refused during that window.
     */
    private var isRemoving = false

    /**
     * Filled by the router from the extra named "bean"; initView and the start button dereference
     * it with !!, so the page must be opened with it.
     */
    @Autowired(name = "bean")
    @JvmField
    var mReloadingBean: ReloadingBean? = null

    /** 人脸列表适配器 */
    private val faceAdapter by lazy { UserFaceAdapter() }

    /** 显示选择人脸方式弹窗 */
    @TraceAnnotation
    private fun showChoiceFaceXPopup() {
        val popup = ChoiceFaceXPopup(this)
        // The flag from the menu decides whether the camera or the gallery is opened after the
        // warning.
        popup.setOnMenuClickListener { isStartCamera -> showWarningXPopup(isStartCamera) }
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }

    /** 显示删除消息弹窗 */
    @TraceAnnotation
    private fun showRemoveXPopup(position: Int) {
        val builder = XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
        // The removal runs only when the message popup's confirm action fires; a dismissed popup
        // leaves the list unchanged.
        val popup = MessageXPopup(this)
        popup.setOnMessageClickListener {
            isRemoving = true
            faceAdapter.removeFaceData(position)
            // Posted on the main looper so the flag is reset on the UI thread half a second after
            // the removal.
            Handler(Looper.getMainLooper()).postDelayed({
                isRemoving = false
            }, 500)
        }
        builder.asCustom(popup)
            .show()
    }

    /** 显示警告消息弹窗 */
    @TraceAnnotation
    private fun showWarningXPopup(isStartCamera: Boolean) {
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                // The picker opens only once the warning closes; since outside touches don't
                // dismiss it, the user must close it explicitly.
                override fun onDismiss(popupView: BasePopupView) {
                    if (isStartCamera) startCamera()
                    else startGallery()
                }
            })
            .asCustom(ChangeFaceWarningXPopup(this))
            .show()
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            //关闭页面
            R.id.page_finish -> {
                finish()
            }

            //开始制作来电秀
            R.id.start_make_call_show -> {
                if (isMaking) {
                    ToastUtils2.show("正在制作，请稍后")
                    return
                }

                // A size of 1 means only the add tile is present, so the user is asked to add a
                // face instead of starting a task.
                if (faceAdapter.data.size == 1) {
                    showChoiceFaceXPopup()
                    return
                }

                if (isRemoving) {
                    ToastUtils2.show("正在移除图片，请稍后")
                    return
                }

                //开始换脸任务
                isMaking = true
                // Sends the selected entry's image, cast to File, together with the template's
                // business id; entries after the add tile hold File images from initView or
                // addFace.
                presenter.uploadVideo(
                    faceAdapter.getItem(faceAdapter.selectedPosition).faceImage as File,
                    mReloadingBean!!.customBusinessId
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The secure window flag, which blocks screenshots and screen recording, is added only
        // when both settings are off; either one being on leaves the window capturable.
        if (AppSettings.isPictureEnhanceOn() || AppSettings.isAnalyticsOptIn()) {
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Pads the close button's bar below the status bar; the immersion setup keeps light status
        // bar text.
        ImmersionBar.setTitleBar(this, mBinding.pageFinish)
        ImmersionBar.with(this, false)
            .apply { statusBarDarkFont(false) }
            .init()
        initView()
    }

    //人脸选择列表初始化
    fun initView() {
        setClickListeners(mBinding.pageFinish, mBinding.startMakeCallShow)

        // Index 0 is always the add tile holding a drawable resource id, which is why the click
        // and long-click handlers treat position 0 separately.
        val list = mutableListOf<UserFaceBean>()
        list.add(UserFaceBean().apply { faceImage = R.mipmap.ic_add_user_face })
        FileStorage.listImageFiles().forEachIndexed { index, file ->
            list.add(UserFaceBean().apply {
                faceImage = file
                // Only the first stored file starts checked; with three files the list holds four
                // items and the item at position 1 is selected.
                isChecked = index == 0
            })
        }

        faceAdapter.apply {
            setList(list)
            setOnItemClickListener { adapter, view, position ->
                if (position == 0) {
                    showChoiceFaceXPopup()
                } else {
                    selectPosition(position)
                }
            }

            // Returning true consumes the long press; the add tile never offers removal.
            setOnItemLongClickListener { adapter, view, position ->
                if (position != 0)
                    showRemoveXPopup(position)
                true
            }
        }

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = faceAdapter

            addItemDecoration(
                SpacesItemDecoration(context, RecyclerView.HORIZONTAL).apply {
                    configure(
                        me.charity.core.R.color.transparent,
                        me.charity.core.R.dimen.dp_16,
                        me.charity.core.R.dimen.dp_16,
                        me.charity.core.R.dimen.dp_16
                    )
                }
            )
        }

        // The player loops the template's video with its cover as thumbnail; it is paused, resumed
        // and released in the lifecycle methods below.
        mBinding.videoPlayer.apply {
            setTXVodPlayer(VideoPlayerListener(this@RemakeCallShowActivity))
            setLoop(true)
            setThumb(mReloadingBean!!.cover)
            playVideo(mReloadingBean!!.video)
        }
    }

    /** 打开相机 */
    @Permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private fun startCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (result.isNullOrEmpty()) {
                        ToastUtils2.show("添加失败")
                        return
                    }

                    // Content-scheme paths are resolved to a real file path first; a failed
                    // resolution gives null, which the existence check below rejects.
                    val file = if (PictureMimeType.isContent(result[0]!!.availablePath)) {
                        UriFileHelper.uri2File(Uri.parse(result[0]!!.availablePath))?.absolutePath
                    } else {
                        result[0]!!.availablePath
                    }

                    if (FileHashUtils.isFileExists(file)) {
                        var compressPath = file!!
                        // In offline-first mode the photo is compressed to JPEG and sent to the
                        // presenter, whose result comes back through showFaceFile or
                        // onImageVerified; otherwise it is compressed to WebP and added to the
                        // list at once.
                        if (AppSettings.isOfflineFirst()) {
                            compressPath = ImageCompressor.compressWithFormat(this@RemakeCallShowActivity, file, Bitmap.CompressFormat.JPEG)
                        } else {
                            compressPath = ImageCompressor.compressWebp(this@RemakeCallShowActivity, file)
                        }

                        // Compression output is checked separately, so a failed compression also
                        // shows the failure toast instead of adding a missing file.
                        if (FileHashUtils.isFileExists(compressPath)) {
                            if (AppSettings.isOfflineFirst()) {
                                presenter.uploadImage(File(compressPath))
                            } else {
                                faceAdapter.addFace(File(compressPath))
                            }
                        } else ToastUtils2.show("添加失败")
                    } else ToastUtils2.show("添加失败")
                }

                // Cancelling the camera does nothing; the list and flags stay as they were.
                override fun onCancel() {

                }
            })
    }

    /**打开相册 */
    @Permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private fun startGallery() {
        // The gallery helper returns a local path, so no URI conversion is needed; the
        // mode-dependent compression result feeds the same existence check as the camera path.
        TrackingAspect.startGallery(this, object : TrackingAspect.OnResultCallback {
            override fun onResult(desPath: String) {
                if (AppSettings.isOfflineFirst()) {
                    ImageCompressor.compressWithFormat(this@RemakeCallShowActivity, desPath, Bitmap.CompressFormat.JPEG)
                } else {
                    ImageCompressor.compressWebp(this@RemakeCallShowActivity, desPath)
                }.let {
                    if (FileHashUtils.isFileExists(it)) {
                        if (AppSettings.isOfflineFirst()) {
                            presenter.uploadImage(File(it))
                        } else {
                            faceAdapter.addFace(File(it))
                        }
                    } else ToastUtils2.show("添加失败")
                }
            }
        })
    }

    override fun showTask(bean: ChangeFaceTaskBean?) {
        // Cleared before the null check so a failed task still allows another start.
        isMaking = false
        if (bean != null) {
            startVideoMaking(bean)
        }
    }

    /** 跳转到视频制作页面 */
    fun startVideoMaking(bean: ChangeFaceTaskBean) {
        // Passes the template, the task and a start-from code of 2 to the making page.
        navigateFromActivity(
            "/common/reloading/ReloadingVideoMakingActivity", bundleOf(
                "changeFaceBean" to mReloadingBean,
                "changeFaceTaskBean" to bean,
                "pageStartFrom" to 2
            )
        )
    }

    override fun showFaceFile(faceFile: File) {
        faceAdapter.addFace(faceFile)
    }

    override fun shouldShowTitleBar(): Boolean {
        // Inverts the base class's answer for this page.
        return !super.shouldShowTitleBar()
    }

    override fun onImageVerified(cropPath: String?, faceFile: File) {
        // Clears the making flag and adds the verified face to the list.
        isMaking = false
        faceAdapter.addFace(faceFile)
    }

    override fun dismiss() {
        // Called when the presenter's pending work ends without a result, so start can be tapped
        // again.
        isMaking = false
    }

    override val activity: Activity
        get() = this

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before temporary image files are cleared when the page is
        // destroyed.
        mBinding.videoPlayer.release()
        FileStorage.clearTempFiles()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.resumeVideo()
    }
}
