/*
 * MVP contract for face swapping: the Presenter uploads a face image, submits a task with a coin
 * amount, or cancels it, and its View2 shows a face preview, a result with its image, task status
 * or loading.
 */
package app.mvp.contract

import android.app.Activity
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import java.io.File
import mvp.base.MvpPresenter
import mvp.base.MvpView

/**
 * 换脸相关 MVP 契约。
 */
class ChangeFaceContract {
    interface View2 : MvpView {

        fun showFacePreview(file: File)

        /**
         * The result text may be null, but the image file is always required.
         */
        fun showResult(result: String?, image: File)

        fun showTaskStatus(index: ChangeFaceTaskBean?)

        fun showLoading()

        fun getActivity(): Activity
    }

    interface Presenter : MvpPresenter<View2> {
        fun uploadFace(imageFile: File?)
        fun submitFaceTask(image: File?, coins: Long)
        fun cancelTask()

        fun uploadFaceImage(
            n: String,
            t: String,
            image: File,
        )
    }
}
