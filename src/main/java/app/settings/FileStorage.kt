/*
 * Builds fixed folder paths under the app's internal and external files areas, and provides
 * getters that create a folder on demand before returning it. Most getters go through ensureDir.
 * ensureDir removes any plain file with the same name, creates the folder, can add a .nomedia
 * marker, and returns the path with a trailing separator so callers can append file names
 * directly. The face, wallpaper and call-show getters add a subfolder named by
 * AppSettings.getTimeValue(), read on each call. The other helpers split URL strings, read or copy
 * raw and asset resources, and turn a Uri into a file path.
 */
package app.settings

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.RawRes
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import com.blankj.utilcode.util.Utils

object FileStorage {

    /**
     * The platform path separator, used to join every folder path below.
     */
    private val separator = File.separator

    /** 相册文件的总文件夹 */
    @JvmField
    val pictureDir = PathUtils.getInternalAppFilesPath() + separator + "Picture"

    /** 相册文件临时文件夹 */
    @JvmField
    val pictureTempDir = "$pictureDir${separator}PictureTemp"

    /** 模型文件夹 */
    @JvmField
    val countModelDir = PathUtils.getInternalAppFilesPath() + separator + "CountModel"

    /** 文档内部文件夹 */
    @JvmField
    val documentDir = PathUtils.getInternalAppFilesPath() + separator + "Document"

    /** 临时文件文件夹 */
    @JvmField
    val tempFileDir = "$pictureDir${separator}TempFile"

    /** 人脸文件文件夹 */
    @JvmField
    val faceDir = "$pictureDir${separator}Face"

    /** 快捷方式文件夹 */
    @JvmField
    val shortCutDir = "$pictureDir${separator}ShortCut"

    /** 下载文件的总文件夹 */
    @JvmField
    val downloadDir = PathUtils.getExternalAppFilesPath() + separator + "Download"

    /** 外部文档文件夹 */
    @JvmField
    val externalDocumentDir = PathUtils.getExternalAppFilesPath() + separator + "Document"

    /** 文档扫描文件夹 */
    @JvmField
    val scanDocumentDir = PathUtils.getExternalAppFilesPath() + separator + "scan_document"


    /** 外部下载的视频文件夹 */
    @JvmField
    val videoDir = "$downloadDir${separator}Video"

    /** 外部下载的图片文件夹 */
    @JvmField
    val downloadPictureDir = "$downloadDir${separator}Picture"

    /** 外部下载的安装包 */
    @JvmField
    val apkDir = "$downloadDir${separator}Apk"

    /** 外部文档临时文件夹 */
    @JvmField
    val documentTempDir = "$externalDocumentDir${separator}DocumentTemp"

    /** 外部视频文件保存文件夹 */
    @JvmField
    val callShowDir = "$videoDir${separator}CallShow"

    /** 壁纸文件保存文件夹 */
    @JvmField
    val wallpaperDir = "${videoDir}${separator}WallPager"

    /** 相册文件临时文件夹 */
    @JvmStatic
    fun getPictureTempDir(): String {
        // Passes false, so no .nomedia marker is made; returns something like
        // ".../Picture/PictureTemp/".
        return ensureDir(pictureTempDir, false)
    }

    /** 外部文档临时文件夹 */
    @JvmStatic
    fun getDocumentTempDir(): String {
        return ensureDir(documentTempDir, false)
    }

    @JvmStatic
    fun getDocumentDir(): String {
        return ensureDir(documentDir, false)
    }

    @JvmStatic
    fun getVideoFilePath(fileId: Long): String {
        // getWallpaperDir() already ends with the separator, so fileId 42 gives
        // ".../WallPager/<time value>/video_42.mp4".
        return "${getWallpaperDir()}video_$fileId.mp4"
    }

    /**
     * Suffix checks ignore case, so "A.JPG" and "b.Png" both count as images.
     */
    private fun isImageFile(file: File): Boolean {
        val name = file.name
        return name.endsWith(".png", true) || name.endsWith("jpeg", true)
            || name.endsWith(".jpg", true) || name.endsWith(".webp", true)
    }

    @JvmStatic
    fun listImageFiles(): List<File> {
        val dir = getFaceDir() // 你的目录
        // Lists only the face folder for the current time value, keeping only names that pass
        // isImageFile.
        val imageFiles = FileUtils.listFilesInDirWithFilter(dir) { file -> isImageFile(file) }
        return imageFiles
    }

    /** 临时文件文件夹 */
    @JvmStatic
    fun getTempFileDir(): String {
        return ensureDir(tempFileDir, false)
    }

    /** 清空临时文件文件夹 */
    @JvmStatic
    fun clearTempFiles() {
        // Uses the raw field instead of the getter, so it never creates the folder; it clears the
        // folder's contents.
        FileUtils.deleteAllInDir(tempFileDir)
    }

    /** 获取文件后缀 */
    @JvmStatic
    fun getFileExtension(url: String): String? {
        if (StringUtils.isEmpty(url)) return null
        // A non-empty url always gives a non-null name, so the !! holds. The extension starts at
        // the first dot: "a/b.tar.gz" gives ".tar.gz", dot included, and "a/readme" gives null.
        val fileName = getFileName(url)!!
        return if (fileName.indexOf(".") != -1) fileName.substring(fileName.indexOf(".")) else null
    }

    /** 获取"/"后面的文件名 */
    @JvmStatic
    fun getFileName(url: String): String? = if (StringUtils.isEmpty(url))
        /**
         * With no "/", lastIndexOf returns -1 and the whole string is returned; a trailing "/"
         * gives "".
         */
        null else url.substring(url.lastIndexOf("/") + 1)

    /** 获取 URL 最后一个"/" 最后一截
     * eg.
     * url = .../picture/20210403/photo.jpg
     * fileName = photo.jpg
     */
    @JvmStatic
    fun getLastPathSegment(url: String): String? =
        url.substring(url.lastIndexOf('/') + 1)

    /** APK文件下载文件夹 */
    @JvmStatic
    fun getApkDir() = ensureDir(apkDir, true)

    /** 相册文件的总文件夹 */
    @JvmStatic
    fun getPictureDir() = ensureDir(pictureDir, false)

    /** 读取 assets 文件内容 */
    @JvmStatic
    fun readAssetBytes(context: Context, fileName: String?): ByteArray? {
        // A null fileName throws at the !!, which the IOException catch does not handle; other
        // read failures return null.
        return try {
            val inputStream: InputStream = context.assets.open(fileName!!)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            buffer
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun copyToFaceDir(faceFile: File): File {
        val faceDir = getFaceDir() // 你提前准备好的人脸目录
        // The target keeps the source's name inside the face folder for the current time value.
        val targetFile = File(faceDir + File.separator + faceFile.name)

        // 只有原文件存在时才复制
        if (FileUtils.isFileExists(faceFile)) {
            // If the source is missing, nothing is copied but the target File is still returned,
            // so it may not exist.
            FileUtils.copy(faceFile, targetFile)
        }

        return targetFile
    }

    /** 确保文件文件夹存在 */
    @JvmStatic
    fun ensureDir(dirPath: String, createNoMedia: Boolean): String {
        // 如果存在同名文件，先删除它
        if (FileUtils.isFileExists(dirPath) && !FileUtils.isDir(dirPath)) {
            // A plain file at this path would stop the folder from being created, so it is deleted
            // first.
            FileUtils.delete(dirPath)
        }

        // 创建目录
        FileUtils.createOrExistsDir(dirPath)

        if (createNoMedia) {
            // For "/x/Apk" this creates "/x/Apk/.nomedia".
            FileUtils.createOrExistsFile("$dirPath$separator.nomedia")
        }

        // The trailing separator lets callers write getX() + name with no extra join.
        return "$dirPath$separator"
    }

    /** 校验模型文件夹 */
    @JvmStatic
    fun getCountModelDir(): String {
        return ensureDir(countModelDir, false)
    }

    @JvmStatic
    fun getShortCutDir(): String {
        return ensureDir(shortCutDir, false)
    }

    @JvmStatic
    fun getFaceDir(): String {
        // A separate subfolder per time value, created when missing.
        return ensureDir(faceDir + File.separator + AppSettings.getTimeValue(), false)
    }

    @JvmStatic
    fun deleteFaceFile(faceFile: File) {
        FileUtils.delete(faceFile)
    }

    @JvmStatic
    fun getDownloadPictureDir(): String {
        return ensureDir(downloadPictureDir, true)
    }

    @JvmStatic
    fun getRawResourceUri(@RawRes resId: Int): String {
        // Builds an android.resource URI from the app's package name and the numeric resource id.
        return "android.resource://${Utils.getApp().packageName}/$resId"
    }

    @JvmStatic
    fun copyRawResource(@RawRes rawId: Int, fileName: String): String {
        val targetFile = "${PathUtils.getInternalAppFilesPath()}${File.separator}$fileName"

        ResourceUtils.copyFileFromRaw(rawId, targetFile)
        // The path is returned whatever the copy result, built the same way as in
        // copyAssetToFilesDir.
        return targetFile
    }

    @JvmStatic
    fun copyAssetToFilesDir(assetsFilePath: String, fileName: String): String {
        val targetFile = "${PathUtils.getInternalAppFilesPath()}${File.separator}$fileName"

        val targetFilePath = targetFile
        // Copies only when the target is absent, so an existing file is kept even if the asset
        // differs.
        if (!FileUtils.isFileExists(targetFilePath)) {
            ResourceUtils.copyFileFromAssets(assetsFilePath, targetFilePath)
        }
        return targetFilePath
    }

    /**
     * Wallpaper and call-show folders are split by time value and get a .nomedia marker.
     */
    fun getWallpaperDir() = ensureDir("${wallpaperDir}${separator}${AppSettings.getTimeValue()}", true)

    fun getCallShowDir() = ensureDir("${callShowDir}${separator}${AppSettings.getTimeValue()}", true)

    @JvmStatic
    fun getRingtoneVideoPath(fileId: Long) = "${getCallShowDir()}ringtone_video$fileId.mp4"

    @JvmStatic
    fun getRingtoneAudioPath(fileId: Long) = "${getCallShowDir()}ringtone_audio$fileId.mp4"

    @JvmStatic
    fun getScanDocumentDir() = ensureDir(scanDocumentDir, false)

    @JvmStatic
    fun getVideoDir() = ensureDir(videoDir, true)

    fun getPathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) return null

        val scheme = uri.scheme
        var data: String? = null
        // A Uri with no scheme is treated as a plain file path.
        if (scheme == null)
            data = uri.path
        else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            // For content Uris, asks the provider for the MediaStore DATA column; data stays null
            // if the cursor is null, empty, or lacks that column.
            val cursor: Cursor? =
                context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
            cursor?.apply {
                if (moveToFirst()) {
                    val index = getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = getString(index)
                    }
                }
                // The cursor is closed once the first row has been read.
                close()
            }
        }
        // Any other scheme falls through and returns null.
        return data
    }
}
