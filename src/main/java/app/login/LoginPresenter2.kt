/*
 * Runs the login screen's network work: a file download with progress, a member check, a
 * verification code request, and login by token or by phone and code. Each method updates the
 * view, builds an RxHttp request, turns the response into a bean with ResponseConverter, and
 * subscribes through lifecycleBinder with the view's lifecycle owner. Both login paths store the
 * user info in AppConfig and then call fetchSwitchConfig. The waiting dialog and the loading state
 * are cleared there, after the switch config is saved or, on failure, stored as null.
 */
package app.login

import rxhttp.wrapper.param.asResponse
import app.helper.AppConfig
import app.helper.StoragePaths
import app.http.request.get
import app.http.request.postForm
import app.network.ResponseConverter
import app.network.deviceNO
import app.network.errorMsg
import changeface.contract.DownloadContract
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import download.DownloadProgress
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import lifecycle.lifecycleBinder
import mvp.base.ProxyPresenter
import app.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in covers typeOf<T>().javaType, which each request uses to give ResponseConverter the
 * reflected Java type of its bean.
 */
@OptIn(ExperimentalStdlibApi::class)
class LoginPresenter2 @Inject constructor() : ProxyPresenter<DownloadContract.View2>(), DownloadContract.Presenter {

    override fun loadDownloadUrl(imageUrl: String?) {
        // A null or empty URL reports the download finished at once, so the view never receives
        // startDownload for it.
        if (imageUrl.isNullOrEmpty()) {
            requireView().onDownloadFinished()
            return
        }

        requireView().startDownload()

        val ext = StoragePaths.getFileExtension(imageUrl) ?: ""
        // With no extension the file gets .jpg; otherwise the returned extension is appended as it
        // is, right after the digits. Example: an empty extension at time 12345 gives qy12345.jpg.
        val suffix = if (ext.isEmpty()) ".jpg" else ext
        val currentTime = System.currentTimeMillis().toString()
        val fileName = "qy$currentTime$suffix"

        // The file name is joined straight onto the directory string, so the directory must end
        // with a separator for the path to be right.
        val dir = if (AppConfig.isUseTempStorage()) StoragePaths.getTempFileDir() else StoragePaths.getExternalVideoDir()
        val savePath = dir + fileName

        // A file left at the same path is removed, so the download starts from an empty target.
        if (FileUtils.exists(savePath)) {
            FileUtils.delete(savePath)
        }

        // Progress callbacks arrive on the Android main thread, where they update the view.
        val observable = get(imageUrl)
            .download(savePath, AndroidSchedulers.mainThread()) { progress: DownloadProgress ->
                requireView().onProgress(progress.progress)
            }
        // A failure only ends the download state; the error itself is not shown.
        lifecycleBinder(observable, requireView().lifecycleOwner())
            .subscribe(
                { path: String ->
                    requireView().showError(path, fileName)
                },
                { error: Throwable ->
                    requireView().onDownloadFinished()
                }
            )
    }

    override fun cancelDownload() {
        // The dialog shown here is dismissed on both outcomes, before the member bean or the error
        // message reaches the view.
        requireView().showInfo("请稍后")

        val request = postForm("/index/member/checkMember")
            .add("type", "faceAI")
        val observable = request.asResponse<CheckMemberBean>(
            ResponseConverter(typeOf<CheckMemberBean>().javaType)
        )
        lifecycleBinder(observable, requireView().lifecycleOwner())
            .subscribe(
                { bean: CheckMemberBean ->
                    requireView().dismissDialog()
                    requireView().showMemberCheck(bean)
                },
                { error: Throwable ->
                    requireView().dismissDialog()
                    requireView().showMessage(errorMsg(error))
                }
            )
    }

    override fun downloadFile(mobile: String?) {
        if (StringUtils.isEmpty(mobile)) {
            requireView().showMessage("请输入手机号")
            return
        }

        requireView().showInfo("请稍后")
        // The phone number is sent with a +86 prefix. The string result is not read; success only
        // puts the view into its loading state.
        val request = postForm("/index/login/get_captcha_v2")
            .add("mobile", "+86$mobile")
        val observable = request.asResponse<String>(
            ResponseConverter(typeOf<String>().javaType)
        )
        lifecycleBinder(observable, requireView().lifecycleOwner())
            .subscribe(
                { result: String ->
                    requireView().dismissDialog()
                    // fetchSwitchConfig is the only place in this class that calls hideLoading.
                    requireView().showLoading()
                },
                { error: Throwable ->
                    requireView().dismissDialog()
                    requireView().showMessage(errorMsg(error))
                }
            )
    }

    override fun saveFile(loginToken: String?) {
        requireView().showInfo("请稍后")

        // The one-click login sends the token and the device number; a null loginToken is passed
        // to add unchanged.
        val request = postForm("/index/login/oneClickLogin")
            .add("logintoken", loginToken)
            .add("tourist_device", deviceNO)
        val observable = request.asResponse<UserInfoBean>(
            ResponseConverter(
                typeOf<UserInfoBean>().javaType
            )
        )
        lifecycleBinder(observable, requireView().lifecycleOwner())
            .subscribe(
                { bean: UserInfoBean ->
                    AppConfig.saveUserInfo(true, bean)
                    // The user info is saved before the switch config request. The waiting dialog
                    // stays open here and is dismissed by fetchSwitchConfig.
                    fetchSwitchConfig()
                },
                { error: Throwable ->
                    requireView().dismissDialog()
                    requireView().showMessage(errorMsg(error))
                }
            )
    }

    override fun checkFile(mobile: String?, code: String?) {
        // Validation stops at the first empty field, phone before code, and shows no waiting
        // dialog.
        if (StringUtils.isEmpty(mobile)) {
            requireView().showMessage("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(code)) {
            requireView().showMessage("请输入验证码")
            return
        }

        requireView().showInfo("请稍后")

        val request = postForm("/index/login/login")
            .add("mobile", "+86$mobile")
            .add("code", code)
            .add("tourist_device", deviceNO)
        val observable = request.asResponse<UserInfoBean>(
            ResponseConverter(typeOf<UserInfoBean>().javaType)
        )
        lifecycleBinder(observable, requireView().lifecycleOwner())
            .subscribe(
                { bean: UserInfoBean ->
                    AppConfig.saveUserInfo(true, bean)
                    fetchSwitchConfig()
                },
                { error: Throwable ->
                    requireView().dismissDialog()
                    requireView().showMessage(errorMsg(error))
                }
            )
    }

    /**
     * Ends both login paths: on either outcome the dialog is dismissed and loading is hidden, so
     * the view leaves its waiting state once this request completes.
     */
    fun fetchSwitchConfig() {
        val request = get("/index/face/qyAdvSwitch")
        val observable = request.asResponse<SwitchConfigBean>(
            ResponseConverter(typeOf<SwitchConfigBean>().javaType)
        )
        lifecycleBinder(observable, requireView().lifecycleOwner())
            .subscribe(
                { bean: SwitchConfigBean ->
                    requireView().dismissDialog()
                    AppConfig.saveSwitchConfig(bean)
                    requireView().hideLoading()
                },
                { error: Throwable ->
                    requireView().dismissDialog()
                    // A failed fetch stores null instead of keeping an earlier config, and the
                    // view still finishes the login.
                    AppConfig.saveSwitchConfig(null)
                    requireView().hideLoading()
                }
            )
    }
}
