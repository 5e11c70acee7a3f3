/*
 * Drives an Android camera preview through CameraX for the CameraController contract, capturing
 * still photos to files and reporting each saved path. initCamera fetches the process camera
 * provider asynchronously, and bindPreview then waits for the preview view's layout before
 * building the ImageCapture and binding both use cases to the back camera. The camera and
 * imageCapture fields stay null until that posted block runs, so focus taps, flash changes and
 * captures before then do nothing. A tap on the preview starts focus metering and shows a
 * short-lived indicator. onPause unbinds everything, so initCamera has to run again to resume.
 */
package com.elvivan.implement_module_camera.camera

import android.Manifest
import android.content.Context
import android.os.Vibrator
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import aop.manager.Permissions
import camera.callback.CameraController
import camera.callback.ResultCallback
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.implement_module_camera.R
import app.route.ext.getDimenPixelSizeFromView
import app.util.FileHashUtils
import push.PushSdk
import app.settings.FileStorage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NormalCamera @PushSdk constructor(
    private val context: Context,
    val previewView: PreviewView
) : CameraController {

    /**
     * Created on first use by a capture; with a single thread, save callbacks run one at a time in
     * the order the captures finish.
     */
    val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    private var vibrator: Vibrator? = null
    private var listener: ResultCallback? = null
    private var cameraProviderFuture: com.google.common.util.concurrent.ListenableFuture<ProcessCameraProvider>? =
        null
    var imageCapture: ImageCapture? = null
    var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null

    init {
        // The listener returns true for every event, so the view consumes all touches, but only
        // ACTION_DOWN triggers focus.
        previewView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                focusAt(event)
                showFocusIndicator(event)
            }
            true
        }
    }

    override fun setListener(listener: ResultCallback) {
        this.listener = listener
    }

    @Permissions(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    override fun initCamera() {
        previewView.visibility = View.VISIBLE
        vibrator = (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        // The provider's listener runs on the main executor, so bindPreview and its view access
        // happen on the UI thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                bindPreview(cameraProvider)
                // cameraProvider is stored only after binding succeeds, so an onPause before this
                // point has no provider to unbind; a failed get only prints the stack trace and
                // leaves it null.
                this@NormalCamera.cameraProvider = cameraProvider
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(context))
        this.cameraProviderFuture = cameraProviderFuture
    }

    fun bindPreview(cameraProvider: ProcessCameraProvider) {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // The capture resolution follows the laid-out preview size, so wait for layout
        previewView.post {
            val width = previewView.measuredWidth
            val height = previewView.measuredHeight
            // For example, a laid-out preview of 1080 by 1920 pixels asks for a 1080x1920 capture
            // target.
            imageCapture = ImageCapture.Builder()
                .setTargetResolution(Size(width, height))
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
            imageCapture!!.flashMode = CameraController.flashModes()[0]
            // Releases any previously bound use cases before binding, so repeated initCamera calls
            // do not stack bindings.
            cameraProvider.unbindAll()
            camera = cameraProvider.bindToLifecycle(
                context as LifecycleOwner,
                CameraSelector.DEFAULT_BACK_CAMERA,
                imageCapture,
                preview
            )
            // onStart fires only after capture is bound, so callers can capture from that point
            // on.
            listener?.onStart()
        }
    }

    override fun setFlashOn(flashOn: Boolean) {
    }

    override fun setPreviewVisible(visible: Boolean) {
    }

    // Mode 1 keeps the torch on; any other mode turns it off and picks the matching flash mode
    override fun setZoom(zoom: Int) {
        // Only non-negative zoom values map into 0 to 2; for example, 4 gives mode 1 and turns the
        // torch on, while 5 gives mode 2 and picks flashModes()[2] with the torch off.
        val mode = zoom % 3
        if (mode == 1) {
            camera?.cameraControl?.enableTorch(true)
        } else {
            camera?.cameraControl?.enableTorch(false)
            imageCapture?.flashMode = CameraController.flashModes()[mode]
        }
    }

    fun focusAt(event: MotionEvent) {
        val contentView = previewView
        val x = event.x
        val y = event.y
        // Touch coordinates are in the preview view's own space, and the view's metering point
        // factory maps them onto the camera sensor.
        val point = contentView.meteringPointFactory.createPoint(x, y)
        val action: FocusMeteringAction = FocusMeteringAction.Builder(point).build()
        camera?.cameraControl?.startFocusAndMetering(action)
    }

    fun showFocusIndicator(event: MotionEvent) {
        val popupWindow = PopupWindow(
            previewView.getDimenPixelSizeFromView(me.charity.core.R.dimen.dp_40),
            previewView.getDimenPixelSizeFromView(me.charity.core.R.dimen.dp_40)
        )
        val imageView = ImageView(context)
        imageView.setImageResource(R.mipmap.main_icon_camera_suqare)
        popupWindow.contentView = imageView
        // The popup is placed at the touch point, shifted down by a fixed 320 pixels.
        popupWindow.showAtLocation(
            previewView, Gravity.TOP or Gravity.LEFT, event.x.toInt(), event.y.toInt() + 320
        )
        // The indicator changes to the green image after 800 ms and is dismissed at 1200 ms, so it
        // shows in green for the last 400 ms.
        previewView.postDelayed({
            imageView.setImageResource(R.mipmap.main_icon_camera_suqare_green)
        }, 800)
        previewView.postDelayed({ popupWindow.dismiss() }, 1200)
        previewView.playSoundEffect(SoundEffectConstants.CLICK)
    }

    // Saves a timestamped JPEG and reports its path on the UI thread
    override fun closePreview() {
        // The name has one-second resolution, so two captures in the same second share a file
        // name.
        val name = "picture-" + SimpleDateFormat(
            "yyyy-MM-dd-HH-mm-ss", Locale.CHINA
        ).format(System.currentTimeMillis()) + ".jpg"
        val file = File(FileStorage.pictureDir, name)
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        // With no bound ImageCapture, no picture is taken and neither callback fires.
        imageCapture?.let {
            it.takePicture(
                outputFileOptions,
                executor,
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exception: ImageCaptureException) {
                        // Errors are only logged; the result listener is not notified.
                        LogUtils.i("ttt", "onError:$exception")
                    }

                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        if (vibrator != null && vibrator!!.hasVibrator()) {
                            // The pattern waits 10 ms, vibrates for 60 ms, and -1 means it does
                            // not repeat.
                            vibrator!!.vibrate(longArrayOf(10, 60), -1)
                        }
                        val path: String? = FileStorage.getPathFromUri(
                            context,
                            outputFileResults.savedUri
                        )
                        LogUtils.d(FileHashUtils.fileHash(path))
                        // onImageSaved runs on the single-thread executor, so the result is posted
                        // to the UI thread before the listener sees it.
                        ThreadUtils.runOnUiThread {
                            listener?.onResult(path)
                        }
                    }
                })
        }
    }

    override fun saveImage2() {
    }

    override fun setMuted(muted: Boolean) {
    }

    override fun onPause() {
        previewView.visibility = View.GONE
        // Unbinding stops the preview and capture; imageCapture and camera still hold the old
        // objects until the next bind.
        cameraProvider?.unbindAll()
    }
}
