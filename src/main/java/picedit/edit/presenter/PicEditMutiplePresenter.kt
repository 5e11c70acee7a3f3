/*
 * Runs the image jobs behind a picture-edit view: each upload method checks the local path,
 * uploads the file through the OssUploader singleton, and passes the returned remote URL to a
 * request method that posts it to a backend endpoint. Responses are parsed by ResponseParser into
 * a String, DeHandWriteBean or ExcelBean and sent to the matching view callback, and errors become
 * a message through parseError. Each subscription is tied to view.lifecycleProvider() through
 * bindToLifecycle. The presenter holds no state of its own; the view from BasePresenter is the
 * only shared target, and the loading indicator some entry points show is hidden on their failure
 * paths.
 */
package picedit.edit.presenter

import rxhttp.wrapper.param.asResponse
import app.contract.PicEditContract
import app.http.ApiClient
import mvp.BasePresenter
import app.network.ResponseParser
import app.network.errorMsg as parseError
import app.rx.bindToLifecycle
import app.settings.OssUploader
import toast.ToastUtils2
import app.util.FileHashUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.common.R
import com.elvivan.picedit.bean.DeHandWriteBean
import com.elvivan.picedit.bean.ExcelBean
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class PicEditMutiplePresenter @Inject constructor() : BasePresenter<PicEditContract.PicEditView>(), PicEditContract.PicEditPresenter {

    override fun uploadScanWithLoading(picUri: String?) {
        // A null or empty path, or one FileHashUtils.isValid rejects, only shows a toast; nothing
        // is uploaded and no view callback runs. The other upload methods start with the same
        // check.
        if (picUri.isNullOrEmpty() || !FileHashUtils.isValid(picUri)) {
            ToastUtils2.showToast("数据异常")
            return
        }
        // The view's picture URL is reset to an empty string before the upload begins.
        view.setPicUrl("")

        OssUploader.getInstance().uploadScanWhenReady(picUri, object : OssUploader.UploadCallback {
            override fun onStart() {
            }

            override fun onSuccess(url: String?) {
                // The uploaded URL goes straight to requestExcelTable, whose two branches both
                // hide the loading indicator.
                requestExcelTable(url)
            }

            override fun onFailed(error: String?) {
                // On upload failure the uploader's error text is shown, or a fixed message when it
                // is null.
                ThreadUtils.runOnUiThread {
                    view.hideLoading()
                    view.showMessage(error ?: "上传失败")
                }
            }

            override fun onProgress(current: Long, total: Long) {
            }

        })
    }

    /**
     * Uploads and then runs the colour scan; it shows no loading indicator, and it calls
     * showScanResult on both the success and the failure path.
     */
    override fun uploadAndScan(uri: String?) {
        if (uri.isNullOrEmpty() || !FileHashUtils.isValid(uri)) {
            ToastUtils2.showToast("数据异常")
            return
        }
        OssUploader.getInstance().uploadScanWhenReady(uri, object : OssUploader.UploadCallback {
            override fun onStart() {
            }

            override fun onSuccess(url: String?) {
                ThreadUtils.runOnUiThread {
                    // The isIdCard flag is always false on this path.
                    scanImage(url, false)
                }
            }

            override fun onFailed(error: String?) {
                ThreadUtils.runOnUiThread {
                    view.showMessage(error ?: "上传失败")
                    view.showScanResult(null, false)
                }
            }

            override fun onProgress(current: Long, total: Long) {
            }

        })
    }

    /**
     * 颜色扫描，超时时间为 60 秒
     */
    override fun scanImage(uri: String?, isIdCard: Boolean) {
        // Sends the scan type and the keep_ori and keep_distortion flags, and raises the connect,
        // read and write timeouts to 60000 ms each.
        val rxHttp = ApiClient.post("/index/picture_ability/scanImage")
            .add("image_url", uri)
            .add("type", "color")
            .add("keep_ori", "true")
            .add("keep_distortion", "false")
            .connectTimeout(60000)
            .readTimeout(60000)
            .writeTimeout(60000)
        // typeOf<String>().javaType gives ResponseParser the reflection Type to parse into; the
        // String result goes to the view unchanged, together with the caller's isIdCard flag.
        rxHttp.asResponse(
            ResponseParser<String>(typeOf<String>().javaType)
        )
            .bindToLifecycle(view.lifecycleProvider())
            .subscribe({ t: String? ->
                view.showScanResult(t, isIdCard)
            }, { throwable: Throwable ->
                view.showMessage(throwable.parseError())
                // On error showScanResult still receives null, so the view gets one result call
                // whether the request succeeds or fails.
                view.showScanResult(null, isIdCard)
            })
    }

    /**
     * 上传图片后去除摩尔纹
     */
    override fun uploadMoireImage(picUrl: String?) {
        if (picUrl.isNullOrEmpty() || !FileHashUtils.isValid(picUrl)) {
            ToastUtils2.showToast("数据异常")
            return
        }
        // The loading text is two string resources joined with no separator between them.
        view.showLoading(
            view.provideContext().getString(R.string.now_using) + view.provideContext().getString(R.string.de_moire_pattern),
            false
        )

        OssUploader.getInstance().uploadScanWhenReady(picUrl, object : OssUploader.UploadCallback {
            override fun onStart() {
            }

            override fun onSuccess(url: String?) {
                ThreadUtils.runOnUiThread {
                    // requestRemoveMoire is started on the UI thread with the uploaded URL.
                    requestRemoveMoire(url)
                }
            }

            override fun onFailed(error: String?) {
                ThreadUtils.runOnUiThread {
                    view.hideLoading()
                    view.showMessage(error ?: "上传失败")
                }
            }

            override fun onProgress(current: Long, total: Long) {
            }
        })
    }

    /**
     * Follows the same flow as uploadMoireImage but ends in requestHandWriting; the URL logged
     * here and the result logged there share one debug tag, told apart by "0000" and "1111".
     */
    override fun recognizeHandWriting(picUrl: String?) {
        if (picUrl.isNullOrEmpty() || !FileHashUtils.isValid(picUrl)) {
            ToastUtils2.showToast("数据异常")
            return
        }
        view.showLoading(
            view.provideContext().getString(R.string.now_using) + view.provideContext().getString(R.string.de_hand_write),
            false
        )
        OssUploader.getInstance().uploadScanWhenReady(picUrl, object : OssUploader.UploadCallback {
            override fun onStart() {
            }

            override fun onSuccess(url: String?) {
                ThreadUtils.runOnUiThread {
                    LogUtils.dTag("具体猜测是手写", "0000", url)
                    requestHandWriting(url)
                }
            }

            override fun onFailed(error: String?) {
                ThreadUtils.runOnUiThread {
                    view.hideLoading()
                    view.showMessage(error ?: "上传失败")
                }
            }

            override fun onProgress(current: Long, total: Long) {
            }
        })
    }

    /**
     * 图片地址
     */
    fun requestRemoveMoire(picUrl: String?) {
        // Only image_url is sent. The String result goes to showMoireResult, and only the error
        // branch hides the loading indicator here.
        val rxHttp = ApiClient.post("/index/picture_ability/removeMoire")
            .add("image_url", picUrl)
        rxHttp.asResponse(
            ResponseParser<String>(typeOf<String>().javaType)
        )
            .bindToLifecycle(view.lifecycleProvider())
            .subscribe({ t: String? ->
                view.showMoireResult(t)
            }, { throwable: Throwable ->
                view.hideLoading()
                view.showMessage(throwable.parseError())
            })
    }

    /**
     * Same flow as recognizeHandWriting, but no loading indicator is shown first; the failure path
     * still calls hideLoading.
     */
    fun uploadAndRecognizeHandWriting(picUri: String?) {
        if (picUri.isNullOrEmpty() || !FileHashUtils.isValid(picUri)) {
            ToastUtils2.showToast("数据异常")
            return
        }
        OssUploader.getInstance().uploadScanWhenReady(picUri, object : OssUploader.UploadCallback {
            override fun onStart() {
            }

            override fun onSuccess(url: String?) {
                ThreadUtils.runOnUiThread {
                    LogUtils.dTag("这里什么情况啊", "0000", url)
                    requestHandWriting(url)
                }
            }

            override fun onFailed(error: String?) {
                ThreadUtils.runOnUiThread {
                    view.hideLoading()
                    view.showMessage(error ?: "上传失败")
                }
            }

            override fun onProgress(current: Long, total: Long) {

            }
        })
    }


    fun requestHandWriting(picUrl: String?) {
        // Posts image_url with keep_ori set to true and parses a DeHandWriteBean.
        val rxHttp = ApiClient.post("/index/picture_ability/sjsxcc")
            .add("image_url", picUrl)
            .add("keep_ori", "true")
        rxHttp.asResponse(
            ResponseParser<DeHandWriteBean>(typeOf<DeHandWriteBean>().javaType)
        )
            .bindToLifecycle(view.lifecycleProvider())
            .subscribe({ r: DeHandWriteBean? ->
                LogUtils.dTag("具体猜测是手写", "1111", GsonUtils.toJson(r))
                // The bean is logged as JSON through GsonUtils before the view gets it.
                view.showHandWriteResult(r)
            }, { throwable: Throwable ->
                view.hideLoading()
                // On error the loading indicator is hidden and the parsed message is shown.
                view.showMessage(throwable.parseError())
            })
    }

    /**
     * Sends the same request as requestHandWriting, but only the bean's image_url reaches the
     * view. On error the view falls back to the picUrl that was passed in, and no message is
     * shown.
     */
    fun requestHandWriteImage(picUrl: String?) {
        val rxHttp = ApiClient.post("/index/picture_ability/sjsxcc")
            .add("image_url", picUrl)
            .add("keep_ori", "true")
        rxHttp.asResponse(
            ResponseParser<DeHandWriteBean>(typeOf<DeHandWriteBean>().javaType)
        )
            .bindToLifecycle(view.lifecycleProvider())
            .subscribe({ r: DeHandWriteBean? ->
                view.showImageUrl(r!!.image_url)
            }, { throwable: Throwable ->
                view.showFallbackImage(picUrl)
            })
    }

    fun requestExcelTable(picUrl: String?) {
        // Table recognition goes through a shared textin endpoint: route selects "table", and each
        // option is sent under a bracketed params[...] key. For example params[excel],
        // params[character] and params[straighten] are each 1, with a perpendicular output order
        // and an automatic table type hint.
        val rxHttp = ApiClient.post("/index/textin/main")
            .add("route", "table")
            .add("params[file]", picUrl)
            .add("params[excel]", 1)
            .add("params[character]", 1)
            .add("params[straighten]", 1)
            .add("params[output_order]", "perpendicular")
            .add("params[table_type_hint]", "automatic")
        // Both branches hide the loading indicator before they show the ExcelBean or the error
        // message.
        rxHttp.asResponse(
            ResponseParser<ExcelBean>(typeOf<ExcelBean>().javaType)
        )
            .bindToLifecycle(view.lifecycleProvider())
            .subscribe({ r: ExcelBean? ->
                view.hideLoading()
                view.showExcelTable(r!!)
            }, { throwable: Throwable ->
                view.hideLoading()
                view.showMessage(throwable.parseError())
            })
    }

    /**
     * Uploads the picture and then calls requestHandWriteImage with the uploaded URL.
     */
    override fun uploadAndRequestImage(picUri: String?) {
        if (picUri.isNullOrEmpty() || !FileHashUtils.isValid(picUri)) {
            ToastUtils2.showToast("数据异常")
            return
        }
        OssUploader.getInstance().uploadScanWhenReady(picUri, object : OssUploader.UploadCallback {
            override fun onStart() {

            }

            override fun onSuccess(url: String?) {
                ThreadUtils.runOnUiThread {
                    requestHandWriteImage(url)
                }
            }

            override fun onFailed(error: String?) {
                ThreadUtils.runOnUiThread {
                    view.showMessage(error ?: "上传失败")
                    // Upload failure leaves no remote URL, so showFallbackImage receives null
                    // here, while the request error path passes the URL it was given.
                    view.showFallbackImage(null)
                }
            }

            override fun onProgress(current: Long, total: Long) {

            }
        })
    }
}
