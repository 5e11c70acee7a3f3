/*
 * Defines the face-change task screen: View2 shows the task and face file, can be dismissed and is
 * told when an image is verified, and Presenter uploads video or images and verifies a face.
 * Presenter extends MvpPresenter<View2>, which binds it to this View2.
 */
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
        val activity: Activity
        fun showTask(taskBean: ChangeFaceTaskBean?)

        fun showFaceFile(file: File)

        fun dismiss()

        override fun hideLoading()

        fun onImageVerified(taskId:String?, file: File)
    }

    interface Presenter : MvpPresenter<View2> {
        fun resetFailureCount()

        /**
         * file may be null here, unlike verifyFace, which needs one.
         */
        fun uploadVideo(file: File?,requestId:Long)

        fun verifyFace(type: String, s:String, file: File)


        /**
         * This method takes a nullable file, as uploadVideo does; only verifyFace requires a
         * non-null one.
         */
        fun uploadImage(file: File?)
    }
}
