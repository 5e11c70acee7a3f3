/*
 * Fills the activity's three routed fields from the Intent that started it. The two beans come
 * from serializable extras and pageStartFrom from an int extra.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.bean.ReloadingBean

import com.alibaba.android.arouter.launcher.ARouter as RouterHolder

class `ReloadingVideoMakingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = RouterHolder.getInstance().navigation(
                SerializationService::class.java
            )

        // Any target other than ReloadingVideoMakingActivity makes this cast throw.
        val substitute = target as ReloadingVideoMakingActivity
        // A missing extra gives null through the nullable cast, which the activity's !! uses then
        // turn into a crash.
        substitute.reloadingBean =
            substitute.intent.getSerializableExtra("changeFaceBean") as ReloadingBean?
        substitute.changeFaceTaskBean =
            substitute.intent.getSerializableExtra("changeFaceTaskBean") as ChangeFaceTaskBean?
        substitute.mPageStartFrom =
            substitute.intent.getIntExtra("pageStartFrom", substitute.mPageStartFrom)
    }
}
