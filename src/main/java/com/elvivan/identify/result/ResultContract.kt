/*
 * Pairs a view that shows a possibly null IdentifyResultBean and messages with a presenter, bound
 * to that view type, that saves images and shares files.
 */
package com.elvivan.identify.result

import com.elvivan.module.common.bean.IdentifyResultBean
import mvp.MvpPresenter
import mvp.MvpView
import java.io.File

class ResultContract {
    interface ResultView : MvpView {
        fun showResult(result: IdentifyResultBean?)
        override fun showMessage(message: String)
    }

    interface ResultPresenter : MvpPresenter<ResultView> {
        fun saveImage(imageUrl: String, fileName: String)
        fun shareFile(file: File)
    }
}
