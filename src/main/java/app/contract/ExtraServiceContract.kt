/*
 * Declares the extra-service view and presenter, covering member checks, unlock and purchase
 * state, video selection and upload, task handling, saving results and progress reports. The
 * presenter's calls take ids, URLs and integers, while each view callback receives a bean, an
 * integer progress or nothing.
 */
package app.contract

import mvp.MvpPresenter
import mvp.MvpView
import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.ExtraServiceUnlockStateBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean

class ExtraServiceContract {

    interface ExtraServiceView : MvpView {
        fun showLoading()
        fun showMemberInfo(bean: CheckMemberBean)
        fun showUnlockState(state: ExtraServiceUnlockStateBean)
        fun showBuyState(state: ReloadingExtraServiceBuyStateBean)
        @Throws(NoSuchMethodException::class)
        override fun showError(message: String)
        fun startDownload()
        fun onProgress(progress: Int)
        fun showTaskStarted()
        fun showTaskDone()
        fun showVideoSelected()
        fun showUnlocked()
        fun showBuyStateChanged(state: ReloadingExtraServiceBuyStateBean)
        fun showVideoInfo(bean: ChangeFaceVideoExtraServicePopupVideoBean)
        fun showVideoPopup(bean: ChangeFaceVideoExtraServicePopupVideoBean)
        fun showMemberCheckResult(bean: CheckMemberBean)
    }


    interface ExtraServicePresenter : MvpPresenter<ExtraServiceView> {
        fun loadExtraServiceState()
        fun selectVideo(path: String?)
        fun uploadVideo(videoId: Long, url: String?, type: Int)
        fun queryTask(taskId: Long)
        /**
         * Task ids differ in type here: cancelTask takes a nullable String, whereas queryTask and
         * deleteTask take a Long.
         */
        fun cancelTask(taskId: String?)
        fun deleteTask(taskId: Long)
        fun saveResult(videoId: String?, url: String?)
        fun refreshBuyState()
        fun buyExtraService()
        fun checkMember()
        fun unlockExtraService()
        fun reportProgress(progress: Int, duration: Int, url: String?)
    }
}
