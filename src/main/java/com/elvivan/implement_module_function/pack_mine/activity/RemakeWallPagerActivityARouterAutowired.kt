/*
 * Sets a RemakeWallPagerActivity's mReloadingBean from the Serializable "bean" extra of its
 * launching intent.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.ReloadingBean
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

class `RemakeWallPagerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
        // Passing any object other than a RemakeWallPagerActivity makes this cast throw
        // ClassCastException.
        val substitute = `object` as RemakeWallPagerActivity
        // A missing extra leaves mReloadingBean null, while an extra of another type throws.
        substitute.mReloadingBean = substitute.intent.getSerializableExtra("bean") as ReloadingBean?
    }
}
