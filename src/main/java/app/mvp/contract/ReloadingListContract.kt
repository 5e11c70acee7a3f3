/*
 * MVP contract for a reloading list: the Presenter loads by page number or by a start and end
 * time, and View2 shows a raw BasePagingBean page or a typed ReloadingMultitypeBean list.
 */
package app.mvp.contract

import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class ReloadingListContract {
    interface Presenter : MvpPresenter<View2> {
        fun loadPage(page: Int)
        fun loadReloadingList(
            startTime: Long,
            endTime: Long
        )
    }

    interface View2 : MvpView {
        fun showReloadingPage(page: BasePagingBean<ReloadingBean?>?)
        /**
         * The list is non-null and mutable, with isLast and isLoadAll passed as separate flags.
         */
        fun showReloadingList(
            showType: Int,
            list: MutableList<ReloadingMultitypeBean>,
            isLast: Boolean,
            isLoadAll: Boolean
        )
    }
}
