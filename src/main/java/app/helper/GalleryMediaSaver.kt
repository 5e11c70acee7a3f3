/*
 * Puts bitmaps, image files and videos into the device gallery, and copies files into the shared
 * Downloads collection. Below Android Q, it writes straight to a path under external storage at
 * DCIM/<packageName>/Pictures or Video, then asks MediaScannerConnection to index the file. On Q
 * and later, it inserts a MediaStore row with IS_PENDING set to 1, streams the bytes into the
 * returned Uri, then sets IS_PENDING to 0, and deletes the row if anything throws. Most failures
 * are caught, their stack trace is printed, and the caller gets false, null or a fallback string
 * instead. The Downloads helpers match rows by bucket_display_name and display name, so
 * copyFileToDownloads can hand back an existing row instead of inserting another.
 */
package app.helper

import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ImageUtils
import app.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object GalleryMediaSaver {

    /**
     * 保存当前Bitmap对象到系统相册
     */
    @JvmStatic
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap?): Boolean {
        // Q is API 29. Below it the app builds the filesystem path itself; from Q on it goes
        // through MediaStore.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveBitmapLegacy(context, bitmap)
        } else {
            saveBitmapScoped(context, bitmap)
        }
    }

    /**
     * Android 10 以下：直接写入 DCIM 目录并扫描
     */
    private fun saveBitmapLegacy(context: Context, bitmap: Bitmap?): Boolean {
        // Checked before any file is created, so a null or recycled bitmap leaves nothing on disk.
        if (bitmap == null || bitmap.isRecycled) return false

        val fileName =
            "export" + System.currentTimeMillis().toString() + ".jpg"
        // Gives <external storage>/DCIM/<packageName>/Pictures/export<millis>.jpg, the same folder
        // the scoped branch sets through RELATIVE_PATH.
        val filePath = PathUtils.getExternalStoragePath() +
                File.separator +
                Environment.DIRECTORY_DCIM +
                File.separator +
                context.packageName +
                File.separator +
                "Pictures" +
                File.separator +
                fileName
        val saveFile = File(filePath)
        var outputStream: OutputStream? = null
        return try {
            FileUtils.createFileIfNotExists(saveFile)
            outputStream = BufferedOutputStream(FileOutputStream(saveFile))
            // Quality 100 is the highest JPEG setting. The bytes go through the buffered stream,
            // which the finally block closes and thereby flushes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            // The scan is asynchronous. True is returned once the scan has been requested, and the
            // callback only logs.
            MediaScannerConnection.scanFile(context,
                arrayOf(saveFile.absolutePath), arrayOf("image/*")
            ) { path, uri -> onBitmapSaved(path, uri) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            outputStream?.close()
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveBitmapScoped(context: Context, bitmap: Bitmap?): Boolean {
        if (bitmap == null || bitmap.isRecycled) return false

        val fileName =
            "export" + System.currentTimeMillis().toString() + ".jpg"

        val values = ContentValues()
        // Holds seconds for DATE_MODIFIED and DATE_ADDED; DATE_TAKEN gets the same moment in
        // milliseconds.
        val nowSec = System.currentTimeMillis() / 1000

        values.put(MediaStore.Images.ImageColumns.TITLE, fileName)
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, nowSec)
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, nowSec)
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, nowSec * 1000L)

        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        // Mirrors the legacy path, so both branches put images in the same
        // DCIM/<packageName>/Pictures album.
        values.put(
            MediaStore.Images.ImageColumns.RELATIVE_PATH,
            Environment.DIRECTORY_DCIM +
                    File.separator +
                    context.packageName +
                    File.separator +
                    "Pictures"
        )
        // A pending row is hidden from other apps until the bytes are written and IS_PENDING is
        // reset to 0 further down.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)

        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver

        var imageUri: Uri? = null
        var outputStream: OutputStream? = null
        return try {
            // Insert returns null when the row cannot be created. The early return still runs the
            // finally block, where outputStream is still null.
            imageUri = resolver.insert(collection, values)
            if (imageUri == null) {
                values.clear()
                return false
            }

            outputStream = resolver.openOutputStream(imageUri)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

            // The update sends the whole values set again, earlier columns included, now with
            // IS_PENDING 0. This publishes the item.
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(imageUri, values, null, null)

            values.clear()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // 清理失败的insert
            if (imageUri != null) {
                // imageUri is still null if the insert itself threw, so in that case there is no
                // row to remove.
                resolver.delete(imageUri, null, null)
            }
            values.clear()
            false
        } finally {
            outputStream?.close()
        }
    }

    /**
     * 从本地文件路径中读取图片解码为 Bitmap,保存到系统相册.
     *
     * - Android 10 以下: 直接写 DCIM 目录
     * - Android 10+: 使用 MediaStore API（Scoped Storage）
     *
     * @param context     上下文
     * @param srcDesPath  图片文件路径
     */
    @JvmStatic
    fun saveImageFileToGallery(context: Context, srcDesPath: String?): Boolean {
        // Android 所有版本走统一路径：解码 Bitmap → saveBitmapToGallery
        val bitmap = ImageUtils.getBitmap(srcDesPath)
        // Every API level decodes first and then re-encodes, so the saved copy is always a
        // quality-100 JPEG named export<millis>.jpg rather than the source name. If decoding
        // yields null, the save reports false.
        return saveBitmapToGallery(context, bitmap)
    }

    /**
     * 将已有视频文件保存到系统相册.
     *
     * - Android 10 以下: 直接复制文件到 DCIM 目录
     * - Android 10+: 使用 MediaStore API（Scoped Storage）
     *
     * @param context    上下文
     * @param srcDesPath 视频文件路径
     * @return 是否保存成功
     */
    @JvmStatic
    fun saveVideoToGallery(context: Context, srcDesPath: String?): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            copyVideoToGallery(context, srcDesPath)
        } else {
            saveVideoScoped(context, srcDesPath)
        }
    }

    /**
     * Android 10 以下：复制视频到 DCIM 目录并扫描
     */
    @JvmStatic
    fun copyVideoToGallery(context: Context, srcDesPath: String?): Boolean {
        // Returns false before any destination path is built when the source is not reported as
        // existing.
        if (!FileUtils.isFileExists(srcDesPath)) return false

        val srcFile = File(srcDesPath!!)
        // Gives <external storage>/DCIM/<packageName>/Video/<source name>, so the source file name
        // is kept.
        val desAbsPath = PathUtils.getExternalStoragePath() +
                File.separator +
                Environment.DIRECTORY_DCIM +
                File.separator +
                context.packageName +
                File.separator +
                "Video" +
                File.separator +
                srcFile.name
        val destFile = File(desAbsPath)
        FileUtils.copyFile(srcFile, destFile)

        var inputStream: FileInputStream? = null
        var outputStream: BufferedOutputStream? = null
        return try {
            inputStream = FileInputStream(srcFile)
            // FileOutputStream opens destFile without append, so the loop's bytes become the
            // file's final content.
            outputStream = BufferedOutputStream(FileOutputStream(destFile))
            val bytes = ByteArray(1024)
            // read returns -1 at the end of the file. Only the count actually read is written, so
            // a 2500-byte file goes out as 1024, 1024 and 452 bytes.
            while (true) {
                val result = inputStream.read(bytes)
                if (result == -1) {
                    break
                } else {
                    outputStream.write(bytes, 0, result)
                }
            }
            MediaScannerConnection.scanFile(context, arrayOf(destFile.absolutePath),
                arrayOf("video/*")) { path, uri -> onVideoSaved(path, uri) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveVideoScoped(context: Context, srcDesPath: String?): Boolean {
        // Returns false before any MediaStore row is inserted when the source is not reported as
        // existing.
        if (!FileUtils.isFileExists(srcDesPath)) return false

        val srcFile = File(srcDesPath!!)
        val values = ContentValues()
        val nowSec = System.currentTimeMillis() / 1000

        values.put(MediaStore.Video.VideoColumns.TITLE, srcFile.name)
        values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, srcFile.name)
        values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, nowSec)
        values.put(MediaStore.Video.VideoColumns.DATE_ADDED, nowSec)
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, nowSec * 1000L)

        // Duration in milliseconds as a string, or "0" when the metadata cannot be read.
        values.put(
            MediaStore.Video.VideoColumns.DURATION,
            extractVideoDuration(srcFile.absolutePath)
        )
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, extractMimeType(srcFile.absolutePath))

        values.put(
            MediaStore.Video.VideoColumns.RELATIVE_PATH,
            Environment.DIRECTORY_DCIM +
                    File.separator +
                    context.packageName +
                    File.separator +
                    "Video"
        )
        // Keeps the row hidden until the copy finishes and the update below clears the flag.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)

        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver

        var videoUri: Uri? = null
        var outputStream: OutputStream? = null
        var inputStream: FileInputStream? = null
        return try {
            videoUri = resolver.insert(collection, values)
            if (videoUri == null) {
                values.clear()
                return false
            }

            outputStream = resolver.openOutputStream(videoUri)
            if (outputStream != null) {
                inputStream = FileInputStream(srcFile)
                // Kotlin copyTo streams the file through an 8 KB buffer until the end of the
                // input.
                inputStream.copyTo(outputStream)
            }

            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(videoUri, values, null, null)
            // Besides clearing IS_PENDING, broadcasts a scan request for the new content Uri.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, videoUri))

            values.clear()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // 清理失败的insert
            if (videoUri != null) {
                // Removes the half-written row so that no hidden pending entry remains. videoUri
                // is null if the insert itself threw.
                resolver.delete(videoUri, null, null)
            }
            values.clear()
            false
        } finally {
            outputStream?.close()
            inputStream?.close()
        }
    }

    /**
     * 读取视频时长（毫秒），失败返回 "0"
     */
    @Throws(IOException::class)
    fun extractVideoDuration(filePath: String?): String {
        // The retriever is released in finally, which also runs after the return inside the try.
        val retriever = MediaMetadataRetriever()
        if (filePath == null) return "0"
        try {
            retriever.setDataSource(filePath)
            // extractMetadata gives null when the key is absent, and that maps to "0".
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0"
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        // Reached only after an exception thrown by setDataSource or extractMetadata has been
        // caught.
        return "0"
    }

    /**
     * 读取媒体文件的 MIME 类型，失败返回 "*&#47;*"
     */
    @Throws(IOException::class)
    fun extractMimeType(filePath: String?): String {
        val retriever = MediaMetadataRetriever()
        if (filePath == null) return "*/*"
        try {
            retriever.setDataSource(filePath)
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) ?: "*/*"
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return "*/*"
    }

    /**
     * 将本地文件拷贝到公开 Downloads 目录.
     * 使用 MediaStore Downloads API (Android 10+).
     * 支持复用同目录下的同名条目.
     *
     * @param context       上下文
     * @param filePath      源文件路径
     * @param targetDirName 目标子目录名（Downloads 下的相对路径）
     * @return 目标文件的 content:// Uri，失败返回 null
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun copyFileToDownloads(context: Context, filePath: String, targetDirName: String): Uri? {
        return try {
            val srcFile = File(filePath)
            // If a row with the same display name already exists in the target bucket, its Uri is
            // returned and the source bytes are not copied again.
            val target = queryDownloadUri(context, srcFile.name, targetDirName)
            if (target != null) {
                return target
            }
            val values = ContentValues()
            values.put(MediaStore.Downloads.TITLE, srcFile.name)
            values.put(MediaStore.Downloads.DISPLAY_NAME, srcFile.name)
            // ImageColumns.MIME_TYPE is the shared MediaColumns key, so it sets the MIME type of
            // the Downloads row.
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, extractMimeType(filePath))
            // For targetDirName "reports" this gives Download/<packageName>/reports. The row's
            // bucket_display_name is then "reports", which is what queryDownloadUri matches on.
            values.put(
                MediaStore.Downloads.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + File.separator + context.packageName +
                        File.separator + targetDirName
            )
            val targetUri = context.contentResolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI, values
            )
            // No IS_PENDING flag is used here. A null row or a null stream ends in the null return
            // below.
            if (targetUri != null) {
                val outputStream = context.contentResolver.openOutputStream(targetUri)
                if (outputStream != null) {
                    val inputStream = FileInputStream(srcFile)
                    inputStream.copyTo(outputStream)
                    inputStream.close()
                    outputStream.close()
                    return targetUri
                }
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** 查询共享下载目录中是否存在指定文件 Uri，不存在返回 null */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun queryDownloadUri(context: Context, fileName: String, targetDirName: String): Uri? {
        var queryUri: Uri? = null
        // Filters by folder name only. File names are compared in the loop, and with no sort
        // order, duplicates resolve to whichever matching row the cursor yields first.
        val resolver = context.contentResolver.query(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            null, "bucket_display_name=?", arrayOf(targetDirName), null
        )
        resolver?.use {
            try {
                var id: Long = 0
                while (it.moveToNext()) {
                    // id is read for every row, but a Uri is only built for the row whose name
                    // matches.
                    id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Downloads._ID))
                    val name =
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Downloads.DISPLAY_NAME))
                    if (name == fileName) {
                        queryUri = ContentUris.withAppendedId(
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI, id
                        )
                        break
                    }
                }
            } catch (e: Exception) {
                // A failure partway through the scan leaves queryUri null unless a match was
                // already found.
                e.printStackTrace()
            }
            it.close()
        }
        return queryUri
    }

    /**
     * 查询共享下载目录中所有已保存的 Uri 列表.
     *
     * @param context 上下文
     * @param dirName 目标子目录名
     * @return Uri 列表，无条目返回空列表
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun listDownloadUris(context: Context, dirName: String): List<Uri> {
        val uris = mutableListOf<Uri>()
        try {
            val baseUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            val cursor = context.contentResolver?.query(
                baseUri,
                null,
                "bucket_display_name=?",
                arrayOf(dirName),
                null
            )
            cursor?.use {
                // The column index is looked up once, outside the loop. A missing _ID column
                // throws and is caught below, leaving the list empty.
                val idCol = it.getColumnIndexOrThrow(MediaStore.Downloads._ID)
                while (it.moveToNext()) {
                    val id = it.getLong(idCol)
                    // Appending the id as a path segment builds the same content Uri that
                    // ContentUris.withAppendedId would.
                    uris.add(baseUri.buildUpon().appendPath(id.toString()).build())
                }
                it.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns whatever was collected before any exception: an empty list when the query fails
        // or the bucket has no rows.
        return uris
    }


    /**
     * 扫描图片到相册完成回调
     */
    private fun onBitmapSaved(path: String?, uri: Uri?) {
        // The scanner passes a null uri when the file could not be added to the media database.
        LogUtils.d("saveBitmap2Gallery: $path $uri")
    }

    /**
     * 扫描视频到相册完成回调
     */
    private fun onVideoSaved(path: String?, uri: Uri?) {
        LogUtils.d("saveVideo2Gallery: $path $uri")
    }

    /**
     * 删除指定Uri在相册中对应资源内容
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun deleteMedia(context: Context, fileUri: Uri) {
        try {
            // Returns nothing and swallows exceptions, so callers cannot tell whether a row was
            // removed.
            context.contentResolver?.delete(fileUri, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
