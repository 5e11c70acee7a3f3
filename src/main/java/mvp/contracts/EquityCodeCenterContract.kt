package mvp.contracts

import com.elvivan.export_module_function.bean.EquityInfoBean
import mvp.MvpPresenter
import mvp.MvpView

/** The benefit-code screen: redeem a code, report a push-opened code's user status. */
class EquityCodeCenterContract {
    interface View : MvpView {
        fun showEquityInfo(equityInfoBean: EquityInfoBean)
    }

    interface Presenter : MvpPresenter<View> {
        fun exchangeEquityCode(equityCode: String, couponType: String?)
        fun updateUserStatus(id: String?)
    }
}
