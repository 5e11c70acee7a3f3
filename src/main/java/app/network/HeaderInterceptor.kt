/*
 * Adds a fixed set of client headers to each outgoing RxHttp request and hands the request back;
 * NetworkInit registers it as the param-assembly hook. The headers are a token, user agent and
 * channel from ChannelConfig, the app version and package, the device brand and model, platform
 * strings, and several device identifiers.
 */
package app.network

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import rxhttp.wrapper.param.Param

/**
 * Adds the common client headers to every request.
 */
object HeaderInterceptor : (Param<*>) -> Param<*> {
    override fun invoke(request: Param<*>): Param<*> {
        if (!request.method.isGet()) {
            request.method.isPost()
        }
        request.addHeader("token", ChannelConfig.getToken())
        request.addHeader("User-Agent", ChannelConfig.getUserAgent())
        request.addHeader("channel", ChannelConfig.getChannel())
        request.addHeader("platform", "Android")
        request.addHeader("versioncode", AppUtils.getAppVersionCode().toString())
        request.addHeader("brandmodel", "${Build.BRAND}_${Build.MODEL}")
        request.addHeader("bundleid", AppUtils.getAppPackageName())
        request.addHeader("os", "android")
        request.addHeader("imei", ChannelConfig.getImei())
        request.addHeader("oaid", ChannelConfig.getOaid())
        request.addHeader("mac", ChannelConfig.getMac())
        request.addHeader("androidid", ChannelConfig.getAndroidId())
        // The value of this last addHeader call is what invoke returns, and it becomes the request
        // used after the hook.
        return request.addHeader("deviceno", ChannelConfig.getDeviceNo())
    }
}
