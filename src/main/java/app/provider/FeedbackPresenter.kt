package app.provider

import com.blankj.utilcode.util.i1iiiI1Ii111IiI_2
import app.ocr.contract.OcrContracts
import files.isFileExists
import app.helper.OssUploader
import app.http.request.HttpRequest
import app.rx.bindLifecycle
import javax.inject.Inject
import mvp.BasePresenter
import app.network.ResponseConverter
import network.errorMsg
import toast.ToastUtils2 as ToastUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 意见反馈 Presenter
 */
class FeedbackPresenter @Inject constructor() : BasePresenter<OcrContracts.OcrViewContract>(), OcrContracts.OcrPresenterContract {

    override fun uploadPhoto(file: String?) {
        // Null, empty or missing paths stop here with a toast, so no loading state is shown and no
        // upload starts.
        if (file.isNullOrEmpty() || !file.isFileExists()) {
            ToastUtils.showShort("图片路径异常，请稍后重试")
            return
        }

        // Loading layout is shown before the upload; both callbacks restore the content layout, so
        // neither path leaves it stuck.
        view().setLoadingLayoutState("")
        OssUploader.getInstance().uploadFile(file, object : OssUploader.OnFileUploadListener {

            override fun onStart() {
            }

            override fun onProgress(total: Long, current: Long) {
            }

            // Upload callbacks may arrive off the caller's thread, so view updates are posted
            // through the wrapper before touching the view.
            override fun onFailed(error: String?) {
                i1iiiI1Ii111IiI_2.Iil1Il1iIllll111 {
                    view().setContentLayoutState()
                    // A null error from the uploader falls back to a fixed message, so the user
                    // always sees some text.
                    view().showError(error ?: "上传图片失败")
                }
            }

            override fun onSuccess(url: String?) {
                i1iiiI1Ii111IiI_2.Iil1Il1iIllll111 {
                    view().setContentLayoutState()
                    view().onPhotoUploadSuccess(url)
                }
            }
        })
    }

    /**
     * Needed for typeOf().javaType, which builds the converter's target type for a plain String
     * response.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun submit(question: String, url: String, type: String) {
        // The request is bound to the view's destroy event, so callbacks after destruction are
        // dropped instead of reaching a dead view.
        HttpRequest
            .newInstance("index/problem_feedback/save")
            .addRequestMapParameter("question", question)
            .addRequestMapParameter("question_image", url)
            .addRequestMapParameter("type", type)
            .observe(ResponseConverter<String>(typeOf<String>().javaType))
            .bindLifecycle(view().bindUntilEventDestroy())
            .subscribe({
                view().setContentLayoutState()
                view().onSessionExpired()
            }, {
                view().setContentLayoutState()
                view().showError(it.errorMsg())
            })
    }
}
