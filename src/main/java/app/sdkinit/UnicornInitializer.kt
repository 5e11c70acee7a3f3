/*
 * Sets up the customer-service chat SDK and fetches the device OAID. initUnicorn builds options
 * with a status-bar notification that opens ServiceIMActivity, a GIF loader and an event factory.
 * It then passes these options with an image loader to Unicorn.config and logs the result.
 * initOaid asks OaidHelper for the ID only when none is stored yet, and saves a result to
 * ChannelConfig only if it passes a simple check.
 */
package app.sdkinit

import android.app.Application
import app.network.ChannelConfig
import app.oaid.IdCallback
import app.oaid.OaidHelper
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.mine.ServiceIMActivity
import com.elvivan.module.res.R
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.event.EventProcessFactory
import com.qiyukf.unicorn.api.event.SDKEvents
import com.qiyukf.unicorn.api.event.UnicornEventBase
import event.ConsultEvent
import app.image.loader.GifImageLoader
import app.image.loader.ImageLoader

object UnicornInitializer {
    @JvmStatic
    fun initUnicorn(application: Application) {
        val options = YSFOptions()
        val statusBarNotificationConfig = StatusBarNotificationConfig()
        options.statusBarNotificationConfig = statusBarNotificationConfig
        //这里可以设置自定义的状态栏通知栏图标
        statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_launcher_build
        //这里可以设置点击跳转的 Activity
        statusBarNotificationConfig.notificationEntrance = ServiceIMActivity::class.java
        //这里可以设置样式
        statusBarNotificationConfig.notificationExtraType = NotificationExtraTypeEnum.MESSAGE
        //将获得的ysfOptions参数传到Unicorn.config中
        //设置Gif加载器
        options.gifImageLoader = GifImageLoader(application)
        //设置事件处理类
        val sdkEvents = SDKEvents()
        // The SDK asks this factory for a handler for each event code; only code 5 gets a
        // ConsultEvent, and every other code gets null.
        sdkEvents.eventProcessFactory = object : EventProcessFactory {

            override fun eventOf(code: Int): UnicornEventBase<*>? {
                LogUtils.d("UnicornInitializer event code :$code")
                if (code == 5) {
                    return ConsultEvent(application)
                }
                return null
            }
        }
        options.sdkEvents = sdkEvents
        LogUtils.d("UnicornInitializer init is:" + Unicorn.config(application, "YOUR_UNICORN_APP_KEY", options, ImageLoader(application)))
    }

    @JvmStatic
    fun initOaid(application: Application) {
        if (ChannelConfig.getOaid().isEmpty()) {
            OaidHelper.getOaid(application, object : IdCallback {
                override fun onSuccess(result: String) {
                    LogUtils.dTag("获取oaid查看", "0000", result)
                    // Keeps only IDs that are not empty and contain no run of twelve zeros, so a
                    // reply like 00000000-0000-0000-0000-000000000000 is dropped and the stored
                    // OAID stays empty.
                    if (result.isNotEmpty()&&!result.contains("000000000000")) {
                        ChannelConfig.setOaid(result)
                    }
                }

                // Errors are ignored, so the stored OAID stays empty and a later initOaid call
                // asks again.
                override fun onError(error: Exception) {}
            })
        }
    }

}
