/*
 * Fills a ReloadingRecommendListFragment's tab type from its arguments and fetches a serialization
 * service from the router; inject needs the fragment's arguments to be set before it runs.
 */
package com.elvivan.implement_module_function.reloading.common.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

class `ReloadingRecommendListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ReloadingRecommendListFragment
        // If "tabType" is absent, the field keeps its current value; null arguments throw here.
        substitute.mTabType = substitute.arguments!!.getInt("tabType", substitute.mTabType)
    }
}
