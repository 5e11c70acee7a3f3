/*
 * Pairs a presenter that loads by Long id with a view receiving a non-null ChangeFaceSuccessBean
 * and, separately, an Int result type.
 */
package changeface.contract

import com.elvivan.module.common.bean.ChangeFaceSuccessBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class ChangeFaceSuccessContract {

    interface Presenter: MvpPresenter<View2> {
        fun loadSuccess(successId: Long)
    }

    interface View2: MvpView {
        fun showSuccess(data: ChangeFaceSuccessBean)
        fun showResultCode(type: Int)
    }
}
