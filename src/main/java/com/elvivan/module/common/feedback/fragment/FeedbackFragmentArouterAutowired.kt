/*
 * Fills FeedbackFragment's routed fields from its arguments bundle, keeping each field's current
 * value when its key is absent.
 */
package com.elvivan.module.common.feedback.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as Router

class `FeedbackFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FeedbackFragment
        // The arguments bundle must be set before inject, or the non-null assertion throws.
        substitute.mPos = substitute.getArguments()!!.getInt("pos", substitute.mPos)
        substitute.ossUrl = substitute.getArguments()!!.getString("ossUrl", substitute.ossUrl)
    }
}
