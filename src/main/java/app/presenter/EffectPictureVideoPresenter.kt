/*
 * Runs a view's image jobs as two-step chains. Each uploadAndX method checks the local path,
 * uploads the file through OssUploader and hands the returned image URL to a matching method,
 * which posts it to a form endpoint and passes the parsed reply to the view. Every request is
 * wrapped with the view's lifecycle provider by RxUtils.bindLifecycle before it is subscribed.
 * Most request errors are split into a retry state for NetworkException and a plain failure
 * otherwise. checkMember and getImageResult each send a single request with no upload.
 */
package app.presenter

import rxhttp.wrapper.param.asResponse
import app.http.ApiClient
import exception.NetworkException
import app.network.ThrowableParser
import app.settings.OssUploader
import app.util.FileHashUtils
import app.rx.RxUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.scan.bean.EffectPictureTaskResultBean
import com.elvivan.scan.bean.FaceAttributeBean
import contract.EffectPictureVideoContract
import mvp.BasePresenter
import javax.inject.Inject

class EffectPictureVideoPresenter @Inject constructor() :
    BasePresenter<EffectPictureVideoContract.EffectPictureVideoView>(), EffectPictureVideoContract.Presenter {

    /**
     * Shows a loading message, posts the given type and calls onMemberChecked on both success and
     * failure, so the view always gets an answer for this check.
     */
    override fun checkMember(type: String) {
        view.showLoading("请稍后")
        val call = ApiClient.postForm("/index/member/checkMember")
            .add("type", type)
        val observable = call.asResponse(CheckMemberBean::class.java)
        RxUtils.bindLifecycle(observable, view.lifecycleProvider).subscribe(
            { bean ->
                view.hideLoading()
                view.onMemberChecked(bean)
            },
            {
                view.hideLoading()
                view.showError("会员状态异常，请稍后再试")
                // Null tells the view the check failed, after the error text has been shown, so
                // onMemberChecked has to accept a null bean.
                view.onMemberChecked(null)
            }
        )
    }

    override fun uploadAndGetPeopleSex(filePath: String?, openSex: String?) {
        // The path is rejected before the dialog or the upload starts, so a bad path only shows an
        // error and leaves no loading state open.
        if (!FileHashUtils.isNotEmpty(filePath)) {
            view.showError("素材有误，请确认后重新上传")
            return
        }
        // The dialog opened here is closed by hideLoading in getPeopleSex. An upload failure only
        // calls showMakeFailed.
        view.showVipDialogThenMaking()
        // onStart and onProgress are ignored, so only success or failure changes the UI in this
        // flow.
        OssUploader.getInstance().uploadScanWhenReady(filePath!!, object : OssUploader.UploadCallback {
            override fun onStart() = Unit
            override fun onProgress(currentSize: Long, totalSize: Long) = Unit
            override fun onSuccess(ossImageUrl: String) {
                getPeopleSex(ossImageUrl, openSex)
            }
            override fun onFailed(message: String) {
                // The view is only touched from the UI thread here, because this callback is not
                // run through the lifecycle-bound Rx chain.
                ThreadUtils.runOnUiThread {
                    view.showMakeFailed()
                }
            }
        })
    }

    /**
     * Posts the uploaded image URL and the optional sex value. A FaceAttributeBean reply goes to
     * onPhotoStyleResult, the same callback the age flow uses.
     */
    fun getPeopleSex(images: String, sex: String?) {
        val call = ApiClient.postForm("/index/face/peopleSexNew")
            .add("image", images)
            .add("sex", sex)
        val observable = call.asResponse(FaceAttributeBean::class.java)
        RxUtils.bindLifecycle(observable, view.lifecycleProvider).subscribe(
            { bean ->
                view.hideLoading()
                view.onPhotoStyleResult(bean!!)
            },
            { err ->
                view.hideLoading()
                // A NetworkException lets the user retry the same job. Any other error, for
                // example a server-side failure, ends with the plain failure state.
                if (err is NetworkException) view.showMakeFailedWithRetry() else view.showMakeFailed()
            }
        )
    }

    /**
     * Same chain as uploadAndGetPeopleSex, but it sends the age value to the age endpoint.
     */
    override fun uploadAndGetPeopleAge(filePath: String?, openAge: String?) {
        if (!FileHashUtils.isNotEmpty(filePath)) {
            view.showError("素材有误，请确认后重新上传")
            return
        }
        view.showVipDialogThenMaking()
        OssUploader.getInstance().uploadScanWhenReady(filePath!!, object : OssUploader.UploadCallback {
            override fun onStart() = Unit
            override fun onProgress(currentSize: Long, totalSize: Long) = Unit
            override fun onSuccess(ossImageUrl: String) {
                getPeopleAge(ossImageUrl, openAge)
            }
            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    view.showMakeFailed()
                }
            }
        })
    }

    /**
     * Both face flows end in the same view callback, so the view cannot tell from the callback
     * alone which flow produced the bean.
     */
    fun getPeopleAge(images: String, age: String?) {
        val call = ApiClient.postForm("/index/face/peopleAgeNew")
            .add("image", images)
            .add("age", age)
        val observable = call.asResponse(FaceAttributeBean::class.java)
        RxUtils.bindLifecycle(observable, view.lifecycleProvider).subscribe(
            { bean ->
                view.hideLoading()
                view.onPhotoStyleResult(bean!!)
            },
            { err ->
                view.hideLoading()
                if (err is NetworkException) view.showMakeFailedWithRetry() else view.showMakeFailed()
            }
        )
    }

    /**
     * A null or empty string, for example "", skips the request and goes straight to hideLoading
     * and the retry state. Otherwise the data is posted as is and the reply goes to onTaskResult.
     */
    override fun getImageResult(data: String?) {
        if (data == null || data.isEmpty()) {
            view.hideLoading()
            view.showMakeFailedWithRetry()
            return
        }
        val call = ApiClient.postForm("/index/face/get_image_reulst").add("data", data)
        val observable = call.asResponse(EffectPictureTaskResultBean::class.java)
        RxUtils.bindLifecycle(observable, view.lifecycleProvider).subscribe(
            { bean ->
                view.hideLoading()
                view.onTaskResult(bean!!)
            },
            { err ->
                view.hideLoading()
                if (err is NetworkException) view.showMakeFailedWithRetry() else view.showMakeFailed()
            }
        )
    }

    /**
     * Unlike the other upload flows, this one opens no VIP dialog. It shows its own loading text
     * from onStart and calls resetVerifying on failure so the check can start again.
     */
    override fun uploadAndDetectImage(filePath: String?) {
        if (!FileHashUtils.isNotEmpty(filePath)) {
            view.showError("素材有误，请确认后重新上传")
            return
        }
        OssUploader.getInstance().uploadScanWhenReady(filePath!!, object : OssUploader.UploadCallback {
            override fun onStart() {
                ThreadUtils.runOnUiThread { view.showLoading("验证上传照片的合规性") }
            }
            override fun onProgress(currentSize: Long, totalSize: Long) = Unit
            override fun onSuccess(ossImageUrl: String) {
                // The local path is passed along with the URL, so on success the view gets back
                // the file it picked and not the uploaded copy.
                getImageDetection(ossImageUrl, filePath)
            }
            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    view.hideLoading()
                    view.showError("图片上传失败，请稍后再试")
                    view.resetVerifying()
                }
            }
        })
    }

    /**
     * Sends the URL with type 0. The String body is never read: a successful reply alone counts as
     * passing the check.
     */
    fun getImageDetection(images: String, filePath: String) {
        LogUtils.d(images)
        val call = ApiClient.postForm("/index/face/getImageDetectionnew")
            .add("image", images).add("type", 0)
        val observable = call.asResponse(String::class.java)
        RxUtils.bindLifecycle(observable, view.lifecycleProvider).subscribe(
            {
                view.hideLoading()
                view.onImageSaved(filePath)
            },
            { err ->
                view.hideLoading()
                // Errors are turned into readable text by ThrowableParser instead of the retry or
                // failure states used elsewhere.
                view.showError(ThrowableParser.parse(err))
                view.resetVerifying()
            }
        )
    }

    /**
     * Colour flow: it uploads and then calls getPictureColor, with the same dialog and failure
     * handling as the face flows.
     */
    override fun uploadAndQueryPictureColor(filePath: String?) {
        if (!FileHashUtils.isNotEmpty(filePath)) {
            view.showError("素材有误，请确认后重新上传")
            return
        }
        view.showVipDialogThenMaking()
        OssUploader.getInstance().uploadScanWhenReady(filePath!!, object : OssUploader.UploadCallback {
            override fun onStart() = Unit
            override fun onProgress(currentSize: Long, totalSize: Long) = Unit
            override fun onSuccess(ossImageUrl: String) {
                getPictureColor(ossImageUrl)
            }
            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    view.showMakeFailed()
                }
            }
        })
    }

    fun getPictureColor(images: String) {
        val call = ApiClient.postForm("/index/face/pictureColorNew").add("image", images)
        val observable = call.asResponse(String::class.java)
        RxUtils.bindLifecycle(observable, view.lifecycleProvider).subscribe(
            { color ->
                view.hideLoading()
                // The raw String reply is handed over as the colour result without any parsing.
                view.onImageReady(color!!)
            },
            { err ->
                view.hideLoading()
                if (err is NetworkException) view.showMakeFailedWithRetry() else view.showMakeFailed()
            }
        )
    }

    /**
     * Runs the same upload chain as the other flows and logs the uploaded URL before calling
     * clearPeople.
     */
    override fun uploadAndClearPeople(filePath: String?) {
        if (!FileHashUtils.isNotEmpty(filePath)) {
            view.showError("素材有误，请确认后重新上传")
            return
        }
        view.showVipDialogThenMaking()
        OssUploader.getInstance().uploadScanWhenReady(filePath!!, object : OssUploader.UploadCallback {
            override fun onStart() = Unit
            override fun onProgress(currentSize: Long, totalSize: Long) = Unit
            override fun onSuccess(ossImageUrl: String) {
                LogUtils.d(ossImageUrl)
                clearPeople(ossImageUrl)
            }
            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    view.showMakeFailed()
                }
            }
        })
    }

    fun clearPeople(images: String) {
        // This endpoint takes the field name images, unlike the image field that the other face
        // endpoints use.
        val call = ApiClient.postForm("/index/face/new_peopleclear").add("images", images)
        val observable = call.asResponse(String::class.java)
        RxUtils.bindLifecycle(observable, view.lifecycleProvider).subscribe(
            { result ->
                view.hideLoading()
                // The String reply is handed to onTaskIdReceived as a task id.
                view.onTaskIdReceived(result!!)
            },
            { err ->
                view.hideLoading()
                if (err is NetworkException) view.showMakeFailedWithRetry() else view.showMakeFailed()
            }
        )
    }
}
