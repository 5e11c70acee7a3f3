/*
 * Holds no logic of its own, and its @Inject constructor lets the injector create it.
 */
package com.elvivan.identify.result.fragment

import javax.inject.Inject
import mvp.BasePresenter

class ResultListPresenter @Inject constructor() :
    BasePresenter<ResultListContract.Presenter>(),
    ResultListContract.ResultListView {}
