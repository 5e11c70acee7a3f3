/*
 * Configures and starts the Pangle ad SDK with mediation on, debug off and the app name read from
 * string resources. A mediation segment carries the channel from HeaderStore, and a custom
 * controller limits which device identifiers and permissions the SDK may use. The SDK is
 * initialized with the built config and only then started, and the outcome of starting is only
 * logged.
 */
package app.init

import android.app.Application
import app.network.HeaderStore
import app.shared.image.getContextString
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.elvivan.module.res.R

object AdSdkInitializer {
    @JvmStatic
    fun init(application: Application) {
        val config = TTAdConfig.Builder()
            .appId("YOUR_PANGLE_APP_ID")
            .appName(getContextString(application, R.string.build_app_name))
            .useMediation(true)
            .debug(false)

        val mediationConfig = MediationConfig.Builder()
        val userInfoForSegment = MediationConfigUserInfoForSegment()
        // The channel is read once, at init time, so later changes to HeaderStore do not reach
        // this segment.
        userInfoForSegment.setChannel(HeaderStore.packageChannel)
        mediationConfig.setMediationConfigUserInfoForSegment(userInfoForSegment)

        config.setMediationConfig(mediationConfig.build())
        // Every identifier getter here returns null, and every permission flag is false except
        // external storage writing, which is true.
        config.customController(object : TTCustomController() {

            override fun alist(): Boolean {
                return false
            }
            // 是否允许SDK主动使用手机硬件参数
            override fun isCanUsePhoneState(): Boolean {
                return false
            }
            // 不向SDK提供OAID
            override fun getDevOaid(): String? {
                return null
            }

            // 不向SDK提供Android ID
            override fun getAndroidId(): String? {
                return null
            }

            // 是否允许SDK主动使用ACCESS_WIFI_STATE权限
            override fun isCanUseWifiState(): Boolean {
                return false
            }

            // 不向SDK提供wifi mac地址
            override fun getMacAddress(): String? {
                return null
            }

            // 是否允许SDK主动使用WRITE_EXTERNAL_STORAGE权限
            override fun isCanUseWriteExternal(): Boolean {
                return true
            }

            // 是否允许SDK主动使用Android ID
            override fun isCanUseAndroidId(): Boolean {
                return false
            }
        })
        TTAdSdk.init(application, config.build())

        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                LogUtils.i("聚合sdk初始化成功")
            }

            // A failure neither throws nor retries, so callers of init cannot tell whether
            // starting failed; only the code and message reach the log.
            override fun fail(i: Int, s: String?) {
                LogUtils.i("聚合sdk初始化失败：" + i + "  " + s)
            }
        })
    }
}
