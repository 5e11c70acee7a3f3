/*
 * Copies the "currentId" string extra from the launching intent into the activity's foldId. If
 * there are no extras or no such key, foldId keeps whatever it already held.
 */
package com.elvivan.fileoperation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OperationToExcelResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OperationToExcelResultActivity substitute = (OperationToExcelResultActivity)target;
    // Passing foldId as the default means an absent key leaves the field unchanged, and onCreate
    // then rejects an empty id.
    substitute.foldId = substitute.getIntent().getExtras() == null ? substitute.foldId : substitute.getIntent().getExtras().getString("currentId", substitute.foldId);
  }
}
