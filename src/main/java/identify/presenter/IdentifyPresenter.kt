/*
 * Two independent asynchronous paths: uploadFile pushes a local file through the shared OSS
 * uploader singleton and reports the uploaded URL to the view, and identifyRoute posts a route and
 * image URL to the identify endpoint and reports the parsed result. On failure, both paths show a
 * message and then send a null result.
 */
package identify.presenter

import javax.inject.Inject
import app.helper.OssUploader
import app.http.request.RequestBuilder
import app.network.errorMsg
import com.elvivan.module.common.bean.IdentifyResultBean
import java.io.File
import mvp.base.ProxyPresenter
import app.rx.bindLifecycle

class IdentifyPresenter @Inject constructor() :
    ProxyPresenter<IdentifyContract.View2>(), IdentifyContract.Presenter {

    /**
     * Start and progress callbacks are ignored, so only completion or failure reaches the view.
     */
    override fun uploadFile(imgFile: File) {
        OssUploader.getInstance().uploadWithAuth(
            imgFile.absolutePath,
            object : OssUploader.UploadCallback {
                override fun onStart() {}
                override fun onProgress(currentSize: Long, totalSize: Long) {}
                // Success hands the URL to the view; a failure shows the error, then sends null
                // so the view can leave its waiting state.
                override fun onSuccess(imageUrl: String) {
                    view.showImageUrl(imageUrl)
                }

                override fun onFailed(error: String) {
                    view.showMessage(error)
                    view.showResult(null)
                }
            })
    }

    override fun identifyRoute(route: String, url: String) {
        //请求识别接口
        RequestBuilder.textCall("/index/face/identify")
            .add("route", route)
            .add("params[image]", url)
            .observableOf(IdentifyResultBean::class.java)
            .bindLifecycle(view.lifecycleOwner())
            .subscribe({
                view.showResult(it)
            }, {
                // Network or parse errors follow the same order as an upload failure: the message
                // first, then a null result.
                view.showMessage(it.errorMsg())
                view.showResult(null)
            })
    }


}
