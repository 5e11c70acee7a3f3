/*
 * Copies the launch intent's extras into a SetWallPagerPayActivity's fields when inject is called;
 * the id, cover and URL fall back to the field's current value.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import RouterHolder.ServiceLocator
import java.math.BigDecimal

class `SetWallPagerPayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ServiceLocator.getInstance().find(SerializationService::class.java)
        // Throws ClassCastException if target is any other type.
        val activity = target as SetWallPagerPayActivity
        val intent = activity.intent
        val bundleExtras = intent.extras
        activity.mVideoId =
            intent.getLongExtra(
                "videoId",
                activity.mVideoId
            )
        // Extras is null when the intent carries none, so the elvis keeps the existing cover.
        activity.mVideoCover =
            bundleExtras?.getString("videoCover", activity.mVideoCover)
                ?: activity.mVideoCover
        activity.mVideoUrl =
            bundleExtras?.getString("videoUrl", activity.mVideoUrl)
                ?: activity.mVideoUrl
        // Without this extra the cast yields null, clearing any earlier price.
        activity.mVideoPrice =
            intent.getSerializableExtra(
                "videoPrice"
            ) as BigDecimal?
    }
}
