/*
 * Presenter that drives an ExtraServiceView through a set of HTTP calls made with ApiClient. Each
 * method builds a request and turns the response into a bean with ResponseParser, whose runtime
 * type comes from typeOf<T>().javaType. The work is tied to the view's lifecycle provider, and
 * success and failure are routed to view callbacks; most failures pass through ThrowableParser
 * into showWarning. The two login flows, saveResult and cancelTask, store the returned user in
 * AppSettings and then call loadSwitchConfig, which hides the loading state and reports
 * completion. uploadVideo downloads a file to a path picked by task type and reports progress on
 * the main thread.
 */
package app.reloading.presenter

import mvp.BasePresenter
import app.contract.ExtraServiceContract
import app.http.ApiClient
import app.network.ChannelConfig
import app.network.ResponseParser
import app.network.ThrowableParser
import app.rx.bindLifecycle
import app.settings.AppSettings
import app.settings.FileStorage
import app.util.FileHashUtils
import com.blankj.utilcode.util.StringUtils
import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.ExtraServiceUnlockStateBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Opt-in is needed because typeOf and javaType are marked experimental in the standard library.
 */
@OptIn(ExperimentalStdlibApi::class)
class ReloadingVideoMakeSuccessPresenter @Inject constructor() : BasePresenter<ExtraServiceContract.ExtraServiceView>(), ExtraServiceContract.ExtraServicePresenter {

    override fun loadExtraServiceState() {
        view.showMessage("请稍后")
        // typeOf keeps the full Kotlin type at runtime, so the parser receives a
        // java.lang.reflect.Type rather than a raw class.
        val service = ApiClient.get("/index/face/wallpaperPopup").asParser(ResponseParser<ChangeFaceVideoExtraServicePopupVideoBean>(typeOf<ChangeFaceVideoExtraServicePopupVideoBean>().javaType))
        // bindLifecycle ties the subscription to the view's lifecycle provider, and both outcomes
        // hide the loading indicator before updating the view.
        service.bindLifecycle(view.lifecycleProvider()).subscribe({ responseBean ->
            view.hideLoading()
            view.showVideoPopup(responseBean)
        }, { throwable: Throwable ->
            view.hideLoading()
            val response = ThrowableParser.parse(throwable)
            view.showWarning(response)
        })
    }

    override fun checkMember() {
        view.showLoading()
        val service = ApiClient.post("/index/member/checkMember")
            .add("type", "faceAI")
        // Sends the same request as buyExtraService, with type set to faceAI; only the view
        // callbacks differ.
        service.asParser(ResponseParser<CheckMemberBean>(typeOf<CheckMemberBean>().javaType)).bindLifecycle(view.lifecycleProvider()).subscribe({ responseBean ->
            view.showMemberCheckResult(responseBean)
        }, { throwable: Throwable ->
            view.showUnlocked()
            val response = ThrowableParser.parse(throwable)
            view.showWarning(response)
        })
    }

    override fun uploadVideo(videoId: Long, videoUrl: String?, taskType: Int) {
        // A null or empty URL skips the download entirely and goes straight to showTaskStarted.
        if (videoUrl.isNullOrEmpty()) {
            view.showTaskStarted()
            return
        }

        view.startDownload()
        // Picks the target path by task type: 2 uses the ringtone video path for the id, and 3
        // uses the video file path for the id. Any other value, such as 1, joins a directory with
        // the file name taken from the URL, choosing the temp directory when isFirstLaunch2 is
        // true.
        val savePath = when (taskType) {
            2 -> FileStorage.getRingtoneVideoPath(videoId)
            3 -> FileStorage.getVideoFilePath(videoId)
            else -> {
                if (AppSettings.isFirstLaunch2()) {
                    FileStorage.getTempFileDir() + FileStorage.getFileName(videoUrl)
                } else {
                    FileStorage.getVideoDir() + FileStorage.getFileName(videoUrl)
                }
            }
        }
        // Removes any existing file at the target path before the download writes to it.
        if (FileHashUtils.isFileExists(savePath)) FileHashUtils.delete(savePath)
        // Progress callbacks are delivered on the Android main thread, so view.onProgress can
        // update UI directly with progress.progress.
        val service = ApiClient.get(videoUrl)
            .asDownload(savePath, AndroidSchedulers.mainThread()) { progress ->
                view.onProgress(progress.progress)
            }
        // On success the saved file path is passed to the view; on failure the error is not
        // parsed, and the view gets showTaskStarted.
        service.bindLifecycle(view.lifecycleProvider()).subscribe({ filePath ->
            view.showError(filePath)
        }, { throwable: Throwable ->
            view.showTaskStarted()
        })
    }

    /**
     * Called after a successful login in saveResult and cancelTask. The loading shown by those
     * flows is hidden here, not in their own success handlers.
     */
    fun loadSwitchConfig() {
        val service = ApiClient.get("/index/face/qyAdvSwitch").asParser(ResponseParser<SwitchConfigBean>(typeOf<SwitchConfigBean>().javaType))
        service.bindLifecycle(view.lifecycleProvider()).subscribe({ it ->
            view.hideLoading()
            // Stores the fetched switch configuration before the view is told the task is done.
            AppSettings.applySwitchConfig(it)
            view.showTaskDone()
        }, { throwable: Throwable ->
            view.hideLoading()
            // On failure the config is reset with null, and showTaskDone still runs, so login
            // completion never waits on this request.
            AppSettings.applySwitchConfig(null)
            view.showTaskDone()
        })
    }

    override fun selectVideo(videoId: String?) {
        // A null or empty value shows a fixed warning and sends no request.
        if (StringUtils.isEmpty(videoId)) {
            view.showWarning("请输入手机号")
        } else {
            view.showMessage("请稍后")
            val service = ApiClient.post("/index/login/get_captcha_v2")
                .add("mobile", "+86" + videoId)
            // The body is parsed as a plain String; the success handler ignores it and only
            // signals showVideoSelected.
            service.asParser(ResponseParser<String>(typeOf<String>().javaType))
                .bindLifecycle(view.lifecycleProvider())
                .subscribe({
                    view.hideLoading()
                    view.showVideoSelected()
                }, { throwable: Throwable ->
                    view.hideLoading()
                    val response = ThrowableParser.parse(throwable)
                    view.showWarning(response)
                })
        }
    }

    override fun buyExtraService() {
        val service = ApiClient.post("/index/member/checkMember")
            .add("type", "faceAI")
        service.asParser(ResponseParser<CheckMemberBean>(typeOf<CheckMemberBean>().javaType)).bindLifecycle(view.lifecycleProvider()).subscribe({ responseBean ->
            view.showMemberInfo(responseBean)
        }, { throwable: Throwable ->
            view.showWarning(ThrowableParser.parse(throwable))
        })
    }

    override fun saveResult(code: String?, token: String?) {
        // Checks are ordered: code is validated first and token second, and the request goes out
        // only when both are non-empty.
        if (StringUtils.isEmpty(code)) {
            view.showWarning("请输入手机号")
        } else {
            if (StringUtils.isEmpty(token)) {
                view.showWarning("请输入验证码")
            } else {
                view.showMessage("请稍后")
                // Sends code with a +86 prefix as mobile, token as code, and the channel device
                // number as tourist_device.
                val service = ApiClient.post("/index/login/login")
                    .add("mobile", "+86" + code)
                    .add("code", token)
                    .add("tourist_device", ChannelConfig.getDeviceNo())
                service.asParser(ResponseParser<UserInfoBean>(typeOf<UserInfoBean>().javaType))
                    .bindLifecycle(view.lifecycleProvider())
                    .subscribe({ tokenBean: UserInfoBean ->
                        AppSettings.loginStateProp(isLogin = true, userInfoBean = tokenBean)
                        // Login state is saved first, so the switch config request runs with the
                        // new user already stored.
                        loadSwitchConfig()
                    }, { throwable: Throwable ->
                        view.hideLoading()
                        val response = ThrowableParser.parse(throwable)
                        view.showWarning(response)
                    })
            }
        }
    }

    override fun reportProgress(id: Int, progress: Int, videoPath: String?) {
    }

    override fun cancelTask(token: String?) {
        view.showMessage("请稍后")
        // Sends the token as logintoken along with the device number; success follows the same
        // path as saveResult.
        val service = ApiClient.post("/index/login/oneClickLogin")
            .add("logintoken", token)
            .add("tourist_device", ChannelConfig.getDeviceNo())
        service.asParser(ResponseParser<UserInfoBean>(typeOf<UserInfoBean>().javaType))
            .bindLifecycle(view.lifecycleProvider())
            .subscribe({ tokenBean: UserInfoBean ->
                AppSettings.loginStateProp(isLogin = true, userInfoBean = tokenBean)
                loadSwitchConfig()
            }, { throwable: Throwable ->
                view.hideLoading()
                val response = ThrowableParser.parse(throwable)
                view.showWarning(response)
            })
    }

    override fun queryTask(videoId: Long) {
        view.showMessage("请稍后")
        // Posts only video_id; deleteTask calls the same endpoint with an extra business_type of 2
        // and reports through showBuyStateChanged instead.
        val service = ApiClient.post("/index/face/checkPurchased")
            .add("video_id", videoId)
        service.asParser(ResponseParser<ReloadingExtraServiceBuyStateBean>(typeOf<ReloadingExtraServiceBuyStateBean>().javaType))
            .bindLifecycle(view.lifecycleProvider())
            .subscribe({ it: ReloadingExtraServiceBuyStateBean ->
                view.hideLoading()
                view.showBuyState(it)
            }, { throwable: Throwable ->
                view.hideLoading()
                val response = ThrowableParser.parse(throwable)
                view.showWarning(response)
            })
    }

    override fun deleteTask(videoId: Long) {
        view.showMessage("请稍后")
        val service = ApiClient.post("/index/face/checkPurchased")
            .add("video_id", videoId)
            .add("business_type", 2)
        service.asParser(ResponseParser<ReloadingExtraServiceBuyStateBean>(typeOf<ReloadingExtraServiceBuyStateBean>().javaType))
            .bindLifecycle(view.lifecycleProvider())
            .subscribe({ it ->
                view.hideLoading()
                view.showBuyStateChanged(it)
            }, { throwable: Throwable ->
                view.hideLoading()
                val response = ThrowableParser.parse(throwable)
                view.showWarning(response)
            })
    }

    override fun refreshBuyState() {
        view.showMessage("请稍后")
        // Parses into the same bean type as loadExtraServiceState but calls a different endpoint,
        // and the result goes to showVideoInfo.
        ApiClient.get("/index/memberupgrade/getPopupVideo")
            .asParser(ResponseParser<ChangeFaceVideoExtraServicePopupVideoBean>(typeOf<ChangeFaceVideoExtraServicePopupVideoBean>().javaType))
            .bindLifecycle(view.lifecycleProvider())
            .subscribe({ it ->
                view.hideLoading()
                view.showVideoInfo(it)
            }, { throwable: Throwable ->
                view.hideLoading()
                val response = ThrowableParser.parse(throwable)
                view.showWarning(response)
            })
    }

    override fun unlockExtraService() {
        // Shows no message before the request, yet hides the loading indicator in both outcomes.
        ApiClient.get("/index/face/checkPurchasedPackage").asParser(ResponseParser<ExtraServiceUnlockStateBean>(typeOf<ExtraServiceUnlockStateBean>().javaType))
            .bindLifecycle(view.lifecycleProvider())
            .subscribe({ responseBean ->
                view.hideLoading()
                view.showUnlockState(responseBean)
            }, { throwable: Throwable ->
                view.hideLoading()
                view.showWarning(ThrowableParser.parse(throwable))
            })
    }
}
