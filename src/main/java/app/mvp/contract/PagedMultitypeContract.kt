/*
 * MVP contract for a paged multi-type list: the Presenter loads by a start and end time or by page
 * index, and View2 shows a typed ReloadingMultitypeBean list or a raw page.
 */
package app.mvp.contract

import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class PagedMultitypeContract {
    interface Presenter : MvpPresenter<View2> {
        fun loadRange(startTime: Long, endTime: Long)
        fun loadPageIndex(pageIndex: Int)
    }

    interface View2 : MvpView {
        fun showMultitypeList(
            showType: Int,
            list: MutableList<ReloadingMultitypeBean>,
            isLast: Boolean,
            isLoadAll: Boolean
        )

        /**
         * Both the page and its ReloadingBean items may be null.
         */
        fun showPage(page: BasePagingBean<ReloadingBean?>?)
    }
}
