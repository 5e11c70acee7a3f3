/*
 * Fills a DocumentSingleDetailActivity's fields from the intent that opened it, reading the extras
 * "data", "pos", "currentId" and "cardType". When an int or string extra is absent, its field
 * keeps the default it already has.
 */
package com.elvivan.implement_module_function.pack_document.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.RealmFileBean
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

class `DocumentSingleDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ServiceLocator.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as DocumentSingleDetailActivity
        // If "data" is missing, dataArr is left null, and onCreate then shows an error and
        // finishes.
        substitute.dataArr = substitute.intent.getSerializableExtra("data") as ArrayList<RealmFileBean>?
        substitute.mCurrentPos = substitute.intent.getIntExtra("pos", substitute.mCurrentPos)

        // This falls back to the current value when there are no extras at all or when the key
        // maps to null.
        substitute.currentId =
            substitute.intent.extras?.getString("currentId", substitute.currentId) ?: substitute.currentId
        substitute.cardType = substitute.intent.getIntExtra("cardType", substitute.cardType)

    }
}
