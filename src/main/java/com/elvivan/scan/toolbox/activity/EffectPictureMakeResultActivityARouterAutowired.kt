/*
 * Copies the title, imageUrl and orderFrom string extras from the launch intent of an
 * EffectPictureMakeResultActivity into its matching fields when inject is called.
 */
package com.elvivan.scan.toolbox.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

class `EffectPictureMakeResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(
        target: Any?
    ) {
        serializationService = ServiceLocator.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws if target is null or of another type.
        val substitute = target as EffectPictureMakeResultActivity
        // A field keeps its current value when the key is missing, because the field is passed as
        // getString's default, or when extras is null, through the elvis.
        substitute.title =
            substitute.intent.extras?.getString("title", substitute.title) ?: substitute.title
        substitute.imageUrl =
            substitute.intent.extras?.getString("imageUrl", substitute.imageUrl) ?: substitute.imageUrl
        substitute.orderFrom =
            substitute.intent.extras?.getString("orderFrom", substitute.orderFrom) ?: substitute.orderFrom
    }
}
