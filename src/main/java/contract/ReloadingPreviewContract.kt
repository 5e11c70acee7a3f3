/*
 * Splits the preview screen into a View, which also exposes its host Activity, and a Presenter.
 * The Presenter's calls cover loading pages of templates, the member check, face detection and
 * verification, the making requests and login.
 */
package contract

import android.app.Activity
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import mvp.MvpView
import java.io.File

/** The template preview: paging through templates, the member check, face upload and the makes. */
interface ReloadingPreviewContract {
    interface View : MvpView {
        val activity: Activity
        /**
         * The list may be null; the two flags say whether more pages exist before and after it.
         */
        fun showPageList(list: List<ReloadingMultitypeBean>?, hasPrePage: Boolean, hasNextPage: Boolean)
        fun showCheckMember(bean: CheckMemberBean?)
        fun refreshItem(position: Int)
        fun clearUploadPreview()
        fun showFaceTask(bean: ChangeFaceTaskBean?)
        fun showImageUrl(imageData: String)
        fun showPaintingResult(taskId: String?)
        fun startFaceVerify(faceId: String?, faceFile: File)
        fun onFaceVerified(faceFile: File)
        fun resetUpload()
        fun showNetworkError()
        fun showGenericError()
        fun onCaptchaSent()
        fun onSwitchConfigLoaded()
    }

    interface Presenter {
        fun checkMember()
        fun cancelTasks()
        /**
         * Each of the four page loaders takes a state besides its own keys.
         */
        fun loadTabPage(type: Int, cid: Long, state: Int, id: Long)
        fun loadSpecialPage(id: Long, keyId: Long, state: Int, weigh: Int)
        fun loadCollectionPage(id: Long, type: Int, state: Int)
        fun loadReviewVideoPage(id: Long, state: Int, weigh: Int, listVideoId: Long, listWeigh: Int)
        fun performItemAction(position: Int, bean: ReloadingBean)
        fun detectFace(file: File?)
        /**
         * Takes the face both as a base64 string and as a File; the View's startFaceVerify and
         * onFaceVerified also carry a face File.
         */
        fun verifyFace(bizToken: String, verifyImageBase64: String, verifyFile: File)
        fun makeVideoFace(file: File?, id: Long)
        fun makePictureFace(faceFileList: List<String>, faceIdList: List<String>, mProjectId: String?, mModelId: String?)
        fun makePictureEffect(id: Long, file: File?)
        fun makeTypedPictureEffect(id: Long, type: Int, file: File)
        fun sendCaptcha(mobile: String?)
        fun loginWithCode(mobile: String?, code: String?)
        fun oneClickLogin(loginToken: String?)
        fun onExtra(type: Int, avatarRes: Int, title: String)
    }
}
