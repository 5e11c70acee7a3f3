/*
 * Handles the picture picker's result by taking the first picked item, turning it into a file
 * path, compressing it and handing the file to the activity. With JPEG compression on, the adapter
 * shows a validating state while the presenter uploads the face file. Otherwise the adapter
 * receives the file directly. Any failure along the way ends in one failure toast.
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

class AddImageResultCallback(
    private val activity: ReloadingPreviewActivity
) : OnResultCallbackListener<LocalMedia> {
    
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (!result.isNullOrEmpty()) {
            var desPath = result[0].availablePath
            // Content URIs are converted to a real file path. If no file can be resolved, the path
            // becomes null and the validity check below rejects it.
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
                        activity.adapter.updateFaceFile(File(compressed))
                    }
                    // Returning here skips the failure toast that every failed check above falls
                    // through to.
                    return
                }
            }
        }
        ToastUtils2.showToast("添加失败")
    }
    
    override fun onCancel() {
    }
}
