package app.network

import android.app.Application
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cookie.CookieStore
import rxhttp.wrapper.converter.GsonConverter
import com.blankj.utilcode.util.GsonUtils

object NetworkInit {

    // The app server's base URL; the setting "app.server.url" points it at another server (stubs/server).
    // The default domain of the requests is HttpClientConfig.tag, which has the same value.
    @JvmField
    var baseUrl: String = System.getProperty("app.server.url", app.scanner.ScannerBuildConfig.SERVER_URL)

    fun init(context: Application) {
        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            // Cookies persist in an "OkhttpCookie" file under the external cache dir, so they
            // survive restarts.
            cookieJar(CookieStore(File(context.externalCacheDir, "OkhttpCookie")))
            // NO_PROXY makes requests ignore any proxy set on the device.
            proxy(Proxy.NO_PROXY)
        }.build()

        // Every client built here shares the 30 s timeouts, the cookie file and the direct
        // connection, and sends the headers added by HeaderInterceptor.
        RxHttpPlugins.init(okHttpClient)
            .setDebug(false, true, 2)
            .setConverter(GsonConverter.create(GsonUtils.getGson()))
            .setOnParamAssembly { HeaderInterceptor(it) }
    }
}
