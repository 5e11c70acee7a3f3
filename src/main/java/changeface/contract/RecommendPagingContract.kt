/*
 * Pairs a recommend-paging presenter, which loads by cursor and version or by type and page, with
 * a view that receives either a nullable page bean or a cursor-tagged item list.
 */
package changeface.contract

import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.ReloadingRecommendMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class RecommendPagingContract {

    interface Presenter: MvpPresenter<View2> {
        fun loadRecommendPage(cursor: Int, version: Long)
        fun loadRecommendByType(type: Int, page: Int)
    }

    interface View2: MvpView {
        /**
         * The page bean holds ReloadingRecommendMultitypeBean while showItems takes
         * ReloadingMultitypeBean, so the two callbacks carry different element types.
         */
        fun showRecommendPage(data: BasePagingBean<ReloadingRecommendMultitypeBean>?)
        fun showItems(cursor: Int, items: MutableList<ReloadingMultitypeBean>, append: Boolean, appendNo: Boolean)
    }
}
