/*
 * Uploads a local file with OssUploader, asks the server to convert it, then polls the server
 * until the converted file can be downloaded. The uploader's success callback passes the remote
 * path to convertFile. convertFile picks a route and an output name from fileChangeType, and the
 * server replies with a task id. queryTaskInfo then polls that task every five seconds and, once
 * the task reports state 1, downloads the result and passes it to view.saveFile. Every failure
 * path ends in view.onConvertFailed(bean), and all Rx requests are bound to the view's
 * lifecycleProvider.
 */
package document.convert

import rxhttp.wrapper.param.asResponse
import javax.inject.Inject
import app.helper.OssUploader
import app.helper.PathProvider
import app.lifecycle.Branch
import app.lifecycle.CompletedBranch
import app.lifecycle.PendingBranch
import app.http.request.RequestBuilder
import mvp.base.ProxyPresenter
import app.network.ResponseConverter
import app.network.errorMsg
import app.rx.RxLifecycle
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_function.bean.DocumentProcessBean
import com.elvivan.module.common.bean.RealmOutFileBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class DocumentConvertPresenter @Inject constructor() : ProxyPresenter<ConvertContract.ConvertView>(), ConvertContract.ConvertPresenter {

    /**
     * Entry point of the flow; fileChangeType is passed unchanged to convertFile once the upload
     * succeeds.
     */
    override fun uploadFile(bean: RealmOutFileBean, fileChangeType: Int) {
        LogUtils.dTag("转换文件相关", "开始转换了...", bean.title, bean.path)
        OssUploader.getInstance().uploadWithAuth(bean.path, object : OssUploader.UploadCallback() {
            override fun onStart() {

            }

            override fun onProgress(progress: Long, total: Long) {
            }

            override fun onSuccess(path: String?) {
                LogUtils.dTag("转换文件相关", "上传文件成功", path)
                // The uploader callback's thread is not known, so the view calls are switched to
                // the UI thread.
                ThreadUtils.runOnUiThread {
                    val isEmpty = path.isNullOrEmpty()
                    // an empty upload path fails at once; the conversion only runs otherwise
                    val branch: Branch = if (isEmpty) {
                        view.onConvertFailed(bean)
                        CompletedBranch(isEmpty)
                    } else {
                        PendingBranch(isEmpty)
                    }
                    branch.otherwise {
                        this@DocumentConvertPresenter.convertFile(bean, path!!, fileChangeType)
                    }
                }
            }

            // An upload error ends the flow here and reports the same bean to the view.
            override fun onFailed(message: String?) {
                ThreadUtils.runOnUiThread {
                    this@DocumentConvertPresenter.view.onConvertFailed(bean)
                }
            }

        })
    }

    /**
     * The opt-in is needed for typeOf<String>().javaType, which is used to build the response
     * converter below.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun convertFile(bean: RealmOutFileBean, url: String, fileChangeType: Int) {
        var targetRoute = ""
        //当前转换的文件名字
        var fileName = bean.title
        // Maps the type code to a server route and an output name, for example "report.pdf" with 2
        // becomes "report.docx" on "pdf_to_word". Codes 2 and 3 and 1 are handled explicitly, and
        // any other value falls through to the PDF-to-PPT branch.
        when (fileChangeType) {
            //pdf转word
            2 -> {
                fileName = fileName.replace(".pdf", "") + ".docx"
                targetRoute = "pdf_to_word"
            }
            //pdf转excel
            3 -> {
                fileName = fileName.replace(".pdf", "") + ".xlsx"
                targetRoute = "pdf_to_excel"
            }
            1 -> {
                //office转PDF
                if (bean.title.endsWith(".doc")) {
                    fileName = fileName.replace(".doc", "") + ".pdf"
                    targetRoute = "word_to_pdf"
                } else if (bean.title.endsWith(".docx")) {
                    fileName = fileName.replace(".docx", "") + ".pdf"
                    LogUtils.dTag("文件名", "2222", fileName)
                    targetRoute = "word_to_pdf"
                } else if (bean.title.endsWith(".xls")) {
                    fileName = fileName.replace(".xls", "") + ".pdf"
                    targetRoute = "excel_to_pdf"
                } else {
                    fileName = fileName.replace(".xlsx", "") + ".pdf"
                    targetRoute = "excel_to_pdf"
                }
            }
            //pdf转ppt
            else -> {
                fileName = fileName.replace(".pdf", "") + ".ppt"
                targetRoute = "pdf_to_ppt"
            }
        }
        LogUtils.dTag("新的转换文档", "!!!!", "当前的文件名$url")
        // All three timeouts are 15 × 60 × 1000 = 900,000 ms, or fifteen minutes, because the call
        // waits for the server to create the conversion task. The reply body is read as a plain
        // String task id.
        val observable = RequestBuilder.textCall("/index/qingshan/main")
                .setConnectTimeout(15 * 60 * 1000L).setReadTimeout(15 * 60 * 1000L)
                .setWriteTimeout(15 * 60 * 1000L).addParam("route", targetRoute)
                .addParam("params[file]", url).asResponse(ResponseConverter<String>(typeOf<String>().javaType))
        RxLifecycle.bind(observable, view.lifecycleProvider)
                .subscribe({ taskId: String ->
                    LogUtils.dTag("新的转换文档", "0000", "转换成功taskId ==== $taskId")
                    // The computed fileName travels with the task id so the downloaded file can be
                    // named after the conversion.
                    queryTaskInfo(taskId, fileName, bean)
                }) { throwable: Throwable? ->
                    LogUtils.dTag("新的转换文档", "1111", "创建任务失败")
                    view.onConvertFailed(bean)
                }

    }


    /**
     * Polls one conversion task. State 1 means the task is done, a negative state means it failed,
     * and any other state schedules another call to this method.
     */
    fun queryTaskInfo(taskId: String, fileName: String, bean: RealmOutFileBean) {
        val observable = RequestBuilder.textCall("/index/qingshan/get_task_info")
                .addParam("task_id", taskId)
                .observableOf(DocumentProcessBean::class.java)
        RxLifecycle.bind(observable, view.lifecycleProvider)
                .subscribe({ t: DocumentProcessBean ->
                    //state=0 处理中
                    if (t.state == 1) {
                        // The file name is appended directly to the directory string returned by
                        // PathProvider, with no separator added.
                        val newPath = PathProvider.getDocumentDir() + fileName
                        val observable = RequestBuilder.stringListCall(t.file).asDownload(newPath)

                        RxLifecycle.bind(observable, view.lifecycleProvider).subscribe({
                            view.saveFile(newPath, fileName, bean)
                        }, { throwable: Throwable? ->
                            view.onConvertFailed(bean)
                        })
                    } else {
                        //state<0 转换过程中出错了 显示转换失败
                        if (t.state < 0) {
                            LogUtils.dTag("新的转换文档", "4444", "转换失败")
                            view.onConvertFailed(bean)
                        } else {
                            LogUtils.dTag("新的转换文档", "3333", "转换中...")
                            // Waits 5000 ms and then queries again on the main thread. Each poll
                            // is bound to the lifecycle, so the chain stops when the view's
                            // lifecycle ends it.
                            val observable = Observable.timer(5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            RxLifecycle.bind(observable, view.lifecycleProvider).subscribe { queryTaskInfo(taskId, fileName, bean) }

                        }
                    }
                }) { throwable: Throwable ->
                    LogUtils.dTag("新的转换文档", "5555", "转换中出错了 ${throwable.errorMsg()}")
                    // A request or parse error stops polling and reports the conversion as failed.
                    view.onConvertFailed(bean)
                }
    }
}
