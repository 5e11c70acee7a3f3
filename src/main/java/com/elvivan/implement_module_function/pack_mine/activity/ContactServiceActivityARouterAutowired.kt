/*
 * Fills ContactServiceActivity's mWebsiteConfigBean from the intent's Serializable extra "bean",
 * the key named in the field's @Autowired. inject casts its argument to ContactServiceActivity, so
 * any other object throws ClassCastException; an absent extra leaves the field null.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.export_module_function.bean.WebsiteConfigBean

import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

open class `ContactServiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ServiceLocator.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = `object` as ContactServiceActivity
        substitute.mWebsiteConfigBean = substitute.intent.getSerializableExtra("bean") as WebsiteConfigBean?
    }
}
