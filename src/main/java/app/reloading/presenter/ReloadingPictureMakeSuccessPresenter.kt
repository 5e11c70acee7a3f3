/*
 * Drives a member-check, phone-login and file-download screen. Each method sends one ApiClient
 * request, parses the body into a bean through ResponseParser, binds the stream to the view's
 * lifecycle owner and sends the outcome back to the view. The file-level opt-in is needed because
 * KType.javaType is an experimental API. Both login paths store the login state and then call
 * fetchSwitchConfig, which hides the loading indicator that the login call showed.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.reloading.presenter

import mvp.BasePresenter
import app.contract.MemberCheckContract
import app.http.ApiClient
import app.network.ChannelConfig
import app.network.ResponseParser
import app.network.ThrowableParser
import app.rx.RxUtils
import app.settings.AppSettings
import app.settings.FileStorage
import app.util.FileHashUtils
import com.blankj.utilcode.util.StringUtils
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ReloadingPictureMakeSuccessPresenter @Inject constructor() : BasePresenter<MemberCheckContract.MemberCheckView>(), MemberCheckContract.MemberCheckPresenter {

    /**
     * Queries the member-check endpoint for the faceAI type. The loading indicator is hidden in
     * both branches, and the failure text comes from ThrowableParser.
     */
    override fun loadMemberState() {
        view.showLoading("请稍后")
        ApiClient.post("/index/member/checkMember")
            .apply {
                add("type","faceAI")
            }
            .asParser<CheckMemberBean>(
                ResponseParser(typeOf<CheckMemberBean>().javaType)
            )
            .let { RxUtils.bindLifecycle(it, view.getLifecycleOwner()) }
            .subscribe(
                { data ->
                    view.hideLoading()
                    // The non-null assertion throws inside this consumer if the parsed body is
                    // null, so showMemberInfo never receives null.
                    view.showMemberInfo(data!!)
                },
                { error ->
                    view.hideLoading()
                    view.showToast(ThrowableParser.parseMessage(error))
                }
            )
    }

    /**
     * Runs only after a successful login, so it must hide the loading indicator left open by
     * submitCode or verifyPhone. On failure it passes null to applySwitchConfig. Both branches end
     * with showSubmitFailed.
     */
    private fun fetchSwitchConfig() {
        ApiClient.get("/index/face/qyAdvSwitch")
            .asParser<SwitchConfigBean>(
                ResponseParser(typeOf<SwitchConfigBean>().javaType)
            )
            .let { RxUtils.bindLifecycle(it, view.getLifecycleOwner()) }
            .subscribe(
                { data ->
                    view.hideLoading()
                    AppSettings.applySwitchConfig(data)
                    view.showSubmitFailed()
                },
                { error ->
                    view.hideLoading()
                    AppSettings.applySwitchConfig(null)
                    view.showSubmitFailed()
                }
            )
    }

    /**
     * Only the phone is checked. The response string is ignored, and success just starts the
     * view's countdown.
     */
    override fun checkCode(phone: String?) {
        if (StringUtils.isEmpty(phone)) {
            view.showToast("请输入手机号")
            return
        }
        view.showLoading("请稍后")
        ApiClient.post("/index/login/get_captcha_v2")
            .apply {
                // The +86 prefix is added here, so 13800000000 is sent as +8613800000000.
                add("mobile","+86$phone")
            }
            .asParser<String>(
                ResponseParser(typeOf<String>().javaType)
            )
            .let { RxUtils.bindLifecycle(it, view.getLifecycleOwner()) }
            .subscribe(
                { data ->
                    view.hideLoading()
                    view.showCountdown()
                },
                { error ->
                    view.hideLoading()
                    view.showToast(ThrowableParser.parseMessage(error))
                }
            )
    }

    /**
     * The phone is checked before the code, so when both are empty only the phone prompt appears.
     */
    override fun submitCode(phone: String?, code: String?) {
        if (StringUtils.isEmpty(phone)) {
            view.showToast("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(code)) {
            view.showToast("请输入验证码")
            return
        }
        view.showLoading("请稍后")
        ApiClient.post("/index/login/login")
            .apply {
                add("mobile","+86$phone")
                add("code",code)
                add("tourist_device", ChannelConfig.getDeviceId())
            }
            .asParser<UserInfoBean>(
                ResponseParser(typeOf<UserInfoBean>().javaType)
            )
            .let { RxUtils.bindLifecycle(it, view.getLifecycleOwner()) }
            .subscribe(
                { data ->
                    AppSettings.loginStateProp(true, data)
                    // Loading is not hidden here because fetchSwitchConfig hides it when its own
                    // request finishes.
                    fetchSwitchConfig()
                },
                { error ->
                    view.hideLoading()
                    view.showToast(ThrowableParser.parseMessage(error))
                }
            )
    }

    /**
     * Unlike submitCode, this method does not check the token for emptiness before sending it.
     */
    override fun verifyPhone(loginToken: String?) {
        view.showLoading("请稍后")
        ApiClient.post("/index/login/oneClickLogin")
            .apply {
                add("logintoken",loginToken)
                add("tourist_device", ChannelConfig.getDeviceId())
            }
            .asParser<UserInfoBean>(
                ResponseParser(typeOf<UserInfoBean>().javaType)
            )
            .let { RxUtils.bindLifecycle(it, view.getLifecycleOwner()) }
            .subscribe(
                { data ->
                    AppSettings.loginStateProp(true, data)
                    fetchSwitchConfig()
                },
                { error ->
                    view.hideLoading()
                    view.showToast(ThrowableParser.parseMessage(error))
                }
            )
    }

    /**
     * A null or empty url skips the download and goes straight to showSubmitSuccess, the same
     * callback a failed download ends with.
     */
    override fun sendCode(url: String?) {
        url?.let {
            if (it.isEmpty()) {
                view.showSubmitSuccess()
                return
            }
        } ?: kotlin.run {
            view.showSubmitSuccess()
            return
        }
        view.startDownload()
        // A null or empty extension falls back to .jpg, giving a name like qy<millis>.jpg.
        val extension = FileStorage.getFileExtension(url)?.takeIf { it.isNotEmpty() } ?: ".jpg"
        val fileName = "qy${System.currentTimeMillis()}${extension}"
        // The first-launch flag selects the temp directory; otherwise the video directory is used.
        // The name is appended directly to the returned directory string.
        val filePath =     if (AppSettings.isFirstLaunch2()){
            "${FileStorage.getTempFileDir()}$fileName"
        }else{
            "${FileStorage.getVideoDir()}$fileName"
        }
        // 有文件的话，先删除
        if(FileHashUtils.isFileExists(filePath)){
            FileHashUtils.delete(filePath)
        }
        // Progress callbacks arrive on the Android main thread, so the view can update widgets
        // directly.
        ApiClient.get(url)
            .asDownload(
                filePath,
                AndroidSchedulers.mainThread()
            ) { progress -> view.onProgress(progress.getProgress()) }
            .let { RxUtils.bindLifecycle(it, view.getLifecycleOwner()) }
            .subscribe(
                {
                  // The view gets the bare file name, not the full path.
                  view.onDownloadSuccess(it,fileName)
                },
                {
                    view.showSubmitSuccess()
                }
            )
    }
}
