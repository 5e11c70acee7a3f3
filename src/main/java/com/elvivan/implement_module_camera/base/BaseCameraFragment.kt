/*
 * Abstract fragment base that connects a CameraCallback and a CameraController to hooks that
 * subclasses implement. setupCallbacks registers a PathCallback on cameraController, which
 * forwards each event to fragmentPresenter or to a hook, and a ResultCallback on
 * fragmentPresenter, which forwards to onImagePicked and onSelectionCancelled; it then shows the
 * guide. Lifecycle overrides hide the toolbar on pause and call release on a visible resume.
 * selectImage opens an image gallery and sends the chosen paths to onImagesSelected.
 */
package com.elvivan.implement_module_camera.base

import android.Manifest
import android.content.pm.ActivityInfo
import androidx.viewbinding.ViewBinding
import aop.manager.Permissions
import camera.callback.CameraCallback
import camera.callback.CameraController
import camera.callback.PathCallback
import camera.callback.ResultCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import me.charity.core.base.fragment.BaseMvpFragment
import mvp.BasePresenter
import mvp.MvpView
import app.settings.GlideImageEngine
import app.util.FileHashUtils

abstract class BaseCameraFragment<VB : ViewBinding, V : MvpView, P : BasePresenter<V>> : BaseMvpFragment<VB, V, P>() {

    interface SelectImageCallback {
        fun onCameraOpened()
        fun onCameraClosed()
        fun onCameraCancelled()
    }

    /**
     * Optional listener. In this class only onCameraCancelled is called, from onRetry, and the
     * call is skipped when callback is null.
     */
    var callback: SelectImageCallback? = null

    abstract fun isPermissionGranted(): Boolean

    abstract fun onTakePhoto()
    abstract fun onRecordStart()

    abstract fun onImagePicked(path: String?)

    abstract fun onSelectionCancelled()

    /**
     * fragmentPresenter is read without a null check, so a subclass must be able to supply it by
     * this point. If cameraController is null, the path listener and showGuide are skipped, but
     * the result callback is still set.
     */
    open fun setupCallbacks() {
        cameraController?.setPathListener(object : PathCallback {
            override fun setEnabled(enabled: Boolean) {
                fragmentPresenter.setPreviewVisible(enabled)
            }

            override fun onCancel() {
                onRecordStart()
            }

            override fun onConfirm() {
                onTakePhoto()
            }

            override fun onRetry() {
                callback?.onCameraCancelled()
            }

            override fun setSaving(enabled: Boolean) {
                fragmentPresenter.setFlashOn(enabled)
            }

            override fun setVisible(visible: Boolean) {
                fragmentPresenter.setMuted(visible)
            }

            // Passes back whatever resolveFile returns, null included.
            override fun resolvePath(path: String): String? {
                return fragmentPresenter.resolveFile(path)
            }
        })
        fragmentPresenter.setResultCallback(object : ResultCallback {
            override fun onResult(path: String?) {
                onImagePicked(path)
            }

            override fun onStart() {
                onSelectionCancelled()
            }
        })
        cameraController?.showGuide()
    }

    override fun onPaused() {
        super.onPaused()
        cameraController?.hideToolbar()
    }

    /**
     * The index goes straight to setZoom with no range check here.
     */
    fun selectItem(index: Int) {
        fragmentPresenter.setZoom(index)
    }

    open fun clearCache() {
        fragmentPresenter.closePreview()
    }

    open fun stopCamera() {
        cameraController?.switchCamera()
    }

    /**
     * Left empty, so the first resume does no extra work.
     */
    override fun onFirstResume() {

    }

    override fun onResumeVisible() {
        super.onResumeVisible()
        cameraController?.release()
    }

    abstract val fragmentPresenter: CameraController

    abstract val cameraController: CameraCallback?

    // Opens the gallery to pick between selecMin and selectNum images.
    @Permissions(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun selectImage(selectNum: Int, selecMin: Int = 1) {
        // The torch is turned on while the gallery is open. It is turned off when the gallery
        // returns, whether the selection is used, dropped by the check below or cancelled.
        cameraController?.setTorchEnabled(true)
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(selectNum)
            .setMinSelectNum(selecMin)
            .setImageEngine(GlideImageEngine.getInstance())
            .isDisplayCamera(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only the first item's path is checked; if it fails, the whole selection is
                // dropped. Otherwise availablePath is collected for every item in gallery order,
                // so three picks give a three-element list.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (!FileHashUtils.isFileValid(result[0].path)) {
                        cameraController?.setTorchEnabled(false)
                        onSelectionCancelled()
                        return
                    }
                    val pathList: ArrayList<String> = ArrayList()
                    for (media in result) {
                        pathList.add(media.availablePath)
                    }
                    // This hook runs before the torch is switched off.
                    onImagesSelected(pathList)
                    cameraController?.setTorchEnabled(false)
                }

                override fun onCancel() {
                    cameraController?.setTorchEnabled(false)
                    onSelectionCancelled()
                }
            })
    }

    /**
     * Receives the availablePath values collected in selectImage, in the order the gallery
     * returned them.
     */
    abstract fun onImagesSelected(pathList: java.util.ArrayList<String>)
}
