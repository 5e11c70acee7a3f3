/*
 * Pairs an extra-service presenter with its view. The presenter covers loading, status queries,
 * list refresh, unlock and payment. The view shows popups, buy, unlock and member-check results, a
 * pay dialog and a buy prompt. Unlock results come in two types: showUnlockState takes
 * ExtraServiceUnlockStateBean, while showUnlockedState takes ReloadingExtraServiceBuyStateBean.
 */
package changeface.contract

import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.ExtraServiceUnlockStateBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class ExtraServiceContract {

    interface Presenter: MvpPresenter<View2> {
        fun cancelRequest()
        fun loadBuyState(videoId: Long)
        fun loadExtraService(url: String?)
        fun cancelService(path: String?)
        fun checkService(url: String?, path: String?)
        fun queryServiceStatus(step: Int, stepId: Int, fromName: String?)
        fun retryServiceLoad()
        fun refreshService()
        fun loadServiceList()
        fun refreshList()
        fun unlockService(serviceId: Long)
        /**
         * orderId may be null, while serviceId and stateId are required primitives.
         */
        fun payService(serviceId: Long, orderId: String?, stateId: Int)
    }

    interface View2: MvpView {
        fun showLoading()
        fun hideLoading()
        fun onProgress(progress: Int)
        fun startDownload()
        fun showPopupCover(data: ChangeFaceVideoExtraServicePopupVideoBean)
        fun showBuyState(data: ReloadingExtraServiceBuyStateBean)
        fun showUnlockState(data: ExtraServiceUnlockStateBean)
        fun showPopupVideo(data: ChangeFaceVideoExtraServicePopupVideoBean)
        @Throws(NoSuchMethodException::class)
        fun showVideoUrl(videoUrl: String)
        fun showPayDialog()
        fun showUnlockedState(data: ReloadingExtraServiceBuyStateBean)
        fun showBuyPrompt()
        /**
         * showMemberCheck and showCheckResult share the same non-null CheckMemberBean parameter
         * type.
         */
        fun showMemberCheck(data: CheckMemberBean)
        fun showCheckResult(result: CheckMemberBean)
        fun onFinished()
    }
}
