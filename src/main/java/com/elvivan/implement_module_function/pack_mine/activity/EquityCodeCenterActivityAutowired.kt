/*
 * Copies four string extras, "equityCode", "pushChannel", "pushExtraParam" and "pushExtraParam1",
 * from the launching intent into the matching fields of an EquityCodeCenterActivity when ARouter
 * calls inject. Each field keeps its prior value when its extra is absent, so defaults set before
 * injection survive.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

public open class `EquityCodeCenterActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
    // The cast throws unless target is an EquityCodeCenterActivity, so the field reads below
    // assume that type.
    val substitute = target as EquityCodeCenterActivity
    substitute.mEquityCode = substitute.intent.extras?.getString("equityCode", substitute.mEquityCode) ?: substitute.mEquityCode
    substitute.mPushChannel = substitute.intent.extras?.getString("pushChannel", substitute.mPushChannel) ?: substitute.mPushChannel

    // Same fallback as above: no extras, no key or a null value all leave mPushExtraParam
    // unchanged.
    substitute.mPushExtraParam = substitute.intent.extras?.getString("pushExtraParam", substitute.mPushExtraParam)
            ?: substitute.mPushExtraParam

    substitute.mPushExtraParam1 = substitute.intent.extras?.getString("pushExtraParam1", substitute.mPushExtraParam1)
            ?: substitute.mPushExtraParam1
  }
}
