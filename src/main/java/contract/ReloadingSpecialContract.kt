package contract

import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import mvp.MvpView

/** The picture face-swap tab: its category tabs and its topic strip (type 3). */
interface ReloadingSpecialContract {
    interface ReloadingSpecialView : MvpView {
        fun showTabs(slidingTabBeanList: List<ReloadingTabBean>)
        fun showBanners(reloadingSpecialBeanList: List<ReloadingSpecialBean>)
    }

    interface Presenter {
        fun loadTabs()
        fun loadSpecials()
    }
}
