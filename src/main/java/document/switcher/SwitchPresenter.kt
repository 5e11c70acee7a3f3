/*
 * Converts a local document into another format by uploading it, creating a conversion task on the
 * server and downloading the finished file. Control runs from convert through the upload callback
 * to submitConvert, then pollTaskStatus, which calls itself until the task ends and then downloads
 * the result. Each request and timer is bound to the view's lifecycle owner through bindLifecycle.
 * Every path ends in either view.onDownloadReady or view.onConvertFailed.
 */
package document.switcher

import rxhttp.wrapper.param.asResponse
import app.lifecycle.PendingBranch as FalseAction
import app.lifecycle.CompletedBranch as TrueAction
import mvp.BasePresenter
import app.http.ApiClient
import app.network.ResponseConverter as ResponseParser
import app.network.ThrowableParser
import app.rx.bindLifecycle
import app.settings.FileStorage
import app.settings.OssUploader
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.implement_module_function.bean.DocumentProcessBean
import com.elvivan.module.common.bean.RealmOutFileBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import javax.inject.Inject

class SwitchPresenter @Inject
constructor() : BasePresenter<ClothesListContract.View>(), ClothesListContract.Presenter {


    // choiceIndex is passed on unchanged to submitConvert as the conversion type. Both upload
    // outcomes switch to the UI thread with runOnUiThread before they call the view.
    override fun convert(mBean : RealmOutFileBean, choiceIndex: Int) {
        //选定好了转换类型

        LogUtils.dTag("转换文件相关","开始转换了...",mBean.title ,mBean.path)
        OssUploader.getInstance().uploadScanWhenReady(mBean.path, object : OssUploader.UploadCallback {
            override fun onStart() {

            }

            override fun onProgress(currentSize: Long, totalSize: Long) {

            }

            override fun onSuccess(url: String?) {

                LogUtils.dTag("转换文件相关","上传文件成功",url)

                ThreadUtils.runOnUiThread{
                    when{
                        // A null or empty upload URL counts as a failed conversion, so no task is
                        // created for it.
                        url.isNullOrEmpty() -> {

                            view.onConvertFailed(mBean)
                            TrueAction(true)
                        }

                        else -> {
                            FalseAction(false)
                        }
                    }.otherwise {

                        // The non-null assertion relies on the first branch having already handled
                        // a null or empty url.
                        submitConvert(mBean,url!!,choiceIndex)



                    }

                }

            }

            override fun onFailed(message: String?) {
                ThreadUtils.runOnUiThread { view.onConvertFailed(mBean) }
            }

        })


    }

    /**
     * 创建转换任务，创建成功后去查询任务状态
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun submitConvert(mBean : RealmOutFileBean,url : String,i : Int){

        // These two values are filled in by the when below; taskExtension becomes the route
        // parameter and newName becomes the downloaded file's name.
        var taskExtension =""
        var newName = ""


        //转换的类型
        when (i){
            // Index 1 chooses the route from the title's suffix, and any title not ending in .doc,
            // .docx or .xls falls through to excel_to_pdf. The replace call removes every
            // occurrence of the suffix text, not only a trailing one: "report.docx" becomes
            // "report.pdf".
            1->{
                //word 转 pdf
                if (mBean.title.endsWith(".doc")){
                    taskExtension = "word_to_pdf"
                    newName = mBean.title.replace(".doc","")+".pdf"


                }else if (mBean.title.endsWith(".docx")){
                    taskExtension = "word_to_pdf"
                   newName = mBean.title.replace(".docx","")+".pdf"
                    LogUtils.dTag("文件名","2222",newName)
                }else if (mBean.title.endsWith(".xls")){
                    //excel 转 pdf
                    taskExtension = "excel_to_pdf"
                   newName = mBean.title.replace(".xls","")+".pdf"
                }else{

                    taskExtension = "excel_to_pdf"
                   newName = mBean.title.replace(".xlsx","")+".pdf"
                }




            }

            // Indexes 2 and 3 pick pdf_to_word and pdf_to_excel, and every other index picks
            // pdf_to_ppt. For example, "a.pdf" with index 4 becomes "a.ppt".
            2->{
                taskExtension = "pdf_to_word"
                newName = mBean.title.replace(".pdf","")+".docx"
            }

            3->{
                taskExtension = "pdf_to_excel"
                newName = mBean.title.replace(".pdf","")+".xlsx"
            }
            else->{
                taskExtension = "pdf_to_ppt"
                newName = mBean.title.replace(".pdf","")+".ppt"
            }
        }



        LogUtils.dTag("新的转换文档","!!!!","当前的文件名"+url)

        // Each timeout is 15 × 60 × 1000 = 900000 ms, which is 15 minutes. The response is parsed
        // as a String that carries the task id.
        ApiClient.get("/index/qingshan/main")
            .connectTimeout(15 * 60 * 1000L)
            .readTimeout(15 * 60 * 1000L)
            .writeTimeout(15 * 60 * 1000L)
            .add("route",taskExtension)
            .add("params[file]",url)
            .asParser(ResponseParser<String>(typeOf<String>().javaType))
            .bindLifecycle(view.getLifecycleOwner())
            .subscribe(Consumer { tastId ->

                LogUtils.dTag("新的转换文档","0000","转换成功taskId ==== "+tastId)

                // Polling starts right away with the returned id; the new name and the bean travel
                // with it for the download step.
                pollTaskStatus(tastId,newName,mBean!!)


            }, Consumer { throwable ->

                LogUtils.dTag("新的转换文档","1111","创建任务失败")


                view.onConvertFailed(mBean!!)
            })


    }


    // State 1 means the task is finished and triggers a download. A negative state means failure.
    // Any other state schedules another query after 5000 ms, so a task that never finishes keeps
    // polling for as long as the lifecycle binding lets it.
    private fun pollTaskStatus(
        taskId: String,
        newName: String,
        mBean: RealmOutFileBean
    ) {
         ApiClient.get("/index/qingshan/get_task_info")
             .add("task_id",taskId)
             .asResponse(DocumentProcessBean::class.java)
             .bindLifecycle(view.getLifecycleOwner())
             .subscribe(Consumer { t->
                 when{
                     t.state == 1->{
                         //当前任务转换完毕了，准备下载
                         val filePath = FileStorage.getScanDocumentDir()+newName

                         ApiClient.download(t.file).asDownload(filePath)
                             .bindLifecycle(view.getLifecycleOwner())
                             .subscribe(Consumer {
                                 view.onDownloadReady(filePath,newName,mBean)

                             }, Consumer {
                                  view.onConvertFailed(mBean)
                             })




                     }

                     t.state < 0 ->{
                         LogUtils.dTag("新的转换文档","4444","转换失败")

                         view.onConvertFailed(mBean)
                     }

                     else->{
                         //当前任务没转换完成，任务需要继续查询
                         LogUtils.dTag("新的转换文档","3333","转换中...")

                         // The retry waits on the main thread and then calls this method again
                         // with the same arguments.
                         Observable.timer(5000, TimeUnit.MILLISECONDS)
                             .observeOn(AndroidSchedulers.mainThread())
                             .bindLifecycle(view.getLifecycleOwner())
                             .subscribe(Consumer {
                                 pollTaskStatus(taskId,newName,mBean)
                             })


                     }
                 }


             }, Consumer {  it->
                 LogUtils.dTag("新的转换文档","5555","转换中出错了 ${ThrowableParser.parseMessage(it)}")
                 // Any request or parsing error stops polling and reports the conversion as
                 // failed.
                 view.onConvertFailed(mBean)
             })

    }


}
