/*
 * MVP pair in which the Presenter loads a page by index and View2 shows the resulting
 * BasePagingBean, whose page and items may be null.
 */
package app.mvp.contract

import com.elvivan.module.common.bean.ReloadingBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class ReloadingPageContract {
    interface Presenter : MvpPresenter<View2> {
        fun loadPageIndex(pageIndex: Int)
    }

    interface View2 : MvpView {
        fun showPage(page: BasePagingBean<ReloadingBean?>?)
    }
}
