/*
 * Copies launch-intent extras into an IdentifyResultActivity's fields: a serializable bean under
 * "falseMake" plus the "filePath" and "route" strings.
 */
package com.elvivan.identify.result

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

class `IdentifyResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is null or not an IdentifyResultActivity.
        val substitute = target as IdentifyResultActivity
        // A missing extra sets the bean to null.
        substitute.firstExperienceBean = substitute.intent.getSerializableExtra("falseMake") as FirstExperienceBean?
        val bundle = substitute.intent.extras
        // The field's existing value is kept when there are no extras or the key is absent.
        substitute.filePath = if (null != bundle) bundle.getString("filePath", substitute.filePath) else substitute.filePath
        val bundle2 = substitute.intent.extras
        substitute.route = if (null != bundle2) bundle2.getString("route", substitute.route) else substitute.route
    }
}
