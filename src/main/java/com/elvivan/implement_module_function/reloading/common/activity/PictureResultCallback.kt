/*
 * Handles the picture picker's result for the current task. The first picked item is resolved to a
 * file path and compressed as JPEG or WebP per AppConfig. In JPEG mode the file is uploaded for
 * validation; otherwise it is saved through the presenter by the current bean's api_type. Every
 * failure falls through to one toast asking the user to retry later.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import android.graphics.Bitmap
import android.net.Uri
import app.helper.AppConfig
import app.helper.ImageCompressor
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import toast.ToastUtils2
import app.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import java.io.File
import java.util.ArrayList

class PictureResultCallback(
    private val activity: ReloadingPreviewActivity
) : OnResultCallbackListener<LocalMedia> {
    
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (!result.isNullOrEmpty()) {
            var desPath = result[0].availablePath
            // A content URI is converted to a file path. If no file resolves, the path is null and
            // the validity check below fails.
            if (PictureMimeType.isContent(desPath)) {
                desPath = UriUtils.uri2File(Uri.parse(desPath))?.absolutePath
            }
            if (FileUtils.isFileValid(desPath)) {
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
                        val bean = activity.getCurrentBean()!!
                        when(bean.api_type) {
                            3 -> {
                                // faceFile is set before the presenter call because the call reads
                                // it back from the activity.
                                activity.setFaceFile(File(compressed))
                                activity.presenter.saveTaskFile(bean.id, bean.data_type, activity.faceFile!!)
                            }
                            4 -> {
                                activity.setFaceFile(File(compressed))
                                activity.presenter.saveTaskResult(bean.id, activity.faceFile!!)
                            }
                        }
                    }
                    // Skips the failure toast below, which is reached only when an earlier check
                    // fails.
                    return
                }
            }
        }
        ToastUtils2.showToast("图片获取失败，请稍后再试")
    }
    
    override fun onCancel() {
    }
}
