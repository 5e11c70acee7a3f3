/*
 * Follows the same decode-and-save flow as FilterSaveAction, with three differences. The
 * main-thread step re-enables saving instead of running a pending action, there is no trailing
 * runPendingAction, and the three paths go to a debug log. Both written files hold the same
 * bitmap, one referenced by gaoqingPath and one by filterPath.
 */
package com.elvivan.picedit.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.common.util.Base64Utils
import app.settings.BitmapLoader
import app.settings.FileUtil
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.bean.CachShadowBean
import com.elvivan.module.common.bean.PicEditCropBean

internal class FilterSaveWithLogAction(
    private val bean: PicEditCropBean,
    private val activity: PicEditSingleActivity,
) : (CachShadowBean) -> Unit {
    override fun invoke(p1: CachShadowBean) {
        processImage(p1)
    }

    private fun showFilteredBitmap(activity: PicEditSingleActivity, bitmap: Bitmap) {
        activity.setSaveEnabled(true)
        activity.binding.imageView.setImageBitmap(bitmap)
    }

    fun processImage(p1: CachShadowBean) {
        // Only the first entry of image_list is used. An empty list throws here, before any file
        // is written.
        val bytes = Base64Utils.base64Decode(p1.image_list[0].image)
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        var path = FileUtil.getPictureDir() + "picture-filter-" + System.currentTimeMillis() + ".jpg"
        BitmapLoader.saveBitmap(bitmap, path)
        bean.gaoqingPath = path
        activity.setStatusText(FileUtil.getPictureDir() + "picture-filter-" + System.currentTimeMillis() + "temp.jpg")
        BitmapLoader.saveBitmap(bitmap, activity.getSavePath())
        bean.filterPath = activity.getSavePath()
        LogUtils.dTag(
            "为什么切换以后就没有了呢",
            "0000",
            bean.gaoqingPath,
            activity.getSavePath(),
            bean.filterPath
        )
        // The preview update is posted, so onShadowCacheReady may run before the image is
        // displayed.
        activity.runOnUiThread { showFilteredBitmap(activity, bitmap) }
        activity.onShadowCacheReady(p1)
    }
}
