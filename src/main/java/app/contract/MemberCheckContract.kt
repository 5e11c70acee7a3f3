/*
 * Declares the member-check view and presenter. The presenter sends, checks and submits a code and
 * verifies a phone, all with nullable strings, while the view also gets download progress and, on
 * success, the saved path and file name.
 */
package app.contract

import mvp.MvpPresenter
import mvp.MvpView
import com.elvivan.module.common.bean.CheckMemberBean

class MemberCheckContract {

    interface MemberCheckView : MvpView {
        fun showMemberInfo(bean: CheckMemberBean)
        fun showSubmitSuccess()
        fun showSubmitFailed()
        fun showCountdown()
        fun startDownload()
        fun onProgress(progress: Int)
        fun onDownloadSuccess(path: String, fileName: String)
    }

    interface MemberCheckPresenter : MvpPresenter<MemberCheckView> {
        fun loadMemberState()
        fun submitCode(code: String?, phone: String?)
        fun checkCode(code: String?)
        fun sendCode(phone: String?)
        fun verifyPhone(phone: String?)
    }
}
