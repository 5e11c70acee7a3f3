/*
 * Callback for a cached shadow result. It decodes the first image of image_list and writes it
 * twice: to a timestamped file kept as gaoqingPath, and to the activity's save path kept as
 * filterPath. It then posts the preview update to the main thread and hands the result to the
 * activity. runPendingAction is called inside that posted update and again straight after
 * onShadowCacheReady, so the second call may run before the image is shown.
 */
package com.elvivan.picedit.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.common.util.Base64Utils
import app.settings.BitmapLoader
import app.settings.FileUtil
import com.elvivan.module.common.bean.CachShadowBean
import com.elvivan.module.common.bean.PicEditCropBean

/**
 * 解码 Base64 图片 → 保存高清图与 filter 图 → 在主线程刷新预览 → 回传缓存结果。
 */
internal class FilterSaveAction(
    private val bean: PicEditCropBean,
    private val activity: PicEditSingleActivity,
) : (CachShadowBean) -> Unit {
    override fun invoke(p1: CachShadowBean) {
        processImage(p1)
    }

    private fun showFilteredBitmap(activity: PicEditSingleActivity, bitmap: Bitmap) {
        activity.runPendingAction()
        activity.binding.imageView.setImageBitmap(bitmap)
    }

    fun processImage(p1: CachShadowBean) {
        val bytes = Base64Utils.base64Decode(p1.image_list[0].image)
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        var path = FileUtil.getPictureDir() + "picture-filter-" + System.currentTimeMillis() + ".jpg"
        BitmapLoader.saveBitmap(bitmap, path)
        bean.gaoqingPath = path
        // A second currentTimeMillis call is made here, so this name can carry a different
        // timestamp from the one in path.
        activity.setStatusText(FileUtil.getPictureDir() + "picture-filter-" + System.currentTimeMillis() + "temp.jpg")
        BitmapLoader.saveBitmap(bitmap, activity.getSavePath())
        bean.filterPath = activity.getSavePath()
        activity.runOnUiThread { showFilteredBitmap(activity, bitmap) }
        activity.onShadowCacheReady(p1)
        activity.runPendingAction()
    }
}
