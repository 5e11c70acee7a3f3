/*
 * MVP pair: the Presenter loads equity or redeems a code for a system code, and its View2 displays
 * an EquityInfoBean.
 */
package app.mvp.contract

import com.elvivan.export_module_function.bean.EquityInfoBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

/**
 * 权益相关契约。
 */
class EquityContract {
    interface Presenter : MvpPresenter<View2> {
        fun loadEquity(systemCode: String?)
        /**
         * Unlike loadEquity, redeeming needs a non-null systemCode.
         */
        fun redeemEquity(systemCode: String, redeemCode: String?)
    }

    interface View2 : MvpView {
        fun showEquityInfo(info: EquityInfoBean)
    }
}
