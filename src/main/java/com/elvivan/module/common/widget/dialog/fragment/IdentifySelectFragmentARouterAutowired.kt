/*
 * Copies IdentifySelectFragment's route arguments into its fields. "data" becomes the item list
 * and "identify" the preselected item, each read as Serializable and cast, giving null when the
 * key is absent.
 */
package com.elvivan.module.common.widget.dialog.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.module.common.bean.IdentifyBean

class `IdentifySelectFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute: IdentifySelectFragment = `object` as IdentifySelectFragment
        // Both reads dereference arguments with !!, so the fragment must have arguments when
        // injected.
        substitute.mDatas =
            substitute.arguments!!.getSerializable("data") as ArrayList<IdentifyBean>?
        substitute.mIdentifyBean = substitute.arguments!!.getSerializable("identify") as IdentifyBean?
    }
}
