/*
 * Copies two launch extras into the picture-making activity when ARouter injects it: a task id
 * string and a ReloadingBean.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.ReloadingBean

/** ARouter's injector for the picture-making screen's @Autowired extras. */
class `ReloadingPictureMakingActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as ReloadingPictureMakingActivity
    // getStringExtra returns null when "taskId" is absent.
    substitute.mTaskId = substitute.intent.getStringExtra("taskId")
    // This bean travels under "changeFaceBean", not the "bean" key that the other injectors read.
    substitute.reloadingBean = substitute.intent.getSerializableExtra("changeFaceBean") as ReloadingBean?
  }
}
