/*
 * Thin static wrappers over utilcode's EncodeUtils and FileIOUtils, so Java callers get Base64,
 * URL encoding and file reading through one object.
 */
package app.common.util

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import java.io.File

/** Base64 as the server's encoded answers and the uploads use it, and URL encoding. */
object Base64Utils {
    /**
     * decode and base64Decode make the same library call, as do encode and encodeToString below.
     */
    @JvmStatic fun decode(text: String?): ByteArray = EncodeUtils.base64Decode(text)
    @JvmStatic fun base64Decode(text: String?): ByteArray = EncodeUtils.base64Decode(text)
    @JvmStatic fun encode(bytes: ByteArray?): String = EncodeUtils.base64Encode2String(bytes)
    @JvmStatic fun encodeToString(bytes: ByteArray?): String = EncodeUtils.base64Encode2String(bytes)
    @JvmStatic fun urlEncode(text: String?): String = EncodeUtils.urlEncode(text)
    @JvmStatic fun readFileBytes(file: File?): ByteArray? = FileIOUtils.readFile2BytesByStream(file)
}
