/*
 * Pairs a view that displays a list of IdentBean results with a presenter that loads them, built
 * on the mvp base interfaces.
 */
package com.elvivan.implement_module_identification.ui.home

import com.elvivan.implement_module_identification.bean.IdentBean
import mvp.MvpPresenter
import mvp.MvpView

class HomeContract {

    interface View2 : MvpView {
        fun showIdentResults(list : List<IdentBean>)
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadIdentResults()
    }
}
