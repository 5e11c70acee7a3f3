/*
 * Pairs a presenter for download, cancel, file check and Long-keyed progress calls with a view
 * that ends each attempt through onFailed, onFinished or onCancelled.
 */
package changeface.contract

import mvp.base.MvpPresenter
import mvp.base.MvpView

class ProgressContract {

    interface Presenter: MvpPresenter<View2> {
        fun downloadFile(url: String)
        /**
         * cancelDownload is the only presenter call here that takes a nullable argument.
         */
        fun cancelDownload(postId: String?)
        fun checkFile(url: String, path: String)
        fun queryProgress(stepStart: Long)
        fun retryDownload(step: Long)
        fun reportProgress(stepStart: Long, stepEnd: String)
    }

    interface View2: MvpView {
        fun showLoading()
        fun hideLoading()
        fun onProgress(progress: Int)
        fun startDownload()
        fun onFailed()
        fun onFinished()
        fun onCancelled()
    }
}
