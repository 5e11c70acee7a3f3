/*
 * Fills VIPCenterFirstActivity fields from its launch intent when inject is given that activity;
 * any other target fails the cast.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.export_module_function.bean.HomeFunctionBean
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 自动注入类
 */
class `VIPCenterFirstActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: VIPCenterFirstActivity = target as VIPCenterFirstActivity
        // Each boolean keeps its current value when the extra is missing.
        substitute.mCreateCoupon = substitute.intent.getBooleanExtra("isCreateCoupon", substitute.mCreateCoupon)
        substitute.mIsStartFromGuide = substitute.intent.getBooleanExtra("isStartFromGuide", substitute.mIsStartFromGuide)
        // The bundle is null-checked first, and getString keeps the current value when orderFrom
        // is absent.
        substitute.mOrderFrom = if (substitute.intent.extras == null) substitute.mOrderFrom else substitute.intent.extras!!.getString("orderFrom", substitute.mOrderFrom)
        // Unlike the fields above, a missing homeFunctionBean extra sets the field to null.
        substitute.mHomeFunctionBean = substitute.intent.getSerializableExtra("homeFunctionBean") as HomeFunctionBean?
    }
}
