/*
 * Builds the shared HTTP client once, registers it with RxHttp, and attaches the same set of
 * headers to every request. init must run before any request is sent. The assembly hook calls
 * addCommonHeaders for each request, and that method reads HeaderStore at that moment, so a token
 * saved after init still reaches later requests.
 */
package app.network

import android.app.Application
import android.os.Build
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.annotation.DefaultDomain
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.cookie.CookieStore
import rxhttp.wrapper.param.Param
import com.blankj.utilcode.util.GsonUtils
import okhttp3.OkHttpClient
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit
import com.blankj.utilcode.util.AppUtils

object HttpClientConfig {
    // The app server's base URL; the setting "app.server.url" points it at another server (stubs/server).
    @JvmField
    @DefaultDomain
    var tag: String = System.getProperty("app.server.url", app.scanner.ScannerBuildConfig.SERVER_URL)

    fun init(context: Application) {
        val builder = OkHttpClient.Builder()
        // All three timeouts are 30 seconds, and cookies persist in the "OkhttpCookie" location
        // under the app's external cache directory.
        builder.connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .cookieJar(CookieStore(File(context.externalCacheDir, "OkhttpCookie")))
        //禁用代理
        builder.proxy(Proxy.NO_PROXY)
        // Responses are converted with the Gson instance shared through GsonUtils.
        RxHttpPlugins.init(builder.build())
            .setDebug("release" != "release", true, 2)
            .setConverter(GsonConverter.create(GsonUtils.getGson()))
            .setOnParamAssembly {
                addCommonHeaders(it)
            }
    }

    fun addCommonHeaders(requestDelegate: Param<*>) = kotlin.run {
        if (!requestDelegate.method.isGet()) {
            requestDelegate.method.isPost()
        }
        requestDelegate.addHeader("token", HeaderStore.userToken)
        requestDelegate.addHeader("User-Agent", HeaderStore.userAgent)
        requestDelegate.addHeader("channel", HeaderStore.packageChannel)
        requestDelegate.addHeader("platform", "Android")
        // The version code and the package name are read from the installed app on each call.
        requestDelegate.addHeader("versioncode", AppUtils.getAppVersionCode().toString())
        // Brand and model are joined with an underscore, so BRAND "abc" and MODEL "X1" give
        // "abc_X1".
        requestDelegate.addHeader("brandmodel", Build.BRAND + "_" + Build.MODEL)
        requestDelegate.addHeader("bundleid", AppUtils.getAppPackageName())
        requestDelegate.addHeader("os", "android")
        requestDelegate.addHeader("imei", HeaderStore.mobileIMEI)
        requestDelegate.addHeader("oaid", HeaderStore.mobileOAID)
        requestDelegate.addHeader("mac", HeaderStore.macAddress)
        requestDelegate.addHeader("androidid", HeaderStore.androidID)
        requestDelegate.addHeader("deviceno", HeaderStore.deviceNO)
    }

}
