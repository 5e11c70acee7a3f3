/*
 * Pairs a multi-type list screen with its presenter. View2 takes items at an offset with
 * fully-loaded and header-or-footer flags, or a nullable BasePagingBean page. Presenter loads
 * collection pages by number and preview pictures by id and itemId.
 */
package mvp.contracts

import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.MvpPresenter
import mvp.MvpView

/**
 * 多样式加载页的契约：定义了View 和 Presenter 的方法
 */
class ReloadingMultitypeListContract {
    interface View2 : MvpView {
        fun showList(offset: Int, items: List<ReloadingMultitypeBean>, isFullyLoaded: Boolean, isHeaderOrFooter: Boolean)
        fun showPage(page: BasePagingBean<ReloadingBean>?)
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadCollectionPage(page: Int)

        fun loadPreviewPictures(id: Long, itemId: Long)
    }
}
