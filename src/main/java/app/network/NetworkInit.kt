package app.network

import IIllI1ii1l11II.il1I111iIll_2
import IllIli1iIi11.IllIIl1II1_2
import android.app.Application
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object NetworkInit {

    // The app server's base URL; the setting "app.server.url" points it at another server (stubs/server).
    @IllIIl1II1_2
    @JvmField
    var baseUrl: String = System.getProperty("app.server.url", app.scanner.ScannerBuildConfig.SERVER_URL)

    fun init(context: Application) {
        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            // Cookies persist in an "OkhttpCookie" file under the external cache dir, so they
            // survive restarts.
            cookieJar(llIIi1il1iIii.ilIlIlliliillI1I_2(File(context.externalCacheDir, "OkhttpCookie")))
            // NO_PROXY makes requests ignore any proxy set on the device.
            proxy(Proxy.NO_PROXY)
        }.build()

        // Every client built here shares the 30 s timeouts, the cookie file and the direct
        // connection, and sends the headers added by HeaderInterceptor.
        il1I111iIll_2.IIii111llllI1(okHttpClient)
            .lIIIlI1il1(false, true, 2)
            .lllIiiII111Iilil(iI11iI11iII111.ilIlIlliliillI1I_2.lIliiiiiiiIilI(lIil1IiiiIiliiI.ilIlIlliliillI1I_2.i1i1lIi1lIlI11I()))
            .IilIl1lIiiII(HeaderInterceptor)
    }
}
