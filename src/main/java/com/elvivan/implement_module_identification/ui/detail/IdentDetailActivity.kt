/*
 * Shows the details of an IdentBean that arrives through routing under "bean": a picture, a text,
 * pixel and print sizes, a file size limit and a list of background colours. The user then
 * supplies a photo, either from the gallery or from the camera service. A message event with code
 * 704 can also start the camera. Both the gallery and camera paths end in navigateToResult, which
 * passes the same bean and the chosen file path to the result screen.
 */
package com.elvivan.implement_module_identification.ui.detail

import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.export_module_camera.service.ICameraService
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.bean.IdentBean
import com.elvivan.implement_module_identification.databinding.ActivityIdentDetailBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.route.ext.navigateForProvider
import app.route.ext.navigateFromActivity
import app.settings.GlideImageEngine
import aop.manager.Permissions
import aspect.TraceAnnotation
import image.mirrorImage
import event.MessageEvent
import toast.ToastUtils2
import app.util.FileHashUtils
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
@AndroidEntryPoint
@Route(path = "/ident/IdentDetailActivity")
class IdentDetailActivity :
    Hilt_IdentDetailActivity<ActivityIdentDetailBinding>() {

    /**
     * The routing layer injects this field under the key "bean". If it stays null, onCreate skips
     * all view setup and the screen stays empty.
     */
    @JvmField
    @Autowired(name = "bean")
    var mBean: IdentBean? = null

    fun getAdapter(): IdentColorAdapter {
        return adapter.value
    }

    /**
     * The adapter is built on first use through getAdapter. The instance attached to the recycler
     * view is therefore the same one that later receives the colour list.
     */
    private val adapter: Lazy<IdentColorAdapter> = lazy {
        IdentColorAdapter()
    }

    fun isEdgeToEdge(): Boolean {
        return true
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_from_image -> selectImage()
            R.id.btn_from_camera -> addPhoto()
        }
    }

    /**
     * The Permissions annotation names the camera permission that this entry point depends on.
     */
    @Permissions(Manifest.permission.CAMERA)
    private fun addPhoto() {
        // The camera service is looked up by its route path and cast. The bundle requests a single
        // shot and tags the source as "identPhoto". The result comes back through
        // mStartActivityLauncher into handleCameraResult.
        val cameraService = navigateForProvider("/camera/CameraServiceImpl") as ICameraService
        val bundle = Bundle().apply {
            putBoolean("isSingle", true)
            putString("from", "identPhoto")
        }
        cameraService.launchCamera(this, bundle, mStartActivityLauncher) { result ->
            handleCameraResult(result)
        }
    }

    fun handleCameraResult(result: ActivityResult?) {
        // Only an OK result that carries an intent goes further. A cancelled result, a null result
        // or a missing intent returns without any action.
        if (result?.resultCode == RESULT_OK) {
            val data = result.data ?: return
            val paths = data.getStringArrayListExtra("data")
            val isFront = data.getBooleanExtra("isFront", false)

            // Only the first path is used, and front-camera shots are mirrored first. For example,
            // paths ["a.jpg", "b.jpg"] with isFront true forward mirrorImage("a.jpg").
            if (!paths.isNullOrEmpty()) {
                val path = paths[0]
                val finalPath = if (isFront) {
                    mirrorImage(path)
                } else {
                    path
                }
                navigateToResult(finalPath)
            }
        }
    }

    /**
     * Code 704 starts a new capture through addPhoto. Every other event code is ignored.
     */
    override fun messageEventBusMain(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            704 -> {
                addPhoto()
            }
        }
    }

    // 选择相册
    @Permissions(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private fun selectImage() {
        // The gallery shows images only, requires exactly one selection, hides the camera tile and
        // keeps a fixed orientation.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)// 最大图片选择数量
            .setMinSelectNum(1)// 最小选择数量
            .setImageEngine(GlideImageEngine.getInstance())
            .isDisplayCamera(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The first selected item must exist as a file. If it does not, a toast is
                    // shown and the user stays on this screen.
                    if (FileHashUtils.isFileExists(result[0].path)) {
                        navigateToResult(result[0].realPath)
                    } else {
                        ToastUtils2.showToast("路径异常，请稍后再试~")
                    }
                }

                // Cancelling the gallery leaves the screen unchanged.
                override fun onCancel() {}
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mBean != null) {
            setClickListeners(mBinding.btnFromImage, mBinding.btnFromCamera)
            // The bean's name is force-unwrapped for the title, so it must be non-null.
            setTitleName(mBean?.name!!)

            Glide.with(mBinding.img)
                .load(mBean?.detail_pic)
                .into(mBinding.img)
            mBinding.txtDes.text = mBean?.detail_text

            // Commas become "*" and "px" is appended. For example, "295,413" becomes "295*413px".
            mBinding.txtPicSize.text = mBean?.pic_xy?.replace(",", "*") + "px"

            // Commas become "x" and "mm" is appended. For example, "25,35" becomes "25x35mm".
            mBinding.txtSize.text = mBean?.print_xy?.replace(",", "x") + "mm"

            mBinding.txtFileSize.text = mBean?.file_max_size

            mBinding.recyclerViewColor.setAdapter(getAdapter())
            LogUtils.dTag("当前没有数据吗", mBean?.bg_color?.size, "=====")
            getAdapter().setList(mBean?.bg_color)
        }
    }

    /**
     * The result route receives the current bean under "bean" and the photo path under "result".
     */
    fun navigateToResult(path: String) {
        navigateFromActivity(
            "/ident/AlriVanActivity",
            bundleOf(
                "bean" to mBean,
                "result" to path
            )
        )
    }
}
