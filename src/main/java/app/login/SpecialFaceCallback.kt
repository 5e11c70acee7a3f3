/*
 * Receives upload events and, once an image upload succeeds, registers the uploaded image URL with
 * the server under the given id. The task id string returned by the server goes to the presenter's
 * view, and start and progress events are ignored. After the server request, the dialog is
 * dismissed whether the request succeeds or fails. A failure then shows either the empty state or
 * the refreshing state.
 */
package app.login

import app.helper.OssUploader
import app.http.request.RequestBuilder
import app.network.ResponseConverter
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import exception.NoDataException
import io.reactivex.rxjava3.core.Observable
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import lifecycle.RxLifecycle

class SpecialFaceCallback(private val id: Long, private val presenter: ChangeFacePresenter) :
    OssUploader.UploadCallback {
    override fun onStart() {

    }

    override fun onProgress(currentSize: Long, totalSize: Long) {

    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onSuccess(url: String) {
        LogUtils.d(url)
        val type = typeOf<String>().javaType
        val observable: Observable<String> =
            RequestBuilder.postForm("/index/quavedex/useSpecialInterface")
                .add("id", id)
                .add("image", url)
                .asParser(ResponseConverter<String>(type))
        RxLifecycle.bindToLifecycle(observable, presenter.requireView().lifecycleOwner())
            .subscribe({ s: String ->
                presenter.requireView().dismissDialog()
                presenter.requireView().showTaskId(s)
            }) { throwable: Throwable? ->
                presenter.requireView().dismissDialog()
                // Only a NoDataException leads to the empty state. Any other error, including a
                // null throwable, falls back to showRefreshing.
                if (throwable is NoDataException) {
                    presenter.requireView().showEmptyState()
                } else {
                    presenter.requireView().showRefreshing()
                }
            }
    }

    override fun onFailed(message: String) {
        // runOnUiThread makes the view call run on the main thread, whatever thread reports the
        // upload failure.
        ThreadUtils.runOnUiThread(Runnable { presenter.requireView().showRefreshing() })
    }
}
