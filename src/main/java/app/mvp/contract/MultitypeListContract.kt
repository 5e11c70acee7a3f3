/*
 * MVP contract for a paged, multi-type list: the Presenter loads by a start and end time or by
 * page index, and View2 receives a raw BasePagingBean page or a typed ReloadingMultitypeBean list.
 */
package app.mvp.contract

import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

/**
 * MVP 契约：多类型分页列表。
 */
class MultitypeListContract {
    interface Presenter : MvpPresenter<View2> {
        fun loadRange(startTime: Long, endTime: Long)
        fun loadPageIndex(pageIndex: Int)
    }

    interface View2 : MvpView {
        /**
         * Both the page and its ReloadingBean items may be null.
         */
        fun showPagingResult(page: BasePagingBean<ReloadingBean?>?)
        fun showMultitypeList(
            showType: Int,
            list: MutableList<ReloadingMultitypeBean>,
            isLast: Boolean,
            isLoadAll: Boolean
        )
    }
}
