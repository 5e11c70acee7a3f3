/*
 * Fills a SetWallPagerVIPRemindActivity's video id, cover, url, reminder text and price from its
 * launching intent when ARouter calls inject. The id and the three strings fall back to their
 * current values when absent, while the price is reassigned on every call.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator
import java.math.BigDecimal

class `SetWallPagerVIPRemindActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * 注入目标对象，在这里注入你的参数
     * @param target 被注入的目标
     */
    override fun inject(target: Any?) {
        serializationService = ServiceLocator.getInstance()
            .navigation(SerializationService::class.java)

        val returnBridge = target as SetWallPagerVIPRemindActivity
        returnBridge.mVideoId = returnBridge.intent.getLongExtra(
            "videoId", returnBridge.mVideoId
        )
        returnBridge.mVideoCover = if (returnBridge.intent.extras == null) {
            returnBridge.mVideoCover
        } else {
            // The elvis fallback also keeps the old value when the key is present but holds null,
            // for example videoCover put as null.
            returnBridge.intent.extras?.getString("videoCover", returnBridge.mVideoCover)
                ?: returnBridge.mVideoCover
        }
        returnBridge.mVideoUrl = if (returnBridge.intent.extras == null) {
            returnBridge.mVideoUrl
        } else {
            returnBridge.intent.extras?.getString("videoUrl", returnBridge.mVideoUrl)
                ?: returnBridge.mVideoUrl
        }
        returnBridge.mRemindContent = if (returnBridge.intent.extras == null) {
            returnBridge.mRemindContent
        } else {
            returnBridge.intent.extras?.getString("remindContent", returnBridge.mRemindContent)
                ?: returnBridge.mRemindContent
        }
        // A missing videoPrice extra sets the field to null, and an extra of another Serializable
        // type makes the cast throw.
        returnBridge.mVideoPrice = returnBridge.intent.getSerializableExtra("videoPrice") as BigDecimal?
    }
}
