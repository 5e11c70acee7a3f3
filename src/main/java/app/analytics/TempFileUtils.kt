/*
 * Deletes the image files on disk that belong to folder and file records through
 * FileHashUtils.delete, and logs each path with its delete result under one debug tag. A null
 * argument does nothing. For a file record, and for each image record inside a folder, three paths
 * are removed: image, originalImage and cutOriginalImage.
 */
package app.analytics

import app.util.FileHashUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.bean.RealmFileBean
import com.elvivan.module.common.bean.RealmFoldBean

/** 临时文件清理工具 */
object TempFileUtils {

    @JvmStatic
    fun deleteTempFile(path: String?) {
        if (path != null) {
            // The delete result is only logged and is never returned to the caller.
            LogUtils.dTag("删除临时文件", FileHashUtils.delete(path))
        }
    }

    @JvmStatic
    fun deleteFoldImages(bean: RealmFoldBean?) {
        if (bean != null) {
            for (fileBean in bean.getImages()) {
                // Kotlin evaluates the arguments left to right, so the paths are read first, then
                // deleted in the order image, originalImage, cutOriginalImage, and only then is
                // the log written.
                LogUtils.dTag(
                    "删除临时文件", "文件夹的",
                    fileBean.image, fileBean.originalImage, fileBean.cutOriginalImage,
                    FileHashUtils.delete(fileBean.image),
                    FileHashUtils.delete(fileBean.originalImage),
                    FileHashUtils.delete(fileBean.cutOriginalImage)
                )
            }
        }
    }

    @JvmStatic
    fun deleteFileImages(bean: RealmFileBean?) {
        if (bean != null) {
            LogUtils.dTag(
                "删除临时文件", bean.image, bean.originalImage, bean.cutOriginalImage,
                FileHashUtils.delete(bean.image),
                FileHashUtils.delete(bean.originalImage),
                FileHashUtils.delete(bean.cutOriginalImage)
            )
        }
    }

    @JvmStatic
    fun deleteFoldListImages(list: List<RealmFoldBean>?) {
        if (list != null) {
            for (fold in list) {
                // Walks every folder and each of its images, so one call removes three paths per
                // image across the whole list.
                for (bean in fold.getImages()) {
                    LogUtils.dTag(
                        "删除临时文件", bean.image, bean.originalImage, bean.cutOriginalImage,
                        FileHashUtils.delete(bean.image),
                        FileHashUtils.delete(bean.originalImage),
                        FileHashUtils.delete(bean.cutOriginalImage)
                    )
                }
            }
        }
    }
}
