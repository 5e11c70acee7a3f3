/*
 * Fills the result activity's imagePath, height and foldId fields from its launching intent,
 * keeping each field's current value when the key is absent. The two strings are read from
 * getExtras() behind a null check, while the double uses getDoubleExtra, which falls back to the
 * default when there are no extras.
 */
package com.elvivan.module.measure.height.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CameraMeasureResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraMeasureResultActivity substitute = (CameraMeasureResultActivity)target;
    substitute.imagePath = substitute.getIntent().getExtras() == null ? substitute.imagePath : substitute.getIntent().getExtras().getString("imagePath", substitute.imagePath);
    substitute.height = substitute.getIntent().getDoubleExtra("height", substitute.height);
    substitute.foldId = substitute.getIntent().getExtras() == null ? substitute.foldId : substitute.getIntent().getExtras().getString("foldId", substitute.foldId);
  }
}
