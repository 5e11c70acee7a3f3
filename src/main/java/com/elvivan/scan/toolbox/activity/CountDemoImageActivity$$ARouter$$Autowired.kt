/*
 * Fills a CountDemoImageActivity's fields from its launch intent when inject is called, reading
 * the "data" extra as a list of CountNumSampleBean and "countNumBean" as a CountNumItemBean.
 */
package com.elvivan.scan.toolbox.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.bean.CountNumSampleBean
import locator.ServiceLocator

class `CountDemoImageActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ServiceLocator.getInstance().get(SerializationService::class.java)
        // This cast throws ClassCastException if inject receives anything other than a
        // CountDemoImageActivity.
        val substitute = `object` as CountDemoImageActivity
        // An absent extra gives null, which the nullable cast keeps instead of throwing.
        substitute.numSampleBeans =
            substitute.intent.getSerializableExtra("data") as java.util.ArrayList<CountNumSampleBean>?
        substitute.countNumBean =
            substitute.intent.getSerializableExtra("countNumBean") as CountNumItemBean?
    }
}
