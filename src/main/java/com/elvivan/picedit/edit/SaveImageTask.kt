/*
 * Works out a path under the document directory, named from a value derived from the image path,
 * and checks whether that file has the same hash as the source image. On success it opens the
 * editor with the confirmed path, and an empty result shows a failure toast instead.
 */
package com.elvivan.picedit.edit

import app.util.FileHashUtils
import app.settings.FileStorage
import com.blankj.utilcode.util.ThreadUtils
import toast.ToastUtils2

internal class SaveImageTask(private val imagePath: String, private val activity: PicEditSingleActivity,
                             private val name: String, private val mode: Int) : ThreadUtils.Task<String>() {

    // Returns an empty string when the document copy cannot be confirmed
    override fun doInBackground(): String {
        val cacheMd5 = FileHashUtils.getFileName(imagePath)
        val documentDir = FileStorage.getDocumentDir() + cacheMd5
        // If the source already sits at the target path, no hashing is done.
        if (imagePath == documentDir) {
            return imagePath
        }
        val oldMd5 = FileHashUtils.getFileMd5(imagePath)
        val newMd5 = FileHashUtils.getFileMd5(documentDir)
        // Hashes that don't match give an empty string, which `onSuccess` treats as failure.
        return if (!FileHashUtils.isSameHash(oldMd5, newMd5)) {
            ""
        } else {
            documentDir
        }
    }

    override fun onFail(e: Throwable?) {
    }

    override fun onCancel() {
    }

    override fun onSuccess(p0: String?) {
        if (p0.isNullOrEmpty()) {
            ToastUtils2.show("保存失败")
            return
        }
        PicEditSingleActivity.forwardStartEdit(activity, p0, name, mode)
    }
}
