/*
 * ARouter injector that sets the detail activity's special id from the "specialId" Long extra of
 * its launch intent.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReloadingSpecialDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ReloadingSpecialDetailsActivity
        // getLongExtra falls back to the field's current value, so a missing extra leaves
        // mSpecialId unchanged.
        substitute.mSpecialId = substitute.intent.getLongExtra("specialId", substitute.mSpecialId)
    }

}
