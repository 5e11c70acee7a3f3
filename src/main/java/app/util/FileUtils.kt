/*
 * Most members pass straight to the library's FileUtils. It is imported as Files because this
 * object shares its name. The validity checks come from FileHashUtils.isValid, so both objects
 * apply one rule to non-empty files. Several names make the same call and behave the same.
 */
package app.util

import com.blankj.utilcode.util.FileIOUtils
import java.io.File
import java.io.FileFilter
import com.blankj.utilcode.util.FileUtils as Files

/**
 * File and directory operations on paths or files; a file is valid when it exists, is a file and
 * is not empty.
 */
object FileUtils {
    @JvmStatic fun getFileByPath(path: String?): File? = Files.getFileByPath(path)
    @JvmStatic fun exists(path: String?) = Files.isFileExists(path)
    @JvmStatic fun exists(file: File?) = Files.isFileExists(file)
    @JvmStatic fun isFileExists(path: String?) = Files.isFileExists(path)
    @JvmStatic fun isFileExists(file: File?) = Files.isFileExists(file)
    @JvmStatic fun isFileExistsByPath(path: String?) = Files.isFileExists(path)
    /**
     * isFile and isDir test what kind of entry is at the path, unlike exists, which is true for
     * either kind.
     */
    @JvmStatic fun isFile(path: String?) = Files.isFile(path)
    @JvmStatic fun isFile(file: File?) = Files.isFile(file)
    @JvmStatic fun isDir(path: String?) = Files.isDir(path)
    /**
     * Both names use FileHashUtils.isValid, so the rule can change in one place.
     */
    @JvmStatic fun isFileValid(path: String?) = FileHashUtils.isValid(path)
    @JvmStatic fun isValidPath(path: String?) = FileHashUtils.isValid(path)

    @JvmStatic fun delete(path: String?) = Files.delete(path)
    @JvmStatic fun delete(file: File?) = Files.delete(file)
    /**
     * deleteTempFile is the same call as delete. Nothing here checks that the path is a temporary
     * file.
     */
    @JvmStatic fun deleteTempFile(path: String?) = Files.delete(path)
    @JvmStatic fun clearDir(path: String?) = Files.deleteAllInDir(path)

    @JvmStatic fun createOrExistsDir(path: String?) = Files.createOrExistsDir(path)
    /**
     * The path comes back unchanged whether or not the directory could be made. For example, "a/b"
     * returns "a/b" even when creation fails, and null returns null.
     */
    @JvmStatic fun createDirectory(path: String?): String? = path.also { Files.createOrExistsDir(it) }
    @JvmStatic fun createOrExistsFile(path: String?) = Files.createOrExistsFile(path)
    @JvmStatic fun createFileIfNotExists(path: String?) = Files.createOrExistsFile(path)
    @JvmStatic fun createFileIfNotExists(file: File?) = Files.createOrExistsFile(file)
    @JvmStatic fun listFiles(path: String?): List<File> = Files.listFilesInDir(path)
    /**
     * Only the directory's entries that the filter accepts are returned.
     */
    @JvmStatic fun listFilesInDirWithFilter(path: String?, filter: FileFilter): List<File> =
        Files.listFilesInDirWithFilter(path, filter)

    @JvmStatic fun copy(src: String?, dest: String?) = Files.copy(src, dest)
    @JvmStatic fun copy(src: File?, dest: File?) = Files.copy(src, dest)
    @JvmStatic fun copyFile(src: String?, dest: String?) = Files.copy(src, dest)
    @JvmStatic fun copyFile(src: File?, dest: File?) = Files.copy(src, dest)
    /**
     * The library call takes a new name for the file rather than a full path.
     */
    @JvmStatic fun renameFile(file: File?, newName: String?) = Files.rename(file, newName)

    @JvmStatic fun getFileName(path: String?): String = Files.getFileName(path)
    @JvmStatic fun getFileName(file: File?): String = Files.getFileName(file)
    /**
     * Reads the whole file into memory in one array, so a large file costs as much heap as its
     * size.
     */
    @JvmStatic fun readBytes(path: String?): ByteArray? = FileIOUtils.readFile2BytesByStream(path)
}
