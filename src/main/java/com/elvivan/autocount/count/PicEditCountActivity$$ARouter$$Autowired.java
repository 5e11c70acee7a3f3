/*
 * Fills the activity's route fields from its launch Intent. inject casts the target, reads three
 * serializable extras by key into mImagePaths, countNumBean and demoBean, and reads isTeach as a
 * boolean.
 */
package com.elvivan.autocount.count;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.elvivan.module.common.bean.CountNumDemoBean;
import com.elvivan.module.common.bean.CountNumItemBean;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;

public class PicEditCountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicEditCountActivity substitute = (PicEditCountActivity)target;
    // These casts are unchecked, so an extra of another type throws ClassCastException here.
    substitute.mImagePaths = (ArrayList<String>)substitute.getIntent().getSerializableExtra("imagePaths");
    substitute.countNumBean = (CountNumItemBean)substitute.getIntent().getSerializableExtra("countNumBean");
    substitute.demoBean = (CountNumDemoBean)substitute.getIntent().getSerializableExtra("countNumDemoBean");
    // The field's current value is the default, so isTeach stays false when the extra is absent.
    substitute.isTeach = substitute.getIntent().getBooleanExtra("isTeach", substitute.isTeach);
  }
}
