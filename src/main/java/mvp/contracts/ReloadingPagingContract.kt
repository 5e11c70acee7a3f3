/*
 * Paged list of purchased videos, loaded by page number. Unlike the other contracts here, it binds
 * to mvp.base.MvpPresenter and mvp.base.MvpView.
 */
package mvp.contracts

import com.elvivan.module.common.bean.ReloadingBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

/**
 * 分页加载契约：将加载数据的动作和展示的动作接口化
 */
class ReloadingPagingContract {
    interface View2 : MvpView {
        fun showPage(page: BasePagingBean<ReloadingBean>?)
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadPurchasedVideos(page: Int)
    }
}
