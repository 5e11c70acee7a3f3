/*
 * Fills the activity's two routed fields from its launch Intent, reading "data" as the sample list
 * and "countNumBean" as the item, each as a nullable Serializable cast.
 */
package com.elvivan.scan.toolbox.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.bean.CountNumSampleBean
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

class `CountDemoImageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
        // Assumes inject only receives a CountDemoImageActivity, and any other target throws
        // ClassCastException.
        val substitute = target as CountDemoImageActivity
        substitute.numSampleBeans = substitute.intent.getSerializableExtra("data") as ArrayList<CountNumSampleBean>?
        substitute.countNumBean = substitute.intent.getSerializableExtra("countNumBean") as CountNumItemBean?
    }
}
