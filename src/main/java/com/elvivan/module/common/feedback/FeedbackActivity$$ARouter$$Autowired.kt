/*
 * Copies launch extras from a FeedbackActivity's intent into its tabType and ossUrl fields,
 * keeping each field's current value when its extra is absent.
 */
package com.elvivan.module.common.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeedbackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Any target that is not a FeedbackActivity throws ClassCastException.
        val self = target as FeedbackActivity
        val bundle = self.intent
        self.tabType = bundle.getIntExtra("tabType", self.tabType)
        // Null extras also leave ossUrl unchanged.
        self.ossUrl = bundle.extras?.getString("ossUrl", self.ossUrl) ?: self.ossUrl
    }
}
