/*
 * Fills VIPCenterActivity fields from its launch Intent. Each field passes its current value as
 * the default, so a missing extra leaves the activity's own default in place. Only
 * homeFunctionBean is replaced outright and becomes null when the extra is absent.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.export_module_function.bean.HomeFunctionBean
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

// ARouter resolves this injector by the activity's class name plus "$$ARouter$$Autowired"
class `VIPCenterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ServiceLocator.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VIPCenterActivity
        substitute.mCreateCoupon =
            substitute.intent.getBooleanExtra("isCreateCoupon", substitute.mCreateCoupon)
        substitute.mIsStartFromGuide =
            substitute.intent.getBooleanExtra("isStartFromGuide", substitute.mIsStartFromGuide)
        // getString with a default needs a non-null Bundle, so the current value is kept when the
        // Intent has no extras at all.
        substitute.mOrderFrom = if (substitute.intent.extras == null) substitute.mOrderFrom else
            substitute.intent.extras!!.getString("orderFrom", substitute.mOrderFrom)
        substitute.vipResult = substitute.intent.getIntExtra("vipResult", substitute.vipResult)
        substitute.mCalFromUM = if (substitute.intent.extras == null) substitute.mCalFromUM else
            substitute.intent.extras!!.getString("orderFromUM", substitute.mCalFromUM)
        substitute.mHomeFunctionBean =
            substitute.intent.getSerializableExtra("homeFunctionBean") as HomeFunctionBean?
    }
}
