/*
 * Defines the download view and presenter. download and cancelDownload select work by URL, and
 * cancelDownload accepts null, while retry, pause and resume use a Long task id; the view gets
 * start, integer progress and one callback per outcome.
 */
package app.contract

import mvp.MvpPresenter
import mvp.MvpView

class DownloadContract {
    interface DownloadView : MvpView {
        fun startDownload()
        fun onDownloadStart()
        fun onProgress(progress: Int)
        fun onDownloadSuccess()
        fun onDownloadPaused()
        fun onDownloadFailed()
        fun onDownloadCanceled()
    }

    interface DownloadPresenter : MvpPresenter<DownloadView> {
        fun download(url: String)
        fun saveFile(path: String, fileName: String)
        fun retryDownload(taskId: Long, url: String)
        fun cancelDownload(url: String?)
        fun pauseDownload(taskId: Long)
        fun resumeDownload(taskId: Long)
    }
}
