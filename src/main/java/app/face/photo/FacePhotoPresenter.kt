/*
 * Drives a photo-effect screen by uploading local images and posting form requests, then sending
 * each result or failure back to the bound view. Five overridden entry methods (uploadPicture,
 * selectStyle, generateEffect, previewEffect, checkMember) first check that the file exists and
 * then upload it through the shared OssUploader. Each upload's success callback passes the
 * returned URL to a request method. Every request is bound to the view's lifecycle owner, and both
 * of its branches dismiss the dialog before updating the view. submitTask and loadStyle post
 * directly, with no upload.
 */
package app.face.photo

import javax.inject.Inject
import app.rx.bindLifecycle
import exception.NetworkException
import app.helper.OssUploader
import app.helper.OssUploader.UploadCallback
import app.http.request.RequestBuilder
import rxhttp.wrapper.param.asResponse
import app.network.errorMsg
import bean.PhotoStyleResultBean
import com.blankj.utilcode.util.LogHelper
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.scan.bean.EffectPictureTaskResultBean
import effect.contract.EffectPictureContract
import mvp.base.ProxyPresenter
import app.util.FileUtils

/**
 * Every method sends all of its output through requireView(); the view type is
 * EffectPictureContract.View2.
 */
class FacePhotoPresenter @Inject constructor(): ProxyPresenter<EffectPictureContract.View2>(), EffectPictureContract.Presenter{

    /**
     * Runs after uploadPicture's upload succeeds, with the uploaded URL as image. The plain String
     * response is passed to the view as a task id.
     */
    fun requestPictureColor(image: String) {
        RequestBuilder.postForm("/index/face/pictureColorNew")
                .add("image", image)
                .asResponse<String>()
                .bindLifecycle(requireView().lifecycleOwner())
                .subscribe({ result: String ->
                    requireView().dismissDialog()
                    requireView().showTaskId(result)
                },
                        { e: Throwable ->
                            requireView().dismissDialog()
                            // NetworkException failures go to showLoading and all other errors go
                            // to resetState, so the view can tell a transport failure from a
                            // rejected request. The same split appears in loadStyle,
                            // requestGender, requestPeopleClear and requestAge.
                            if (e is NetworkException) {
                                requireView().showLoading()
                            } else {
                                requireView().resetState()
                            }
                        })
    }

    override fun submitTask(type: String) {
        // The info dialog opened here is closed by dismissDialog in both branches below.
        requireView().showInfo("请稍后")
        RequestBuilder.postForm("/index/member/checkMember")
                .add("type", type)
                .asResponse<CheckMemberBean>()
                .bindLifecycle(requireView().lifecycleOwner())
                .subscribe({ result: CheckMemberBean ->
                    requireView().dismissDialog()
                    requireView().showMemberStatus(result)
                },
                        { e: Throwable ->
                            requireView().dismissDialog()
                            // Unlike the other requests, a failure here shows a fixed message
                            // whatever the error type.
                            requireView().showMessage("会员状态异常，请稍后再试")
                            // On failure the view receives a null status, so showMemberStatus must
                            // accept null.
                            requireView().showMemberStatus(null)
                        })
    }

    override fun loadStyle(taskId: String?) {
        // Without a task id there is no result to query
        if (taskId.isNullOrEmpty()) {
            // Both null and "" take this branch, and the view ends up in the same showLoading
            // state as after a network error.
            requireView().dismissDialog()
            requireView().showLoading()
            return
        }
        // The task id is sent under the form key "data".
        RequestBuilder.postForm("/index/face/get_image_reulst")
                .add("data", taskId)
                .asResponse<EffectPictureTaskResultBean>()
                .bindLifecycle(requireView().lifecycleOwner())
                .subscribe({ result: EffectPictureTaskResultBean? ->
                    requireView().dismissDialog()
                    requireView().showTaskResult(result)
                },
                        { e: Throwable ->
                            requireView().dismissDialog()
                            if (e is NetworkException) {
                                requireView().showLoading()
                            } else {
                                requireView().resetState()
                            }
                        })
    }

    /**
     * Runs after generateEffect's upload succeeds. sex is added to the form even when it is null.
     */
    fun requestGender(image: String, sex: String?) {
        RequestBuilder.postForm("/index/face/peopleSexNew")
                .add("image", image)
                .add("sex", sex)
                .asResponse<PhotoStyleResultBean>()
                .bindLifecycle(requireView().lifecycleOwner())
                .subscribe({ result: PhotoStyleResultBean? ->
                    requireView().dismissDialog()
                    requireView().showEffectOption(result)
                },
                        { e: Throwable ->
                            requireView().dismissDialog()
                            if (e is NetworkException) {
                                requireView().showLoading()
                            } else {

                                requireView().resetState()
                            }
                        })
    }

    override fun uploadPicture(path: String?) {
        // The existence check comes before any view change or upload, so a missing file only
        // produces a message.
        if (!FileUtils.isFileExists(path)) {
            requireView().showMessage("素材有误，请确认后重新上传")
            return
        }
        // The upload's start and progress callbacks do nothing here, so the view gets no further
        // feedback until the request that follows finishes.
        requireView().hideLoading()
        val ossUploader = OssUploader.getInstance()
        ossUploader.uploadWithAuth(path!!, object : UploadCallback {
            override fun onStart() {}
            override fun onProgress(current: Long, total: Long) {}
            override fun onFailed(message: String) {
                // The upload's failure message is dropped. The view is only reset, and that call
                // is posted through ThreadUtils.runOnUiThread.
                ThreadUtils.runOnUiThread(Runnable {
                    requireView().resetState()
                })
            }

            override fun onSuccess(url: String) {
                // Chain: upload, then requestPictureColor, then showTaskId on success.
                requestPictureColor(url)
            }
        })
    }

    override fun selectStyle(imagePath: String?) {
        if (!FileUtils.isFileExists(imagePath)) {
            requireView().showMessage("素材有误，请确认后重新上传")
            return
        }
        val ossUploader = OssUploader.getInstance()
        ossUploader.uploadWithAuth(imagePath!!, object : UploadCallback {
            override fun onStart() {
                // This is the only upload whose start is shown to the user. The info dialog stays
                // open until dismissDialog runs on failure or after detection.
                ThreadUtils.runOnUiThread { requireView().showInfo("验证上传照片的合规性") }
            }

            override fun onProgress(current: Long, total: Long) {}
            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    requireView().dismissDialog()
                    requireView().showMessage("图片上传失败，请稍后再试")
                    // showMessage is followed at once by hideMessage. The same pair appears in
                    // requestImageDetection's error branch.
                    requireView().hideMessage()
                }
            }

            override fun onSuccess(url: String) {
                // The local path goes on together with the URL, so after a successful detection
                // the view receives the local file rather than the remote one.
                requestImageDetection(url, imagePath)
            }
        })
    }


    /**
     * Runs after checkMember's upload succeeds. A successful response is handed to showPictureUrl
     * as a URL string.
     */
    fun requestPeopleClear(images: String){
        RequestBuilder.postForm("/index/face/new_peopleclear")
                .add("images", images)
                .asResponse<String>()
                .bindLifecycle(requireView().lifecycleOwner())
                .subscribe({ result: String? ->
                    requireView().dismissDialog()
                    requireView().showPictureUrl(result!!)
                },
                        { e: Throwable ->
                            requireView().dismissDialog()
                            if (e is NetworkException) {
                                requireView().showLoading()
                            } else {

                                requireView().resetState()
                            }
                        })
    }

    /**
     * Chain: existence check, upload, then requestGender, then showEffectOption.
     */
    override fun generateEffect(imagePath: String?, sex: String?) {
        if (!FileUtils.isFileExists(imagePath)) {
            requireView().showMessage("素材有误，请确认后重新上传")
            return
        }
        requireView().hideLoading()
        val ossUploader = OssUploader.getInstance()
        ossUploader.uploadWithAuth(imagePath!!, object : UploadCallback {
            override fun onStart() {}
            override fun onProgress(current: Long, total: Long) {}
            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread(Runnable { requireView().resetState() })
            }

            override fun onSuccess(url: String) {
                requestGender(url, sex)
            }
        })
    }

    /**
     * Runs after previewEffect's upload succeeds and mirrors requestGender with a different
     * endpoint and an "age" field. Both feed showEffectOption.
     */
    fun requestAge(image: String, age: String?) {
        RequestBuilder.postForm("/index/face/peopleAgeNew")
                .add("image", image)
                .add("age", age)
                .asResponse<PhotoStyleResultBean>()
                .bindLifecycle(requireView().lifecycleOwner())
                .subscribe({ result: PhotoStyleResultBean? ->
                    requireView().dismissDialog()
                    requireView().showEffectOption(result)
                },
                        { e: Throwable ->
                            requireView().dismissDialog()
                            if (e is NetworkException) {
                                requireView().showLoading()
                            } else {
                                requireView().resetState()
                            }
                        })
    }

    fun requestImageDetection(image: String, imageDesPath: String) {
        LogHelper.log(image)
        // The "type" field is always 0 from this method.
        RequestBuilder.postForm("/index/face/getImageDetectionnew")
                .add("image", image)
                .add("type", 0)
                .asResponse<String>()
                .bindLifecycle(requireView().lifecycleOwner())
                .subscribe({ result: String? ->
                    requireView().dismissDialog()
                    // The response body is ignored, so success is reported only by giving the
                    // local path to showMessage2.
                    requireView().showMessage2(imageDesPath)
                },
                        { e: Throwable ->
                            requireView().dismissDialog()
                            // This failure message is built from the throwable by errorMsg, while
                            // the other failure paths use fixed text or a state change.
                            requireView().showMessage(errorMsg(e))
                            requireView().hideMessage()
                        })
    }

    /**
     * Chain: existence check, upload, then requestAge, then showEffectOption.
     */
    override fun previewEffect(imagePath: String?, age: String?) {
        if (!FileUtils.isFileExists(imagePath)) {
            requireView().showMessage("素材有误，请确认后重新上传")
            return
        }
        requireView().hideLoading()
        val ossUploader = OssUploader.getInstance()
        ossUploader.uploadWithAuth(imagePath!!, object : UploadCallback {
            override fun onStart() {}
            override fun onProgress(current: Long, total: Long) {}
            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread(Runnable { requireView().resetState() })
            }

            override fun onSuccess(url: String) {
                requestAge(url, age)
            }
        })
    }

    /**
     * Does not call the checkMember endpoint that submitTask uses. It uploads the image and hands
     * the URL to requestPeopleClear.
     */
    override fun checkMember(imagePath: String?) {
        if (!FileUtils.isFileExists(imagePath)) {
            requireView().showMessage("素材有误，请确认后重新上传")
            return
        }
        requireView().hideLoading()
        val ossUploader = OssUploader.getInstance()
        ossUploader.uploadWithAuth(imagePath!!, object : UploadCallback {
            override fun onStart() {}
            override fun onProgress(current: Long, total: Long) {}
            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread(Runnable { requireView().resetState() })
            }

            override fun onSuccess(url: String) {
                // The uploaded URL is logged before the request is made.
                LogHelper.log(url)
                requestPeopleClear(url)
            }
        })
    }

}
