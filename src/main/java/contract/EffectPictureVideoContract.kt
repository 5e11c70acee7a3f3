package contract

import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.scan.bean.EffectPictureTaskResultBean
import com.elvivan.scan.bean.FaceAttributeBean
import mvp.MvpPresenter
import mvp.MvpView

/** The photo-effect screen (EffectPictureVideoActivity) and its presenter (app.presenter.EffectPictureVideoPresenter). */
interface EffectPictureVideoContract {
    interface EffectPictureVideoView : MvpView {
        fun onMemberChecked(data: CheckMemberBean?)

        /** The upload has started: the making popup shows while the server works. */
        fun showVipDialogThenMaking()

        fun onPhotoStyleResult(result: FaceAttributeBean)

        /** The effect runs on the server as a task; its result is fetched with getImageResult(id). */
        fun onTaskIdReceived(id: String)

        fun onTaskResult(data: EffectPictureTaskResultBean)

        fun onImageReady(imageUrl: String)

        /** The uploaded picture passed the check; the effect may start with the local file. */
        fun onImageSaved(imageDesPath: String)

        fun resetVerifying()

        fun showMakeFailed()

        /** A network failure: the failure popup offers a retry. */
        fun showMakeFailedWithRetry()
    }

    interface Presenter : MvpPresenter<EffectPictureVideoView> {
        fun checkMember(type: String)
        fun uploadAndGetPeopleSex(filePath: String?, openSex: String?)
        fun uploadAndGetPeopleAge(filePath: String?, openAge: String?)
        fun getImageResult(data: String?)
        fun uploadAndDetectImage(filePath: String?)
        fun uploadAndQueryPictureColor(filePath: String?)
        fun uploadAndClearPeople(filePath: String?)
    }
}
