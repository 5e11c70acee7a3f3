package contract

import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import mvp.MvpView

/** The video face-swap tab: its category tabs and its topic strip (type 1). */
interface VideoFaceContract {
    interface View : MvpView {
        fun onTabsLoaded(slidingTabBeanList: List<ReloadingTabBean>)
        fun onSpecialsLoaded(reloadingSpecialBeanList: List<ReloadingSpecialBean>)
    }

    interface Presenter {
        fun loadTabList()
        fun loadSpecialList()
    }
}
