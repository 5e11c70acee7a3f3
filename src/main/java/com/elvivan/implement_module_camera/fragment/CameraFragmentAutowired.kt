/*
 * Copies values from a CameraFragment's arguments bundle into its fields through ARouter's
 * ISyringe inject hook. For int, boolean and string keys, the field's current value is passed as
 * the default, so an absent key leaves that field unchanged.
 */
package com.elvivan.implement_module_camera.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.bean.IdentifyBean
import com.alibaba.android.arouter.launcher.ARouter

class `CameraFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target that is not a CameraFragment, and
        // every read below needs arguments to be non-null.
        target as CameraFragment
        // Serializable reads have no default: a missing "identifyBean" or "model" key sets the
        // field to null instead of keeping its value.
        target.mIdentifyBean = target.arguments!!.getSerializable("identifyBean") as IdentifyBean?
        target.identifyId = target.arguments!!.getInt("identifyId", target.identifyId)
        target.textin_route = target.arguments!!.getString("textin_route", target.textin_route)
        target.mType = target.arguments!!.getInt("type", target.mType)
        target.mIsSingle = target.arguments!!.getBoolean("isSingle", target.mIsSingle)
        target.countNumBean = target.arguments!!.getSerializable("model") as CountNumItemBean?
        target.needShowModelWindow =
            target.arguments!!.getBoolean("needShowModelWindow", target.needShowModelWindow)
        target.childId = target.arguments!!.getInt("childId", target.childId)
        target.mAddCurrentId = target.arguments!!.getString("addCurrentId", target.mAddCurrentId)
    }
}
