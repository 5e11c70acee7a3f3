/*
 * Almost every member passes straight to the library's FileUtils, often under several names that
 * behave the same. Only the validity checks, isVideoFile and the hash comparisons work out their
 * own answer here. isValid is the one rule that this object and the app's FileUtils both use.
 */
package app.util

import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.net.URLConnection

/**
 * File checks, copies and MD5 hashes on paths or files; a file is valid when it exists, is a file
 * and is not empty.
 */
object FileHashUtils {
    /**
     * The three names make the same library call, so they give the same File for the same path.
     */
    @JvmStatic fun getFile(path: String?): File? = FileUtils.getFileByPath(path)
    @JvmStatic fun getFileByPath(path: String?): File? = FileUtils.getFileByPath(path)
    @JvmStatic fun toFile(path: String?): File? = FileUtils.getFileByPath(path)

    /**
     * exists only asks whether something is at the path, which may be a directory or an empty
     * file. Use isValid to require a non-empty file.
     */
    @JvmStatic fun exists(path: String?) = FileUtils.isFileExists(path)
    @JvmStatic fun exists(file: File?) = FileUtils.isFileExists(file)
    @JvmStatic fun isExists(path: String?) = FileUtils.isFileExists(path)
    @JvmStatic fun isFileExists(path: String?) = FileUtils.isFileExists(path)
    @JvmStatic fun isFileExists(file: File?) = FileUtils.isFileExists(file)

    /**
     * The checks run in order, so a null file, a directory and a zero-length file each give false.
     * For example, a 0-byte file that exists fails on length() > 0.
     */
    @JvmStatic fun isValid(file: File?) = file != null && file.isFile && file.length() > 0
    /**
     * The path goes through getFile first, and a null File from there fails the null check.
     */
    @JvmStatic fun isValid(path: String?) = isValid(getFile(path))
    @JvmStatic fun isFileValid(path: String?) = isValid(path)
    @JvmStatic fun isFileValid(file: File?) = isValid(file)
    @JvmStatic fun isNotEmpty(path: String?) = isValid(path)
    @JvmStatic fun isValidPath(path: String?) = isValid(path)
    /**
     * hasGeneratedVideo only asks for a non-empty file. It does not look at the file's type or
     * content.
     */
    @JvmStatic fun hasGeneratedVideo(path: String?) = isValid(path)
    /**
     * The guess looks only at the name's extension. An unknown extension gives null, and == true
     * turns that null into false. A null path becomes "" first.
     */
    @JvmStatic fun isVideoFile(path: String?) =
        URLConnection.guessContentTypeFromName(path.orEmpty())?.startsWith("video/") == true

    /**
     * The delete, deleteDir and deleteDirectory entries all make the same library call, so they
     * act the same whether the path is a file or a directory.
     */
    @JvmStatic fun delete(path: String?) = FileUtils.delete(path)
    @JvmStatic fun delete(file: File?) = FileUtils.delete(file)
    @JvmStatic fun deleteDir(path: String?) = FileUtils.delete(path)
    @JvmStatic fun deleteDirectory(path: String?) = FileUtils.delete(path)
    /**
     * clearDir uses deleteAllInDir, which removes the directory's entries rather than the
     * directory itself.
     */
    @JvmStatic fun clearDir(path: String?) = FileUtils.deleteAllInDir(path)

    /**
     * The four directory names make the same call and return its Boolean outcome.
     */
    @JvmStatic fun createDir(path: String?) = FileUtils.createOrExistsDir(path)
    @JvmStatic fun createOrExistsDir(path: String?) = FileUtils.createOrExistsDir(path)
    @JvmStatic fun ensureDir(path: String?) = FileUtils.createOrExistsDir(path)
    @JvmStatic fun ensureDirExists(path: String?) = FileUtils.createOrExistsDir(path)
    @JvmStatic fun listFiles(path: String?): List<File> = FileUtils.listFilesInDir(path)
    @JvmStatic fun listFilesInDir(path: String?): List<File> = FileUtils.listFilesInDir(path)

    /**
     * The copy and copyFile overloads are the same library call and return its Boolean result.
     */
    @JvmStatic fun copy(src: String?, dest: String?) = FileUtils.copy(src, dest)
    @JvmStatic fun copy(src: File?, dest: File?) = FileUtils.copy(src, dest)
    @JvmStatic fun copyFile(src: String?, dest: String?) = FileUtils.copy(src, dest)
    @JvmStatic fun copyFile(src: File?, dest: File?) = FileUtils.copy(src, dest)

    @JvmStatic fun getFileName(path: String?): String = FileUtils.getFileName(path)
    @JvmStatic fun getFileName(file: File?): String = FileUtils.getFileName(file)
    @JvmStatic fun getObjectName(file: File?): String = FileUtils.getFileName(file)
    @JvmStatic fun getExtension(path: String?): String = FileUtils.getFileExtension(path)
    /**
     * getFileLength and getFileSize are the same call.
     */
    @JvmStatic fun getFileLength(path: String?) = FileUtils.getFileLength(path)
    @JvmStatic fun getFileSize(path: String?) = FileUtils.getFileLength(path)

    /** The file's MD5 as hex, or "" when it cannot be read. */
    @JvmStatic fun md5Of(path: String?): String = FileUtils.getFileMD5ToString(path)
    /**
     * These names give the same hex text as md5Of, so the text they return for one file can be
     * compared with sameMd5.
     */
    @JvmStatic fun getFileMd5(path: String?): String = FileUtils.getFileMD5ToString(path)
    @JvmStatic fun getFileHash(path: String?): String = FileUtils.getFileMD5ToString(path)
    @JvmStatic fun fileHash(path: String?): String = FileUtils.getFileMD5ToString(path)
    /**
     * An empty or null first hash is never a match. Two unreadable files, both hashing to "",
     * therefore compare as different.
     */
    @JvmStatic fun sameMd5(first: String?, second: String?) = !first.isNullOrEmpty() && first == second
    @JvmStatic fun isSameHash(first: String?, second: String?) = sameMd5(first, second)
    /**
     * Both files are hashed in full on each call. Either one failing to read gives "", which
     * sameMd5 treats as no match.
     */
    @JvmStatic fun isSameFile(first: File?, second: File?) =
        sameMd5(FileUtils.getFileMD5ToString(first), FileUtils.getFileMD5ToString(second))
    @JvmStatic fun checkIsSame(first: File?, second: File?) = isSameFile(first, second)
}
