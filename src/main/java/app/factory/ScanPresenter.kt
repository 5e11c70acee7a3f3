/*
 * Uploads a local image through OssUploader, then sends the returned remote URL to one of several
 * server endpoints (scan, handwriting removal, table recognition, moiré removal) and passes the
 * parsed result to the bound view. Each upload* method checks the path, may open a progress
 * dialog, uploads, and on success calls the matching request method, which for all but Excel is
 * posted to the UI thread. Every request is bound to the view's lifecycle provider through
 * RxLifecycle. The response body is parsed through a reflected Java type into String,
 * DeHandWriteBean or ExcelBean. No fields are kept; the inherited view is the only shared object.
 */
package app.factory

import rxhttp.wrapper.param.asResponse
import javax.inject.Inject
import app.helper.OssUploader
import app.http.request.RequestBuilder
import app.network.ResponseConverter
import app.network.errorMsg
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.common.R
import com.elvivan.picedit.bean.DeHandWriteBean
import com.elvivan.picedit.bean.ExcelBean
import contract.ScanContract
import app.util.FileUtils
import mvp.base.ProxyPresenter
import rx.RxLifecycle
import toast.ToastUtils2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is needed because typeOf<T>().javaType, used to build every ResponseConverter, is
 * marked experimental in the standard library.
 */
@OptIn(ExperimentalStdlibApi::class)
class ScanPresenter @Inject constructor() : ProxyPresenter<ScanContract.View>(), ScanContract.Presenter {

    /**
     * The scan flag is never sent to the server; it is handed back unchanged to showScanResult in
     * both branches, and on failure the result is null, so the view gets exactly one
     * showScanResult call either way.
     */
    override fun scanImage(url: String?, scan: Boolean) {
        RxLifecycle.bindLifecycle(RequestBuilder.textCall("/index/picture_ability/scanImage")
            .addFormField("image_url", url)
            .addFormField("type", "color")
            .addFormField("keep_ori", "true")
            .addFormField("keep_distortion", "false")
            .setConnectTimeout(60 * 1000)
            .setReadTimeout(60 * 1000)
            .setWriteTimeout(60 * 1000)
            .asResponse(ResponseConverter<String>(typeOf<String>().javaType)), view.lifecycleProvider())
            .subscribe({
                view.showScanResult(it, scan)
            }, {
                view.showMessage(it.errorMsg())
                view.showScanResult(null, scan)
            });
    }

    /**
     * This uses the same endpoint and form fields as uploadHandWrite; only the handling differs.
     * Here the whole bean goes to the view, and the error path dismisses the dialog that
     * uploadHandWriteForResult opened.
     */
    fun requestHandWriteResult(url: String?) {
        RxLifecycle.bindLifecycle(RequestBuilder.textCall("/index/picture_ability/sjsxcc")
            .addFormField("image_url", url)
            .addFormField("keep_ori", "true")
            .asResponse(ResponseConverter<DeHandWriteBean>(typeOf<DeHandWriteBean>().javaType)), view.lifecycleProvider())
            .subscribe({
                view.showHandWriteResult(it)
            }, {
                view.dismissDialog()
                view.showMessage(it.errorMsg())
            });
    }

    /**
     * Only the bean's image_url reaches the view. On error no message is shown; showUploadResult
     * receives the remote URL that was sent, whereas an upload failure in uploadHandWriteFile
     * passes null.
     */
    fun uploadHandWrite(url: String?) {
        RxLifecycle.bindLifecycle(RequestBuilder.textCall("/index/picture_ability/sjsxcc")
            .addFormField("image_url", url)
            .addFormField("keep_ori", "true")
            .asResponse(ResponseConverter<DeHandWriteBean>(typeOf<DeHandWriteBean>().javaType)), view.lifecycleProvider())
            .subscribe({
                view.showHandWriteImage(it.image_url)
            }, {
                view.showUploadResult(url)
            });
    }

    /**
     * The bracketed names send nested params fields, with the flags given as the integer 1. Both
     * branches dismiss the dialog before reporting.
     */
    fun recognizeExcel(url: String?) {
        RxLifecycle.bindLifecycle(RequestBuilder.textCall("/index/textin/main")
            .addFormField("route", "table")
            .addFormField("params[file]", url)
            .addFormField("params[excel]", 1)
            .addFormField("params[character]", 1)
            .addFormField("params[straighten]", 1)
            .addFormField("params[output_order]", "perpendicular")
            .addFormField("params[table_type_hint]", "automatic")
            .asResponse(ResponseConverter<ExcelBean>(typeOf<ExcelBean>().javaType)), view.lifecycleProvider())
            .subscribe({
                view.dismissDialog()
                view.showExcelResult(it)
            }, {
                view.dismissDialog()
                view.showMessage(it.errorMsg())
            })
    }

    /**
     * Both early returns only show a toast and make no view call, so the view gets neither
     * showUploadResult nor a dismiss. The !! below cannot throw, because a null url already
     * returned at the isNullOrEmpty check.
     */
    override fun uploadHandWriteFile(url: String?) {
        if (url.isNullOrEmpty()){
            ToastUtils2.showToast("数据异常")
            return
        }
        if (!FileUtils.isValidPath(url!!)){
            ToastUtils2.showToast("数据异常")
            return
        }
        val uploadCallback = object : OssUploader.UploadCallback{
            override fun onSuccess(value: String?) {
                // The upload callback may arrive off the main thread, so the follow-up request and
                // any view calls are posted to the UI thread.
                ThreadUtils.runOnUiThread {
                    uploadHandWrite(value);
                }
            }

            override fun onFailed(reason: String?) {
                ThreadUtils.runOnUiThread {
                    view.showMessage(reason ?: "上传失败")
                    view.showUploadResult(null);
                }
            }

            // onStart and onProgress are required by the callback interface and left empty, so no
            // upload progress reaches the view.
            override fun onStart() {}

            override fun onProgress(progress: Long, total: Long) {}
        }
        OssUploader.getInstance().uploadWithAuth(url, uploadCallback)
    }

    override fun uploadHandWriteForResult(url: String?) {
        if (url.isNullOrEmpty()){
            ToastUtils2.showToast("数据异常")
            return
        }
        if (!FileUtils.isValidPath(url!!)){
            ToastUtils2.showToast("数据异常")
            return
        }
        // The dialog text joins two string resources. This dialog stays open until
        // requestHandWriteResult fails or the view closes it.
        view.showMessageDialog(view.getContext2().getString(R.string.now_using) + view.getContext2().getString(R.string.de_hand_write), false)
        val uploadCallback = object : OssUploader.UploadCallback{
            override fun onSuccess(value: String?) {
                ThreadUtils.runOnUiThread {
                    requestHandWriteResult(value);
                }
            }

            override fun onFailed(reason: String?) {
                ThreadUtils.runOnUiThread {
                    view.dismissDialog()
                    view.showMessage(reason ?: "上传失败")
                }
            }

            override fun onStart() {}

            override fun onProgress(progress: Long, total: Long) {}
        }
        OssUploader.getInstance().uploadWithAuth(url, uploadCallback)
    }

    /**
     * On success the dialog opened by uploadMoireFile is not dismissed here; only the error branch
     * closes it.
     */
    fun removeMoire(url: String?) {
        RxLifecycle.bindLifecycle(RequestBuilder.textCall("/index/picture_ability/removeMoire")
            .addFormField("image_url", url)
            .asResponse(ResponseConverter<String>(typeOf<String>().javaType)), view.lifecycleProvider())
            .subscribe({
                view.showMoireResult(it)
            }, {
                view.dismissDialog()
                view.showMessage(it.errorMsg())
            });
    }

    /**
     * Unlike the other upload methods, this one opens no message dialog, but recognizeExcel
     * dismisses one in both branches.
     */
    override fun uploadExcelFile(url: String?) {
        if (url.isNullOrEmpty()){
            ToastUtils2.showToast("数据异常")
            return
        }
        if (!FileUtils.isValidPath(url!!)){
            ToastUtils2.showToast("数据异常")
            return
        }
        view.showInfo("")
        val uploadCallback = object : OssUploader.UploadCallback{
            override fun onSuccess(value: String?) {
                // called on the uploader's thread, not switched to the UI thread
                recognizeExcel(value);
            }

            override fun onFailed(reason: String?) {
                ThreadUtils.runOnUiThread {
                    view.dismissDialog()
                    view.showMessage(reason ?: "上传失败")
                }
            }

            override fun onStart() {}

            override fun onProgress(progress: Long, total: Long) {}
        }
        OssUploader.getInstance().uploadWithAuth(url, uploadCallback)
    }

    /**
     * Uploads always pass scan = false, so the view can tell them apart from direct scanImage
     * calls made with true.
     */
    override fun uploadScanFile(url: String?) {
        if (url.isNullOrEmpty()){
            ToastUtils2.showToast("数据异常")
            return
        }
        if (!FileUtils.isValidPath(url!!)){
            ToastUtils2.showToast("数据异常")
            return
        }
        val uploadCallback = object : OssUploader.UploadCallback{
            override fun onSuccess(value: String?) {
                ThreadUtils.runOnUiThread {
                    scanImage(value, false);
                }
            }

            // This failure path calls showScanResult(null, false), the same way scanImage reports
            // a failed request, so the view handles both failures alike.
            override fun onFailed(reason: String?) {
                ThreadUtils.runOnUiThread {
                    view.showMessage(reason ?: "上传失败")
                    view.showScanResult(null, false)
                }
            }

            override fun onStart() {}

            override fun onProgress(progress: Long, total: Long) {}
        }
        OssUploader.getInstance().uploadWithAuth(url, uploadCallback)
    }

    override fun uploadMoireFile(url: String?) {
        if (url.isNullOrEmpty()){
            ToastUtils2.showToast("数据异常")
            return
        }
        if (!FileUtils.isValidPath(url!!)){
            ToastUtils2.showToast("数据异常")
            return
        }
        // This follows the same pattern as uploadHandWriteForResult, with the dialog closed by
        // removeMoire's error branch or by the view.
        view.showMessageDialog(view.getContext2().getString(R.string.now_using) + view.getContext2().getString(R.string.de_moire_pattern), false)
        val uploadCallback = object : OssUploader.UploadCallback{
            override fun onSuccess(value: String?) {
                ThreadUtils.runOnUiThread {
                    removeMoire(value);
                }
            }

            override fun onFailed(reason: String?) {
                ThreadUtils.runOnUiThread {
                    view.dismissDialog()
                    view.showMessage(reason ?: "上传失败")
                }
            }

            override fun onStart() {}

            override fun onProgress(progress: Long, total: Long) {}
        }
        OssUploader.getInstance().uploadWithAuth(url, uploadCallback)
    }

}
