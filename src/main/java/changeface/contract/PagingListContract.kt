/*
 * Pairs a paging presenter, which loads items by cursor or by page with Long type parameters, with
 * a view that takes either a whole nullable page bean or a cursor-tagged item list.
 */
package changeface.contract

import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class PagingListContract {

    interface Presenter: MvpPresenter<View2> {
        fun loadPageItems(cursor: Int, type: Long, version: Long)
        fun loadNextPage(page: Int, type: Long, size: Int)
    }

    interface View2: MvpView {
        fun showPage(bean: BasePagingBean<ReloadingMultitypeBean>?)
        fun showItems(
            cursor: Int,
            items: MutableList<ReloadingMultitypeBean>,
            append: Boolean,
            appendNo: Boolean
        )
    }
}
