/*
 * Copies intent extras into CameraExActivity's annotated fields, matched by key. The int, boolean
 * and string fields keep their current values when an extra is missing, while the two Serializable
 * fields are overwritten, becoming null when absent.
 */
package com.elvivan.implement_module_camera.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.bean.IdentifyBean
import l1IIlI1iiII.ilIlIlliliillI1I_2

class `CameraExActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ilIlIlliliillI1I_2.l1iliIillIi1i().l11lIii1l11i(SerializationService::class.java)
    // A target of any other type fails with a ClassCastException here.
    val substitute = target as CameraExActivity
    substitute.mIdentifyBean = substitute.intent.getSerializableExtra("identifyBean") as IdentifyBean?
    substitute.identifyId = substitute.intent.getIntExtra("identifyId", substitute.identifyId)
    // Null extras or a missing key both fall back to the field's existing value.
    substitute.textin_route = substitute.intent.extras?.getString("textin_route", substitute.textin_route)
        ?: substitute.textin_route
    substitute.tabPos = substitute.intent.getIntExtra("tabPos", substitute.tabPos)
    substitute.countNumBean = substitute.intent.getSerializableExtra("model") as CountNumItemBean?
    substitute.needShowModelWindow = substitute.intent.getBooleanExtra("needShowModelWindow", substitute.needShowModelWindow)
    substitute.childId = substitute.intent.getIntExtra("childId", substitute.childId)
  }
}
