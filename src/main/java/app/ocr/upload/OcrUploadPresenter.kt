/*
 * Sends images for text recognition and hands the parsed OcrResultBean, or null on failure, to the
 * recognition view. recognizeFile posts the local file directly, while uploadAndRecognize first
 * uploads it through OssUploader and then posts the returned URL to a second endpoint. Both
 * requests are bound to the view's lifecycle provider, and a parsed error code of 502 is reported
 * to the view as an expired session.
 */
package app.ocr.upload

import rxhttp.wrapper.param.asResponse
import app.network.ThrowableParser.parseCode
import app.network.ThrowableParser.parseMessage
import app.settings.OssUploader
import com.blankj.utilcode.util.LogUtils
import com.elvivan.picedit.bean.OcrResultBean
import app.http.ApiClient
import java.io.File
import javax.inject.Inject
import mvp.BasePresenter
import recognition.RecognitionContract
import app.rx.RxUtils
import toast.ToastUtils2

class OcrUploadPresenter @Inject constructor() : BasePresenter<RecognitionContract.RecognitionView>(),
    RecognitionContract.RecognitionPresenter {
    override fun recognizeFile(filePath: String) {
        val response = ApiClient.request("/index/wangyi/ocrapi")
            .addFile("image[]", File(filePath))
            .asResponse(OcrResultBean::class.java)

        // The subscription is tied to the view's lifecycle provider, and the error path still
        // calls showResult(null), so a failed request reaches the view with null.
        RxUtils.bindLifecycle(response, view.lifecycleProvider)
            .subscribe({ bean ->
                LogUtils.dTag("这里到底什么鬼","1111","=====")
                view.showResult(bean)
            }, { throwable ->
                LogUtils.dTag("这里到底什么鬼","2222",parseMessage(throwable),parseCode(throwable));
                ToastUtils2.show(parseMessage(throwable))
                view.showResult(null)
                if (parseCode(throwable) == 502) {
                    view.onSessionExpired()
                }
            })
    }

    override fun uploadAndRecognize(path: String) {
        OssUploader.getInstance().uploadScanWhenReady(path, object : OssUploader.UploadCallback {
            override fun onStart() {}
            override fun onSuccess(url: String) {
                LogUtils.dTag("这里又出什么要盒子","oss上传url_1111",url);
                val response = ApiClient.request("/index/face/GeneralHandwritingOCR")
                    .add("url", url)
                    .asResponse(OcrResultBean::class.java)

                RxUtils.bindLifecycle(response, view.lifecycleProvider)
                    .subscribe({ bean ->
                        LogUtils.dTag("这里又出什么要盒子","成功的",url);
                        view.showResult(bean)
                    }, { throwable ->
                        ToastUtils2.show(parseMessage(throwable))
                        view.showResult(null)
                        if (parseCode(throwable) == 502) {
                            view.onSessionExpired()
                        }
                    })
            }

            override fun onProgress(currentSize: Long, totalSize: Long) {}

            // Upload failures show a fixed toast and a null result but do not check for session
            // expiry, unlike the request errors above.
            override fun onFailed(message: String) {
                ToastUtils2.show("服务器处理失败~")
                view.showResult(null)
            }
        })
    }
}
