/*
 * Copies the Serializable extra "bean" from a CommonProblemActivity's launching intent into its
 * mWebsiteConfigBean field when ARouter calls inject with that activity.
 */
package com.elvivan.scan.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.export_module_function.bean.WebsiteConfigBean
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

/**
 * 由此文件自动生成参数注入源码
 */
class `CommonProblemActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CommonProblemActivity
    // A missing extra leaves the field null, while a value of another type throws
    // ClassCastException.
    substitute.mWebsiteConfigBean = substitute.intent.getSerializableExtra("bean") as WebsiteConfigBean?
  }
}
