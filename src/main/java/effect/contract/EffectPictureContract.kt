/*
 * Declares the view and presenter sides of the effect-picture screen as nested interfaces. The
 * presenter takes a local picture path, template or style ids and image URLs. Its results come
 * back only through View2 callbacks such as a picture URL, a task id, a task result or the member
 * status.
 */
package effect.contract

import bean.PhotoStyleResultBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.scan.bean.EffectPictureTaskResultBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class EffectPictureContract {
    interface View2 : MvpView {
        fun showPictureUrl(url: String)
        fun showEffectOption(result: PhotoStyleResultBean.ListBean)
        fun showTaskResult(result: EffectPictureTaskResultBean)
        fun showTaskId(taskId: String)
        fun showLoading()
        fun hideLoading()
        fun showMessage2(e: String)
        fun hideMessage()
        /**
         * member is nullable, so implementations must handle a missing member bean.
         */
        fun showMemberStatus(member: CheckMemberBean?)
        fun resetState()
    }


    interface Presenter : MvpPresenter<View2> {
        fun uploadPicture(localPicPath: String)
        fun previewEffect(templateId: String?, imageUrl: String?)
        fun submitTask(originalUrl: String?)
        fun generateEffect(onLineUrl: String?, templateId: String?)
        fun loadStyle(styleId: String?)
        fun checkMember(token: String?)
        fun selectStyle(styleId: String?)
    }
}
