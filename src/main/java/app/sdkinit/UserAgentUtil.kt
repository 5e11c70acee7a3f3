package app.sdkinit

import android.app.Application
import com.tencent.smtt.sdk.WebSettings

object UserAgentUtil {
    @JvmStatic
    fun getEncodedUserAgent(application: Application): String {
        val userAgent: CharSequence? = try {
            WebSettings.getDefaultUserAgent(application)
        } catch (e: Exception) {
            System.getProperty("http.agent")
        }

        val sb = StringBuilder()
        var i = 0
        // The fallback applies only when getDefaultUserAgent throws; if the chosen value is null,
        // the !! throws here.
        val length = userAgent!!.length
        while (i < length) {
            val c = userAgent[i]
            if (c.code <= 31 || c.code >= 127) {
                sb.append(String.format("\\u%04x", c.code))
            } else {
                sb.append(c)
            }
            i++
        }
        return sb.toString()
    }
}
