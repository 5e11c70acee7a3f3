/*
 * Copies the Serializable "bean" extra from MyWallPagerPreviewActivity's launching intent into its
 * mReloadingBean field whenever inject is called with that activity.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.ReloadingBean
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

class `MyWallPagerPreviewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
    val targetMyWallPagerPreviewActivity: MyWallPagerPreviewActivity = `object` as MyWallPagerPreviewActivity
    // A missing extra leaves mReloadingBean null; an extra of another type makes the cast throw
    // ClassCastException.
    targetMyWallPagerPreviewActivity.mReloadingBean = targetMyWallPagerPreviewActivity.intent.getSerializableExtra("bean") as ReloadingBean?
  }
}
