/*
 * Runs the face-swap flow for a view by uploading local files through OssUploader and then calling
 * the face endpoints with the returned URL. A photo upload goes to a compliance check, and a video
 * material upload is followed by a task submission. The uploaded URL and video id are kept in
 * fields so the task can be resubmitted on retries. Submission errors are routed by code through
 * handleMakeResult: -2 shows a no-face popup, -1 retries until the limit is passed and then asks
 * the server for a QPS popup image, and any other code shows an error popup. The retry and failure
 * counters are shared across these calls, and the failure counter persists between tasks until
 * resetFailureCount clears it.
 */
package app.collection.presenter

import app.http.ApiClient
import app.network.ResponseParser
import app.network.ThrowableParser
import app.settings.AppSettings
import app.settings.OssUploader
import app.settings.ReversedStringCodec
import app.util.FileHashUtils
import com.blankj.utilcode.util.GsonUtils
import app.rx.bindLifecycle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.widget.dialog.ChangeFaceErrorXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceFailedXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceQPSErrorXPopup
import com.lxj.xpopup.XPopup
import javax.inject.Inject
import mvp.BasePresenter
import mvp.contracts.ChangeFaceTaskContract
import rxhttp.wrapper.utils.javaTypeOf
import java.io.File

/**
 * 换脸任务的Presenter
 */
class ChangeFacePresenter @Inject constructor() : BasePresenter<ChangeFaceTaskContract.View2>(), ChangeFaceTaskContract.Presenter {

    /**
     * Read once when the presenter is constructed, so this instance keeps that limit for its
     * lifetime.
     */
    private val maxRetryCount = AppSettings.retryCount

    /**
     * Sent to the QPS endpoint as failures_total and used to decide whether that popup closes on
     * its own. It grows only when retries run out, stops at 5, and a new upload does not reset it.
     */
    private var failureCount = 1

    /**
     * Counts -1 results for the current submission. It is set back to 0 on each successful video
     * upload, so every upload gets the full retry budget.
     */
    private var retryCount: Int = 0
    /**
     * Written in the upload callback before submitFaceTask reads it, and every retry resends the
     * same stored value.
     */
    private var imageUrl: String? = null
    private var videoId = 0L

    /**
     * 重置报错弹窗计数
     */
    override fun resetFailureCount() {
        failureCount = 0
    }

    /**
     * 处理制作结果的特殊状态
     * @param code 制作结果的错误码
     * @param message 制作结果的错误信息
     */
    private fun handleMakeResult(code: Int, message: String?) {
        when (code) {
            -2 -> {
                // 视频中无人脸隐藏Loading框弹窗提示
                LogUtils.d("未检测到人脸，制作失败")
                // The loading state is cleared and the view gets a null task before the popup
                // appears, so no result is shown behind it.
                getView().hideLoading()
                getView().showTask(null)
                XPopup.Builder(getView().activity)
                    .isDestroyOnDismiss(true) // 销毁弹窗
                    .hasShadowBg(false) // 遮罩背景
                    .dismissOnTouchOutside(false) // 点击空白区域关闭弹窗
                    .asCustom(ChangeFaceFailedXPopup(getView().activity))
                    .show()
            }

            -1 -> {
                // 制作失败时重试，超过重试上限后获取QPS弹窗
                LogUtils.d("当前重试次数" + ++retryCount)
                // With maxRetryCount 3, the first three -1 results resubmit with retryCount at 1,
                // 2 and 3. The fourth raises it to 4, which exceeds 3, so checkQpsLimit runs
                // instead.
                if (retryCount > maxRetryCount) {
                    LogUtils.d("当前重试次数已达上限，制作失败")
                    // This caps the counter: from 4 it becomes 5, and at 5 it stays at 5.
                    if (failureCount < 5)
                        failureCount++
                    checkQpsLimit()
                } else {
                    LogUtils.d("制作失败，继续尝试制作")
                    submitFaceTask()
                }
            }

            else -> {
                // Covers every code other than -1 and -2, including the -3 passed on upload
                // failure. A null message is shown as an empty string.
                LogUtils.d("制作接口报错")
                getView().hideLoading()
                getView().showTask(null)
                val popupView = ChangeFaceErrorXPopup(getView().activity)
                popupView.setErrorMessage(message ?: "")
                XPopup.Builder(getView().activity)
                    .isDestroyOnDismiss(true) // 销毁弹窗
                    .hasShadowBg(false) // 遮罩背景
                    .dismissOnTouchOutside(false) // 点击空白区域关闭弹窗
                    .asCustom(popupView)
                    .show()
            }
        }
    }

    /**
     * 上传素材后提交换脸任务
     */
    override fun uploadVideo(lcFile: File?, videoId: Long) {
        // An invalid file returns here with an error and a dismiss, so the !! below runs only
        // after isValid accepted the file.
        if (!FileHashUtils.isValid(lcFile)) {
            getView().showError("素材有误，请确认后重新上传")
            getView().dismiss()
            return
        }

        // 开始上传文件
        OssUploader.getInstance().uploadScanWhenReady(lcFile!!.absolutePath, object : OssUploader.UploadCallback {
            override fun onStart() {
                getView().showLoading("制作中")
            }

            override fun onProgress(current: Long, total: Long) {}
            override fun onSuccess(url: String) {
                // The body is posted to the UI thread, so the field writes and the start of
                // submission happen there, in this order.
                ThreadUtils.runOnUiThread {
                    // 重置重试次数
                    retryCount = 0
                    // 设置图片地址和视频id
                    this@ChangeFacePresenter.imageUrl = url
                    this@ChangeFacePresenter.videoId = videoId
                    // 开始制作任务
                    this@ChangeFacePresenter.submitFaceTask()
                }
            }

            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    getView().hideLoading()
                    // Code -3 falls into the else branch of handleMakeResult, which shows this
                    // upload message in an error popup.
                    handleMakeResult(-3, "图片上传失败，请稍后再试")
                }
            }
        })
    }

    /**
     * 验证是否本人
     */
    override fun verifyFace(bizToken: String, imageData: String, faceFile: File) {
        getView().showLoading("正在验证是否本人")
        // The success handler ignores the response body: reaching it counts as verified, and the
        // view receives the original faceFile. On error the view shows the parsed message and is
        // dismissed.
        ApiClient.post("/index/face/getKuangshiVerify")
            .add("token", bizToken)
            .add("image", imageData)
            .asParser(ResponseParser<String>(javaTypeOf<String>()))
            .bindLifecycle(getView().lifecycleProvider())
            .subscribe({
                getView().hideLoading()
                getView().showFaceFile(faceFile)
            }) {
                getView().hideLoading()
                getView().showError(ThrowableParser.getMessage(it))
                getView().dismiss()
            }
    }

    /**
     * 提交人脸订单信息
     */
    private fun submitFaceTask() {
        // Subscribes through bindLifecycle with the view's lifecycle provider. Errors carry their
        // parsed code and message into handleMakeResult.
        ApiClient.post("/index/face/submitFaceTaskSpecial")
            .add("url", this@ChangeFacePresenter.imageUrl)
            .add("video_id", this@ChangeFacePresenter.videoId)
            .asParser(ResponseParser<String>(javaTypeOf<String>()))
            .bindLifecycle(getView().lifecycleProvider())
            .subscribe({ json ->
                getView().hideLoading()
                // The response string goes through ReversedStringCodec.decodeReversed before Gson
                // parses it into ChangeFaceTaskBean.
                val task = GsonUtils.fromJson(
                    ReversedStringCodec.decodeReversed(json),
                    ChangeFaceTaskBean::class.java
                )
                getView().showTask(task)
            }) { err ->
                handleMakeResult(ThrowableParser.getErrorCode(err), ThrowableParser.getMessage(err))
            }
    }

    /**
     * 上传制作的照片到oss
     */
    override fun uploadImage(lcFile: File?) {
        // Unlike uploadVideo, an invalid file here shows the error without dismissing the view.
        if (!FileHashUtils.isValid(lcFile)) {
            getView().showError("素材有误，请确认后重新上传")
            return
        }

        // 开始上传文件
        OssUploader.getInstance().uploadScanWhenReady(lcFile!!.absolutePath, object : OssUploader.UploadCallback {
            override fun onStart() {
                // 提示用户正在进行合规性验证
                ThreadUtils.runOnUiThread { getView().showLoading("验证上传照片的合规性") }
            }

            override fun onProgress(current: Long, total: Long) {
            }

            // Hands the uploaded URL to the compliance check together with the local file, which
            // the view gets back once the check passes.
            override fun onSuccess(url: String) {
                verifyImageCompliance(url, lcFile)
            }

            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    getView().hideLoading()
                    handleMakeResult(-3, "图片上传失败，请稍后再试")
                }
            }
        })
    }

    /**
     * 获取QPS限制的提示图片并弹窗提示
     */
    private fun checkQpsLimit() {
        // The response string is used directly as the image shown in the QPS popup.
        ApiClient.post("/index/Index/qpsPopup")
            .add("failures_total", this@ChangeFacePresenter.failureCount)
            .asParser(ResponseParser<String>(javaTypeOf<String>()))
            .bindLifecycle(getView().lifecycleProvider())
            .subscribe({ image ->
                getView().hideLoading()
                // 隐藏Loading框弹窗提示
                getView().showTask(null)
                val popupBuilder = XPopup.Builder(getView().activity)
                    .isDestroyOnDismiss(true) // 销毁弹窗
                    .hasShadowBg(false) // 遮罩背景
                    .dismissOnTouchOutside(false) // 点击空白区域关闭弹窗
                // With failureCount at 1 the popup stays open until the user closes it. Any other
                // value lets it close on its own.
                val popupView = ChangeFaceQPSErrorXPopup(getView().activity)
                popupView.setQPSErrorImage(image)

                // 失败计数为1时弹窗不自动关闭
                popupView.setAutoDismiss(this.failureCount != 1)

                popupBuilder.asCustom(popupView)
                    .show()
            }) { err ->
                getView().hideLoading()
                // 隐藏Loading框弹窗提示
                getView().showTask(null)
                val popupBuilder = XPopup.Builder(getView().activity)
                    .isDestroyOnDismiss(true) // 销毁弹窗
                    .hasShadowBg(false) // 遮罩背景
                    .dismissOnTouchOutside(false) // 点击空白区域关闭弹窗
                // If the QPS request itself fails, an error popup with the parsed message is shown
                // instead.
                val popupView = ChangeFaceErrorXPopup(getView().activity)
                popupView.setErrorMessage(ThrowableParser.getMessage(err))
                popupBuilder.asCustom(popupView)
                    .show()
            }
    }

    /**
     * 校验素材合规性
     */
    private fun verifyImageCompliance(image: String, lcFile: File) {
        // Logs the uploaded URL before it is sent for detection with type 1.
        LogUtils.d(image)
        ApiClient.post("/index/face/getImageDetectionnew")
            .add("image", image)
            .add("type", 1)
            .asParser(ResponseParser<String>(javaTypeOf<String>()))
            .bindLifecycle(getView().lifecycleProvider())
            .subscribe({ bean ->
                getView().hideLoading()
                // 通知界面素材校验通过
                getView().onImageVerified(bean, lcFile)
            }) { err ->
                getView().hideLoading()
                // An error carrying code 200 is treated as a pass with a null result. Any other
                // code shows the message and dismisses the view.
                if (ThrowableParser.getErrorCode(err) == 200) {
                    getView().onImageVerified(null, lcFile)
                } else {
                    getView().showError(ThrowableParser.getMessage(err))
                    getView().dismiss()
                }
            }
    }

}
