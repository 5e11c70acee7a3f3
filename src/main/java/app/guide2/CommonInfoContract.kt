/*
 * Groups MVP interfaces for common info: a presenter with requestCommonInfo and a view whose
 * showCommonInfo accepts a null bean.
 */
package app.guide2

import com.elvivan.module.common.bean.CommonInfoBean
import mvp.MvpPresenter
import mvp.MvpView

class CommonInfoContract {
    interface CommonInfoView : MvpView {
        fun showCommonInfo(bean: CommonInfoBean?)
    }

    interface CommonInfoPresenter : MvpPresenter<CommonInfoView> {
        fun requestCommonInfo()
    }
}
