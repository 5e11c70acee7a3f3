/*
 * Starts the ad aggregation SDK for the application. init passes a config with mediation on, debug
 * off, the app name from resources and the channel as segment info. The config also carries a
 * controller that limits which device data the SDK may read. start then begins the SDK and reports
 * only through log lines, so callers get no result back. init has to run before anything else uses
 * TTAdSdk.
 */
package app.sdkinit

import android.app.Application
import app.network.ChannelConfig
import app.route.ext.getStringFromContext
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.elvivan.module.res.R

object GromoreInit {

    /**
     * 聚合SDK初始化
     */
    @JvmStatic
    fun init(application:Application){
        TTAdSdk.init(
            application,
            TTAdConfig.Builder()
                .appId("YOUR_GROMORE_APP_ID")
                .appName(getStringFromContext(application,R.string.build_app_name))
                .useMediation(true)
                .debug(false)
                .setMediationConfig(
                    MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment().apply {
                            // The channel from ChannelConfig is read here, while the config is
                            // being built.
                            setChannel(ChannelConfig.getChannel())
                        })
                        .build())
                .customController(object : TTCustomController() {

                    override fun isCanUseWifiState(): Boolean {
                        return false
                    }

                    override fun getMacAddress(): String? {
                        return null
                    }

                    override fun getDevOaid(): String? {
                        return null
                    }

                    override fun isCanUseWriteExternal(): Boolean {
                        return true
                    }

                    override fun getAndroidId(): String? {
                        return null
                    }

                    override fun isCanUseAndroidId(): Boolean {
                        return false
                    }

                    override fun isCanUsePhoneState(): Boolean {
                        return false
                    }

                    override fun alist(): Boolean {
                        return false
                    }

                }).build()
        )

        // Runs after init has been given the config; success and failure are only logged, and a
        // failure is logged with its code and message.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                LogUtils.dTag("gromore初始化", "聚合sdk初始化成功")
            }

            override fun fail(code: Int, msg: String?) {
                LogUtils.dTag("gromore初始化", "聚合sdk初始化失败："+code+"  "+msg)
            }
        })
    }
}
