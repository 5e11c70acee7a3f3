package app.contract

import mvp.MvpPresenter
import mvp.MvpView
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean

class ListContract {
    interface ListView : MvpView {
        fun showItems(totalCount: Int, items: List<ReloadingMultitypeBean>, hasMore: Boolean, reset: Boolean)
        /**
         * pageBean may be null, so showPage implementations must handle that.
         */
        fun showPage(pageBean: BasePagingBean<ReloadingMultitypeBean>?)
    }

    interface ListPresenter : MvpPresenter<ListView> {
        fun loadPage(userId: Int, page: Long, contentType: Int)
        /**
         * The argument order differs from loadPage: refreshFlag comes before page.
         */
        fun reloadPage(userId: Int, refreshFlag: Long, page: Long)
    }
}
