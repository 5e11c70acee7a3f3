/*
 * Pairs a video presenter with its view. The presenter takes detail, recommend, buy-state,
 * extra-service, download, save and refresh requests. The view receives paged items, popups, buy
 * and unlock states, download progress and a video URL. showBuyState and showUnlockState take the
 * same ReloadingExtraServiceBuyStateBean type.
 */
package changeface.contract

import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.RecommendVideoBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class ChangeFaceVideoContract {

    interface Presenter: MvpPresenter<View2> {
        fun loadVideoDetail(type: Long, version: Int, startTime: Long, endTime: Int)
        fun loadRecommend(type: Long, version: Int, size: Int)
        fun loadBuyState(videoId: Long)
        fun downloadVideo(url: String?)
        fun deleteVideo(path: String?)
        fun checkVideo(url: String?, path: String?)
        fun retryLoad()
        fun refresh()
        fun loadExtraService(videoId: Long)
        fun unlockExtraService()
        fun saveVideo(type: Long, version: String?, channel: Int)
    }

    interface View2: MvpView {
        /**
         * The page may be null, so the view must handle a call that carries no data.
         */
        fun showVideoPage(data: BasePagingBean<ReloadingMultitypeBean>?)
        fun showExtraServicePopup(data: ChangeFaceVideoExtraServicePopupVideoBean)
        fun showBuyState(data: ReloadingExtraServiceBuyStateBean)
        fun showLoading()
        fun hideLoading()
        fun onProgress(progress: Int)
        fun startDownload()
        /**
         * Takes a cursor and a non-null mutable list together with append and appendNo flags, the
         * same shape as the showItems callbacks in the paging contracts.
         */
        fun showItems(
            cursor: Int,
            items: MutableList<ReloadingMultitypeBean>,
            append: Boolean,
            appendNo: Boolean
        )
        fun onFinished()
        fun showUnlockState(data: ReloadingExtraServiceBuyStateBean)
        fun showRecommendVideo(data: RecommendVideoBean)
        fun showPopupVideo(data: ChangeFaceVideoExtraServicePopupVideoBean)
        @Throws(NoSuchMethodException::class)
        fun showVideoUrl(url: String)
    }
}
