/*
 * Pairs a special-info presenter, which loads by a Long special id, with a view that receives a
 * non-null SpecialInfoBean, item lists or a nullable page bean. The base interfaces are imported
 * from mvp, not mvp.base.
 */
package changeface.contract

import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.SpecialInfoBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.MvpPresenter
import mvp.MvpView

class SpecialInfoContract {

    interface Presenter: MvpPresenter<View2> {
        fun loadSpecialInfo(specialId: Long, startTime: Long, endTime: Int)
        fun loadSpecialList(specialId: Long)
        fun loadSpecialDetail(specialId: Long, categoryId: Int)
    }

    interface View2: MvpView {
        fun showSpecialInfo(data: SpecialInfoBean)
        /**
         * Matches the other showItems callbacks but adds a Long categoryId between the cursor and
         * the list.
         */
        fun showSpecialItems(
            cursor: Int,
            categoryId: Long,
            items: MutableList<ReloadingMultitypeBean>,
            append: Boolean,
            appendNo: Boolean
        )
        fun showSpecialPage(data: BasePagingBean<ReloadingMultitypeBean>?)
    }
}
