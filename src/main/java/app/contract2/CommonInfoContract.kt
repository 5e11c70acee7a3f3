/*
 * Declares a view and presenter pair for common info: the presenter is bound to CommonInfoView,
 * and the view receives a nullable CommonInfoBean.
 */
package app.contract2

import com.elvivan.module.common.bean.CommonInfoBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

/**
 * @PackgeName: app.contract2
 */
class CommonInfoContract {
    interface CommonInfoView : MvpView {
        fun showCommonInfo(data: CommonInfoBean?)
    }

    interface CommonInfoPresenter : MvpPresenter<CommonInfoView> {
        fun loadCommonInfo()
    }
}
