package com.elvivan.picedit.editocr.newresult

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.PicEditCropBean
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator
import java.util.ArrayList

/**
 * ARouter auto inject by arouter-compiler
 * DO NOT EDIT!!!
 */
class `OcrNewResultActivity$$ARouter$$Autowired` : ISyringe {
  private lateinit var serializationService: SerializationService
  override fun inject(target: Any?) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
    val substitute = target as OcrNewResultActivity
    substitute.mCropBeans = substitute.intent.getSerializableExtra("cropBeans") as ArrayList<PicEditCropBean>?
    substitute.currentId = substitute.intent.extras?.getString("currentId", substitute.currentId) ?: substitute.currentId
    substitute.index = substitute.intent.getIntExtra("pos", substitute.index)
    substitute.mWrite = substitute.intent.getBooleanExtra("write", substitute.mWrite)
  }
}
