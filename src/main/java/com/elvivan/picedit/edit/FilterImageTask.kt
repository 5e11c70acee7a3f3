/*
 * Runs in the background to prepare the activity's shared crop bean for filtering, then moves the
 * editor to its next step. It may shrink an oversized image, set the correction flags for the
 * mode, and release the bean's cached bitmaps. It writes the image to the bean's output path and
 * asks the bean to rebuild its filter bitmap. The bean is changed in place from the worker thread,
 * and `onSuccess` uses only the activity and mode, not the returned value.
 */
package com.elvivan.picedit.edit

import android.graphics.BitmapFactory
import app.settings.BitmapLoader
import app.settings.FileStorage
import app.settings.ImageCompressor
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.common.bean.PicEditCropBean

internal class FilterImageTask(private val imagePath: String, private val activity: PicEditSingleActivity,
                               private val mode: Int) : ThreadUtils.Task<PicEditCropBean>() {

    override fun onFail(e: Throwable?) {
        LogUtils.dTag("这里什么情况啊", "3333", "yyyy", e?.message)
    }

    override fun doInBackground(): PicEditCropBean {
        var imagePath = imagePath
        val bitmap = BitmapLoader.loadBitmap(activity, imagePath)
        // If either side is over the limit, the local `imagePath` is rebound to the compressed
        // file, so every later step uses that file and not the one passed in.
        if (bitmap.height > PicEditMutipleActivity.maxImageHeight || bitmap.width > PicEditMutipleActivity.maxImageWidth) {
            imagePath = ImageCompressor.compressImageWithSize(
                activity, imagePath, PicEditMutipleActivity.maxImageWidth,
                PicEditMutipleActivity.maxImageHeight
            )
        }
        // 3: handwriting removal, 1: bending correction, 4: both
        if (mode == 3) {
            activity.mPicEditCropBean?.isDeHanderWirte = true
        } else if (mode == 1) {
            activity.mPicEditCropBean?.isBending = true
        } else if (mode == 4) {
            // Only these three mode values set flags, and only to true; any other mode leaves both
            // flags as they were.
            activity.mPicEditCropBean?.isBending = true
            activity.mPicEditCropBean?.isDeHanderWirte = true
        }
        activity.mPicEditCropBean?.filterPath = imagePath
        // Each cached bitmap is recycled and then nulled, so the bean never keeps a reference to a
        // recycled bitmap.
        activity.mPicEditCropBean?.filterBitmap?.recycle()
        activity.mPicEditCropBean?.filterBitmap = null
        activity.mPicEditCropBean?.cropBitmap?.recycle()
        activity.mPicEditCropBean?.cropBitmap = null
        LogUtils.dTag("这里什么情况啊", "3333")
        // The timestamped path is made only when none exists yet, so later runs on the same bean
        // overwrite the same file.
        if (activity.mPicEditCropBean?.gaoqingPath.isNullOrEmpty()) {
            activity.mPicEditCropBean?.gaoqingPath =
                "${FileStorage.getPictureDir()}picture-filter-${System.currentTimeMillis()}.jpg"
        }
        // Decodes the possibly compressed file and writes it to the output path before the filter
        // bitmap is built.
        val copiedBitmap = BitmapFactory.decodeFile(imagePath)
        BitmapLoader.saveBitmap(copiedBitmap, activity.mPicEditCropBean?.gaoqingPath)
        activity.mPicEditCropBean?.getFilterBitmap(
            activity,
            PicEditSingleActivity.getScannerSdk(activity),
            PicEditSingleActivity.getFilterQuality(activity)
        )
        // Throws if the activity holds no bean at this point.
        return activity.mPicEditCropBean!!
    }

    override fun onCancel() {
        LogUtils.dTag("这里什么情况啊", "3333", "xxxx")
    }

    override fun onSuccess(p0: PicEditCropBean?) {
        LogUtils.dTag("这里什么情况啊", "4444")
        PicEditSingleActivity.forwardStepSelection(activity, mode)
    }
}
