/*
 * Gives each filter-result slot of a PicEditCropBean its own temp file and writes bitmaps there.
 * The four slots are high-definition first and second, and plain filter first and second. A slot
 * gets a path once, built from the picture dir, a prefix, the current millis and the source's
 * extension, and the path is stored on the bean. Later saves to that slot overwrite the same file.
 * getSourceFilterPath then picks a path by filter type and index, so the matching save must run
 * first.
 */
package app.analytics

import android.graphics.Bitmap

import app.settings.BitmapLoader
import app.settings.FileStorage

import com.elvivan.module.common.bean.PicEditCropBean

/**
 * 滤镜临时文件路径的生成与保存
 */
public object FilterTempPaths {

    @JvmStatic
    fun saveGaoqingPath(bitmap: Bitmap, picEditCropBean: PicEditCropBean) {

        // A path is created only while the slot is null or empty. For example, two saves of the
        // first high-definition result write the same file, and the second overwrites the first.
        if (picEditCropBean.gaoqingPath.isNullOrEmpty()) {
            // The extension comes from sourcePath, so a ".png" source gives a ".png" temp file.
            val path = FileStorage.getPictureDir() + "GaoqingFilterTemp-" + System.currentTimeMillis() + FileStorage.getFileExtension(picEditCropBean.sourcePath)
            picEditCropBean.gaoqingPath = path
        }
        BitmapLoader.saveBitmap(bitmap, picEditCropBean.gaoqingPath)
    }

    @JvmStatic
    fun saveGaoqingTwoPath(bitmap: Bitmap, picEditCropBean: PicEditCropBean) {

        if (picEditCropBean.gaoqingTwoPath.isNullOrEmpty()) {
            // Like every slot here, this second-image slot takes its extension from sourcePath.
            val path = FileStorage.getPictureDir() + "GaoqingTwoFilterTemp-" + System.currentTimeMillis() + FileStorage.getFileExtension(picEditCropBean.sourcePath)
            picEditCropBean.gaoqingTwoPath = path
        }
        BitmapLoader.saveBitmap(bitmap, picEditCropBean.gaoqingTwoPath)
    }

    @JvmStatic
    fun saveSourceFilterPath(bitmap: Bitmap, picEditCropBean: PicEditCropBean) {
        if (picEditCropBean.sourceFilterPath.isNullOrEmpty()) {
            val path = FileStorage.getPictureDir() + "singleFilterTemp-" + System.currentTimeMillis() + FileStorage.getFileExtension(picEditCropBean.sourcePath)
            picEditCropBean.sourceFilterPath = path
        }
        BitmapLoader.saveBitmap(bitmap, picEditCropBean.sourceFilterPath)
    }

    @JvmStatic
    fun saveSourceTwoFilterPath(bitmap: Bitmap, picEditCropBean: PicEditCropBean) {
        // This branch only runs when the slot is null or empty; otherwise the stored path is
        // reused.
        if (picEditCropBean.sourceTwoFilterPath.isNullOrEmpty()) {
            val path = FileStorage.getPictureDir() + "sourceTwoFilterTemp-" + System.currentTimeMillis() + FileStorage.getFileExtension(picEditCropBean.sourcePath)
            picEditCropBean.sourceTwoFilterPath = path
        }
        BitmapLoader.saveBitmap(bitmap, picEditCropBean.sourceTwoFilterPath)
    }

    @JvmStatic
    fun getSourceFilterPath(picEditCropBean: PicEditCropBean, index: Int = 1): String {
        // Type 7 selects the high-definition files, type 0 the untouched source images, and any
        // other type the plain filter files. Index 1 picks the first image and any other index the
        // second, so type 7 with index 2 gives gaoqingTwoPath. Each branch uses !!, so a slot that
        // was never set throws a NullPointerException.
        return when (picEditCropBean.picEditFilterBean.type) {
            //高清
            7 -> {
                if (index == 1) {
                    picEditCropBean.gaoqingPath!!
                } else {
                    picEditCropBean.gaoqingTwoPath!!
                }
            }
            //原图
            0 -> {
                if (index == 1) {
                    picEditCropBean.sourcePath!!
                } else {
                    picEditCropBean.sourceTwo!!
                }
            }
            else -> {
                if (index == 1) {
                    picEditCropBean.sourceFilterPath!!
                } else {
                    picEditCropBean.sourceTwoFilterPath!!
                }
            }
        }
    }
}
