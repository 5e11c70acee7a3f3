/*
 * Drives a preview screen's network work: paged template lists, favourites, login, and several
 * upload-then-submit flows for face swaps and picture effects. Each request is built with
 * ApiClient, bound to the view's lifecycle provider, and answered by calling back into the view,
 * which owns all loading, toast and error display. Several list and task responses arrive as a
 * reversed-encoded string that ReversedStringCodec decodes before Gson parses it. Multi-step flows
 * keep their state in presenter fields between calls, so the entry method must run before its
 * helpers. Examples are the sequential face upload and the special-task retry loop.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.reloading.presenter

import rxhttp.wrapper.param.asResponse
import mvp.BasePresenter
import contract.ReloadingPreviewContract
import javax.inject.Inject
import exception.NetworkException
import app.http.ApiClient
import app.network.ChannelConfig
import app.network.ResponseParser
import app.network.ThrowableParser
import com.lxj.xpopup.XPopup as PopupFactory
import app.rx.RxUtils
import app.settings.AppSettings
import app.settings.OssUploader
import app.settings.ReversedStringCodec
import app.common.util.Base64Utils
import app.util.FileHashUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.widget.dialog.ChangeFaceErrorXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceFailedXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceQPSErrorXPopup
import java.io.File
import com.blankj.utilcode.util.ThreadUtils
import io.reactivex.rxjava3.functions.Consumer
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * One instance serves one view. The mutable fields below are shared by the face-swap flows, and
 * nothing resets them between unrelated calls except the entry methods that assign them.
 */
class ReloadingPreviewPresenter @Inject constructor() : BasePresenter<ReloadingPreviewContract.View>(),
    ReloadingPreviewContract.Presenter {
    /**
     * Set by makePictureFace together with projectId; submitFaces sends both unchanged.
     */
    private var modelId: String? = null
    /**
     * Set with url in makeVideoFace; submitSpecialTask reads both, so every retry resends the same
     * upload without needing arguments.
     */
    private var videoId: Long = 0
    private var projectId: String? = null
    /**
     * Counts consecutive -1 failures of the special task. It is reset to 0 only when makeVideoFace
     * gets a new upload.
     */
    private var retryCount = 0
    private var currentIndex = 0
    /**
     * Read once when the presenter is built, so later changes to AppSettings.retryCount do not
     * affect this instance.
     */
    private var maxRetryCount = AppSettings.retryCount
    /**
     * Starts at 1, rises by one each time the retries run out (capped at 5), and is sent to the
     * QPS popup endpoint. cancelTasks drops it to 0.
     */
    private var failuresTotal = 1
    private var url: String = ""

    /**
     * Local file paths to upload, in order; currentIndex points at the one being uploaded.
     */
    private var urls: MutableList<String> = ArrayList()
    /**
     * Face ids joined with commas into the chooseFace request; they are sent as given and are not
     * matched to the uploaded images.
     */
    private var faceIds: MutableList<String> = ArrayList()
    /**
     * Remote URLs collected in upload order. They are sent to chooseFace in that same order, so
     * their positions line up with urls.
     */
    private var selectedImages: MutableList<String> = ArrayList()


    /**
     * Only changes the counter reported to the QPS endpoint. Requests already in flight keep
     * running.
     */
    override fun cancelTasks() {
        failuresTotal = 0
    }

    /**
     * Wraps each decoded item in a ReloadingMultitypeBean so the list adapter gets one entry per
     * item, in server order. It passes the paging flags through unchanged.
     */
    private fun showReloadingList(
        collect: List<ReloadingBean>,
        hasprepage: Boolean,
        hasnextpage: Boolean,
    ) {
        val list: MutableList<ReloadingMultitypeBean> = ArrayList()
        for (item in collect) {
            list.add(ReloadingMultitypeBean(item))
        }
        view.showPageList(list, hasprepage, hasnextpage)
    }

    /**
     * On failure the view gets showCheckMember(null) after the toast, so one view method handles
     * both outcomes.
     */
    override fun checkMember() {
        view.showLoading("请稍后")
        val nonce1 = ApiClient.post("/index/member/checkMember")
            .add("type", "faceAI")
            .asResponse(ResponseParser<CheckMemberBean>(typeOf<CheckMemberBean>().javaType))
        RxUtils.bindLifecycle(nonce1, view.lifecycleProvider)
            .subscribe(
                { t ->
                    view.showCheckMember(t)
                }, { t ->
                    view.hideLoading()
                    view.showToast(ThrowableParser.errorMessage(t))
                    view.showCheckMember(null)
                }
            )
    }

    /**
     * Runs once the retries are exhausted. Both outcomes clear the face task with
     * showFaceTask(null) before showing a popup, so the screen leaves its working state either
     * way.
     */
    private fun checkQpsPopup() {
        val nonce = ApiClient.post("/index/Index/qpsPopup")
            .add("failures_total", failuresTotal)
            .asResponse(ResponseParser<String>(typeOf<String>().javaType))


        RxUtils.bindLifecycle(nonce, view.lifecycleProvider)
            .subscribe(
                { t ->
                    view.hideLoading()
                    view.showFaceTask(null)
                    PopupFactory.Builder(view.activity)
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(false)
                        .asCustom(ChangeFaceQPSErrorXPopup(view.activity).apply {
                            // The successful response string is handed to the popup as its image.
                            setQPSErrorImage(t)
                            // The popup closes itself unless failuresTotal is exactly 1. After a
                            // normal exhaustion it is at least 2; after cancelTasks it can be 0
                            // and then rise to 1.
                            setAutoDismiss(failuresTotal != 1)
                        })
                        .show()
                },
                { t ->
                    view.hideLoading()
                    view.showFaceTask(null)
                    PopupFactory.Builder(view.activity)
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(false)
                        .asCustom(ChangeFaceErrorXPopup(view.activity).apply {
                            setErrorMessage(ThrowableParser.errorMessage(t))
                        })
                        .show()
                }
            )

    }

    /**
     * Sorts failures by code. -1 retries or escalates, -2 shows the failed popup, and every other
     * code, including the -3 used for upload failures, shows an error popup with msg (empty when
     * null).
     */
    private fun handleUploadError(code: Int, msg: String?) {

        when (code) {
            -1 -> {
                retryCount++
                if (retryCount > maxRetryCount) {
                    // Example with maxRetryCount 2: failures raise retryCount to 1 and then 2 and
                    // each time resubmit; the third failure makes it 3, which is over 2, so
                    // failuresTotal goes up (never past 5) and the QPS popup is shown.
                    if (failuresTotal < 5) failuresTotal++
                    // 接口超限查 qps 弹窗信息
                    checkQpsPopup()
                } else {
                    // Resends using the url and videoId fields, so no arguments are needed.
                    submitSpecialTask()
                }
            }

            -2 -> {
                view.hideLoading()
                view.showFaceTask(null)
                PopupFactory.Builder(view.activity)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(false)
                    .asCustom(ChangeFaceFailedXPopup(view.activity))
                    .show()
            }

            else -> {
                view.hideLoading()
                view.showFaceTask(null)
                PopupFactory.Builder(view.activity)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(false)
                    .asCustom(ChangeFaceErrorXPopup(view.activity).apply { setErrorMessage(msg ?: "") })
                    .show()
            }
        }
    }

    /**
     * Starts the sequential face upload. It replaces all shared list state, then uploads the first
     * path; each later upload starts from the previous one's success callback.
     */
    override fun makePictureFace(
        faceFileList: List<String>,
        faceIdList: List<String>,
        mProjectId: String?,
        mModelId: String?
    ) {
        // An empty list returns early, because urls[0] below would throw.
        if (faceFileList.isEmpty()) {
            view.showToast("素材有误，请确认后重新上传")
            return
        }
        urls.clear()
        urls.addAll(faceFileList)
        faceIds.clear()
        faceIds.addAll(faceIdList)
        // The index and the collected URLs must be reset before the first upload, since
        // uploadNextFace compares currentIndex to urls.size to decide when to submit.
        currentIndex = 0
        selectedImages.clear()
        projectId = mProjectId
        modelId = mModelId
        view.clearUploadPreview()
        uploadNextFace(urls[currentIndex])
    }

    /**
     * Rejects null or empty input before any request. The number is sent with the +86 country
     * prefix added here, so callers pass it without one.
     */
    override fun sendCaptcha(mobile: String?) {
        if (StringUtils.isEmpty(mobile)) {
            view.showToast("请输入手机号")
            return
        }
        view.showLoading("请稍后")
        val nonce = ApiClient.post("/index/login/get_captcha_v2")
            .add("mobile", "+86$mobile")
            .asResponse(ResponseParser<String>(typeOf<String>().javaType))
        RxUtils.bindLifecycle(nonce, view.lifecycleProvider)
            .subscribe(
                {
                    view.hideLoading()
                    view.onCaptchaSent()
                },
                { t ->
                    view.hideLoading()
                    view.showToast(ThrowableParser.errorMessage(t))
                }
            )
    }

    /**
     * Last step of the face flow: sends the collected image URLs and face ids as comma-joined
     * strings with the stored project and model ids. On success it passes the returned string to
     * showImageUrl, and errors are split into network and other errors.
     */
    private fun submitFaces() {
        val nonce = ApiClient.post("/index/face/chooseFace")
            .add("image", selectedImages.joinToString(","))
            .add("faceid", faceIds.joinToString(","))
            .add("projectid", projectId)
            .add("modelid", modelId)
            .asResponse(ResponseParser<String>(typeOf<String>().javaType))
        RxUtils.bindLifecycle(nonce, view.lifecycleProvider)
            .subscribe(
                {
                    view.showImageUrl(it!!)
                },
                { t ->
                    if (t is NetworkException) {
                        view.showNetworkError()
                    } else {
                        view.showGenericError()
                    }
                }
            )
    }

    /**
     * Called only after a successful login. It hides the loading indicator that the login call
     * left visible, then calls onSwitchConfigLoaded whether or not the config arrived.
     */
    private fun loadSwitchConfig() {
        val nonce = ApiClient.get("/index/face/qyAdvSwitch")
            .asResponse(ResponseParser<SwitchConfigBean>(typeOf<SwitchConfigBean>().javaType))

        RxUtils.bindLifecycle(nonce, view.lifecycleProvider)
            .subscribe(
                { t ->
                    view.hideLoading()
                    AppSettings.applySwitchConfig(t)
                    view.onSwitchConfigLoaded()
                }, { t ->
                    view.hideLoading()
                    // On failure null is applied, so AppSettings still receives a config update
                    // before the view continues.
                    AppSettings.applySwitchConfig(null)
                    view.onSwitchConfigLoaded()
                }
            )

    }

    /**
     * Checks both fields before any request. The loading indicator stays on through the chained
     * switch-config request and is hidden there.
     */
    override fun loginWithCode(mobile: String?, code: String?) {
        if (StringUtils.isEmpty(mobile)) {
            view.showToast("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(code)) {
            view.showToast("请输入验证码")
            return
        }
        view.showLoading("请稍后")
        val nonce1 = ApiClient.post("/index/login/login")
            .add("mobile", "+86$mobile")
            .add("code", code)
            .add("tourist_device", ChannelConfig.touristDevice())
            .asResponse(ResponseParser<UserInfoBean>(typeOf<UserInfoBean>().javaType))
        RxUtils.bindLifecycle(nonce1, view.lifecycleProvider).subscribe(
            { t ->
                AppSettings.loginStateProp(true, t)
                // Login state is stored before the config request, so the config call is made as
                // the logged-in user.
                loadSwitchConfig()
            },
            { t ->
                view.hideLoading()
                view.showToast(ThrowableParser.errorMessage(t))
            }
        )
    }

    /**
     * Same chain as loginWithCode: the state is stored on success and the switch config is then
     * loaded; only a failed login hides the loading indicator here.
     */
    override fun oneClickLogin(loginToken: String?) {
        view.showLoading("请稍后")
        val nonce1 = ApiClient.post("/index/login/oneClickLogin")
            .add("logintoken", loginToken)
            .add("tourist_device", ChannelConfig.touristDevice())
            .asResponse(ResponseParser<UserInfoBean>(typeOf<UserInfoBean>().javaType))
        RxUtils.bindLifecycle(nonce1, view.lifecycleProvider).subscribe(
            { t ->
                AppSettings.loginStateProp(true, t)
                loadSwitchConfig()
            },
            { t ->
                view.hideLoading()
                view.showToast(ThrowableParser.errorMessage(t))
            }
        )
    }

    /**
     * Submits the uploaded face-swap image for the video. On success the response is decoded and
     * parsed into a ChangeFaceTaskBean; on failure the code and message are passed to
     * handleUploadError, which may call this method again.
     */
    private fun submitSpecialTask() {
        view.showLoading("制作中")
        val nonce =
            ApiClient.post("/index/face/submitFaceTaskSpecial")
                .add("url", url)
                .add("video_id", videoId)
                .asResponse(ResponseParser<String>(typeOf<String>().javaType))
        RxUtils.bindLifecycle(nonce, view.lifecycleProvider)
            .subscribe(
                { t ->
                    view.hideLoading()
                    // The response body is reversed-encoded and must be decoded before Gson can
                    // parse it.
                    val faceTaskBean =
                        GsonUtils.fromJson(
                            ReversedStringCodec.decodeReversed(t),
                            ChangeFaceTaskBean::class.java
                        )
                    view.showFaceTask(faceTaskBean)

                },
                { t ->
                    val code = ThrowableParser.errorCode(t)
                    val msg = ThrowableParser.errorMessage(t)
                    handleUploadError(code, msg)
                }
            )
    }

    /**
     * Toggles the favourite state of one list item. collection 0 adds it, any other value removes
     * it, and on success the bean itself is changed and its row refreshed.
     */
    override fun performItemAction(position: Int, bean: ReloadingBean) {
        view.showLoading("请稍后")
        // Maps the item's ctype to the request type: 1→1, 2→5, 3→3, and anything else to 4.
        val type: Int = when (bean.ctype) {
            1 -> 1
            2 -> 5
            3 -> 3
            else -> 4
        }
        // Any non-zero collection value counts as favourited, so the else branch deletes.
        if (bean.collection == 0) {
            val nonce =
                ApiClient.post("/index/memberupgrade/addCollection")
                    .add("temp_id", bean.customBusinessId)
                    .add("type", type)
                    .asResponse(ResponseParser<String>(typeOf<String>().javaType))
            RxUtils.bindLifecycle(nonce, view.lifecycleProvider)
                .subscribe(
                    { t ->
                        view.hideLoading()
                        bean.collection = 1
                        view.refreshItem(position)
                    }, { t ->
                        view.hideLoading()
                        view.showToast(ThrowableParser.errorMessage(t))
                    }
                )
        } else {
            val nonce2 = ApiClient.post("/index/memberupgrade/delCollection")
                .add("temp_id", bean.customBusinessId)
                .add("type", type)
                .asResponse(ResponseParser<String>(typeOf<String>().javaType))

            RxUtils.bindLifecycle(nonce2, view.lifecycleProvider)
                .subscribe(
                    { t ->
                        view.hideLoading()
                        bean.collection = 0
                        view.refreshItem(position)

                    }, { t ->
                        view.hideLoading()
                        view.showToast(ThrowableParser.errorMessage(t))
                    }
                )
        }
    }

    /**
     * First step of identity verification: upload, then image detection, then the view's
     * face-verify step, which later calls verifyFace. An invalid file only shows a toast.
     */
    override fun detectFace(file: File?) {
        if (!FileHashUtils.isValid(file)) {
            view.showToast("素材有误，请确认后重新上传")
        } else {
            val uploader: OssUploader = OssUploader.getInstance()
            // The success callback calls checkImageDetection directly. Only the failure and start
            // callbacks switch to the UI thread.
            uploader.uploadScanWhenReady(file!!.absolutePath, object : OssUploader.UploadCallback {
                override fun onProgress(currentSize: Long, totalSize: Long) {}
                override fun onSuccess(url: String) {
                    checkImageDetection(url, file)
                }

                override fun onFailed(msg: String) {
                    ThreadUtils.runOnUiThread {
                        view.hideLoading()
                        // -3 is not handled specially, so it reaches the generic error popup with
                        // this message.
                        handleUploadError(-3, "图片上传失败，请稍后再试")
                    }
                }

                override fun onStart() {
                    ThreadUtils.runOnUiThread { view.showLoading("验证上传照片的合规性") }
                }
            })
        }
    }

    /**
     * Final verification step. Success passes the verified file back to the view; failure shows
     * the message and resets the upload so the user can start again.
     */
    override fun verifyFace(bizToken: String, verifyImageBase64: String, verifyFile: File) {
        view.showLoading("正在验证是否本人")
        val nonce1 = ApiClient.post("/index/face/getKuangshiVerify")
            .add("token", bizToken)
            .add("image", verifyImageBase64)
            .asResponse(ResponseParser<String>(typeOf<String>().javaType))
        RxUtils.bindLifecycle(nonce1, view.lifecycleProvider)
            .subscribe(
                {
                    view.hideLoading()
                    view.onFaceVerified(verifyFile)

                },
                { t ->
                    view.hideLoading()
                    view.showToast(ThrowableParser.errorMessage(t))
                    view.resetUpload()
                }
            )
    }

    /**
     * Sends the file to useSpecialInterface as a Base64 string in a form field, reading the whole
     * file into memory first. The sibling below sends the same endpoint a multipart file instead.
     */
    private fun uploadSpecialImageData(id: Long, path: String) {
        val nonce =
            ApiClient.post("/index/quavedex/useSpecialInterface")
                .add("id", id)
                .add("image", Base64Utils.encodeToString(FileIOUtils.readFile2BytesByStream(path)))
                .asResponse(ResponseParser<String>(typeOf<String>().javaType))

        RxUtils.bindLifecycle(nonce, view.lifecycleProvider)
            .subscribe(
                { t ->
                    view.hideLoading()
                    view.showImageUrl(t!!)
                },
                { t ->
                    view.hideLoading()
                    if (t is NetworkException) {
                        view.showNetworkError()
                    } else {
                        view.showGenericError()
                    }
                }
            )
    }

    /**
     * Same endpoint and result handling as uploadSpecialImageData, but the image goes as a
     * multipart file part.
     */
    private fun uploadSpecialImageFile(id: Long, path: String) {
        val nonce =
            ApiClient.post("/index/quavedex/useSpecialInterface")
                .add("id", id)
                .addFile("image", path)
                .asResponse(ResponseParser<String>(typeOf<String>().javaType))

        RxUtils.bindLifecycle(nonce, view.lifecycleProvider)
            .subscribe(
                { t ->
                    view.hideLoading()
                    view.showImageUrl(t!!)
                },
                { t ->
                    view.hideLoading()
                    if (t is NetworkException) {
                        view.showNetworkError()
                    } else {
                        view.showGenericError()
                    }
                }
            )
    }

    /**
     * Picks how the image reaches useSpecialInterface. 1 uploads to OSS first and sends the URL, 2
     * sends a multipart file, and 3 sends Base64. Any other type only clears the preview.
     */
    override fun makeTypedPictureEffect(id: Long, type: Int, file: File) {
        view.clearUploadPreview()
        when (type) {
            1 -> uploadPreviewImage(
                id,
                file.absolutePath
            )

            2 -> uploadSpecialImageFile(
                id,
                file.absolutePath
            )

            3 -> uploadSpecialImageData(
                id,
                file.absolutePath
            )
        }
    }

    /**
     * Uploads the face image, stores its URL and the video id in fields, and starts the special
     * task. The stored values are what let handleUploadError retry without arguments.
     */
    override fun makeVideoFace(file: File?, id: Long) {
        if (!FileHashUtils.isValid(file)) {
            view.showToast("素材有误，请确认后重新上传")
        } else {
            OssUploader.getInstance().uploadScanWhenReady(
                file!!.absolutePath, object : OssUploader.UploadCallback {
                    override fun onProgress(currentSize: Long, totalSize: Long) {}
                    override fun onSuccess(url: String) {
                        ThreadUtils.runOnUiThread {
                            // 重置重传次数
                            retryCount = 0
                            // Qualified with the class name because the callback parameter is also
                            // named url.
                            this@ReloadingPreviewPresenter.url = url
                            videoId = id
                            submitSpecialTask()
                        }
                    }

                    override fun onFailed(msg: String) {
                        ThreadUtils.runOnUiThread {
                            LogUtils.d(msg)
                            view.hideLoading()
                            handleUploadError(-3, "图片上传失败，请稍后再试")
                        }
                    }

                    override fun onStart() {
                        ThreadUtils.runOnUiThread { view.showLoading("制作中") }
                    }
                })
        }
    }

    /**
     * Uploads the image and then submits the painting template with its URL. Upload failures take
     * the same -3 error path as the other upload flows.
     */
    override fun makePictureEffect(id: Long, file: File?) {
        if (!FileHashUtils.isValid(file)) {
            view.showToast("素材有误，请确认后重新上传")
        } else {
            OssUploader.getInstance().uploadScanWhenReady(
                file!!.absolutePath, object : OssUploader.UploadCallback {
                    override fun onProgress(currentSize: Long, totalSize: Long) {}
                    override fun onSuccess(url: String) {
                        LogUtils.d(url)
                        ThreadUtils.runOnUiThread {
                            // The submit runs on the UI thread because the request and its view
                            // callbacks start from there.
                            submitPaintingTemplate(id, url)
                        }
                    }

                    override fun onFailed(msg: String) {
                        ThreadUtils.runOnUiThread {
                            LogUtils.d(msg)
                            view.hideLoading()
                            handleUploadError(-3, "图片上传失败，请稍后再试")
                        }
                    }

                    override fun onStart() {
                        ThreadUtils.runOnUiThread { view.showLoading("制作中") }
                    }
                })
        }
    }

    /**
     * The response string is passed unchanged to showPaintingResult. Errors are split into network
     * and other errors, as in the other submit methods.
     */
    private fun submitPaintingTemplate(id: Long, image: String) {
        val nonce =
            ApiClient.post("/index/Painting_make/submitPaintingTemplate")
                .add("id", id)
                .add("image", image)
                .asResponse(ResponseParser<String>(typeOf<String>().javaType))

        RxUtils.bindLifecycle(nonce, view.lifecycleProvider)
            .subscribe(
                { t ->
                    view.hideLoading()
                    view.showPaintingResult(t)
                },
                { t ->
                    view.hideLoading()
                    if (t is NetworkException) {
                        view.showNetworkError()
                    } else {
                        view.showGenericError()
                    }
                }
            )
    }

    override fun onExtra(type: Int, avatarRes: Int, title: String) {
    }

    /**
     * Uses a named callback class instead of an anonymous one. That class holds this presenter and
     * the template id until the upload completes.
     */
    private fun uploadPreviewImage(id: Long, path: String) {
        OssUploader.getInstance().uploadScanWhenReady(
            path,
            EffectPictureUploadCallback(id, this)
        )
    }

    // 逐张上传人脸，全部上传完成后提交
    private fun uploadNextFace(path: String) {
        // Each success adds the URL and either uploads the next path or submits. Example with 3
        // paths: indexes 0 and 1 move on, and at index 2, 2 >= 3 - 1 holds, so submitFaces runs.
        OssUploader.getInstance().uploadScanWhenReady(path, object : OssUploader.UploadCallback {
            override fun onProgress(currentSize: Long, totalSize: Long) {}
            override fun onSuccess(url: String) {
                ThreadUtils.runOnUiThread {
                    selectedImages.add(url)
                    // With one path, index 0 already equals size - 1, so the only success submits
                    // straight away.
                    if (currentIndex >= urls.size - 1) {
                        submitFaces()
                    } else {
                        currentIndex++
                        uploadNextFace(urls[currentIndex])
                    }
                }
            }

            // A failed upload ends the chain here; the remaining paths are not uploaded and
            // nothing is submitted.
            override fun onFailed(msg: String) {
                ThreadUtils.runOnUiThread {
                    LogUtils.d(msg)
                    view.showGenericError()
                }
            }

            override fun onStart() {
            }
        })
    }

    /**
     * The detection response string is passed to startFaceVerify as the token, together with the
     * file. That file is later handed back through verifyFace.
     */
    private fun checkImageDetection(url: String, imageFile: File?) {
        val nonce1 = ApiClient.post("/index/face/getImageDetectionnew")
            .add("image", url)
            .add("type", 1)
            .asResponse(ResponseParser<String>(typeOf<String>().javaType))
        // The file is asserted non-null on success; detectFace only gets here after
        // FileHashUtils.isValid accepted it.
        RxUtils.bindLifecycle(nonce1, view.lifecycleProvider)
            .subscribe(
                { t ->
                    view.startFaceVerify(t, imageFile!!)
                }, { t ->
                    view.hideLoading()
                    view.showToast(ThrowableParser.errorMessage(t))
                    view.resetUpload()
                }
            )
    }

    /**
     * Loads one page of 30 items. The data field is decoded and then parsed as a list, and any
     * failure shows an empty page with both paging flags false.
     */
    override fun loadTabPage(type: Int, cid: Long, state: Int, id: Long) {
        val nonce =
            ApiClient.post("/index/quavedex/previewPage")
                .add("type", type)
                .add("cid", cid)
                .add("state", state)
                .add("id", id)
                .add("limit", 30)
                .asResponse(ResponseParser<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
        RxUtils.bindLifecycle(nonce, view.lifecycleProvider)
            .subscribe(
                { t ->
                    val collect =
                        GsonUtils.fromJson<MutableList<ReloadingBean>>(
                            ReversedStringCodec.decodeReversed(t.data),
                            ReloadingListTypeToken().type
                        )
                    // A null list from Gson would throw here rather than reach the failure branch.
                    showReloadingList(collect!!, t.hasprepage, t.hasnextpage)
                }, { _ ->
                    view.showPageList(null, false, false)
                }
            )
    }

    /**
     * Same decode-and-show path as loadTabPage, for a different endpoint and set of paging keys.
     */
    override fun loadSpecialPage(id: Long, keyId: Long, state: Int, weigh: Int) {
        val nonce = ApiClient.post("/index/quavedex/previewPageVideoCt")
            .add("collection_id", id)
            .add("id", keyId)
            .add("state", state)
            .add("weigh", weigh)
            .add("limit", 30)
            .asResponse(ResponseParser<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
        RxUtils.bindLifecycle(nonce, view.lifecycleProvider)
            .subscribe(
                { t ->
                    val collect =
                        GsonUtils.fromJson<MutableList<ReloadingBean>>(
                            ReversedStringCodec.decodeReversed(t.data),
                            ReloadingListTypeToken().type
                        )
                    showReloadingList(collect!!, t.hasprepage, t.hasnextpage)
                }, { t ->
                    view.showPageList(null, false, false)
                }
            )
    }

    /**
     * Same decode-and-show path; only the endpoint and parameters differ.
     */
    override fun loadCollectionPage(id: Long, type: Int, state: Int) {
        val nonce =
            ApiClient.post("/index/memberupgrade/previewPageVdAndTpnew")
                .add("id", id)
                .add("type", type)
                .add("state", state)
                .add("limit", 30)
                .asResponse(ResponseParser<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
        RxUtils.bindLifecycle(nonce, view.lifecycleProvider)
            .subscribe(
                { t ->
                    val collect =
                        GsonUtils.fromJson<MutableList<ReloadingBean>>(
                            ReversedStringCodec.decodeReversed(t.data),
                            ReloadingListTypeToken().type
                        )
                    showReloadingList(collect!!, t.hasprepage, t.hasnextpage)
                }, { t ->
                    view.showPageList(null, false, false)
                }
            )
    }

    /**
     * Unlike the other page loaders, this one shows a loading indicator and reports failure as a
     * toast. It does not clear the list.
     */
    override fun loadReviewVideoPage(id: Long, state: Int, weigh: Int, listVideoId: Long, listWeigh: Int) {
        view.showLoading("请稍后")
        val nonce =
            ApiClient.post("/index/face/faceVideoPreviewPage")
                .add("state", state)
                .add("id", id)
                .add("weigh", weigh)
                .add("list_video_id", listVideoId)
                .add("list_weigh", listWeigh)
                .add("limit", 30)
                .asResponse(ResponseParser<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
        RxUtils.bindLifecycle(nonce, view.lifecycleProvider)
            .subscribe(
                { t ->
                    view.hideLoading()
                    val collect =
                        GsonUtils.fromJson<MutableList<ReloadingBean>>(
                            ReversedStringCodec.decodeReversed(t.data),
                            ReloadingListTypeToken().type
                        )
                    showReloadingList(collect!!, t.hasprepage, t.hasnextpage)
                }, { t ->
                    view.hideLoading()
                    view.showToast(ThrowableParser.errorMessage(t))
                }
            )
    }

    /**
     * Upload callback for the type 1 effect flow. After an OSS upload it sends the resulting URL
     * to useSpecialInterface and passes the outcome to the two consumers below.
     */
    class EffectPictureUploadCallback(
        private val id: Long,
        private val presenter: ReloadingPreviewPresenter
    ) : OssUploader.UploadCallback {

        override fun onStart() {
        }

        /**
         * The request is subscribed directly in the upload callback, with no switch to the UI
         * thread first.
         */
        override fun onSuccess(url: String) {
            LogUtils.d(url)
            RxUtils.bindLifecycle(
                ApiClient.post("/index/quavedex/useSpecialInterface")
                    .add("id", id)
                    .add("image", url)
                    .asResponse(ResponseParser<String>(typeOf<String>().javaType)),
                presenter.view.lifecycleProvider
            ).subscribe(
                StringUrlConsumer(presenter),
                ThrowableConsumer(presenter)
            )
        }

        override fun onProgress(progress: Long, total: Long) {
        }

        /**
         * Shows the generic error on the UI thread but does not hide the loading indicator.
         */
        override fun onFailed(message: String) {
            ThreadUtils.runOnUiThread {
                presenter.view.showGenericError()
            }
        }

        /**
         * On success it hides the loading indicator and shows the returned URL.
         */
        private class StringUrlConsumer(
            private val presenter: ReloadingPreviewPresenter
        ) : Consumer<String> {

            override fun accept(url: String) {
                val view = presenter.view
                view.hideLoading()
                view.showImageUrl(url)
            }

        }

        /**
         * Splits network errors from all other errors, the same way the inline error handlers do.
         */
        private class ThrowableConsumer(
            private val presenter: ReloadingPreviewPresenter
        ) : Consumer<Throwable> {
            override fun accept(it: Throwable) {
                val view = presenter.view
                view.hideLoading()
                if (it is NetworkException) {
                    view.showNetworkError()
                } else {
                    view.showGenericError()
                }
            }
        }
    }
}
