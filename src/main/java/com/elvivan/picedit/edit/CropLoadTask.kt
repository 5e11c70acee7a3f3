/*
 * Prepares the activity's shared crop bean on a background thread: images wider or taller than the
 * multiple-edit limits are replaced by a compressed copy, then flags are set from type, old
 * bitmaps are released and the filter bitmap is requested again. The activity's completion step
 * runs with the same type afterwards.
 */
package com.elvivan.picedit.edit

import app.settings.BitmapUtils
import app.helper.ImageCompressor
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.common.bean.PicEditCropBean

class CropLoadTask(
    private val imagePath: String,
    private val activity: PicEditSingleActivity,
    private val type: Int
) : ThreadUtils.SimpleTask<PicEditCropBean>() {

    override fun doInBackground(): PicEditCropBean {
        var path = imagePath
        val size = BitmapUtils.decodeBitmap(activity, path)
        // Images larger than the allowed size are scaled down first
        if (size.height > PicEditMutipleActivity.MAX_IMAGE_HEIGHT ||
            size.width > PicEditMutipleActivity.MAX_IMAGE_WIDTH
        ) {
            path = ImageCompressor.compressWithDimensions(
                activity, path, PicEditMutipleActivity.MAX_IMAGE_WIDTH, PicEditMutipleActivity.MAX_IMAGE_HEIGHT
            )
        }
        // Type 1 sets bending, 3 sets isDeHanderWirte, 4 sets both, and any other value leaves
        // both flags as they were.
        when (type) {
            3 -> activity.mPicEditCropBean?.isDeHanderWirte = true
            1 -> activity.mPicEditCropBean?.isBending = true
            4 -> {
                activity.mPicEditCropBean?.isBending = true
                activity.mPicEditCropBean?.isDeHanderWirte = true
            }
        }
        val cropBean = activity.mPicEditCropBean
        cropBean?.filterPath = path
        // Both bitmaps are recycled and nulled before getFilterBitmap is called with the new
        // filterPath.
        cropBean?.filterBitmap?.recycle()
        cropBean?.filterBitmap = null
        cropBean?.cropBitmap?.recycle()
        cropBean?.cropBitmap = null
        cropBean?.getFilterBitmap(
            activity, PicEditSingleActivity.getScannerSdkOf(activity), PicEditSingleActivity.getFilterIndex(activity)
        )
        // A null bean throws NullPointerException here.
        return activity.mPicEditCropBean!!
    }

    override fun onSuccess(bean: PicEditCropBean?) {
        PicEditSingleActivity.applyCompletion(activity, type)
    }

    override fun onCancel() {
    }

    /**
     * Cancel and failure do nothing, so applyCompletion is not called for them.
     */
    override fun onFail(e: Throwable?) {
    }
}
