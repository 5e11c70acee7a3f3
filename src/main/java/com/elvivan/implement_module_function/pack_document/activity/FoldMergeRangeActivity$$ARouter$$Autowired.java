/*
 * Reads the three routed extras from the activity's launching intent into FoldMergeRangeActivity's
 * public fields. Each field keeps its current value when the extras are absent or lack that key.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FoldMergeRangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched but no field here needs it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FoldMergeRangeActivity substitute = (FoldMergeRangeActivity)target;
    substitute.selectIds = substitute.getIntent().getExtras() == null ? substitute.selectIds : substitute.getIntent().getExtras().getString("selectIds", substitute.selectIds);
    // getIntExtra returns the current position when the key is missing.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.parentId = substitute.getIntent().getExtras() == null ? substitute.parentId : substitute.getIntent().getExtras().getString("parentId", substitute.parentId);
  }
}
