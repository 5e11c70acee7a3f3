/*
 * Copies launch extras into NormalCameraActivity's autowired fields when inject is called with
 * that activity. Each field passes its current value as the default, so a missing extra leaves it
 * unchanged. "from" and "addCurrentId" are read only when the intent carries an extras bundle.
 */
package com.elvivan.implement_module_camera.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NormalCameraActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any object that is not a NormalCameraActivity throws ClassCastException here.
        val t = `object` as NormalCameraActivity
        t.mIsSingle =
            t.intent.getBooleanExtra("isSingle", t.mIsSingle)
        t.from =
            if (t.intent.extras == null) t.from else t.intent.extras!!
                .getString("from", t.from.toString())
        t.mAddCurrentId =
            if (t.intent.extras == null) t.mAddCurrentId else t.intent.extras!!
                .getString("addCurrentId", t.mAddCurrentId.toString())
    }
}
