/*
 * Centered popup for an imported file with a close button and two actions; each action dismisses
 * the popup and then notifies the Listener. Fields may be set before the popup is shown. Their
 * setters write to views only once binding exists, and onCreate binds the layout and then
 * re-applies fileName and hideImport so earlier values reach the screen.
 */
package com.elvivan.module.common.fileimport.pop

import android.content.Context
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.PopImportExcelBinding
import com.lxj.xpopup.core.CenterPopupView
import app.route.ext.setGoneIf

class ImportExcelXpopup(context: Context) : CenterPopupView(context) {
    var beanId="";
    var binding: PopImportExcelBinding?=null
    private var listener:Listener?=null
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
    val fileType=3


    interface Listener{
        fun onImagePdfOnly()
        fun onConfirm()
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
        binding= PopImportExcelBinding.bind(popupImplView)
        // These self-assignments rerun the setters now that binding is set; path's setter only
        // stores the value.
        path=path
        fileName=fileName
        binding?.let {
            it.imageClose.setOnClickListener {
                dismiss()
            }
            // imagePdfOnly is nullable in the binding, so it may be missing from some layout
            // configurations, and every use of it is guarded.
            it.imagePdfOnly?.apply {
                setGoneIf(hideImport)
            }
            it.imagePdfOnly?.setOnClickListener {
                dismiss()
                listener?.onImagePdfOnly()
            }
            it.imageExcelPdf.setOnClickListener {
                dismiss()
                listener?.onConfirm()
            }
        }
    }
    override fun getImplLayoutId(): Int= R.layout.pop_import_excel

    override fun getMaxWidth(): Int =0

    override fun getMaxHeight(): Int=0
}
