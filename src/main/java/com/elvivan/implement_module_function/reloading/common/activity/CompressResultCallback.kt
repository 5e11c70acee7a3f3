/*
 * Receives an image path from ActivityAspects, compresses it to JPEG or WebP as AppConfig decides,
 * and passes the result on. In JPEG mode the adapter shows a validating state while the presenter
 * uploads the file; in WebP mode the adapter takes the file directly. An invalid compressed file
 * shows a failure toast.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.graphics.Bitmap
import app.helper.AppConfig
import helper.ActivityAspects
import app.helper.ImageCompressor
import toast.ToastUtils2
import app.util.FileUtils
import java.io.File

class CompressResultCallback(
    private val activity: ReloadingPreviewActivity
) : ActivityAspects.OnResultCallback {
    
    override fun onResult(desPath: String) {
        val compressed = if (AppConfig.isJpegCompress()) {
            ImageCompressor.compressWithFormat(activity, desPath, Bitmap.CompressFormat.JPEG)
        } else {
            ImageCompressor.compressToWebp(activity, desPath)
        }
        if (FileUtils.isFileValid(compressed)) {
            if (AppConfig.isJpegCompress()) {
                activity.adapter.setValidating(true)
                activity.presenter.uploadFaceFile(File(compressed))
            } else {
                activity.adapter.updateFaceFile(File(compressed))
            }
        } else {
            ToastUtils2.showToast("添加失败")
        }
    }
}
