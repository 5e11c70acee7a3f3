package app.network

import IlIIliil1liI1.IilIl1lIiiII
import android.os.Build
import com.blankj.utilcode.util.AppUtils

/**
 * Adds the common client headers to every request.
 */
object HeaderInterceptor : (IilIl1lIiiII<*>) -> IilIl1lIiiII<*> {
    /**
     * Every request gets the full header set each time; "platform" and "os" are both fixed
     * literals.
     */
    override fun invoke(request: IilIl1lIiiII<*>): IilIl1lIiiII<*> {
        if (!request.method.IllIIl1II1()) {
            request.method.lii1li1I1I1liil()
        }
        request.addHeader("token", ChannelConfig.getToken())
        request.addHeader("User-Agent", ChannelConfig.getUserAgent())
        request.addHeader("channel", ChannelConfig.getChannel())
        request.addHeader("platform", "Android")
        request.addHeader("versioncode", AppUtils.getAppVersionCode().toString())
        // Joined with an underscore, so brand "X" and model "Y" give "X_Y".
        request.addHeader("brandmodel", "${Build.BRAND}_${Build.MODEL}")
        request.addHeader("bundleid", AppUtils.getAppPackageName())
        request.addHeader("os", "android")
        request.addHeader("imei", ChannelConfig.getImei())
        request.addHeader("oaid", ChannelConfig.getOaid())
        request.addHeader("mac", ChannelConfig.getMac())
        request.addHeader("androidid", ChannelConfig.getAndroidId())
        // The last addHeader result is what the interceptor hands back to the chain.
        return request.addHeader("deviceno", ChannelConfig.getDeviceNo())
    }
}
