package contract

import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import mvp.MvpView

/** The picture-singing tab: its category tabs and its topic strip (type 2). */
interface PictureSingingContact {
    interface View : MvpView {
        fun showTabs(slidingTabBeanList: List<ReloadingTabBean>)
        fun showSpecialList(reloadingSpecialBeanList: List<ReloadingSpecialBean>)
    }

    interface Presenter {
        fun requestTabList()
        fun requestSpecialList()
    }
}
