/*
 * Pairs a view that shows a clothes list and a loading state with a presenter that loads that list
 * for an integer type.
 */
package com.elvivan.implement_module_identification.ui.result.fragment

import com.elvivan.implement_module_identification.bean.ClothesBean
import mvp.MvpPresenter
import mvp.MvpView

class ClothesListContract {

    interface View2 : MvpView {
        fun showClothesList(list: List<ClothesBean>)//列表

        fun showLoading()
    }

    interface Presenter : MvpPresenter<View2> {
        fun requestClothesList(type: Int)
    }
}
