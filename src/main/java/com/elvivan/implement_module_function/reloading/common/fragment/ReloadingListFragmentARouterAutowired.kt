/*
 * Copies reloadingType, tabType and tabId from a ReloadingListFragment's argument bundle into its
 * fields when ARouter injects it; each field's current value is the default, so a missing key
 * leaves that field unchanged.
 */
package com.elvivan.implement_module_function.reloading.common.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `ReloadingListFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(o: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // The cast throws if the object is not a ReloadingListFragment, and each arguments!! below
        // throws when the fragment has no argument bundle.
        val substitute = o as ReloadingListFragment
        substitute.mReloadingType = substitute.arguments!!.getInt("reloadingType", substitute.mReloadingType)
        substitute.mTabType = substitute.arguments!!.getInt("tabType", substitute.mTabType)
        substitute.tabId = substitute.arguments!!.getLong("tabId", substitute.tabId)

    }
}
