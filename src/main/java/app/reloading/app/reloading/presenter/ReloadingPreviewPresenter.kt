package app.reloading.presenter

import mvp.BasePresenter
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.llIII1iili1l1lli_2
import com.rxjava.rxlife.life
import contract.PreviewContract
import exception.NetworkException
import io.reactivex.rxjava3.functions.Consumer
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse
import app.settings.OssUploader

class ReloadingPreviewPresenter :
    BasePresenter<PreviewContract.View>() {

    /**
     * Once the upload finishes, sends the item id and the uploaded image URL to the server. The
     * view shows the URL returned by that second request.
     */
    class EffectPictureUploadCallback(
        private val id: Long,
        private val presenter: ReloadingPreviewPresenter
    ) : OssUploader.UploadCallback {

        override fun onStart() {
        }

        override fun onSuccess(url: String) {
            llIII1iili1l1lli_2.iiIliIii111ii(url)
            RxHttp.IIiliIiilI("/index/quavedex/useSpecialInterface")
                .add("id", id)
                .add("image", url)
                .asResponse<String>()
                .life(presenter.rxView.rxLifecycle)
                .subscribe(
                    StringUrlConsumer(presenter),
                    ThrowableConsumer(presenter)
                )
        }

        override fun onProgress(progress: Long, total: Long) {
        }

        override fun onFailed(message: String) {
            // The view update is posted to the UI thread because the callback is not assumed to
            // run on it.
            ThreadUtils.runOnUiThread {
                presenter.rxView.showMakeFailed()
            }
        }

        private class StringUrlConsumer(
            private val presenter: ReloadingPreviewPresenter
        ) : Consumer<String> {

            override fun accept(url: String) {
                val view = presenter.rxView
                view.hideLoading()
                view.showEffectPicture(url)
            }

        }

        private class ThrowableConsumer(
            private val presenter: ReloadingPreviewPresenter
        ) : Consumer<Throwable> {
            override fun accept(it: Throwable) {
                val view = presenter.rxView
                view.hideLoading()
                // Only a NetworkException shows the network error. Every other failure shows the
                // generic make-failed state.
                if (it is NetworkException) {
                    view.showNetworkError()
                } else {
                    view.showMakeFailed()
                }
            }
        }
    }
}
