package app.init

import android.app.Application
import com.tencent.smtt.sdk.WebSettings

/**
 * UA 工具类
 *
 */
object UserAgentHelper {

    @JvmStatic
    fun getUserAgent(application: Application): String {
        // Falls back to the JVM property when the web SDK throws, for example before it is ready.
        val userAgent: String = try {
            WebSettings.getDefaultUserAgent(application)
        } catch (e: Exception) {
            System.getProperty("http.agent")
        }

        val sb = StringBuilder()
        for (i in 0 until userAgent.length) {
            val c = userAgent[i]
            if (c.code > 0x1F && c.code < 0x7F) {
                sb.append(c)
            } else {
                sb.append(
                    String.format(
                        "\\u%04x",
                        c.code
                    )
                )
            }
        }
        return sb.toString()
    }
}
