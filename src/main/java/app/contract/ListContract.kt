/*
 * Declares a paged list view and presenter built on the mvp.base MvpView and MvpPresenter, not the
 * mvp package ones that the other contracts import.
 */
package app.contract

import mvp.base.MvpPresenter
import mvp.base.MvpView
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean

class ListContract {
    interface ListView : MvpView {
        fun showItems(totalCount: Int, items: List<ReloadingMultitypeBean>, hasMore: Boolean, reset: Boolean)
        fun showPage(pageBean: BasePagingBean<ReloadingMultitypeBean>?)
    }

    interface ListPresenter : MvpPresenter<ListView> {
        fun loadPage(type: Int, cid: Long, id: Long)

        /**
         * Unlike loadPage, whose third argument is a Long id, this takes an Int page.
         */
        fun loadVideoPage(type: Int, cid: Long, page: Int)
    }
}
