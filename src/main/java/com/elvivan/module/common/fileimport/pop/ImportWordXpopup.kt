/*
 * Shows a centered popup naming a file and offering two import choices, each of which dismisses
 * the popup and then calls the matching ImportListener method. The binding exists only after
 * onCreate, so onCreate re-applies fileName and hideImport so that values set before showing still
 * reach the views.
 */
package com.elvivan.module.common.fileimport.pop

import android.content.Context
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.PopImportWordBinding
import com.lxj.xpopup.core.CenterPopupView
import app.shared.image.setViewGone

class ImportWordXpopup(context: Context) : CenterPopupView(context) {
    /**
     * Null until onCreate, so before then the setters below only store their value.
     */
    private var binding: PopImportWordBinding? = null

    var listener: ImportListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.pop_import_word
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopImportWordBinding.bind(popupImplView)
        this.path = path
        // Assigning the property to itself runs its setter, which copies an earlier name into
        // txtFileName.
        this.fileName = fileName
        binding?.run {
            imageClose.setOnClickListener { dismiss() }
            imagePdfOnly.setViewGone(hideImport)
            imagePdfOnly.setOnClickListener {
                dismiss()
                listener?.onImagePdfConvert()
            }
            imageWordPdf.setOnClickListener {
                dismiss()
                listener?.onWordImport()
            }
        }
    }

    var path: String = ""

    var fileName: String = ""
        set(value) {
            field = value
            binding?.txtFileName?.text = value
        }

    var fileType: Int = 1

    var beanId: String = ""

    var hideImport: Boolean = false
        set(value) {
            field = value
            binding?.imagePdfOnly?.setViewGone(hideImport)
        }

    interface ImportListener {
        fun onWordImport()
        fun onImagePdfConvert()
    }
}
