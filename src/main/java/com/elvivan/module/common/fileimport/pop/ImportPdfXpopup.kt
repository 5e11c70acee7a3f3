/*
 * Centered popup for an imported PDF with a close button and six actions; every action dismisses
 * the popup first and then calls one Listener method. fileName and hideImport can be set before
 * showing, and onCreate binds pop_import_pdf and re-applies them. Which view fires which callback
 * is decided only in onCreate.
 */
package com.elvivan.module.common.fileimport.pop

import android.content.Context
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.PopImportPdfBinding
import com.lxj.xpopup.core.CenterPopupView
import app.route.ext.setGoneIf

class ImportPdfXpopup(context: Context) : CenterPopupView(context) {
    var binding: PopImportPdfBinding?=null
    private var listener:Listener?=null
    var beanId="";
    var path:String=""
        set(value) {
            field=value
        }
    var fileName=""
        set(value) {
            field=value
            binding?.let {
                it.txtFileName.text=value
            }
        }
    val fileType=2
    /**
     * Each callback is invoked from exactly one view's click; if no listener was set, the click
     * still dismisses the popup.
     */
    interface Listener{
        fun onImagePdfOnly()
        fun onConfirm()
        fun onShare()
        fun onPickFile()
        fun onRename()
        fun onDelete()
    }
    var hideImport:Boolean=false
        set(value) {
            field=value
            binding?.let {
                it.imagePdfOnly?.apply {
                    setGoneIf(value)
                }
            }
        }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreate() {
        super.onCreate()
        binding= PopImportPdfBinding.bind(popupImplView)
        // Reassigning through the setters pushes values set before onCreate into the newly bound
        // views.
        path=path
        fileName=fileName
        binding?.let {
            it.imageClose.setOnClickListener {
                dismiss()
            }
            it.imagePdfOnly?.apply {
                setGoneIf(hideImport)
            }
            it.imagePdfOnly?.setOnClickListener {
                dismiss()
                listener?.onImagePdfOnly()
            }
            // Mapping of views to callbacks: imagePdfWord triggers onDelete, imagePdfExcel
            // onShare, imagePdfPpt onConfirm, imagePdfImage onPickFile and imagePdfLargeimage
            // onRename.
            it.imagePdfWord.setOnClickListener {
                dismiss()
                listener?.onDelete()
            }
            it.imagePdfExcel.setOnClickListener {
                dismiss()
                listener?.onShare()
            }
            it.imagePdfPpt.setOnClickListener {
                dismiss()
                listener?.onConfirm()
            }
            it.imagePdfImage.setOnClickListener {
                dismiss()
                listener?.onPickFile()
            }
            it.imagePdfLargeimage.setOnClickListener {
                dismiss()
                listener?.onRename()
            }
        }
    }
    override fun getImplLayoutId(): Int= R.layout.pop_import_pdf

    override fun getMaxWidth(): Int =0

    override fun getMaxHeight(): Int=0
}
