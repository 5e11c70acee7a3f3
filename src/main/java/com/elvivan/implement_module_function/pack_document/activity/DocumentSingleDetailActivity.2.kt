package com.elvivan.implement_module_function.pack_document.activity

import com.elvivan.implement_module_function.databinding.ActivityDocumentSingleDetailLayoutBinding
import com.elvivan.module.common.base.BaseActivity
import com.elvivan.module.common.bean.RealmWordBean
import fileutil.FileIntents
import app.settings.ImageToWordConverter
import kotlin.jvm.internal.Ref
import taskhost.TaskCallback
import toast.ToastUtils2

class DocumentSingleDetailActivity : BaseActivity<ActivityDocumentSingleDetailLayoutBinding>() {

    /**
     * Fills in [wordBean]. The title is [text], followed by the number of
     * entries in the list when the list is not empty.
     */
    private fun wordBeanFiller(
        wordBean: RealmWordBean,
        text: String,
        fileType: Ref.IntRef,
        url: String
    ): (List<RealmWordBean>?) -> Unit = { list ->
        if (list.isNullOrEmpty()) {
            // A null list is treated like an empty one, so the title carries no count.
            wordBean.title = text
        } else {
            // For text "Scan" and a list of three entries the title becomes "Scan(3)".
            wordBean.title = "$text(${list.size})"
        }
        wordBean.fileType = fileType.element
        wordBean.wordPath = url
    }

    /** Shows a loading dialog while the PDF is made, then opens it. */
    private fun pdfCallback(): TaskCallback = object : TaskCallback {
        override fun onComplete(success: Boolean, path: String) {
            // The loading dialog is closed before the PDF is handed to another app.
            dismissLoading()
            FileIntents.openFile(this@DocumentSingleDetailActivity, path, "pdf")
        }

        override fun onStart() {
            showLoading("制作中", false)
        }
    }

    /** When [save] is set the result is saved with type 5, otherwise it is previewed. */
    private fun convertCallback(save: Boolean): ImageToWordConverter.Callback =
        object : ImageToWordConverter.Callback {
            override fun onFailed(message: String) {
                // Failures close the loading dialog too, so it never stays up after an error; the
                // message is shown as a short toast.
                dismissLoading()
                ToastUtils2.showShort(message)
            }

            override fun onStart() {
                showLoading("制作中", false)
            }

            override fun onSuccess(url: String) {
                dismissLoading()
                // The save flag is fixed when the callback is made, so one instance either always
                // saves or always previews.
                if (save) {
                    saveDocument(url, 5)
                } else {
                    FileIntents.preview(this@DocumentSingleDetailActivity, url)
                }
            }
        }

    /** Opens the converted file with any type of application. */
    private fun openCallback(): ImageToWordConverter.Callback =
        object : ImageToWordConverter.Callback {
            override fun onFailed(message: String) {
                dismissLoading()
                ToastUtils2.showShort(message)
            }

            override fun onStart() {
                showLoading("制作中", false)
            }

            override fun onSuccess(url: String) {
                dismissLoading()
                FileIntents.openFile(this@DocumentSingleDetailActivity, url, "*")
            }
        }
}
