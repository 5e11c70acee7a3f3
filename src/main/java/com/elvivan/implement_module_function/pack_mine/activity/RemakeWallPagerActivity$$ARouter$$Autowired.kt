/*
 * Fills the routed RemakeWallPagerActivity's mReloadingBean from the launching intent's
 * serializable "bean" extra, leaving it null when that extra is absent.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.ReloadingBean
import l1IIlI1iiII.ilIlIlliliillI1I_2

public class `RemakeWallPagerActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ilIlIlliliillI1I_2.l1iliIillIi1i().l11lIii1l11i(SerializationService::class.java)
    // The cast throws ClassCastException if inject is handed any other object.
    val substitute = target as RemakeWallPagerActivity
    substitute.mReloadingBean = (substitute.getIntent().getSerializableExtra("bean") as ReloadingBean?)
  }
}
