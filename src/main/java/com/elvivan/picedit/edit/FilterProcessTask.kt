/*
 * Runs on a ThreadUtils background thread. It loads the image at path, shrinks it to the
 * PicEditMutipleActivity size limits when needed, and changes the activity's shared
 * mPicEditCropBean in place before rebuilding its filter bitmap. Only after that does onSuccess,
 * on the main thread, move the activity to the step given by type.
 */
package com.elvivan.picedit.edit

import app.settings.BitmapLoader
import app.settings.ImageCompressor
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.common.bean.PicEditCropBean

/**
 * 后台任务：图片过大时先压缩，再按类型设置标记、更新 filter 路径、释放旧位图并重新生成滤镜图。
 */
internal class FilterProcessTask(
    private val path: String,
    private val activity: PicEditSingleActivity,
    private val type: Int,
) : ThreadUtils.Task<PicEditCropBean>() {
    override fun doInBackground(): PicEditCropBean {
        var temPath = path
        var bitmap = BitmapLoader.loadBitmap(activity, temPath)
        // Compression starts if either side is over its limit. The compressed file's path then
        // replaces path as the filter source.
        if (bitmap.height > PicEditMutipleActivity.maxImageHeight || bitmap.width > PicEditMutipleActivity.maxImageWidth) {
            temPath = ImageCompressor.compressImageWithSize(
                activity,
                temPath,
                PicEditMutipleActivity.maxImageWidth,
                PicEditMutipleActivity.maxImageHeight
            )
        }
        // Type 3 marks handwriting removal, type 1 marks bending, and type 4 marks both. Any other
        // type only swaps the path and the bitmaps.
        if (type == 3) {
            activity.mPicEditCropBean?.isDeHanderWirte = true
        } else if (type == 1) {
            activity.mPicEditCropBean?.isBending = true
        } else if (type == 4) {
            activity.mPicEditCropBean?.isBending = true
            activity.mPicEditCropBean?.isDeHanderWirte = true
        }
        activity.mPicEditCropBean?.filterPath = temPath
        // Both old bitmaps are recycled and cleared before the filter bitmap is regenerated. This
        // leaves no image from the previous path on the bean.
        activity.mPicEditCropBean?.filterBitmap?.recycle()
        activity.mPicEditCropBean?.filterBitmap = null
        activity.mPicEditCropBean?.cropBitmap?.recycle()
        activity.mPicEditCropBean?.cropBitmap = null
        activity.mPicEditCropBean?.getFilterBitmap(
            activity,
            activity.getScannerSdk(),
            activity.getFilterQuality()
        )

        // Throws if the bean is null, which fails the task. onFail ignores the error, so
        // forwardStepSelection is never reached.
        return activity.mPicEditCropBean!!
    }

    override fun onSuccess(bean: PicEditCropBean?) {
        activity.forwardStepSelection(type)
    }

    override fun onCancel() {}

    override fun onFail(e: Throwable?) {}
}
