/*
 * MVP contract for face upload: the Presenter uploads a face image, submits a task by id or
 * cancels it, and its View2 shows a preview, a result, task status or loading.
 */
package app.mvp.contract

import android.app.Activity
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import java.io.File
import mvp.base.MvpPresenter
import mvp.base.MvpView

class FaceUploadContract {
    interface Presenter : MvpPresenter<View2> {
        fun uploadFace(imageFile: File?)
        /**
         * The image may be null, while taskId is a required Long.
         */
        fun submitFaceTask(image: File?, taskId: Long)
        fun cancelTask()

        fun uploadFaceImage(
            n: String,
            t: String,
            image: File,
        )
    }

    interface View2 : MvpView {
        fun showFacePreview(file: File)
        fun showResult(result: String?, image: File)
        fun showTaskStatus(index: ChangeFaceTaskBean?)
        fun getActivity(): Activity
        fun showLoading()
    }
}
