/*
 * Runs the face-swap flow for a ChangeFaceContract view: it uploads a photo with OssUploader, then
 * either checks the uploaded URL with a detection request (uploadFace) or submits a face task for
 * that URL and a video id (submitFaceTask). submitFaceTask stores faceUrl, videoId and a zeroed
 * retryCount before calling requestSubmitTask, which reads those fields, so retries resend the
 * same task. All submission failures pass through handleMakeError, which can resubmit, fetch a
 * rate-limit popup image using failureCount, or show an error popup. Each request is bound to the
 * view's lifecycle owner through RxLifecycle.bindTo.
 */
package presenter

import javax.inject.Inject
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.widget.dialog.ChangeFaceErrorXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceFailedXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceQPSErrorXPopup
import app.mvp.contract.ChangeFaceContract
import com.lxj.xpopup.XPopup as XPopupBuilder
import app.helper.AppConfig
import app.helper.OssUploader
import app.helper.ReversedStringCodec
import app.http.request.RequestBuilder
import lifecycle.RxLifecycle
import mvp.base.ProxyPresenter
import app.network.ResponseConverter
import network.errorCode
import network.errorMsg
import app.util.BeanConverter
import app.util.FileUtils
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class ChangeFacePresenter @Inject constructor() :
    ProxyPresenter<ChangeFaceContract.View2>(),
    ChangeFaceContract.Presenter {

    /**
     * Highest retryCount that still resubmits; read once from AppConfig when the presenter is
     * built.
     */
    private val maxRetryCount: Int = AppConfig.isFirstShowVideoXPopup
    private var videoId: Long = 0L
    /**
     * Starts at 1, rises by one each time retries run out (capped at 5), is sent as
     * failures_total, and is set to 0 only by cancelTask.
     */
    private var failureCount: Int = 1

    /**
     * Reset to 0 only when a submitFaceTask upload succeeds, so the retry budget covers one
     * submitted task and not each request.
     */
    private var retryCount: Int = 0
    /**
     * Null until a submitFaceTask upload succeeds; requestSubmitTask sends it as url.
     */
    private var faceUrl: String? = null

    /**
     * Asks the detection endpoint about an already uploaded image; the local file is handed back
     * to the view with the result.
     */
    private fun checkFaceImage(url: String, file: File) {
        LogUtils.d(url)
        val call = RequestBuilder
            .postForm("/index/face/getImageDetectionnew")
            .add("image", url)
            .add("type", 1)
            .toObservable(ResponseConverter<String>(typeOf<String>().javaType))

        RxLifecycle.bindTo(
            call,
            requireView().lifecycleOwner()
        ).subscribe(
            { response -> requireView().showResult(response, file) },
            { error ->
                requireView().dismissDialog()
                // An error carrying code 200 is passed to showResult with a null response instead
                // of being reported as a failure.
                if (error.errorCode == 200) {
                    requireView().showResult(null, file)
                } else {
                    requireView().showMessage(error.errorMsg)
                    requireView().onVerifyFailed()
                }
            }
        )
    }

    override fun uploadFace(file: File?) {

        // Stops before any upload when the file is missing, so file!! below does not throw for
        // this case.
        if (!FileUtils.isFileExists(file)) {
            requireView().showMessage("素材有误，请确认后重新上传")
            return
        }
        val uploader = OssUploader.getInstance()

        // Upload callbacks are not assumed to run on the main thread, so most view calls below are
        // posted with ThreadUtils.runOnUiThread.
        uploader.uploadWithAuth(file!!.absolutePath, object : OssUploader.UploadCallback {
            override fun onProgress(uploaded: Long, total: Long) {

            }

            override fun onSuccess(url: String) {
                checkFaceImage(url, file)
            }

            override fun onStart() {
                ThreadUtils.runOnUiThread { requireView().showInfo("验证上传照片的合规性") }
            }

            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    requireView().dismissDialog()
                    // Code -3 matches neither -2 nor -1 in handleMakeError, so it shows the
                    // generic error popup with this message.
                    handleMakeError(-3,"图片上传失败，请稍后再试")
                }

            }
        })
    }

    override fun submitFaceTask(file: File?,videoId:Long) {

        if (!FileUtils.isFileExists(file)) {
            requireView().showMessage("素材有误，请确认后重新上传")
            return
        }
        val uploader = OssUploader.getInstance()
        uploader.uploadWithAuth(file!!.absolutePath, object : OssUploader.UploadCallback {
            override fun onProgress(uploaded: Long, total: Long) {

            }

            override fun onSuccess(url: String) {
                ThreadUtils.runOnUiThread {
                    // Zeroing here gives the new task its full retry budget before
                    // requestSubmitTask runs.
                    retryCount = 0
                    //需要换脸的素材信息
                    faceUrl = url
                    //记录视频id
                    this@ChangeFacePresenter.videoId = videoId
                    // Runs inside the ThreadUtils wrapper like the other view-touching
                    // callbacks. requestSubmitTask calls requireView() synchronously.
                    requestSubmitTask()
                }
            }

            override fun onStart() {
                // Unlike onStart in uploadFace, this view call is not wrapped in
                // ThreadUtils.runOnUiThread.
                requireView().showInfo("制作中")

            }

            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    requireView().dismissDialog()
                    handleMakeError(-3,"图片上传失败，请稍后再试")
                }

            }
        })

    }

    /**
     * Called only when retries run out; failureCount is already raised for this round before it is
     * sent.
     */
    private fun requestQpsPopup() {
        val call = RequestBuilder
            .postForm("/index/Index/qpsPopup")
            .add("failures_total", failureCount)
            .toObservable(ResponseConverter<String>(typeOf<String>().javaType))

        RxLifecycle.bindTo(
            call,
            requireView().lifecycleOwner()
        ).subscribe(
            { response ->
                requireView().dismissDialog()
                requireView().showTaskStatus(null)
                val popup = ChangeFaceQPSErrorXPopup(requireView().activity)
                popup.setQPSErrorImage(response)
                // Example: the first exhaustion raises failureCount from 1 to 2, so the popup
                // auto-dismisses; after cancelTask sets it to 0, the next exhaustion raises it to
                // 1, and the popup does not auto-dismiss.
                popup.setAutoDismiss(failureCount != 1)


                // The popup can only be closed by its own controls, since back presses and outside
                // touches are turned off.
                XPopupBuilder.Builder(requireView().activity)
                    .destroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(popup)
                    .show()
            },
            { error ->
                requireView().dismissDialog()
                requireView().showTaskStatus(null)

                XPopupBuilder.Builder(requireView().activity)
                    .destroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(ChangeFaceErrorXPopup(requireView().activity).apply { setErrorMessage(error.errorMsg) })
                    .show()
            }
        )
    }

    /**
     * Sends the stored faceUrl and videoId, so it must run only after submitFaceTask has set them;
     * handleMakeError also calls it again to retry.
     */
    private fun requestSubmitTask() {
        val call = RequestBuilder
            .postForm("/index/face/submitFaceTaskSpecial")
            .add("url", faceUrl)
            .add("video_id", videoId)
            .toObservable(ResponseConverter<String>(typeOf<String>().javaType))

        RxLifecycle.bindTo(
            call,
            requireView().lifecycleOwner()
        ).subscribe(
            { response ->

                requireView().dismissDialog()
                // The response body is decoded with ReversedStringCodec before it is parsed as
                // JSON into the task bean.
                val decodedString: String = ReversedStringCodec.decodeReversed(response)
                val bean = BeanConverter.fromJson(decodedString, ChangeFaceTaskBean::class.java)
                requireView().showTaskStatus(bean)
            },
            { error ->
                handleMakeError(error.errorCode,error.errorMsg)
            }
        )
    }


    override fun cancelTask() {
        // Only failureCount is changed here; retryCount, faceUrl and videoId keep their values.
        failureCount = 0
    }


    /**
     * Sends the token and image data for identity verification; on success the view previews the
     * given face file, and on failure the view is told that verification failed.
     */
    override fun uploadFaceImage(bizToken: String, imageData: String, faceFile: File) {
        requireView().showInfo("正在验证是否本人")
        val call = RequestBuilder
            .postForm("/index/face/getKuangshiVerify")
            .add("token", bizToken)
            .add("image", imageData)
            .toObservable(ResponseConverter<String>(typeOf<String>().javaType))

        RxLifecycle.bindTo(
            call,
            requireView().lifecycleOwner()
        ).subscribe(
            { response ->
                requireView().dismissDialog()
                requireView().showFacePreview(faceFile)
            },
            { error ->
                requireView().dismissDialog()
                requireView().showMessage(error.errorMsg)
                requireView().onVerifyFailed()
            }
        )
    }

    // -2：未检测到人脸；-1：可重试的失败；其他：接口报错
    private fun handleMakeError(code: Int, message: String) {
        when (code) {
            -2 -> {
                LogUtils.d("未检测到人脸，制作失败")
                requireView().dismissDialog()
                requireView().showTaskStatus(null)
                XPopupBuilder.Builder(requireView().activity)
                    .destroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(ChangeFaceFailedXPopup(requireView().activity))
                    .show()
                
            }
            -1 -> {
                // Example with maxRetryCount 3: the first three -1 results resubmit, and the
                // fourth brings retryCount to 4, which goes to the popup path, so at most four
                // submissions are made.
                retryCount++
                LogUtils.d("当前重试次数$retryCount")
                if (retryCount > maxRetryCount) {
                    LogUtils.d("当前重试次数已达上限，制作失败")
                    // Keeps failureCount from going above 5 however many times retries run out.
                    if (failureCount < 5) {
                        failureCount++
                    }
                    requestQpsPopup()
                } else {
                    LogUtils.d("制作失败，继续尝试制作")
                    requestSubmitTask()
                }
            }
            else -> {
                // Covers -3 from upload failures and any other server code, including codes it
                // does not know.
                LogUtils.d("制作接口报错")

                requireView().dismissDialog()
                requireView().showTaskStatus(null)
                XPopupBuilder.Builder(requireView().activity)
                    .destroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(ChangeFaceErrorXPopup(requireView().activity).apply { setErrorMessage(message) })
                    .show()
            }
        }
    }
}
