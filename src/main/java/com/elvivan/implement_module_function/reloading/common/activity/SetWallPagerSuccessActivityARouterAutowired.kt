/*
 * Copies launch arguments from a SetWallPagerSuccessActivity's intent into its fields when ARouter
 * calls inject, using each field's current value as the default so a missing extra leaves it
 * unchanged.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

class `SetWallPagerSuccessActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * 注入目标对象，在这里注入你的参数
     * @param target 被注入的目标
     */
    override fun inject(target: Any?) {
        serializationService = ServiceLocator.getInstance()
            .navigation(SerializationService::class.java)

        // The cast throws if target is null or is not this activity.
        val returnBridge = target as SetWallPagerSuccessActivity
        returnBridge.mVideoId = returnBridge.intent.getLongExtra(
            "videoId", returnBridge.mVideoId
        )
        // With no extras bundle the cover keeps its value, but a key stored with a null value sets
        // it to null.
        returnBridge.mVideoCover = if (returnBridge.intent.extras == null) {
            returnBridge.mVideoCover
        } else {
            returnBridge.intent.extras?.getString("videoCover", returnBridge.mVideoCover)
        }
    }
}
