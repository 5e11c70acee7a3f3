/*
 * Drives an upload-then-submit flow for a view that implements ChangeFaceContract.View2, where
 * each branch ends in a view update or a popup. A local file is uploaded through OssUploader, and
 * the returned URL is posted with a video id to create a task. On success, the task is shown. On
 * failure, the error code picks among retrying, a failure popup and an error popup. Separate paths
 * upload and screen a photo, and verify a face token. All of them report back through view calls
 * and the shared retry and failure counters.
 */
package face.remake

import app.http.ApiClient
import mvp.BasePresenter
import app.network.ThrowableParser
import app.rx.bindLifecycle
import app.settings.AppSettings
import app.settings.OssUploader
import app.settings.ReversedStringCodec
import app.util.FileHashUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.widget.dialog.ChangeFaceErrorXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceFailedXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceQPSErrorXPopup
import com.lxj.xpopup.XPopup
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import javax.inject.Inject
import mvp.contracts.ChangeFaceContract
import rxhttp.wrapper.param.asResponse

class RemakeWallPagerPresenter @Inject constructor() : BasePresenter<ChangeFaceContract.View2>(), ChangeFaceContract.Presenter {
    /**
     * 重试的最大次数,retryCount为已经重试次数
     */
    private val maxRetryCount = AppSettings.getMaxRetryCount();
    /**
     * Counts resubmissions after an upload. It is reset to 0 on each successful upload, so every
     * new upload gets the full maxRetryCount budget.
     */
    private var retryCount = 0;
    /**
     * The url and videoId are kept as fields so that submitFaceTask can be called again with no
     * arguments when handleCreateResult retries.
     */
    private var url: String? = null;
    private var videoId: Long = 0;
    /**
     * Sent as failures_total by showQpsPopup. It grows only when retries run out and never goes
     * past 5. When it equals 1, the QPS popup is not set to auto-dismiss.
     */
    private var failureCount = 1;

    override fun resetFailureCount() {
        this.failureCount = 0;
    }

    /**
     * An invalid file shows an error and a retry action without uploading. The upload result
     * callbacks are moved to the UI thread before they touch the view or the fields.
     */
    override fun uploadVideoFile(imageFile: File?, videoId: Long) {
        if (!FileHashUtils.isFileValid(imageFile)) {
            view.showError("素材有误，请确认后重新上传")
            view.showRetry()
            return
        }
        OssUploader.getInstance().uploadScanWhenReady(imageFile!!.absolutePath, object : OssUploader.UploadCallback {
            override fun onStart() {
                view.showLoading("制作中")
            }

            override fun onProgress(current: Long, total: Long) {}
            override fun onSuccess(url: String) {
                ThreadUtils.runOnUiThread {
                    // The counter and fields are set before submitFaceTask, because that method
                    // reads url and videoId from the fields.
                    retryCount = 0
                    this@RemakeWallPagerPresenter.url = url
                    this@RemakeWallPagerPresenter.videoId = videoId
                    submitFaceTask()
                }
            }

            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    view.hideLoading()
                    // The code -3 is not matched by a specific branch in handleCreateResult, so it
                    // ends in the generic error popup with this message.
                    this@RemakeWallPagerPresenter.handleCreateResult(-3, "图片上传失败，请稍后再试")
                }
            }
        })
    }

    /**
     * Posts the token and image data. The response body is ignored; success only hides loading and
     * shows faceFile, while any error shows its message and a retry action.
     */
    override fun verifyFaceIdentity(bizToken: String, imageData: String, faceFile: File) {
        view.showLoading("正在验证是否本人")
        ApiClient.post("/index/face/getKuangshiVerify")
            .add("token", bizToken)
            .add("image", imageData)
            .asResponse<String>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                Consumer<String> { t: String? ->
                    view.hideLoading()
                    view.showFaceFile(faceFile)
                },
                Consumer<Throwable> { throwable: Throwable ->
                    view.hideLoading()
                    view.showError(ThrowableParser.getErrorMessage(throwable))
                    view.showRetry()
                })
    }

    private fun submitFaceTask() {
        ApiClient.post("/index/face/submitFaceTaskSpecial")
            .add("url", url)
            .add("video_id", videoId)
            .asResponse<String>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                Consumer<String> { o: String ->
                    view.hideLoading()
                    // The response string goes through ReversedStringCodec before Gson parses it
                    // into a ChangeFaceTaskBean.
                    view.showTask(GsonUtils.fromJson(ReversedStringCodec.decodeReversed(o), ChangeFaceTaskBean::class.java))
                },
                Consumer<Throwable> { throwable: Throwable ->
                    this@RemakeWallPagerPresenter.handleCreateResult(ThrowableParser.getErrorCode(throwable), ThrowableParser.getErrorMessage(throwable));
                })
    }

    /**
     * Unlike uploadVideoFile, an invalid file here shows only the error, with no retry action. The
     * success callback calls detectImage directly rather than posting to the UI thread.
     */
    override fun uploadAndCheckImage(imageFile: File?) {
        if (!FileHashUtils.isFileValid(imageFile)) {
            view.showError("素材有误，请确认后重新上传")
            return
        }
        OssUploader.getInstance().uploadScanWhenReady(imageFile!!.absolutePath, object : OssUploader.UploadCallback {
            override fun onStart() {
                ThreadUtils.runOnUiThread { view.showLoading("验证上传照片的合规性") }
            }

            override fun onProgress(current: Long, total: Long) {}
            override fun onSuccess(url: String) {
                detectImage(url, imageFile)
            }

            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    view.hideLoading()
                    handleCreateResult(-3, "图片上传失败，请稍后再试")
                }
            }
        })
    }

    /**
     * Sends the uploaded URL with type fixed at 1. On success, the raw result string and the local
     * file are handed to the view.
     */
    private fun detectImage(url: String, imageFile: File) {
        LogUtils.i(url)
        ApiClient.post("/index/face/getImageDetectionnew")
            .add("image", url)
            .add("type", 1)
            .asResponse<String>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ result -> view.showImageResult(result, imageFile) })
            { t ->
                view.hideLoading();
                // An error that parses to code 200 is treated as a passed check, and the view gets
                // a null result instead of an error.
                val errorCode = ThrowableParser.getErrorCode(t);
                // 错误码为200时按检测通过处理
                if (errorCode == 200) {
                    view.showImageResult(null, imageFile);
                } else {
                    view.showError(ThrowableParser.getErrorMessage(t));
                    view.showRetry();
                }
            };

    }

    /**
     * Dispatches on the code: -2 shows the failure popup, -1 retries or escalates, and any other
     * code shows an error popup with desc, or an empty message when desc is null.
     */
    private fun handleCreateResult(resultCode: Int, desc: String?) {
        when (resultCode) {
            -2 -> {
                LogUtils.i("未检测到人脸，制作失败")
                view.hideLoading()
                view.showTask(null)
                XPopup.Builder(view.activity)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(false)
                    .hasShadowBg(false)
                    .asCustom(ChangeFaceFailedXPopup(view.activity))
                    .show()
            }

            -1 -> {
                // The counter is pre-incremented. With maxRetryCount 3, the -1 errors from the
                // first submission and the next three resubmissions bring it to 4, which exceeds
                // 3. That makes four submissions in all before the QPS popup. The loading view
                // stays up during retries.
                LogUtils.i("当前重试次数" + ++retryCount)
                if (retryCount > maxRetryCount) {
                    LogUtils.i("当前重试次数已达上限，制作失败")
                    // The cap keeps failures_total at most 5. For example, with a count of 5, no
                    // further increment happens.
                    if (failureCount < 5) {
                        failureCount += 1;
                    }
                    showQpsPopup()
                } else {
                    LogUtils.i("制作失败，继续尝试制作")
                    submitFaceTask()
                }
            }

            else -> {
                LogUtils.i("制作接口报错")
                view.hideLoading()
                view.showTask(null)
                val changeFaceErrorXPopup = ChangeFaceErrorXPopup(view.activity)
                changeFaceErrorXPopup.setErrorMessage(desc ?: "")
                XPopup.Builder(view.activity)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(false)
                    .hasShadowBg(false)
                    .asCustom(changeFaceErrorXPopup)
                    .show()
            }
        }
    }

    /**
     * Posts the current failure count. The success string is passed to the QPS popup as its image,
     * and loading is hidden only once a response or an error arrives.
     */
    private fun showQpsPopup() {
        ApiClient.post("/index/Index/qpsPopup")
            .add("failures_total", failureCount)
            .asResponse<String>()
            .bindLifecycle(view.lifecycleProvider)
            .subscribe(
                Consumer<String> { result: String ->
                    view.hideLoading()
                    view.showTask(null)
                    val popupBuilder = XPopup.Builder(view.activity)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(false)
                        .hasShadowBg(false)
                    val xPopup = ChangeFaceQPSErrorXPopup(view.activity)
                    xPopup.setQPSErrorImage(result)
                    xPopup.setAutoDismiss(failureCount != 1)
                    popupBuilder.asCustom(xPopup).show()
                },
                Consumer<Throwable> { t: Throwable ->
                    view.hideLoading()
                    view.showTask(null)
                    XPopup.Builder(view.activity)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(false)
                        .hasShadowBg(false)
                        .asCustom(ChangeFaceErrorXPopup(view.activity).apply {
                            setErrorMessage(ThrowableParser.getErrorMessage(t))
                        }).show()
                })
    }
}
