/*
 * Mirrors DownloadContract with file-named methods. requestFile and removeFile go by URL, and
 * removeFile accepts null; retry, pause and resume go by a Long file id, and the view gets start,
 * progress and outcome callbacks.
 */
package app.contract

import mvp.MvpPresenter
import mvp.MvpView

class FileDownloadContract {
    interface FileDownloadView : MvpView {
        fun startDownload()
        fun onFileStart()
        fun onProgress(progress: Int)
        fun onFileSaved()
        fun onFilePaused()
        fun onFileFailed()
        fun onFileCanceled()
    }

    interface FileDownloadPresenter : MvpPresenter<FileDownloadView> {
        fun requestFile(url: String)
        fun storeFile(path: String, fileName: String)
        fun retryFile(fileId: Long, url: String)
        fun removeFile(url: String?)
        fun pauseFile(fileId: Long)
        fun resumeFile(fileId: Long)
    }
}
