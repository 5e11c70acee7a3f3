/*
 * The presenter uploads an image file and identifies an image URL on a route, and the view
 * receives the uploaded URL and a result that may be null.
 */
package identify.presenter

import com.elvivan.module.common.bean.IdentifyResultBean
import java.io.File
import mvp.base.MvpPresenter
import mvp.base.MvpView

class IdentifyContract {
    interface View2 : MvpView {
        fun showImageUrl(url: String)
        fun showResult(result: IdentifyResultBean?)
    }

    interface Presenter : MvpPresenter<View2> {
        fun identifyRoute(route: String, url: String)
        fun uploadFile(imgFile: File)
    }
}
