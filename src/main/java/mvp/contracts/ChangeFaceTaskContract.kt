package mvp.contracts

import android.app.Activity
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import mvp.MvpPresenter
import mvp.MvpView
import java.io.File

/**
 * 换脸页面的契约：定义了View 和 Presenter 的方法
 */
class ChangeFaceTaskContract {
    /**
     * 定义View 层需要的行为
     */
    interface View2 : MvpView {
        /**
         * Exposes the Activity so the presenter can reach it through the view.
         */
        val activity: Activity
        fun showTask(taskBean: ChangeFaceTaskBean?)

        fun showImage(file: File)

        fun hideLoading()

        /**
         * taskId may be null, but the result file never is.
         */
        fun showResult(taskId:String?, file: File)
    }

    interface Presenter : MvpPresenter<View2> {
        fun requestChangeFace()

        /**
         * file may be null here, unlike submitFace, which needs one.
         */
        fun uploadImage(file: File?,requestId:Long)

        fun submitFace(type: String, s:String, file: File)


        fun previewImage(file: File?)
    }
}
