/*
 * Fills FeedbackActivity's tabType and ossUrl from the launching intent, leaving each field's
 * current value when its extra is missing.
 */
package com.elvivan.module.common.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the @Autowired intent extras into FeedbackActivity; ARouter finds this class by its name
class `FeedbackActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as FeedbackActivity
        target.tabType = target.intent.getIntExtra("tabType", target.tabType)
        val intentExtra = `object`.getIntent().getExtras()
        // If there is no extras bundle or no ossUrl key, getString's default is the field itself,
        // so the initial value survives.
        target.ossUrl =
            (if (null != intentExtra) intentExtra.getString("ossUrl", target.ossUrl) else target.ossUrl)!!
    }
}
