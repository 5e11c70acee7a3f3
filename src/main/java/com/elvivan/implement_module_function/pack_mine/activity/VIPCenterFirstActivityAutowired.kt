/*
 * Copies launch extras from the activity's intent into its fields when inject is called. Each
 * boolean and string extra keeps the field's current value when absent. homeFunctionBean has no
 * such fallback.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.export_module_function.bean.HomeFunctionBean
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

class `VIPCenterFirstActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target that is not a VIPCenterFirstActivity.
        val activity = target as VIPCenterFirstActivity
        activity.mCreateCoupon = activity.intent.getBooleanExtra("isCreateCoupon", activity.mCreateCoupon)
        activity.mIsStartFromGuide = activity.intent.getBooleanExtra("isStartFromGuide", activity.mIsStartFromGuide)
        // extras is null when the intent carries no bundle, so the elvis keeps the current
        // mOrderFrom.
        activity.mOrderFrom = activity.intent.extras?.getString("orderFrom", activity.mOrderFrom) ?: activity.mOrderFrom
        // A missing extra sets the field to null.
        activity.mHomeFunctionBean = activity.intent.getSerializableExtra("homeFunctionBean") as HomeFunctionBean?
    }
}
