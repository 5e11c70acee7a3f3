/*
 * Declares the result screen's view, which shows an image, a loading state, a title and a result
 * URL at a position, and the presenter that processes a possibly null source file at a given size
 * and key.
 */
package com.elvivan.implement_module_identification.ui.result

import android.graphics.Bitmap
import mvp.MvpPresenter
import mvp.MvpView
import java.io.File

class ResultContract {


    interface View2 : MvpView {
        fun showImage(bitmap: Bitmap)
        fun showLoading()
        fun showResultItem(url : String?, position : Int)
        fun showTitle(title : String)
    }

    interface Presenter : MvpPresenter<View2> {

        fun processImage(sourceFile : File?, width : Int, height : Int,key : Int)
    }
}
