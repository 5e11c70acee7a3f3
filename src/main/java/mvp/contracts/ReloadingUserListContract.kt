/*
 * User list screen. View2 gets userList items at an offset with fully-loaded and header-or-footer
 * flags, or a nullable page. Presenter loads a preview by id and reloadingId, and collection pages
 * by page number.
 */
package mvp.contracts

import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.MvpPresenter
import mvp.MvpView

/**
 * 加载页的契约：定义了View 和 Presenter 的方法
 */
class ReloadingUserListContract {
    interface View2 : MvpView {
        fun showList(offset: Int, userList: List<ReloadingMultitypeBean>, isFullyLoaded: Boolean, isHeaderOrFooter: Boolean)
        fun showPage(page: BasePagingBean<ReloadingBean>?)
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadPreviewPage(id: Long, reloadingId: Long)
        fun loadCollectionPage(page: Int)
    }
}
