/*
 * Copies the "editCardType" and "editPosi" int extras into NormalCameraLeoActivity when inject is
 * called on it. Each field keeps its current value when its extra is missing.
 */
package com.elvivan.implement_module_camera.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NormalCameraLeoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any other object type throws ClassCastException here.
        val t = `object` as NormalCameraLeoActivity
        t.editCardType =
            t.intent.getIntExtra("editCardType", t.editCardType)
        t.editPosi =
            t.intent.getIntExtra("editPosi", t.editPosi)
    }
}
