/*
 * Declares a reload screen's interfaces: the presenter loads tabs and specials separately, and the
 * view receives each as a non-null list.
 */
package app.reload

import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class ReloadContract {
    interface ReloadView : MvpView {
        fun showTabs(data: List<ReloadingTabBean>)
        fun showSpecials(data: List<ReloadingSpecialBean>)
    }

    interface ReloadPresenter : MvpPresenter<ReloadView> {
        fun loadTabs()
        fun loadSpecials()
    }
}
