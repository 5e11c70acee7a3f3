/*
 * Each path is recorded in two places before the file is decoded on the calling thread: the
 * FirstExperienceBean given at construction, and the activity's crop bean when it exists.
 */
package com.elvivan.picedit.edit

import android.graphics.BitmapFactory
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import io.reactivex.rxjava3.functions.Consumer

/**
 * 锐化结果路径的接收器：写回文件路径，并用解码后的位图更新预览。
 */
internal class SharpenedPathConsumer(
    private val bean: FirstExperienceBean,
    private val activity: PicEditSingleActivity,
) : Consumer<String> {
    override fun accept(t: String) {
        onSharpenedPath(t)
    }

    fun onSharpenedPath(path: String) {
        bean.result_plus_sharpening_image_path = path
        activity.mPicEditCropBean?.filterPath = path
        // decodeFile gives null for an unreadable file, and that null is passed on unchanged.
        var bitmap = BitmapFactory.decodeFile(path)
        activity.onBitmapReady(bitmap)
    }
}
