/*
 * Runs live border detection on camera preview frames and captures a picture of the detected
 * region. Preview frames arrive in onPreview, which stores the latest bytes and posts this object
 * to a background "detect" thread. There, run asks the scanner for a quadrilateral, feeds it to
 * FrameManager and requests a redraw; onRender then draws the current outline. A picture, taken on
 * request or by auto-capture, vibrates the device, is saved by PictureTask, and is reported to the
 * listener. The busy flag is shared by the preview callback, the detect thread and PictureTask,
 * and detection stays off until resetCamera's scanner init reports success.
 */
package app.camera.hook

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
import app.route.ext.getColorFromContext
import app.settings.BitmapLoader
import app.settings.BitmapUtils
import app.settings.FileStorage
import camera.callback.CameraController
import camera.callback.ResultCallback
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.common.R as CommonR
import com.elvivan.module.res.R as ResR
import com.pelrofen.imageprocessdemo.R as DemoR
import com.pelrofen.libcamera.CameraStatusCallback
import com.pelrofen.libcamera.FrameManager
import com.pelrofen.libcamera.LegacyCameraView
import com.pelrofen.libcamera.SensorManagerHelper
import com.pelrofen.scanner.ScannerSDK
import java.io.IOException

/**
 * Image process work
 */
class CameraDetector(
    private val context: Context,
    private val cameraView: LegacyCameraView,
) : CameraController, CameraStatusCallback, Runnable {

    // Setters and getters
    var frameCount = 0
    /**
     * Time of the last non-empty border result; zero means no border has been seen since the last
     * reset, which disables the one-second fallback in run.
     */
    var lastDetectTime = 0L
    /**
     * Set only through setFlashOn; when true, run takes a picture as soon as FrameManager reports
     * a frame count of 1.
     */
    var autoCapture = false
    
    var strokeColor = Color.WHITE  // Default Color
    val errorColor = Color.RED

    val borderColor = 0x66FFFFFF.toInt()  // White with alpha 40%
    val errorFillColor = Color.RED  // Red for error

    // Black with a low alpha
    val fillColor = 0x22000000.toInt()
    /**
     * False until initScanner succeeds, so onPreview ignores frames until the detect handler and
     * thread context exist.
     */
    private var detectReady = false

    val lightAllowed = true
    val sensorAllowed = true

    private val vibrator by lazy { context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? }
    /**
     * One scanner instance serves init, live detection and resolveFile alike.
     */
    private val scanner by lazy { ScannerSDK() }

    private val fillPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    private val strokePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
    }
    /**
     * Reused for every render; reset before each outline is rebuilt.
     */
    private val path by lazy { Path() }
    /**
     * Created on the first preview callback with that frame's size; until then onRender draws
     * nothing, and run dereferences it with !!.
     */
    var frameManager: FrameManager? = null

    var sensorHelper: SensorManagerHelper? = null
    val timeout = 200

    /**
     * Sizes are in dp until resetCamera scales them by display density; sizesInPixels stops a
     * second call from scaling them again.
     */
    var cornerSize = 18
    var strokeWidth = 3
    private var sizesInPixels = false

    /**
     * Preview size in sensor orientation, set by startCamera and by each accepted frame; onRender
     * swaps width and height when scaling.
     */
    var previewWidth = 0
    var previewHeight = 0
    var shakeEnabled = false
    /**
     * Time of the last shake reported by sensorHelper.
     */
    private var shakeTime = 0L

    /**
     * Frames are dropped in onPreview while this is true; run, onPause and PictureTask clear it.
     */
    var busy = false  // True for calling image process method
    /**
     * Zero until scanner init succeeds; it is passed to every detection and trim call.
     */
    private var threadContext = 0
    /**
     * Latest frame handed from onPreview to run; onPause and onDestroy null it so a queued run
     * exits early.
     */
    var previewBytes: ByteArray? = null
    var started = false
    private var boolPreviewVisible = false
    private var listener: ResultCallback? = null
    /**
     * Bound to the "detect" HandlerThread made in initScanner; while null, posts and messages are
     * skipped.
     */
    private var handler: Handler? = null

    /**
     * If detect result ok.
     */
    fun checkBorder(border: IntArray?): Boolean {
        // Any zero coordinate rejects the border.
        if (border != null && border.isNotEmpty()) {
            for (i in border) {
                if (i == 0) return false
            }
        }

        // Coordinates are x,y pairs, so this checks whether the first and fourth corners share an
        // x of at most 20 and the first and second share a y of at most 20. For example,
        // [15,15,400,15,400,600,15,600] returns false.
        if (border!![0] == border[6] && border[0] <= 20 && border[1] == border[3] && border[1] <= 20) {
            return false
        }

        return true
    }

    /**
     * Maps negative scanner result codes to messages; any other code, -2 included, gives null.
     */
    fun getImageMessage(code: Int): String? {
        return when (code) {
            -1 -> context.getString(DemoR.string.msg_too_small)
            -3 -> context.getString(DemoR.string.msg_less_corner)
            -4 -> context.getString(DemoR.string.msg_less_shake)
            -5 -> context.getString(CommonR.string.license_have_light_point)
            -6 -> context.getString(CommonR.string.no_origin_license)
            -7 -> context.getString(CommonR.string.license_ps)
            -8 -> context.getString(CommonR.string.license_blur)
            -9 -> context.getString(CommonR.string.license_deComplete)
            -10 -> context.getString(CommonR.string.pls_dont_move)
            else -> null
        }
    }

    override fun setMuted(muted: Boolean) {
    }

    fun takePicture() {
        // Set before capture so onPreview stops feeding frames until PictureTask or onPause clears
        // it.
        busy = true
        cameraView.takePicture()
    }

    override fun closePreview() {
        takePicture()
    }

    override fun setFlashOn(isFlashOn: Boolean) {
        // The flag enables auto-capture; no flash is touched.
        autoCapture = isFlashOn
    }

    override fun setZoom(value: Int) {
        // The remainder picks the light mode: 4 gives 1, which turns the light on. A negative
        // value gives a negative remainder in Kotlin, which matches no branch.
        when (value % 3) {
            2 -> cameraView.turnLightAuto()
            1 -> cameraView.turnLightOn()
            0 -> cameraView.turnLightOff()
        }

    }

    @Throws(IOException::class)
    override fun saveImage2() {
        cameraView.switchCamera()
    }

    override fun setPreviewVisible(visible: Boolean) {
        boolPreviewVisible = visible
        if (visible) {
            cameraView.mRenderView.visibility = View.VISIBLE
        } else {
            cameraView.mRenderView.visibility = View.GONE
        }
    }

    override fun setResultCallback(callback: ResultCallback) {
        listener = callback
    }

    override fun getPictureSize(): CameraStatusCallback.Size {
        return CameraStatusCallback.Size(1440, 1080)
    }

    override fun onClose() {
    }

    override fun onConnect(
        previewSize: Camera.Size?,
        pictureSize: Camera.Size?
    ) {
    }

    override fun onError(p0: Int) {
    }

    override fun onDestroy() {
        // Quitting the looper ends the detect thread and drops any queued run.
        handler?.looper?.quit()
        sensorHelper?.stop()
        previewBytes = null
        // Also removes PictureTask's pending 800 ms restart, since that is posted on the main
        // thread.
        ThreadUtils.getMainHandler().removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        cameraView.stop()
        // Clearing busy lets detection resume after the camera restarts.
        busy = false
        previewBytes = null
    }

    override fun resolveFile(picturePath: String): String? {
        // A handle of 0 means the file could not be decoded. Otherwise the border is detected, the
        // image trimmed and saved as PNG, and the handle released on both paths.
        val handle = scanner.decodeImageS(picturePath)
        if (handle == 0) {
            return null
        } else {

            val regionArray = scanner.detectBorder(threadContext, handle)
            val ret = scanner.trimImage(threadContext, handle, regionArray, 0)
            if (!ret) {
                scanner.releaseImage(handle)
                return null
            }
            val path = FileStorage.getPictureDir() + "pic-" + System.currentTimeMillis() + ".png"
            scanner.saveImage(handle, path, 100)
            scanner.releaseImage(handle)
            return path
        }
    }

    /**
     * Called with the taken picture.
     */
    override fun onPicture(picture: ByteArray?) {
        // Passed to PictureTask so the total capture-to-save time can be logged.
        val current = System.currentTimeMillis()

        vibrator?.apply {
            if (hasVibrator()) {
                // API 26 to 30 uses VibrationEffect, 31 and later go through VibratorManager, and
                // older versions use the array overload. Each pattern waits 10 ms, vibrates 60 ms
                // and does not repeat (-1).
                if (Build.VERSION.SDK_INT in 26..30) {
                    vibrator?.vibrate(
                        VibrationEffect.createWaveform(
                            longArrayOf(10, 60), -1
                        )
                    )
                } else if (Build.VERSION.SDK_INT >= 31) {
                    val vibratorManager =
                        context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?
                    vibratorManager?.vibrate(
                        CombinedVibration.createParallel(
                            VibrationEffect.createWaveform(
                                longArrayOf(10, 60), -1
                            ),
                        ),
                    )
                } else {
                    vibrator?.vibrate(longArrayOf(10, 60), -1)
                }
            }
        }
        LogUtils.d("vibrator_time:${System.currentTimeMillis() - current}")
        if (picture != null) {
            // The same array is passed as both byte arguments of PictureTask.
            ThreadUtils.executeByIo(
                PictureTask(
                    picture,
                    picture,
                    current,
                    this
                )
            )
        }
    }

    override fun onPreview(
        data: ByteArray?,
        width: Int,
        height: Int
    ) {
        // Created even while busy, using the size of the first frame seen.
        if (frameManager == null) {
            frameManager = FrameManager(width, height, cameraView)
        }

        if (busy || !detectReady) return

        previewWidth = width
        previewHeight = height
        previewBytes = data

        // Runs on the detect thread, so detection never blocks the camera callback thread.
        handler?.post(this)
    }

    override fun onRender(c: Canvas) {
        val manager = frameManager ?: return

        val vWidth = c.width.toFloat()
        val vHeight = c.height.toFloat()

        // Rotating 90 degrees about (vWidth/2, vWidth/2) and then scaling maps preview point (x,
        // y) to view point (vWidth - y*sc1, x*sc2). With a 1080x1920 canvas and a 1920x1080
        // preview both scales are 1, and preview (0,0) lands at the top-right corner.
        val sc1 = vWidth / previewHeight
        val sc2 = vHeight / previewWidth

        c.apply {
            rotate(90f, vWidth / 2, vWidth / 2)
            scale(sc2, sc1)

            path.apply {
                reset()
                // Four corners as x,y pairs, joined into a closed quadrilateral.
                val frame = manager.frame
                moveTo(frame[0], frame[1])
                lineTo(frame[2], frame[3])
                lineTo(frame[4], frame[5])
                lineTo(frame[6], frame[7])
                close()
            }

            drawPath(path, strokePaint)
            drawPath(path, fillPaint)
        }
    }

    override fun run() {
        LogUtils.dTag("工作线程是否在工呢", busy)
        // onPause may have cleared the frame after this run was posted.
        val bytes = previewBytes ?: return
        // Held while the scanner works so onPreview posts no further frames.
        busy = true
        val borders =
            scanner.detectBorderYuv(threadContext, bytes, 6, previewWidth, previewHeight)
        if (borders != null && borders.isNotEmpty()) {
            frameCount = frameManager!!.addFrame(borders, null, context)
            lastDetectTime = System.currentTimeMillis()
        } else if (lastDetectTime != 0L && System.currentTimeMillis() - lastDetectTime >= 1000) {
            frameCount = 0
            lastDetectTime = 0L
            frameCount = frameManager!!.addFrame(
                intArrayOf(
                    0,
                    0,
                    previewWidth,
                    0,
                    previewWidth,
                    previewHeight,
                    0,
                    previewHeight
                ), null, context
            )
        }
        cameraView.requestRender()

        // Returning here leaves busy true until PictureTask or onPause clears it.
        if (autoCapture && frameCount == 1) {
            takePicture()
            return
        }

        busy = false
    }

    /**
     * Starts the camera with repeated preview callbacks and always resumes it, unlike startCamera.
     * The delayed message is skipped while the handler is null.
     */
    fun startPreview() {
        LogUtils.dTag("我现在的东西呢", "0000")
        started = true
        cameraView.boolOneshotPreviewCallback = false
        cameraView.start(this)
        cameraView.mPreviewSize?.let {
            previewWidth = it.width
            previewHeight = it.height
        }
        cameraView.setResumeCamera(cameraView)
        handler?.sendEmptyMessageDelayed(100, 100L)
    }

    override fun startCamera() {
        LogUtils.dTag("我现在的东西呢", "0000")
        cameraView.boolOneshotPreviewCallback = false
        cameraView.start(this)
        cameraView.mPreviewSize?.let {
            previewWidth = it.width
            previewHeight = it.height
        }
        // Only resume the camera when it has been started before
        if(started) {
            cameraView.setResumeCamera(cameraView)
            handler?.sendEmptyMessageDelayed(100, 100L)
        }
        started = true
    }

    override fun getPreviewSize(): CameraStatusCallback.Size? {
        return null
    }

    @SuppressLint("StaticFieldLeak")
    fun initScanner(authKey: String?) {
        // initSDK runs on an IO thread, and the result is handled in onSuccess. Only code 0 sets
        // up the thread context and detect thread and then enables detection. Any other result,
        // null included, calls onFinish, and failure or cancel does nothing.
        ThreadUtils.executeByIo(object : ThreadUtils.Task<Int>() {
            override fun doInBackground(): Int {
                return scanner.initSDK(context, authKey)
            }

            override fun onSuccess(initResultCode: Int?) {
                if(initResultCode == 0) {
                    threadContext = scanner.initThreadContext()
                    val detectThread = HandlerThread("detect")
                    detectThread.start()
                    handler = Handler(detectThread.looper)
                    detectReady = true
                    listener?.onStart()
                }else{
                    LogUtils.d("${initResultCode}_init")
                    listener?.onFinish()
                }
            }

            override fun onCancel() {
            }

            override fun onFail(p0: Throwable?) {
            }
        })
    }

    override fun resetCamera() {
        // Convert dp to pixels, only once
        if (!sizesInPixels) {
            strokeWidth = (strokeWidth * context.resources.displayMetrics.density).toInt()
            cornerSize = (cornerSize * context.resources.displayMetrics.density).toInt()
            sizesInPixels = true
        }

        strokePaint.strokeWidth = strokeWidth.toFloat()

        fillPaint.strokeWidth = strokeWidth.toFloat()

        strokeColor = context.getColorFromContext(ResR.color.c_3799FF)

        strokePaint.color = strokeColor

        fillPaint.color = context.getColorFromContext(ResR.color.c_3799ff_1a)

        // shakeEnabled must be set before this call for the shake listener to be created.
        if (shakeEnabled) {
            sensorHelper = SensorManagerHelper(context)
            sensorHelper?.setOnShakeListener(object : SensorManagerHelper.OnShakeListener {
                override fun onShake() {
                    println("shake")
                    shakeTime = System.currentTimeMillis()
                }

                override fun onNoShake() {

                }
            })
        }

        // Detection starts only once this asynchronous init returns 0.
        initScanner("YOUR_SCANNER_AUTH_KEY")
    }

    /**
     * Decodes the taken JPEG, turns it upright (the sensor delivers it 90 degrees off) and writes it
     * as a timestamped file. The listener gets the path; detection resumes and the camera restarts
     * 800 ms later. A failed save resumes detection and restarts the camera at once.
     */
    class PictureTask(
        private val bytesArray: ByteArray,
        private val bytes: ByteArray,
        private val startTime: Long,
        private val detector: CameraDetector,
    ) : ThreadUtils.SimpleTask<String?>() {
        override fun doInBackground(): String {
            // The data comes from bytesArray and the length from bytes; onPicture passes the same
            // array as both, so they match.
            val bitmap = BitmapFactory.decodeByteArray(bytesArray, 0, bytes.size)
            val rotated = BitmapUtils.rotateBitmap(bitmap, 90)
            val picPath = FileStorage.getPictureDir() + "picture-" + System.currentTimeMillis() + ".jpg"
            BitmapLoader.saveBitmap(rotated, picPath)
            return picPath
        }

        /**
         * The 800 ms delay keeps busy set, so detection stays paused until the camera restarts.
         */
        override fun onSuccess(path: String?) {
            LogUtils.d("all_time:${System.currentTimeMillis() - startTime}")
            detector.listener?.onResult(path)
            ThreadUtils.runOnUiThreadDelayed({
                detector.busy = false
                detector.cameraView.restartCamera()
            }, 800)
        }

        /**
         * On failure the listener gets no result.
         */
        override fun onFail(t: Throwable?) {
            detector.busy = false
            detector.cameraView.restartCamera()
        }
    }
}
