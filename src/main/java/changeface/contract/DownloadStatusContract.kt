/*
 * Pairs a presenter for file download, cancel, check and Long-keyed progress calls with a view
 * whose callbacks split the outcome into cancelled, finished and failed.
 */
package changeface.contract

import mvp.base.MvpPresenter
import mvp.base.MvpView

class DownloadStatusContract {

    interface Presenter: MvpPresenter<View2> {
        fun downloadFile(url: String)
        /**
         * Only cancelDownload accepts a null path; downloadFile and checkFile need non-null
         * strings.
         */
        fun cancelDownload(path: String?)
        fun checkFile(url: String, path: String)
        fun queryProgress(lang: Long)
        fun retryDownload(lang: Long)
        fun reportProgress(lang: Long, username: String)
    }

    interface View2: MvpView {
        fun showLoading()
        fun hideLoading()
        fun onProgress(progress: Int)
        fun startDownload()
        fun onCancelled()
        fun onFinished()
        fun onFailed()
    }
}
