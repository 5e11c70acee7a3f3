/*
 * Drives the screen behind ChangeFaceTaskContract.View: phone login and verification-code
 * requests, face, video and GIF uploads through OssUploader, task submissions built from the
 * uploaded urls, 30-item preview pages and collection toggles. Every network call goes through
 * RequestBuilder, is parsed by a ResponseConverter built from typeOf<T>().javaType (which is what
 * the file-level ExperimentalStdlibApi opt-in covers), and is bound to the view's lifecycle owner.
 * Upload callbacks switch to the UI thread before they touch presenter state or the view.
 * Face-task submissions read videoUrl, videoId and the retry counters, so each upload path stores
 * those before submitFaceTask runs. Most upload and submission failures end in
 * handleFaceTaskError, which picks a popup by error code.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.login

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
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
import com.lxj.xpopup.XPopup
import changeface.contract.ChangeFaceTaskContract
import javax.inject.Inject
import exception.RequestException
import app.helper.AppConfig
import app.helper.OssUploader
import app.helper.ReversedStringCodec
import app.http.request.RequestBuilder
import app.rx.bindLifecycle
import mvp.base.ProxyPresenter
import app.network.ResponseConverter
import network.deviceNO
import network.errorCode
import network.errorMsg
import app.util.BeanConverter
import util.EncodingUtils
import util.FileStreamUtils
import app.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Keeps per-flow state in fields rather than passing it along, so starting uploadImages or another
 * upload-then-submit path overwrites values an earlier, unfinished flow may still read.
 */
class ChangeFacePresenter @Inject constructor() :
    ProxyPresenter<ChangeFaceTaskContract.View>(),
    ChangeFaceTaskContract.Presenter {
    /**
     * Counts -1 errors from submitFaceTask; the only reset to 0 is in the success callback of
     * uploadFile.
     */
    private var retryCount: Int = 0
    /**
     * Stored by uploadImages and sent unchanged, possibly null, with the chooseFace request.
     */
    private var modelId: String? = null
    private var projectId: String? = null
    /**
     * Cursor into faceImagePaths for the image being uploaded; uploadImages sets it to 0 and it
     * only moves forward after a successful upload.
     */
    private var currentIndex = 0
    /**
     * Together with videoUrl, holds the target of the last successful upload so that
     * submitFaceTask can be retried with identical parameters.
     */
    private var videoId: Long = 0L
    /**
     * Read once when the presenter is built; nothing in this class reassigns it.
     */
    private var maxRetryCount = AppConfig.getMaxRetryCount()
    private var videoUrl: String = ""
    /**
     * Sent to the QPS popup endpoint; starts at 1, grows by one per exhausted retry cycle up to a
     * cap of 5, and loadMore sets it to 0.
     */
    private var failureTotal = 1
    /**
     * Local paths to upload in order; filled only by uploadImages.
     */
    private val faceImagePaths: MutableList<String> = mutableListOf()
    /**
     * Joined in its own order and paired by position with uploadedImageUrls in the chooseFace
     * request.
     */
    private val faceIds: MutableList<String> = mutableListOf()
    /**
     * Receives one url per successful upload, in upload order, so its order matches
     * faceImagePaths.
     */
    private val uploadedImageUrls: MutableList<String> = mutableListOf()

    /**
     * Starts the sequential face upload: copies the inputs into the presenter's lists, resets the
     * cursor and previously collected urls, then uploads the first path, after which
     * uploadFaceImage carries the chain on by itself.
     */
    override fun uploadImages(
        faceFileList: List<String>,
        faceIdList: List<String>,
        projectId: String?,
        modelId: String?
    ) {
        // Only the path list is checked; faceIdList is copied as given, even when empty or of a
        // different length.
        if (faceFileList.isEmpty()) {
            view.showMessage("素材有误，请确认后重新上传")
            return
        }
        faceImagePaths.clear()
        faceImagePaths.addAll(faceFileList)
        faceIds.clear()
        faceIds.addAll(faceIdList)
        // Clearing the cursor and collected urls together keeps urls from an earlier batch out of
        // the next chooseFace request.
        currentIndex = 0
        uploadedImageUrls.clear()
        this.projectId = projectId
        this.modelId = modelId
        view.showEmptyView()
        // Index 0 is safe here because the empty case returned above.
        uploadFaceImage(faceImagePaths[currentIndex])
    }

    /**
     * Requests a verification code for the number with a +86 prefix; the response body is ignored,
     * and success only replaces the info dialog with the view's loading state.
     */
    override fun loadTask(phoneNumber: String?) {
        if (StringUtils.isEmpty(phoneNumber)) {
            view.showMessage("请输入手机号")
            return
        }
        view.showInfo("请稍后")
        RequestBuilder.postForm("/index/login/get_captcha_v2")
            .add("mobile", "+86" + phoneNumber)
            .asParser(ResponseConverter<String>(typeOf<String>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                {
                    view.dismissDialog()
                    view.showLoading()
                },
                { error ->
                    view.dismissDialog()
                    view.showMessage(errorMsg(error))
                }
            )
    }

    /**
     * Logs in with a one-click token plus the device number; on success the user info is saved as
     * logged in and fetchAdvSwitchConfig runs next.
     */
    override fun deleteTask(loginToken: String?) {
        view.showInfo("请稍后")
        RequestBuilder.postForm("/index/login/oneClickLogin")
            .add("logintoken", loginToken)
            .add("tourist_device", deviceNO)
            .asParser(ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { userInfo ->
                    AppConfig.saveUserInfo(true, userInfo)
                    // The info dialog is left open here on purpose; fetchAdvSwitchConfig dismisses
                    // it on both success and failure.
                    fetchAdvSwitchConfig()
                },
                { error ->
                    view.dismissDialog()
                    view.showMessage(errorMsg(error))
                }
            )
    }

    /**
     * Logs in with phone number and verification code, checking the phone first, so when both are
     * empty only the phone prompt appears; success follows the same save-then-fetch-config path as
     * deleteTask.
     */
    override fun submitTask(phoneNumber: String?, verificationCode: String?) {
        if (StringUtils.isEmpty(phoneNumber)) {
            view.showMessage("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(verificationCode)) {
            view.showMessage("请输入验证码")
            return
        }
        view.showInfo("请稍后")
        RequestBuilder.postForm("/index/login/login")
            .add("mobile", "+86" + phoneNumber)
            .add("code", verificationCode)
            .add("tourist_device", deviceNO)
            .asParser(ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { userInfo ->
                    AppConfig.saveUserInfo(true, userInfo)
                    fetchAdvSwitchConfig()
                },
                { error ->
                    view.dismissDialog()
                    view.showMessage(errorMsg(error))
                }
            )
    }

    /**
     * Picks how one image is submitted for the given id: 1 uploads it to OSS and then calls
     * submitFaceTask, 2 posts the file as a multipart part, 3 posts its bytes base64 encoded as a
     * form field; any other taskType stops after showEmptyView.
     */
    override fun saveTaskFile(id: Long, taskType: Int, imageFile: File) {
        view.showEmptyView()
        when (taskType) {
            1 -> uploadSpecialFaceImage(id, imageFile.absolutePath)
            2 -> useSpecialFaceByUrl(id, imageFile.absolutePath)
            3 -> useSpecialFaceByStream(id, imageFile.absolutePath)
        }
    }

    /**
     * Checks membership for type faceAI and calls showMemberCheck on both outcomes, so the view
     * can continue even when the request fails.
     */
    override fun cancelTask() {
        view.showInfo("请稍后")
        RequestBuilder.postForm("/index/member/checkMember")
            .add("type", "faceAI")
            .asParser(ResponseConverter<CheckMemberBean>(typeOf<CheckMemberBean>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { memberInfo ->
                    view.dismissDialog()
                    view.showMemberCheck(memberInfo)
                },
                { error ->
                    view.dismissDialog()
                    view.showMessage(errorMsg(error))
                    // Null marks the failed check; the error message has already been shown above.
                    view.showMemberCheck(null)
                }
            )
    }

    /**
     * Uploads a video; on success stores the url and id, resets retryCount and calls
     * submitFaceTask, while an upload failure is reported as -3, which handleFaceTaskError treats
     * in its generic branch.
     */
    override fun uploadFile(videoFile: File?, videoId: Long) {
        if (!FileUtils.isFileExists(videoFile)) {
            view.showMessage("素材有误，请确认后重新上传")
            return
        }
        OssUploader.getInstance().uploadWithAuth(
            videoFile!!.absolutePath,
            object : OssUploader.UploadCallback {
                override fun onStart() {
                    ThreadUtils.runOnUiThread { view.showInfo("制作中") }
                }

                override fun onSuccess(url: String) {
                    ThreadUtils.runOnUiThread {
                        // Resetting here gives the new submission the full maxRetryCount retries.
                        retryCount = 0
                        videoUrl = url
                        this@ChangeFacePresenter.videoId = videoId
                        submitFaceTask()
                    }
                }

                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread {
                        LogUtils.d(message)
                        view.dismissDialog()
                        handleFaceTaskError(-3, "图片上传失败，请稍后再试")
                    }
                }

                override fun onProgress(current: Long, total: Long) {
                }
            }
        )
    }

    /**
     * Uploads a GIF and hands its url, together with the local file, to checkFaceImage; an upload
     * failure goes to handleFaceTaskError as -3.
     */
    override fun downloadResult(gifFile: File?) {
        if (!FileUtils.isFileExists(gifFile)) {
            view.showMessage("素材有误，请确认后重新上传")
            return
        }
        OssUploader.getInstance().uploadWithAuth(
            gifFile!!.absolutePath,
            object : OssUploader.UploadCallback {
                override fun onStart() {
                    ThreadUtils.runOnUiThread { view.showInfo("验证上传照片的合规性") }
                }

                // This switches to the UI thread and hands the url to checkFaceImage.
                override fun onSuccess(url: String) {
                    ThreadUtils.runOnUiThread { checkFaceImage(url, gifFile) }
                }

                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread {
                        view.dismissDialog()
                        handleFaceTaskError(-3, "图片上传失败，请稍后再试")
                    }
                }

                override fun onProgress(current: Long, total: Long) {
                }
            }
        )
    }

    /**
     * Follows the same upload-then-submitFaceTask path as uploadFile, but without checking that
     * the file exists first.
     */
    fun uploadSpecialFaceImage(id: Long, imagePath: String) {
        OssUploader.getInstance().uploadWithAuth(imagePath, object : OssUploader.UploadCallback {
            override fun onStart() {
                ThreadUtils.runOnUiThread { view.showInfo("请稍后") }
            }

            // Unlike uploadFile, this callback does not reset retryCount.
            override fun onSuccess(url: String) {
                ThreadUtils.runOnUiThread {
                    videoUrl = url
                    videoId = id
                    submitFaceTask()
                }
            }

            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    LogUtils.d(message)
                    view.dismissDialog()
                    handleFaceTaskError(-3, "图片上传失败，请稍后再试")
                }
            }

            override fun onProgress(current: Long, total: Long) {
            }
        })
    }

    /**
     * Sends the image as a multipart file with the id; the returned string goes to showTaskId, a
     * RequestException shows the empty state and every other error shows the refreshing state.
     */
    fun useSpecialFaceByUrl(id: Long, imagePath: String) {
        RequestBuilder.postForm("/index/quavedex/useSpecialInterface")
            .add("id", id)
            .addFile("image", imagePath)
            .asParser(ResponseConverter<String>(typeOf<String>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { taskId ->
                    view.dismissDialog()
                    view.showTaskId(taskId)
                },
                { error ->
                    view.dismissDialog()
                    when (error) {
                        is RequestException -> view.showEmptyState()
                        else -> view.showRefreshing()
                    }
                }
            )
    }

    /**
     * Hits the same endpoint as useSpecialFaceByUrl but reads the whole file into memory and sends
     * it base64 encoded, which grows the payload by about a third, for example 3 MB of image
     * becomes about 4 MB of text.
     */
    fun useSpecialFaceByStream(id: Long, imagePath: String) {
        RequestBuilder.postForm("/index/quavedex/useSpecialInterface")
            .add("id", id)
            .add("image", EncodingUtils.base64Encode(FileStreamUtils.readBytesByStream(imagePath)))
            .asParser(ResponseConverter<String>(typeOf<String>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { taskId ->
                    view.dismissDialog()
                    view.showTaskId(taskId)
                },
                { error ->
                    view.dismissDialog()
                    when (error) {
                        is RequestException -> view.showEmptyState()
                        else -> view.showRefreshing()
                    }
                }
            )
    }

    /**
     * Uploads a GIF and submits its url with the given id through submitPaintingTemplate; upload
     * failures use the -3 generic error popup.
     */
    override fun saveTaskResult(id: Long, gifFile: File?) {
        if (!FileUtils.isFileExists(gifFile)) {
            view.showMessage("素材有误，请确认后重新上传")
            return
        }
        OssUploader.getInstance().uploadWithAuth(
            gifFile!!.absolutePath,
            object : OssUploader.UploadCallback {
                override fun onStart() {
                    ThreadUtils.runOnUiThread { view.showInfo("制作中") }
                }

                override fun onSuccess(url: String) {
                    // Logged on the uploader's callback thread; only the submission is moved to
                    // the UI thread.
                    LogUtils.d(url)
                    ThreadUtils.runOnUiThread {
                        submitPaintingTemplate(id, url)
                    }
                }

                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread {
                        LogUtils.d(message)
                        view.dismissDialog()
                        handleFaceTaskError(-3, "图片上传失败，请稍后再试")
                    }
                }

                override fun onProgress(current: Long, total: Long) {
                }
            }
        )
    }

    /**
     * Loads a page of up to 30 preview items for a collection around videoId, with no progress
     * dialog; on error the view receives a null list with both paging flags false.
     */
    override fun loadTaskDetail(
        collectionId: Long,
        videoId: Long,
        statusFlag: Int,
        sortOrder: Int
    ) {
        // The encoded data field is decoded with ReversedStringCodec.decodeReversed and parsed
        // with an anonymous TypeToken subclass, because a plain List class loses the ReloadingBean
        // element type to erasure and Gson would then build maps instead of beans.
        RequestBuilder.postForm("/index/quavedex/previewPageVideoCt")
            .add("collection_id", collectionId)
            .add("id", videoId)
            .add("state", statusFlag)
            .add("weigh", sortOrder)
            .add("limit", 30)
            .asParser(ResponseConverter<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { encodedData ->
                    val taskList: List<ReloadingBean> =
                        BeanConverter.fromJsonByType(
                            ReversedStringCodec.decodeReversed(encodedData.data),
                            object : TypeToken<List<ReloadingBean>>() {}.type
                        )
                    showPreviewPage(
                        taskList,
                        encodedData.hasprepage,
                        encodedData.hasnextpage
                    )
                },
                { error ->
                    view.showTaskItems(null, false, false)
                }
            )
    }

    /**
     * Same decode and paging path as loadTaskDetail, but it shows a progress dialog and, on error,
     * shows the message instead of clearing the list, so items already on screen stay.
     */
    override fun loadFilteredTaskPage(
        id: Long,
        state: Int,
        sortOrder: Int,
        videoId: Long,
        listWeigh: Int
    ) {
        view.showInfo("请稍后")
        RequestBuilder.postForm("/index/face/faceVideoPreviewPage")
            .add("state", state)
            .add("id", id)
            .add("weigh", sortOrder)
            .add("list_video_id", videoId)
            .add("list_weigh", listWeigh)
            .add("limit", 30)
            .asParser(ResponseConverter<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { encodedData ->
                    view.dismissDialog()
                    val taskList: List<ReloadingBean> =
                        BeanConverter.fromJsonByType(
                            ReversedStringCodec.decodeReversed(encodedData.data),
                            object : TypeToken<List<ReloadingBean>>() {}.type
                        )
                    showPreviewPage(
                        taskList,
                        encodedData.hasprepage,
                        encodedData.hasnextpage
                    )
                },
                { error ->
                    view.dismissDialog()
                    view.showMessage(errorMsg(error))
                }
            )
    }

    /**
     * Loads a 30-item preview page for the given type and cid; errors clear the list through
     * showTaskItems with null and both flags false.
     */
    override fun loadTaskPage(
        taskType: Int,
        taskId: Long,
        statusFlag: Int,
        id: Long
    ) {
        RequestBuilder.postForm("/index/quavedex/previewPage")
            .add("type", taskType)
            .add("cid", taskId)
            .add("state", statusFlag)
            .add("id", id)
            .add("limit", 30)
            .asParser(ResponseConverter<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { encodedData ->
                    val taskList: List<ReloadingBean> =
                        BeanConverter.fromJsonByType(
                            ReversedStringCodec.decodeReversed(encodedData.data),
                            object : TypeToken<List<ReloadingBean>>() {}.type
                        )
                    showPreviewPage(
                        taskList,
                        encodedData.hasprepage,
                        encodedData.hasnextpage
                    )
                },
                { error ->
                    view.showTaskItems(null, false, false)
                }
            )
    }

    /**
     * Loads a 30-item page from the member-upgrade preview endpoint for the given id, type and
     * state, with the same decode and the same list-clearing error path as loadTaskPage.
     */
    override fun loadTaskList(
        id: Long,
        taskType: Int,
        statusFlag: Int
    ) {
        RequestBuilder.postForm("/index/memberupgrade/previewPageVdAndTpnew")
            .add("id", id)
            .add("type", taskType)
            .add("state", statusFlag)
            .add("limit", 30)
            .asParser(ResponseConverter<EncodeDataBean>(typeOf<EncodeDataBean>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { encodedData ->
                    val taskList: List<ReloadingBean> =
                        BeanConverter.fromJsonByType(
                            ReversedStringCodec.decodeReversed(encodedData.data),
                            object : TypeToken<List<ReloadingBean>>() {}.type
                        )
                    showPreviewPage(
                        taskList,
                        encodedData.hasprepage,
                        encodedData.hasnextpage
                    )
                },
                { error ->
                    view.showTaskItems(null, false, false)
                }
            )
    }

    /**
     * Sends the biz token and image data for verification; the response body is ignored, success
     * shows faceFile, and failure shows the message and then showCompleted.
     */
    override fun exportTask(
        bizToken: String,
        imageData: String,
        faceFile: File
    ) {
        view.showInfo("正在验证是否本人")
        RequestBuilder.postForm("/index/face/getKuangshiVerify")
            .add("token", bizToken)
            .add("image", imageData)
            .asParser(ResponseConverter<String>(typeOf<String>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { responseText ->
                    view.dismissDialog()
                    view.showFile(faceFile)
                },
                { error ->
                    view.dismissDialog()
                    view.showMessage(errorMsg(error))
                    view.showCompleted()
                }
            )
    }

    override fun queryTaskStatus(
        taskType: Int,
        taskId: Int,
        extraParam: String
    ) {
    }

    /**
     * Setting 0 means the next exhausted retry cycle raises it to 1, and checkQpsPopup then turns
     * auto-dismiss off for that popup.
     */
    override fun loadMore() {
        failureTotal = 0
    }

    /**
     * Toggles the item's collection state: a collection value of 0 sends an add request, any other
     * value a delete request; on success the bean's flag is flipped in place and showProgress gets
     * the position, and on failure the flag is left unchanged.
     */
    override fun updateTask(position: Int, reloadingBean: ReloadingBean) {
        view.showInfo("请稍后")
        // Maps ctype to the request type: 1 stays 1, 2 becomes 5, 3 stays 3 and any other value
        // becomes 4, so an item with ctype 2 is sent with type 5.
        val requestType = when (reloadingBean.ctype) {
            1 -> 1
            2 -> 5
            3 -> 3
            else -> 4
        }
        if (reloadingBean.collection == 0) {
            RequestBuilder.postForm("/index/memberupgrade/addCollection")
                .add("temp_id", reloadingBean.customBusinessId)
                .add("type", requestType)
                .asParser(ResponseConverter<String>(typeOf<String>().javaType))
                .bindLifecycle(view.lifecycleOwner())
                .subscribe(
                    { responseText ->
                        view.dismissDialog()
                        reloadingBean.collection = 1
                        view.showProgress(position)
                    },
                    { error ->
                        view.dismissDialog()
                        view.showMessage(errorMsg(error))
                    }
                )
        } else {
            RequestBuilder.postForm("/index/memberupgrade/delCollection")
                .add("temp_id", reloadingBean.customBusinessId)
                .add("type", requestType)
                .asParser(ResponseConverter<String>(typeOf<String>().javaType))
                .bindLifecycle(view.lifecycleOwner())
                .subscribe(
                    { responseText ->
                        view.dismissDialog()
                        reloadingBean.collection = 0
                        view.showProgress(position)
                    },
                    { error ->
                        view.dismissDialog()
                        view.showMessage(errorMsg(error))
                    }
                )
        }
    }

    /**
     * Wraps each ReloadingBean in a ReloadingMultitypeBean, keeping the order; an empty page
     * yields an empty list, not null, so only the error paths pass null to showTaskItems.
     */
    private fun showPreviewPage(
        taskList: List<ReloadingBean>,
        hasPreviousPage: Boolean,
        hasNextPage: Boolean
    ) {
        val multiTypeList = mutableListOf<ReloadingMultitypeBean>()
        taskList.forEach { item ->
            multiTypeList.add(ReloadingMultitypeBean(item))
        }
        view.showTaskItems(multiTypeList, hasPreviousPage, hasNextPage)
    }

    // Uploads the face images one after another, then submits all uploaded urls together.
    fun uploadFaceImage(imagePath: String) {
        OssUploader.getInstance().uploadWithAuth(imagePath, object : OssUploader.UploadCallback {
            override fun onStart() {
            }

            override fun onSuccess(url: String) {
                ThreadUtils.runOnUiThread {
                    uploadedImageUrls.add(url)
                    // With three paths, successes at index 0 and 1 advance the cursor, and the
                    // success at index 2 meets size - 1 and sends all three urls through
                    // submitChooseFace.
                    if (currentIndex >= faceImagePaths.size - 1) {
                        submitChooseFace()
                    } else {
                        currentIndex++
                        uploadFaceImage(faceImagePaths[currentIndex])
                    }
                }
            }

            // A failure ends the chain without submitting; urls collected so far stay in the list
            // until the next uploadImages clears them.
            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    LogUtils.d(message)
                    view.showRefreshing()
                }
            }

            override fun onProgress(current: Long, total: Long) {
            }
        })
    }

    /**
     * Sends urls and face ids as comma-joined strings, so the nth url lines up with the nth id
     * only while both lists have the same length and order; projectId and modelId go as stored.
     */
    private fun submitChooseFace() {
        RequestBuilder.postForm("/index/face/chooseFace")
            .add("image", uploadedImageUrls.joinToString(","))
            .add("faceid", faceIds.joinToString(","))
            .add("projectid", projectId)
            .add("modelid", modelId)
            .asParser(ResponseConverter<String>(typeOf<String>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { taskId -> view.showTaskId(taskId) },
                { error ->
                    when (error) {
                        is RequestException -> view.showEmptyState()
                        else -> view.showRefreshing()
                    }
                }
            )
    }

    /**
     * Submits the uploaded image url with the template id; the returned string goes to
     * showPaintingResult, a RequestException shows the empty state and other errors show the
     * refreshing state.
     */
    private fun submitPaintingTemplate(id: Long, url: String) {
        RequestBuilder.postForm("/index/Painting_make/submitPaintingTemplate")
            .add("id", id)
            .add("image", url)
            .asParser(ResponseConverter<String>(typeOf<String>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { taskId ->
                    view.dismissDialog()
                    view.showPaintingResult(taskId)
                },
                { error ->
                    view.dismissDialog()
                    when (error) {
                        is RequestException -> view.showEmptyState()
                        else -> view.showRefreshing()
                    }
                }
            )
    }

    /**
     * Posts the stored videoUrl and videoId, decodes the response with
     * ReversedStringCodec.decodeReversed and parses it as a ChangeFaceTaskBean; every error goes
     * to handleFaceTaskError with the server's code and message, which may call this method again.
     */
    private fun submitFaceTask() {
        view.showInfo("制作中")
        RequestBuilder.postForm("/index/face/submitFaceTaskSpecial")
            .add("url", videoUrl)
            .add("video_id", videoId)
            .asParser(ResponseConverter<String>(typeOf<String>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { encryptedData ->
                    view.dismissDialog()
                    val taskInfo = BeanConverter.fromJson(
                        ReversedStringCodec.decodeReversed(encryptedData),
                        ChangeFaceTaskBean::class.java
                    )
                    view.showTaskResult(taskInfo)
                },
                { error -> handleFaceTaskError(errorCode(error), errorMsg(error)) }
            )
    }

    /**
     * Runs detection type 1 on the uploaded url; success passes the result string and the local
     * file to showSavedFile without dismissing the dialog here, while failure dismisses it, shows
     * the message and calls showCompleted.
     */
    private fun checkFaceImage(imageUrl: String, faceFile: File) {
        RequestBuilder.postForm("/index/face/getImageDetectionnew")
            .add("image", imageUrl)
            .add("type", 1)
            .asParser(ResponseConverter<String>(typeOf<String>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { detectionResult -> view.showSavedFile(detectionResult, faceFile) },
                { error ->
                    view.dismissDialog()
                    view.showMessage(errorMsg(error))
                    view.showCompleted()
                }
            )
    }

    // -2 shows the failure popup, -1 retries until the limit and then asks for the QPS popup,
    // any other code shows the error message.
    private fun handleFaceTaskError(errorCode: Int, errorMessage: String?) {
        when (errorCode) {
            -2 -> {
                view.dismissDialog()
                // The view gets a null result before the popup so it leaves its in-progress state;
                // all three popups here block back press and outside touch and are destroyed on
                // dismiss.
                view.showTaskResult(null)
                XPopup.Builder(view.activity)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(ChangeFaceFailedXPopup(view.activity))
                    .show()
            }

            -1 -> {
                // With maxRetryCount 3, the first three -1 errors each resubmit, and the fourth
                // makes retryCount 4, which is above 3 and goes to the QPS popup; nothing here
                // resets the counter, so later -1 errors go straight to the popup until uploadFile
                // resets it.
                retryCount++
                if (retryCount > maxRetryCount) {
                    // Caps the counter at 5: a value of 4 becomes 5, and 5 stays 5 on every later
                    // cycle.
                    if (failureTotal < 5) {
                        failureTotal++
                    }
                    checkQpsPopup()
                } else {
                    submitFaceTask()
                }
            }

            else -> {
                // Covers -3 from the upload callbacks as well as any server code other than -1 and
                // -2.
                view.dismissDialog()
                view.showTaskResult(null)
                XPopup.Builder(view.activity)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ChangeFaceErrorXPopup(view.activity).apply {
                            setErrorMessage(errorMessage)
                        }
                    )
                    .show()
            }
        }
    }

    /**
     * Sends failureTotal and uses the response string as the popup image url; if this request
     * fails, the generic error popup shows the error message instead.
     */
    private fun checkQpsPopup() {
        RequestBuilder.postForm("/index/Index/qpsPopup")
            .add("failures_total", failureTotal)
            .asParser(ResponseConverter<String>(typeOf<String>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { popupUrl ->
                    view.dismissDialog()
                    view.showTaskResult(null)
                    XPopup.Builder(view.activity)
                        .isDestroyOnDismiss(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ChangeFaceQPSErrorXPopup(view.activity).apply {
                                setQPSErrorImage(popupUrl)
                                // Auto-dismiss is off only when the count is exactly 1, which
                                // happens after loadMore set it to 0 and one retry cycle then
                                // raised it to 1.
                                setAutoDismiss(failureTotal != 1)
                            }
                        )
                        .show()
                },
                { error ->
                    view.dismissDialog()
                    view.showTaskResult(null)
                    XPopup.Builder(view.activity)
                        .isDestroyOnDismiss(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ChangeFaceErrorXPopup(view.activity).apply {
                                setErrorMessage(errorMsg(error))
                            }
                        )
                        .show()
                }
            )
    }

    /**
     * Fetches the ad switch config after a login; the config is saved on success and null is saved
     * on failure, and hideLoading runs on both paths, so login finishes even when this request
     * fails.
     */
    private fun fetchAdvSwitchConfig() {
        RequestBuilder.get("/index/face/qyAdvSwitch")
            .asParser(ResponseConverter<SwitchConfigBean>(typeOf<SwitchConfigBean>().javaType))
            .bindLifecycle(view.lifecycleOwner())
            .subscribe(
                { switchConfig ->
                    view.dismissDialog()
                    AppConfig.saveSwitchConfig(switchConfig)
                    view.hideLoading()
                },
                { error ->
                    view.dismissDialog()
                    AppConfig.saveSwitchConfig(null)
                    view.hideLoading()
                }
            )
    }
}
