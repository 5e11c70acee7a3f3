/*
 * Copies the route extras videoId, videoCover, videoUrl and videoPrice from a
 * SetCallShowPayActivity's launch intent into its matching fields, keeping each field's current
 * value when its extra is missing.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetCallShowPayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject gets any other type.
        val substitute = target as SetCallShowPayActivity
        substitute.mVideoId = substitute.intent.getLongExtra("videoId", substitute.mVideoId)
        substitute.mVideoCover = substitute.intent.extras?.getString("videoCover", substitute.mVideoCover) ?: substitute.mVideoCover
        substitute.mVideoUrl = substitute.intent.extras?.getString("videoUrl", substitute.mVideoUrl) ?: substitute.mVideoUrl
        // Unlike the other extras, a missing videoPrice sets the field to null instead of keeping
        // its default.
        substitute.mVideoPrice = substitute.intent.getSerializableExtra("videoPrice") as java.math.BigDecimal?
    }
}
