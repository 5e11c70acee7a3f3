package app.util

import com.blankj.utilcode.util.EncryptUtils

object Md5Utils {
    /** The MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits. */
    @JvmStatic
    fun md5(text: String): String = EncryptUtils.encryptMD5ToString(text).lowercase()
}
