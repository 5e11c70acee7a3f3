/*
 * Declares the recommend view and presenter for a paged list of multitype beans, plus video tasks,
 * buy state and video popups. The presenter's calls mix nullable String ids with Long task ids,
 * and the view receives list data either as separate items with count and flags through showItems
 * or as one nullable paging bean through showPage.
 */
package app.contract

import mvp.MvpPresenter
import mvp.MvpView
import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.RecommendVideoBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean

class RecommendContract {

    interface RecommendView : MvpView {
        fun showRecommendLoading()
        fun showItems(totalCount: Int, items: List<ReloadingMultitypeBean>, hasMore: Boolean, reset: Boolean)
        fun showVideo(bean: RecommendVideoBean)
        fun showBuyState(bean: ReloadingExtraServiceBuyStateBean)
        fun showPage(pageBean: BasePagingBean<ReloadingMultitypeBean>?)
        fun showEmpty()
        @Throws(NoSuchMethodException::class)
        override fun showError(message: String)
        fun showComplete()
        fun startDownload()
        fun onProgress(progress: Int)
        fun showVideoInfo(bean: ChangeFaceVideoExtraServicePopupVideoBean)
        fun showBuyStateChanged(bean: ReloadingExtraServiceBuyStateBean)
        fun showVideoPopup(bean: ChangeFaceVideoExtraServicePopupVideoBean)
    }

    interface RecommendPresenter : MvpPresenter<RecommendView> {
        fun loadRecommend()
        fun submitTask(refreshFlag: Long, signature: String?, contentType: Int)
        fun selectItem(videoId: String?)
        fun reportView(videoId: Long, durationSeconds: Int, userId: Long, action: Int)
        fun saveItem(videoId: String?, url: String?)
        /**
         * cancelItem takes a nullable String task id, whereas queryItem, deleteItem and
         * updateRating take a Long.
         */
        fun cancelItem(taskId: String?)
        fun refreshList()
        fun queryItem(taskId: Long)
        fun deleteItem(taskId: Long)
        fun updateRating(taskId: Long, rating: Int, action: Int)
        fun loadMore()
    }
}
