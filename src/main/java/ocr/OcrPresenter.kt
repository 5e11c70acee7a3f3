/*
 * Sends a file to OCR endpoints and reports each outcome to the view through showResult, passing
 * null on failure. ocrUpload first uploads the file with OssUploader and then posts the returned
 * URL as a form field, while ocrLocalFile posts the file itself in the form. Both requests pass
 * view.lifecycleProvider() to bind before subscribing. Request errors show a toast with errorMsg,
 * and an errorCode of 502 also calls view.onUnauthorized.
 */
package ocr

import javax.inject.Inject
import app.helper.OssUploader
import app.http.request.RequestBuilder
import app.network.errorCode
import app.network.errorMsg
import app.rx.bind
import toast.ToastUtils2
import com.blankj.utilcode.util.LogUtils
import com.elvivan.picedit.bean.OcrResultBean
import mvp.base.ProxyPresenter
import java.io.File

class OcrPresenter @Inject constructor() : ProxyPresenter<OcrContract.View>(),
    OcrContract.Presenter {

    /**
     * Upload start and progress are ignored, so the view hears nothing until the upload ends.
     */
    override fun ocrUpload(path: String) {
        OssUploader.getInstance().uploadWithAuth(path, object : OssUploader.UploadCallback {
            override fun onStart() {
            }

            override fun onProgress(uploadedSize: Long, totalSize: Long) {

            }

            override fun onSuccess(url: String) {
                LogUtils.dTag("这里又出什么要盒子","oss上传url_1111",url)
                RequestBuilder.postForm("/index/face/GeneralHandwritingOCR")
                    .addFormField("url", url)
                    .observableOf(OcrResultBean::class.java)
                    .bind(view.lifecycleProvider())
                    .subscribe({
                        LogUtils.dTag("这里又出什么要盒子","成功的",url)
                            view.showResult(it)
                    }, {

                        ToastUtils2.show(errorMsg(it))
                        view.showResult(null)
                        if (errorCode(it) == 502) {
                            view.onUnauthorized()
                        }
                    })
            }

            // An upload failure skips the OCR request entirely but still hands the view null, as a
            // request error does.
            override fun onFailed(message: String) {
                ToastUtils2.show("服务器处理失败~")
                view.showResult(null)
            }
        })
    }

    override fun ocrLocalFile(filePath: String) {
        // The file is posted as the form part image[], so no upload step comes before this
        // request.
        RequestBuilder.postForm("/index/wangyi/ocrapi")
            .addFile("image[]", File(filePath))
            .observableOf(OcrResultBean::class.java)
            .bind(view.lifecycleProvider())
            .subscribe({
                LogUtils.dTag("这里到底什么鬼","1111","=====")
                view.showResult(it)
            }, {
                LogUtils.dTag("这里到底什么鬼","2222",errorMsg(it),errorCode(it))
                ToastUtils2.show(errorMsg(it))
                view.showResult(null)
                if (errorCode(it) == 502) {
                    view.onUnauthorized()
                }
            })
    }
}
