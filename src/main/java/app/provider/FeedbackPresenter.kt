/*
 * Handles the feedback flow: uploadPhoto sends a local image through OssUploader and passes the
 * returned URL to the view, and submit posts the question text, image URL and type to the
 * problem_feedback save endpoint. Both methods report back through the injected view and hide its
 * loading indicator in every callback. Upload callbacks are moved to the UI thread before they
 * touch the view, and the submit request is bound to the view's lifecycle provider.
 */
package app.provider

import com.blankj.utilcode.util.ThreadUtils
import app.ocr.contract.OcrContracts
import com.blankj.utilcode.util.FileUtils
import app.http.ApiClient
import app.helper.OssUploader
import app.rx.bindLifecycle
import javax.inject.Inject
import mvp.BasePresenter
import app.network.ResponseConverter
import app.network.errorMsg
import toast.ToastUtils2 as ToastUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 意见反馈 Presenter
 */
class FeedbackPresenter @Inject constructor() : BasePresenter<OcrContracts.OcrViewContract>(), OcrContracts.OcrPresenterContract {

    override fun uploadPhoto(file: String?) {
        // A null, empty or missing path ends here with a toast, before the loading indicator is
        // shown, so there is nothing to hide.
        if (file.isNullOrEmpty() || !FileUtils.isFileExists(file)) {
            ToastUtils.showShort("图片路径异常，请稍后重试")
            return
        }

        view.showLoading("")
        // Each outcome is posted to the UI thread through ThreadUtils before the view is touched,
        // and start and progress events are ignored.
        OssUploader.getInstance().uploadWithAuth(file, object : OssUploader.UploadCallback {

            override fun onStart() {
            }

            override fun onProgress(total: Long, current: Long) {
            }

            override fun onFailed(error: String?) {
                ThreadUtils.runOnUiThread {
                    view.hideLoading()
                    // A null error message falls back to a generic upload-failure text.
                    view.showError(error ?: "上传图片失败")
                }
            }

            override fun onSuccess(url: String?) {
                ThreadUtils.runOnUiThread {
                    view.hideLoading()
                    view.onPhotoUploadSuccess(url)
                }
            }
        })
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun submit(question: String, url: String, type: String) {
        // The response is parsed as a String through ResponseConverter, and this method never
        // shows the loading indicator that its callbacks hide.
        ApiClient
            .post("index/problem_feedback/save")
            .add("question", question)
            .add("question_image", url)
            .add("type", type)
            .asParser(ResponseConverter<String>(typeOf<String>().javaType))
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.hideLoading()
                view.onSessionExpired()
            }, {
                view.hideLoading()
                view.showError(it.errorMsg())
            })
    }
}
