/*
 * Copies launch extras from a CameraExActivity's intent into its fields. For primitive and string
 * extras, the field's current value is the default, so a missing key keeps it.
 */
package com.elvivan.implement_module_camera.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.bean.IdentifyBean
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

class `CameraExActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =  ServiceLocator.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a CameraExActivity.
        val substitute = target as CameraExActivity
        // Serializable extras have no default: a missing key sets the field to null.
        substitute.mIdentifyBean = substitute.intent.getSerializableExtra("identifyBean") as IdentifyBean?
        substitute.identifyId = substitute.intent.getIntExtra("identifyId", substitute.identifyId)
        // Extras are null-checked first so that getString can take the current route as its
        // fallback.
        substitute.textin_route = if (substitute.intent.extras == null)
            substitute.textin_route
        else
            substitute.intent.extras!!.getString("textin_route", substitute.textin_route)
        substitute.tabPos = substitute.intent.getIntExtra("tabPos", substitute.tabPos)
        // The key "model" fills countNumBean.
        substitute.countNumBean = substitute.intent.getSerializableExtra("model") as CountNumItemBean?
        substitute.needShowModelWindow = substitute.intent.getBooleanExtra("needShowModelWindow", substitute.needShowModelWindow)
        substitute.childId = substitute.intent.getIntExtra("childId", substitute.childId)
    }
}
