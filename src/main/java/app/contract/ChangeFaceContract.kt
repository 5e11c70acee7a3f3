/*
 * Defines the change-face view and presenter: loadChangeFace takes one Long id, and the view gets
 * either a success bean or an integer status.
 */
package app.contract

import mvp.MvpPresenter
import mvp.MvpView
import com.elvivan.module.common.bean.ChangeFaceSuccessBean

class ChangeFaceContract {
    interface ChangeFaceView : MvpView {
        fun showChangeFaceSuccess(bean: ChangeFaceSuccessBean)
        fun showChangeFaceStatus(status: Int)
    }

    interface ChangeFacePresenter : MvpPresenter<ChangeFaceView> {
        fun loadChangeFace(userIdChangefaceId: Long)
    }
}
