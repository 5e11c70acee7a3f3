/*
 * Copies the "specialId" intent extra into ReloadingSpecialDetailsActivity.mSpecialId when ARouter
 * injects the activity.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as Router

class `ReloadingSpecialDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // The target must be a ReloadingSpecialDetailsActivity or the cast throws; a missing extra
        // keeps the field's current value, which defaults to -1.
        val substitute = target as ReloadingSpecialDetailsActivity
        substitute.mSpecialId = substitute.intent.getLongExtra("specialId", substitute.mSpecialId)
    }
}
