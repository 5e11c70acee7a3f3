/*
 * ResultListFragment implements Presenter, and ResultListPresenter implements ResultListView.
 */
package com.elvivan.identify.result.fragment

import mvp.MvpPresenter
import mvp.MvpView

class ResultListContract {
    interface ResultListView : MvpPresenter<Presenter>

    interface Presenter : MvpView
}
