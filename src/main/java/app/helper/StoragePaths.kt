/*
 * Builds the app's folder layout under the internal and external app-files paths, and creates each
 * folder on demand with an optional .nomedia marker. Every directory getter goes through
 * ensureDirectory, which returns the path with a trailing separator so callers can append a file
 * name directly. The path fields are only strings computed when the object loads; no folder exists
 * until its getter runs. The remaining helpers copy assets and raw resources into storage, list
 * face images, and turn URLs and Uris into file names or paths.
 */
package app.helper

import androidx.annotation.RawRes
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import com.blankj.utilcode.util.Utils

object StoragePaths
{
	// Paths under the internal files folder, such as <files>/Picture/PictureTemp, sit in the app's
	// private storage, while the download, document and video trees hang off the external
	// app-files path.
	@JvmField
	val pictureDir: String = PathUtils.getInternalAppFilesPath() + File.separator + "Picture"
	@JvmField
	val pictureTempDir: String = pictureDir + File.separator + "PictureTemp"
	@JvmField
	val countModelDir: String = PathUtils.getInternalAppFilesPath() + File.separator + "CountModel"
	@JvmField
	val internalDocumentDir: String = PathUtils.getInternalAppFilesPath() + File.separator + "Document"
	@JvmField
	val tempFileDir: String = pictureDir + File.separator + "TempFile"
	@JvmField
	val faceDir: String = pictureDir + File.separator + "Face"
	@JvmField
	val shortCutDir: String = pictureDir + File.separator + "ShortCut"
	@JvmField
	val downloadDir: String = PathUtils.getExternalAppFilesPath() + File.separator + "Download"
	@JvmField
	val externalDocumentDir: String = PathUtils.getExternalAppFilesPath() + File.separator + "Document"
	@JvmField
	val scanDocumentDir: String = PathUtils.getExternalAppFilesPath() + File.separator + "scan_document"
	@JvmField
	val videoDir: String = downloadDir + File.separator + "Video"
	@JvmField
	val downloadPictureDir: String = downloadDir + File.separator + "Picture"
	@JvmField
	val apkDir: String = downloadDir + File.separator + "Apk"
	@JvmField
	val documentTempDir: String = externalDocumentDir + File.separator + "DocumentTemp"
	@JvmField
	val callShowDir: String = videoDir + File.separator + "CallShow"
	@JvmField
	val wallpaperDir: String = videoDir + File.separator + "WallPager"

//----------------------------------Picture目录----------------------------------//
	@JvmStatic
	fun getPictureDir(): String
	{
		return ensureDirectory(pictureDir)
	}

	/** The picture folder under the name the editors read (it ends with the separator). */
	@JvmStatic
	fun getPicturePath(): String = getPictureDir()

	@JvmStatic
	fun getApkDir(): String
	{
		// The .nomedia marker is added here and for the video subfolders but not for picture
		// folders.
		return ensureDirectory(apkDir, true)
	}

	@JvmStatic
	fun getPictureTempDirPath(): String
	{
		return ensureDirectory(pictureTempDir)
	}

//----------------------------------人脸库-----------------------------------//
	@JvmStatic
	fun getFaceDir(): String
	{
		// The subfolder name comes from VipUtils.getSubDirName() on each call, so the face folder
		// can differ from one call to the next.
		return ensureDirectory(faceDir + File.separator + VipUtils.getSubDirName())
	}

	@JvmStatic
	fun getFileExtension(url: String): String?
	{
		if (StringUtils.isEmpty(url))
		{
			return null
		}
		// getUrlFileName returns non-null here because the url was already checked non-empty.
		val name: String = getUrlFileName(url)!!
		var str: String? = null
		if (name.lastIndexOf(".") != -1)
		{
			// The result keeps the dot: "a/b/photo.jpg" gives ".jpg", and "a/b/README" gives null.
			str = name.substring(name.lastIndexOf("."))
		}
		return str
	}

	@JvmStatic
	fun copyFaceFile(faceFile: File): File
	{
		// The target path is returned even when faceFile is not a file and nothing was copied.
		val targetFile = File(getFaceDir() + File.separator + faceFile.name)
		if (FileUtils.isFile(faceFile))
		{
			FileUtils.copy(faceFile, targetFile)
		}
		return targetFile
	}

//----------------------------------计数目录----------------------------------//
	@JvmStatic
	fun getCountModelDir(): String
	{
		return ensureDirectory(countModelDir)
	}

//----------------------------------缓存目录----------------------------------//
	@JvmStatic
	fun getTempFileDir(): String
	{
		return ensureDirectory(tempFileDir)
	}

	@JvmStatic
	fun deleteFaceFile(faceFile: File)
	{
		FileUtils.delete(faceFile)
	}

	@JvmStatic
	fun deleteTempFile()
	{
		// This clears the folder's contents through the raw field path, without creating the
		// folder first.
		FileUtils.clearDir(tempFileDir)
	}

//----------------------------------document目录----------------------------------//
	fun isImageFile(file: File): Boolean
	{
		val name: String = file.name
		// Matching is by suffix and ignores case, so "PHOTO.JPG" counts as an image; the last test
		// has no leading dot.
		return name.endsWith(".webp", ignoreCase = true) || name.endsWith(".jpg", ignoreCase = true) || name.endsWith(".png", ignoreCase = true) || name.endsWith("jpeg", ignoreCase = true)
	}

	@JvmStatic
	fun getFaceFiles(): List<File>
	{
		// The filter keeps only names accepted by isImageFile from the current face subfolder.
		return FileUtils.listFilesInDirWithFilter(getFaceDir()) {
														 return@listFilesInDirWithFilter isImageFile(it)
													 }
	}

	@JvmStatic
	fun getDocumentDir(): String
	{
		return ensureDirectory(scanDocumentDir)
	}

	@JvmStatic
	fun getDocumentTempDir(): String
	{
		return ensureDirectory(documentTempDir)
	}

	@JvmStatic
	fun getInternalDocumentDir(): String
	{
		return ensureDirectory(internalDocumentDir)
	}

	@JvmStatic
	fun getShortCutDir(): String
	{
		return ensureDirectory(shortCutDir)
	}

//----------------------------------video目录----------------------------------//
	@JvmStatic
	fun getExternalVideoDir(): String
	{
		return ensureDirectory(videoDir, true)
	}

	@JvmStatic
	fun getRingtoneAudioPath(videoId: Long): String
	{
		// getRandomCallShowPath ends with a separator, so id 42 gives
		// <CallShow>/<sub>/ringtone_audio42.mp4.
		return getRandomCallShowPath() + "ringtone_audio" + videoId + ".mp4"
	}

	@JvmStatic
	fun getRingtoneVideoPath(videoId: Long): String
	{
		return getRandomCallShowPath() + "ringtone_video" + videoId + ".mp4"
	}

	@JvmStatic
	fun getVideoPath(videoId: Long): String
	{
		// Here the name has an underscore, so id 42 becomes video_42.mp4 inside the wallpaper
		// subfolder.
		return getRandomWallpaperPath() + "video_" + videoId + ".mp4"
	}

//----------------------------------download目录----------------------------------//
	@JvmStatic
	fun getDownloadPictureDir(): String
	{
		return ensureDirectory(downloadPictureDir, true)
	}

	@JvmStatic
	fun copyAssetToStorage(assetsFilePath: String, fileName: String): String
	{
		val storagePath = PathUtils.getInternalAppFilesPath() + File.separator + fileName
		// An existing file is kept, so a changed asset with the same fileName is not copied again.
		if (!FileUtils.isFileExists(storagePath))
		{
			ResourceUtils.copyFileFromAssets(assetsFilePath, storagePath)
		}
		return storagePath
	}

	@JvmStatic
	fun copyRawToStorage(@RawRes rawRes: Int, fileName: String): String
	{
		val storagePath = PathUtils.getInternalAppFilesPath() + File.separator + fileName
		// Unlike the asset copy, this copies on every call and writes over any file at the path.
		ResourceUtils.copyFileFromRaw(rawRes, storagePath)
		return storagePath
	}

	/**
	 * Makes sure [dirPath] is a directory (a plain file in its place is deleted),
	 * optionally adds a .nomedia file, and returns the path with a trailing separator.
	 */
	@JvmStatic
	fun ensureDirectory(dirPath: String, isNomedia: Boolean = false): String
	{
		// A plain file with the directory's name would block createOrExistsDir, so it is removed
		// first.
		if (FileUtils.isFileExists(dirPath) && !FileUtils.isDir(dirPath))
		{
			FileUtils.delete(dirPath)
		}
		FileUtils.createOrExistsDir(dirPath)
		if (isNomedia)
		{
			FileUtils.createOrExistsFile(dirPath + File.separator + ".nomedia")
		}
		// The path is returned whether or not the folder could be created.
		return dirPath + File.separator
	}

	fun getRandomCallShowPath(): String
	{
		return ensureDirectory(callShowDir + File.separator + VipUtils.getSubDirName(), true)
	}

	fun getRandomWallpaperPath(): String
	{
		return ensureDirectory(wallpaperDir + File.separator + VipUtils.getSubDirName(), true)
	}

	@JvmStatic
	fun getLastPathSegment(url: String): String?
	{
		// With no slash, lastIndexOf gives -1 and the substring starts at 0, so "file.mp4" comes
		// back whole.
		return url.substring(url.lastIndexOf('/') + 1)
	}

	@JvmStatic
	fun getUrlFileName(url: String): String?
	{
		return if (StringUtils.isEmpty(url)) null else url.substring(url.lastIndexOf("/") + 1)
	}

	@JvmStatic
	fun readAssetBytes(context: Context, fileName: String?): ByteArray?
	{
		try
		{
			val fileInputStream: InputStream = context.assets.open(fileName!!)
			// The buffer is sized from available() and filled with a single read, whose count is
			// not checked.
			val buffer = ByteArray(fileInputStream.available())
			fileInputStream.read(buffer)
			fileInputStream.close()
			return buffer
		} catch (exception: IOException)
		{
			exception.printStackTrace()
		}
		return null
	}

	@JvmStatic
	fun getRawResourceUri(@RawRes rawRes: Int): String
	{
		return "android.resource://" + Utils.getApp().packageName + "/" + rawRes
	}

//----------------------------------Uri转换----------------------------------//
	fun getPathFromUri(context: Context, uri: Uri?): String?
	{
		if (uri == null)
		{
			return null
		}
		var path: String? = null
		val scheme = uri.scheme
		// A Uri with no scheme is read as a bare file path.
		if (scheme == null)
		{
			path = uri.path
		} else if (ContentResolver.SCHEME_FILE == scheme)
		{
			path = uri.path
		} else if (ContentResolver.SCHEME_CONTENT == scheme)
		{
			// The query asks only for the DATA column; the path stays null if the cursor is null
			// or empty or the column is missing, and use closes the cursor.
			context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)?.use {
				if (it.moveToFirst())
				{
					val columnIndex: Int = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
					if (columnIndex > -1)
					{
						path = it.getString(columnIndex)
					}
				}
			}
		}

		return path
	}
}
