/*
 * Copies the "tabType" integer from a ReloadingRecommendListFragment's argument Bundle into its
 * mTabType field when ARouter injects it.
 */
package com.elvivan.implement_module_function.reloading.common.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReloadingRecommendListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as ReloadingRecommendListFragment
        // Throws if the fragment has no arguments, and a missing key leaves mTabType at its
        // current value.
        substitute.mTabType = substitute.arguments!!.getInt("tabType", substitute.mTabType)
    }
}
