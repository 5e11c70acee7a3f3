/*
 * Compresses an image path delivered by ActivityAspects and routes the result by mode. JPEG mode
 * uploads it for validation. WebP mode stores it as the activity's face file and saves it through
 * the presenter according to the current bean's api_type.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.graphics.Bitmap
import helper.ActivityAspects
import app.helper.AppConfig
import app.helper.ImageCompressor
import toast.ToastUtils2
import app.util.FileUtils
import java.io.File

class CompressedPathCallback(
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
                // A current bean is required, and a null one throws here. An api_type of 3 saves a
                // task file with its data_type, 4 saves a task result, and any other value does
                // nothing.
                val bean = activity.getCurrentBean()!!
                when(bean.api_type) {
                    3 -> {
                        activity.setFaceFile(File(compressed))
                        activity.presenter.saveTaskFile(bean.id, bean.data_type, activity.faceFile!!)
                    }
                    4 -> {
                        activity.setFaceFile(File(compressed))
                        activity.presenter.saveTaskResult(bean.id, activity.faceFile!!)
                    }
                }
            }
        } else {
            ToastUtils2.showToast("图片获取失败，请稍后再试")
        }
    }
}
