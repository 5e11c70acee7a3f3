/*
 * Runs a face-swap flow against the server for a FaceUploadContract view. A photo is uploaded
 * through OssUploader, and its returned URL goes one of two ways: a compliance check for an image,
 * or submission of a change-face task for a chosen video. The submit path keeps retryCount,
 * imageUrl, mVideoId and curRetryTotalCount across calls. Failed submissions loop back through
 * handleSubmitResult, which either resubmits or escalates to a popup. uploadFaceImage is a
 * separate identity check whose success opens the face preview.
 */
package app.syreno

import rxhttp.wrapper.param.asResponse
import javax.inject.Inject
import app.helper.AppConfig
import app.helper.OssUploader
import app.helper.ReversedStringCodec
import app.http.request.RequestBuilder
import app.mvp.contract.FaceUploadContract
import mvp.base.ProxyPresenter
import app.network.errorCode
import app.network.errorMsg
import app.rx.bind
import app.util.BeanConverter
import app.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.widget.dialog.ChangeFaceErrorXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceFailedXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceQPSErrorXPopup
import java.io.File
import com.lxj.xpopup.XPopup

class ChangeFacePresenter @Inject constructor() : ProxyPresenter<FaceUploadContract.View>(),
    FaceUploadContract.Presenter {

    /**
     * Counts consecutive -1 submit failures; submitFaceTask sets it back to 0 after each new
     * upload succeeds.
     */
    private var retryCount: Int = 0
    //存储每次制作需要使用的参数
    private var mVideoId: Long = 0L
    private var imageUrl: String? = null
    /**
     * Retry ceiling read from AppConfig once, when the presenter is constructed; resubmission
     * continues while retryCount stays at or below it.
     */
    private val maxRetryCount: Int = AppConfig.isFirstShowVideoXPopup
    /**
     * Sent to the QPS endpoint as failures_total; it is raised only when retries run out, capped
     * at 5, and set to 0 by cancelTask.
     */
    private var curRetryTotalCount: Int = 1

    override fun uploadFace(file: File?) {
        // A missing file is stopped here, which makes the file!! below non-null.
        if (!FileUtils.isFileExists(file)){
            requireView().showMessage("素材有误，请确认后重新上传")
            return
        }
        val imageFile: File = file!!
        OssUploader.getInstance().uploadWithAuth(
            file.absolutePath,
            object : OssUploader.UploadCallback {
                override fun onStart() {
                    ThreadUtils.runOnUiThread{requireView().showInfo("验证上传照片的合规性")}
                }

                override fun onProgress(current: Long, total: Long) {
                }

                // Goes straight to the compliance check, with no switch to the UI thread.
                override fun onSuccess(url: String) {
                    uploadCheckImage(url, imageFile)
                }

                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread {
                        requireView().dismissDialog()
                        // Code -3 matches no specific branch, so handleSubmitResult shows the
                        // generic error popup with this message.
                        handleSubmitResult(-3, "图片上传失败，请稍后再试")
                    }
                }
            }
        )
    }

    /**
     * Uploads the face photo, then starts a change-face task for videoId using the uploaded URL.
     */
    override fun submitFaceTask(file: File?,videoId:Long) {
        if (!FileUtils.isFileExists(file)){
            requireView().showMessage("素材有误，请确认后重新上传")
            return
        }
        val imageFile: File = file!!
        OssUploader.getInstance().uploadWithAuth(
            file.absolutePath,
            object : OssUploader.UploadCallback {
                override fun onStart() {
                    requireView().showInfo("制作中")
                }

                override fun onProgress(current: Long, total: Long) {
                }

                override fun onSuccess(url: String) {
                    ThreadUtils.runOnUiThread {
                        // Fresh retry state for this upload; submitChangeFaceTask and its retries
                        // read imageUrl and mVideoId from these fields.
                        retryCount = 0
                        imageUrl = url
                        mVideoId = videoId
                        submitChangeFaceTask()
                    }
                }

                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread{
                        requireView().dismissDialog()
                        handleSubmitResult(-3,"图片上传失败，请稍后再试")
                    }
                }
            }
        )
    }

    /**
     * Posts the uploaded image URL for detection; the subscription is bound to the view lifecycle.
     */
    private fun uploadCheckImage(image: String, faceFile: File) {
        LogUtils.d(image)
        RequestBuilder.postForm(FACE_CHECK_URL)
            .add("image", image)
            .add("type",1)
            .asResponse<String>()
            .bind(requireView().lifecycleProvider())
            .subscribe(
                { onImageCheckPassed(faceFile, it) },
                { onUploadError(faceFile, it) }
            )
    }

    private fun onImageCheckPassed(file: File, token: String) {
        val view = requireView()
        view.dismissDialog()
        view.showResult(token, file)
    }

    /**
     * An error whose code is 200 is still handled as a pass, and showResult is called with a null
     * token; any other code shows the message.
     */
    private fun onUploadError(file: File, throwable: Throwable) {
        val view = requireView()
        view.dismissDialog()
        if (errorCode(throwable) == 200) {
            requireView().showResult(null, file)
        } else {
            view.showMessage(errorMsg(throwable))
            view.showLoading()
        }
    }

    /**
     * Asks the server for the QPS popup content, passing the current failures_total; if that
     * request fails, the error popup is shown instead.
     */
    private fun requestQpsPopup() {
        RequestBuilder.postForm(QPS_URL)
            .add("failures_total",curRetryTotalCount)
            .asResponse<String>()
            .bind(requireView().lifecycleProvider())
            .subscribe(
                { showQpsPopup(it) },
                { showErrorPopup(it) }
            )
    }

    private fun showQpsPopup(result:String) {
        requireView().dismissDialog()
        requireView().showTaskStatus(null)
        XPopup.Builder(requireView().activity)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(ChangeFaceQPSErrorXPopup(requireView().activity).apply {
                setQPSErrorImage(result)
                //第一次展示QPS提示，需要手动进行关闭
                setAutoDismiss(curRetryTotalCount != 1)
            }).show()

    }

    private fun showErrorPopup(throwable: Throwable) {
        requireView().dismissDialog()
        requireView().showTaskStatus(null)
        XPopup.Builder(requireView().activity)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(ChangeFaceErrorXPopup(requireView().activity).apply {
                setErrorMessage(errorMsg(throwable))
            }).show()

    }

    /**
     * Submits with the stored imageUrl and mVideoId. Errors re-enter handleSubmitResult, which can
     * call this method again.
     */
    private fun submitChangeFaceTask() {
        RequestBuilder.postForm(PC_SUBMIT_URL)
            .add("url",imageUrl)
            .add("video_id",mVideoId)
            .asResponse<String>()
            .bind(requireView().lifecycleProvider())
            .subscribe(
                { onSubmitTaskSuccess(it) },
                { onSubmitTaskError(it) }
            )
    }

    private fun onSubmitTaskSuccess(result: String) {
        requireView().dismissDialog()
        // The response body is decoded with ReversedStringCodec before it is parsed into
        // ChangeFaceTaskBean.
        val information =
            BeanConverter.fromJson(ReversedStringCodec.decodeReversed(result),ChangeFaceTaskBean::class.java)
        requireView().showTaskStatus(information)
    }

    private fun onSubmitTaskError(throwable: Throwable) {
        handleSubmitResult(errorCode(throwable),errorMsg(throwable))
    }

    /**
     * Resets the escalation counter, so the next QPS request starts from a low failures_total.
     */
    override fun cancelTask(){
        curRetryTotalCount = 0
    }

    /**
     * Sends the biz token and image data for verification. The task-submit state is not touched.
     */
    override fun uploadFaceImage(bizToken: String, imageData: String, faceFile: File) {
        requireView().showInfo("正在验证是否本人")
        RequestBuilder.postForm(KUANG_SHI_URL)
            .add("token", bizToken)
            .add("image", imageData)
            .asResponse<String>()
            .bind(requireView().lifecycleProvider())
            .subscribe(
                { onVerifySuccess(faceFile, it) },
                { onVerifyError(it) }
            )
    }

    private fun onVerifySuccess(file: File, result: String) {
        val view = requireView()
        view.dismissDialog()
        view.showFacePreview(file)
    }

    private fun onVerifyError(throwable: Throwable) {
        val view = requireView()
        view.dismissDialog()
        view.showMessage(errorMsg(throwable))
        view.showLoading()
    }

    /**
     * Maps a submit or upload failure code to an action. Example with maxRetryCount = 2: the first
     * two -1 results resubmit, with retryCount at 1 and then 2. The third makes it 3, which is
     * over the limit, so curRetryTotalCount rises and the QPS popup is requested. retryCount is
     * not reset on that branch, so further -1 results go straight to the popup until
     * submitFaceTask resets it.
     */
    private fun handleSubmitResult(code:Int,message:String){
        when(code){
            -1 -> {
                //制作失败
                retryCount++
                LogUtils.d("当前重试次数$retryCount")
                if (retryCount > maxRetryCount) {
                    LogUtils.d("当前重试次数已达上限，制作失败")
                    // Holds failures_total at no more than 5.
                    if (curRetryTotalCount < 5){
                        curRetryTotalCount++
                    }
                    requestQpsPopup()
                } else {
                    LogUtils.d("制作失败，继续尝试制作")
                    submitChangeFaceTask()
                }
            }
            -2 -> {
                LogUtils.d("未检测到人脸，制作失败")
                requireView().dismissDialog()
                requireView().showTaskStatus(null)
                XPopup.Builder(requireView().activity)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(ChangeFaceFailedXPopup(requireView().activity))
                    .show()
            }
            else -> {
                LogUtils.d("制作接口报错")
                requireView().dismissDialog()
                requireView().showTaskStatus(null)
                val popup = ChangeFaceErrorXPopup(requireView().activity).apply {
                    setErrorMessage(message)
                }
                XPopup.Builder(requireView().activity)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(popup)
                    .show()
            }
        }
    }

    /**
     * Relative endpoint paths used by RequestBuilder.postForm.
     */
    companion object {
        private const val KUANG_SHI_URL = "/index/face/getKuangshiVerify"
        private const val FACE_CHECK_URL = "/index/face/getImageDetectionnew"
        private const val PC_SUBMIT_URL = "/index/face/submitFaceTaskSpecial"
        private const val QPS_URL = "/index/Index/qpsPopup"
    }
}
