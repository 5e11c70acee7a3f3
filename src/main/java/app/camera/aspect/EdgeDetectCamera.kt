/*
 * Runs document-border detection on a live legacy camera preview, draws the detected quadrilateral
 * over it, and captures and saves pictures. setupCamera prepares the paint and starts scanner
 * initialization; when that succeeds, a "detect" handler thread is created and
 * boolCameraThreadReady is set. From then on, onPreview copies each frame into previewBuffer and
 * posts this Runnable, and run detects the border, updates edgeStatus through frameManager and
 * requests a render that onRender draws. boolDetecting gates the whole cycle: it stays true while
 * a frame is processed or a picture is being taken and saved, so frames arriving in that time are
 * dropped.
 */
package app.camera.aspect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.hardware.Camera
import android.os.Build
import android.os.CombinedVibration
import android.os.Handler
import android.os.HandlerThread
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import camera.CameraController
import camera.CameraListener
import com.blankj.utilcode.util.ThreadUtils
import com.pelrofen.libcamera.CameraStatusCallback
import com.pelrofen.libcamera.FrameManager
import com.pelrofen.libcamera.LegacyCameraView
import com.pelrofen.libcamera.SensorManagerHelper
import com.pelrofen.scanner.ScannerSDK
import com.pelrofen.pdf.sdk.utils.LogUtils
import app.settings.BitmapUtils
import app.helper.StoragePaths
import image.getContextColor
import java.io.IOException
import java.util.Arrays

class EdgeDetectCamera(private val context: Context, private val cameraView: LegacyCameraView) : CameraController, CameraStatusCallback, Runnable {
    private var boolPreviewVisible = false
    private var sdkContext = 0
    var frameManager: FrameManager? = null
    private var detectHandler: Handler? = null
    /**
     * 0 means no edge is shown and onRender draws nothing; 1 triggers auto capture; negative
     * values are the codes that getEdgeStatusMessage turns into hints.
     */
    var edgeStatus = 0
    private var previewBuffer: ByteArray? = null
    val paint: Paint by lazy {
        Paint()
    }
    /**
     * Both stroke sizes start in dp and become pixels in setupCamera, guarded by sizesInPixels.
     */
    private var strokeWidthPx = 2
    private var listener: CameraListener? = null
    var boolDetecting = false
    private var boolCameraThreadReady = false
    var lastDetectTime: Long = 0
    private val boolEnableAutoDetect = true
    private var boolEnableAutoCapture = false
    private val vibrator: Vibrator? by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }
    var previewWidth = 0
    var previewHeight = 0
    private var stateChanged = false
    private val errColor = Color.RED
    private val translucentColor = 0x66ffffff
    private var lineColor = Color.WHITE
    private val tipColor = Color.RED
    private val tipShaderColor = 0x22000000
    val path: Path by lazy {
        Path()
    }

    private var strokeWidthDp = 18
    private var sizesInPixels = false
    private val useIso = true

    // shake
    private var boolEnableShake = false
    var sensorHelper: SensorManagerHelper? = null
    /**
     * A detection within shakeDeltaTime ms after lastShakeTime is reported as shaking.
     */
    private var lastShakeTime: Long = 0
    private val shakeDeltaTime = 200

    private val scanner: ScannerSDK by lazy {
        val sdk = ScannerSDK()
        com.blankj.utilcode.util.LogUtils.d("sdkVersion: " + sdk.sdkVersion)
        sdk
    }

    @SuppressLint("StaticFieldLeak")
    fun initScanner(licensePath: String?) {
        // The SDK is initialized off the caller's thread; a result of 0 is treated as success.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Int?>() {
            override fun doInBackground(): Int {
                return scanner.initSDK(context, licensePath)
            }
            override fun onSuccess(result: Int?) {
                if (result != null && result == 0) {
                    // The thread context and the detect thread exist only after a successful init,
                    // so onPreview posts nothing until boolCameraThreadReady is set.
                    sdkContext = scanner.initThreadContext()
                    val mCameraThread = HandlerThread("detect")
                    mCameraThread.start()
                    detectHandler = Handler(mCameraThread.looper)
                    boolCameraThreadReady = true
                    if (listener != null) {
                        listener!!.onInitSuccess()
                    }
                } else {
                    com.blankj.utilcode.util.LogUtils.d(result.toString() + "_init")
                    if (listener != null) {
                        listener!!.onInitFailed()
                    }
                }
            }

            override fun onFail(throwable: Throwable?) {
            }

            override fun lIil1l1IIllIIl() {
            }
        })
    }

    /**
     * The state wraps modulo 3, so 4 turns the light on; a negative state gives a negative
     * remainder, and no branch matches.
     */
    override fun cycleLightMode(state: Int) {
        when {
            state%3 == 0 -> cameraView.turnLightOff()
            state%3 == 1 -> cameraView.turnLightOn()
            state%3 == 2 -> cameraView.turnLightAuto()
        }
    }

    override fun startPreview() {
        cameraView.boolOneshotPreviewCallback = false
        cameraView.start(this)
        val previewSize = cameraView.mPreviewSize
        if (previewSize != null) {
            previewWidth = previewSize.width
            previewHeight = previewSize.height
        }
        // stateChanged is false only on the first call, so the resume and delayed message happen
        // only when the preview restarts.
        if (stateChanged) {
            cameraView.setResumeCamera(cameraView)
            detectHandler?.sendEmptyMessageDelayed(100, 100)
        }
        stateChanged = true
    }

    fun isValidEdge(coord: IntArray?): Boolean {
        // Any zero coordinate rejects the edge.
        if (coord != null && coord.isNotEmpty()) {
            for (i in coord) {
                if (i == 0) {
                    return false
                }
            }
        }
        // A quad is also rejected when point 0 and point 3 share an x of at most 20 and point 0
        // and point 1 share a y of at most 20. For example, [10,10,500,10,500,700,10,700] returns
        // false, but moving x0 to 30 makes it valid.
        return (coord!![0] != coord[6]
                || coord[0] > 20
                || coord[1] != coord[3]
                || coord[1] > 20)
    }

    fun takePicture() {
        // Setting the flag first stops onPreview from posting new detections during the capture;
        // PictureSaveTask clears it again.
        boolDetecting = true
        cameraView.takePicture()
    }

    override fun onTakePicture() {
        takePicture()
    }

    override fun getPictureSize(): CameraStatusCallback.Size {
        return CameraStatusCallback.Size(1440, 1080)
    }
    override fun getPreviewSize(): CameraStatusCallback.Size? {
        return null
    }
    override fun setAutoCapture(enable: Boolean) {
        boolEnableAutoCapture = enable
    }

    @Throws(IOException::class)
    override fun switchCamera() {
        cameraView.switchCamera()
    }

    /**
     * Codes -2, 0, 1 and any others return null, so callers show no message for them; -4 is also
     * produced by the shake check in run.
     */
    fun getEdgeStatusMessage(currentEdgeStatus: Int): String? {
        when (currentEdgeStatus) {
            -1 -> return context.getString(com.pelrofen.imageprocessdemo.R.string.msg_too_small)
            -3 -> return context.getString(com.pelrofen.imageprocessdemo.R.string.msg_less_corner)
            -4 -> return context.getString(com.pelrofen.imageprocessdemo.R.string.msg_less_shake)
            -5 -> return context.getString(com.elvivan.module.common.R.string.license_have_light_point)
            -6 -> return context.getString(com.elvivan.module.common.R.string.no_origin_license)
            -7 -> return context.getString(com.elvivan.module.common.R.string.license_ps)
            -8 -> return context.getString(com.elvivan.module.common.R.string.license_blur)
            -9 -> return context.getString(com.elvivan.module.common.R.string.license_deComplete)
            -10 -> return context.getString(com.elvivan.module.common.R.string.pls_dont_move)
        }
        return null
    }

    override fun onConnect(previewSize: Camera.Size?, pictureSize: Camera.Size?) {
    }

    override fun onAutoFocusChanged(boolAuto: Boolean) {}
    override fun setupCamera() {

        // The dp values are converted to pixels here, only once. For example, 2 at density 3
        // becomes 6 px.
        if (!sizesInPixels) {
            // The stroke width is set to pixels here once; the second converted value is not read
            // in this class.
            strokeWidthPx = (strokeWidthPx*context.resources.displayMetrics.density).toInt()
            strokeWidthDp = (strokeWidthDp*context.resources.displayMetrics.density).toInt()
            sizesInPixels = true
        }
        paint.strokeWidth = strokeWidthPx.toFloat()

        lineColor = getContextColor(context, com.elvivan.module.res.R.color.c_3799FF)

        if (boolEnableShake)  {
            sensorHelper = SensorManagerHelper(context)
            sensorHelper!!.setOnShakeListener(object : SensorManagerHelper.OnShakeListener {
                override fun onShake() {
                    println("shake")
                    lastShakeTime = System.currentTimeMillis()
                }

                override fun onNoShake() {
                }
            })
        }

        // Scanner initialization comes last, so detection starts only after the paint and colors
        // are ready.
        initScanner("YOUR_SCANNER_APP_KEY")
    }

    override fun setPreviewVisible(visible: Boolean) {
        boolPreviewVisible = visible
        cameraView.mRenderView.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun setListener(listener: CameraListener) {
        this.listener = listener
    }

    override fun onDestroy() {
        // Quitting the detect looper drops any detection still queued; removing every main-handler
        // callback also cancels the delayed camera restart scheduled by PictureSaveTask.
        detectHandler?.looper?.quit()
        sensorHelper?.stop()

        if (previewBuffer != null) {
            previewBuffer = null
        }

        ThreadUtils.getMainHandler().removeCallbacksAndMessages(null)
    }

    override fun run() {
        boolDetecting = true
        // The buffer is read into a local, so onPause or onDestroy nulling the field does not take
        // it away from this run.
        val buffer = previewBuffer
        if (buffer == null) {
            boolDetecting = false
            return
        }
        var res: IntArray? = null
        var start = System.currentTimeMillis()
        if (useIso) {
            // The frame is passed in YUV form with the preview size captured in onPreview.
            res = scanner.detectBorderYuv(sdkContext
                    , buffer, 7, previewWidth, previewHeight)
        }

        //success find edge
        if (res != null && res.isNotEmpty()) {
            // Only the first eight values are used, as four x,y corner pairs.
            val coords = IntArray(8)
            for (j in coords.indices) {
                coords[j] = res[j]
            }
            LogUtils.log("fox_first","" + Arrays.toString(coords))
            if (isValidEdge(coords)) {
                val lastEdgeState = edgeStatus
                // frameManager turns the raw corners into the displayed frame and decides the
                // status; it was created by onPreview before this runnable was posted.
                edgeStatus = frameManager!!.addFrame(coords, null, context)

                // a shake shortly before this frame marks it as shaking
                if (boolEnableShake && System.currentTimeMillis() - lastShakeTime <= shakeDeltaTime) {
                    edgeStatus = -4
                }

                // no edge was shown before this frame
                if (lastEdgeState == 0) {
                    // This call is made only when the previous status was 0, so it marks the shift
                    // from no edge to a shown edge.
                    frameManager!!.makeSureAnim()
                }

                lastDetectTime = System.currentTimeMillis()
            } else if (lastDetectTime != 0L && System.currentTimeMillis() - lastDetectTime >= 200L) {
                edgeStatus = 0
                lastDetectTime = 0
            }
        } else {
            if (lastDetectTime != 0L && System.currentTimeMillis() - lastDetectTime >= 200L) {
                edgeStatus = 0
                lastDetectTime = 0
            }
        }

        cameraView.requestRender()
        // With auto capture on, status 1 starts a picture and leaves boolDetecting true, so
        // detection stays paused until the save finishes.
        if (boolEnableAutoCapture && (edgeStatus == 1)) {
            takePicture()
        } else {
            boolDetecting = false
        }
    }

    override fun onRender(c: Canvas) {
        if (edgeStatus == 0) {
            return
        }

        val manager = frameManager
        if (manager != null) {
            //region frame adjust
            val screenWidth = c.width.toFloat()
            val screenHeight = c.height.toFloat()
            val scaleX: Float
            val scaleY: Float
            com.blankj.utilcode.util.LogUtils.d("onRender w:" + c.width + ",h:" + c.height + ",pw:" + previewWidth + ",ph:" + previewHeight)
            // A portrait canvas over a landscape preview is rotated 90 degrees about (w/2, w/2),
            // so a preview point (x,y) lands at (w - y*scaleY, x*scaleX). With a 1080x2160 canvas
            // and a 1920x1080 preview, scaleX is 1.125, scaleY is 1, and the preview origin lands
            // at the top-right corner.
            if (screenWidth < screenHeight && previewHeight < previewWidth) {
                scaleX = screenHeight / previewWidth
                scaleY = screenWidth / previewHeight
                c.rotate(90f, screenWidth / 2, screenWidth / 2)
                c.scale(scaleX, scaleY)
            } else {
                // Otherwise the preview is stretched to the canvas and turned 180 degrees about
                // its center, so (x,y) lands at (w - x*scaleX, h - y*scaleY).
                scaleX = screenWidth / previewWidth
                scaleY = screenHeight / previewHeight
                c.rotate(180f, screenWidth / 2, screenHeight / 2)
                c.scale(scaleX, scaleY)
            }
            //endregion

            path.reset()
            val frame = manager.frame
            path.moveTo(frame[0], frame[1])
            path.lineTo(frame[2], frame[3])
            path.lineTo(frame[4], frame[5])
            path.lineTo(frame[6], frame[7])
            path.close()
            paint.color = lineColor
            paint.isAntiAlias = true
            // The four segments join the corners in order 0, 1, 2, 3 and back to 0.
            c.drawLine(frame[0], frame[1], frame[2], frame[3], paint)
            c.drawLine(frame[2], frame[3], frame[4], frame[5], paint)
            c.drawLine(frame[4], frame[5], frame[6], frame[7], paint)
            c.drawLine(frame[6], frame[7], frame[0], frame[1], paint)
        }
    }

    override fun onPause() {
        cameraView.stop()

        // Dropping the buffer makes the next onPreview allocate a new one for whatever size the
        // camera then delivers.
        if (previewBuffer != null) {
            previewBuffer = null
        }
    }

    override fun onError(code: Int) {}
    override fun onClose() {}

    override fun onPreview(data: ByteArray?, frameWidth: Int, frameHeight: Int) {
        if (frameManager == null) {
            // The manager is built from the first frame's size only and kept for later frames.
            frameManager = FrameManager(frameWidth, frameHeight, cameraView)
        }

        // Frames are taken only when no detection or capture is running and the detect thread
        // exists, so at most one detection is queued at a time.
        if (!boolDetecting && boolCameraThreadReady) {
            val screenWidth = cameraView.width
            val screenHeight = cameraView.height
            com.blankj.utilcode.util.LogUtils.d("preview w:$frameWidth h:$frameHeight camera:w:$screenWidth h:$screenHeight")
            previewWidth = frameWidth
            previewHeight = frameHeight

            // The buffer is sized from the first frame after a pause or destroy, and is
            // reallocated whenever the frame size no longer matches it.
            if (previewBuffer == null || previewBuffer!!.size != frameWidth * frameHeight * 3 / 2) {
                previewBuffer = ByteArray(frameWidth * frameHeight * 3 / 2)
            }

            // Detection works on its own copy rather than on the array the camera passed in.
            System.arraycopy(data, 0, previewBuffer, 0, frameWidth * frameHeight * 3 / 2)
            detectHandler?.post(this)
        }
    }

    override fun onPicture(data: ByteArray?) {
        val start = System.currentTimeMillis()

        val vibrate = vibrator

        if (vibrate != null) {
            if (vibrate.hasVibrator()) {
                // The pattern waits 10 ms and then vibrates for 60 ms, with -1 meaning no repeat.
                // API 26 to 30 uses Vibrator with an effect, API 31 and up uses VibratorManager,
                // and older versions use the pattern call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(10, 60), -1));
                }
                else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val vibratorManager =
                            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?
                        vibratorManager?.vibrate(CombinedVibration.createParallel(VibrationEffect.createWaveform(longArrayOf(10, 60), -1)))
                    }
                    else
                    {
                        // This method was deprecated in API level 26.
                        vibrator?.vibrate(longArrayOf(10, 60), -1)
                    }
                }
            }
        }
        com.blankj.utilcode.util.LogUtils.d("vibrator_time:"
                + (System.currentTimeMillis() - start))
        if (data != null) {
            // The same array is passed for both constructor arguments, and the start time is kept
            // only for the total-time log.
            ThreadUtils.executeByIo(PictureSaveTask(data, data, start))
        }
    }

    override fun cropAndSaveImage(path: String): String? {
        // A returned handle of 0 means the image could not be decoded, and null is returned.
        val intPointer = scanner.decodeImageS(path)
        if (intPointer != 0) {
            val newEdge = scanner.detectBorder(sdkContext, intPointer)
            // The handle is released on both the trimmed and failed paths; on success, the trimmed
            // image is saved as a PNG at quality 100 and its path is returned.
            return if (scanner.trimImage(sdkContext, intPointer, newEdge, 0)) {
                val trimImagePath = StoragePaths.getPictureDir() + "pic-" + System.currentTimeMillis() + ".png"
                scanner.saveImage(intPointer, trimImagePath, 100)
                scanner.releaseImage(intPointer)
                trimImagePath
            } else {
                scanner.releaseImage(intPointer)
                null
            }
        }
        return null
    }

    private inner class PictureSaveTask(val bytesArray: ByteArray, val bytes: ByteArray, val startTime: Long) : ThreadUtils.SimpleTask<String?>() {
        override fun doInBackground(): String {

            val options = BitmapFactory.Options()
            // The captured bytes are decoded, turned 90 degrees and written as a timestamped JPEG
            // in the picture directory. The bitmap is recycled after saving.
            var bitmap = BitmapFactory.decodeByteArray(bytesArray, 0, bytes.size, options)
            bitmap = BitmapUtils.rotateBitmap(bitmap, 90)
            val picPath = StoragePaths.getPictureDir() + "picture-" + System.currentTimeMillis() + ".jpg"
            BitmapUtils.saveBitmap(bitmap, picPath)

            bitmap.recycle()

            return picPath
        }

        override fun onSuccess(path: String?) {
            com.blankj.utilcode.util.LogUtils.d("all_time:"
                    + (System.currentTimeMillis() - startTime))
            if (listener != null) {
                listener!!.onPictureSaved(path)
            }

            // After 800 ms, detection is re-enabled, the overlay is cleared and the camera
            // restarts, so a new picture is not taken at once from the same status.
            ThreadUtils.runOnUiThreadDelayed({
                boolDetecting = false
                edgeStatus = 0
                cameraView.restartCamera()
            }, 800)
        }

        override fun lIil1l1IIllIIl() {}
        override fun onFail(throwable: Throwable?) {
            // On failure, the listener gets a null path and state is reset at once, with no delay.
            if (listener != null) {
                listener!!.onPictureSaved(null)
            }
            boolDetecting = false
            edgeStatus = 0
            cameraView.restartCamera()
        }
    }
}
