/*
 * Pairs a download presenter that takes nullable URLs and paths with a view that reports loading,
 * Int progress, start, errors and completion, plus a non-null member check.
 */
package changeface.contract

import com.elvivan.module.common.bean.CheckMemberBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class DownloadContract {

    interface Presenter: MvpPresenter<View2> {
        fun loadDownloadUrl(url: String?)
        fun cancelDownload()
        fun downloadFile(url: String?)
        fun saveFile(path: String?)
        fun checkFile(url: String?, path: String?)
    }

    interface View2: MvpView {
        fun showMemberCheck(data: CheckMemberBean)
        fun showLoading()
        fun hideLoading()
        fun onProgress(progress: Int)
        fun startDownload()
        /**
         * Errors arrive as two non-null strings, a tag and a message.
         */
        fun showError(tag: String, message: String)
        fun onDownloadFinished()
    }
}
