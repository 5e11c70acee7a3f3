/*
 * Pairs a presenter that is asked for a result by String code with a view that receives a nullable
 * AIPaintTaskResultBean.
 */
package changeface.contract

import com.elvivan.module.common.bean.AIPaintTaskResultBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class AiPaintResultContract {

    interface Presenter: MvpPresenter<View2> {
        fun requestPaintResult(resultCode: String)
    }

    interface View2: MvpView {
        fun showPaintResult(data: AIPaintTaskResultBean?)
    }
}
