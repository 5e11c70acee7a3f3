/*
 * Fills the call-show preview activity's fields from its launching intent when ARouter calls
 * inject. The target is cast to MyCallShowPreviewActivity, and mReloadingBean is read from the
 * Serializable "bean" extra.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.ReloadingBean
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

class `MyCallShowPreviewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
    // A target that is not a MyCallShowPreviewActivity makes this cast throw ClassCastException.
    val target = `object` as MyCallShowPreviewActivity
    // The route declares "bean" as a Serializable extra; a missing extra leaves mReloadingBean null.
    target.mReloadingBean = target.intent.getSerializableExtra("bean") as ReloadingBean?
  }
}
