/*
 * Reads the Serializable "bean" extra of the remake activity's launching intent into
 * mReloadingBean.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.ReloadingBean

/** ARouter's injector for the call-show remake screen's @Autowired extra. */
class `RemakeCallShowActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as RemakeCallShowActivity
    // An absent extra leaves the field null; an extra of another type throws ClassCastException at
    // the cast.
    substitute.mReloadingBean = substitute.intent.getSerializableExtra("bean") as ReloadingBean?
  }
}
