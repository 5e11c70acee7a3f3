/*
 * Copies launch parameters from the activity's intent into CopyMoveActivity's public fields when
 * inject is called with that activity. Each string field is read from the extras with its current
 * value as the fallback, and is left untouched if the intent has no extras. The booleans use
 * getBooleanExtra with the same fallback. The extra key "title" fills currentTitle.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CopyMoveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CopyMoveActivity substitute = (CopyMoveActivity)target;
    substitute.originId = substitute.getIntent().getExtras() == null ? 
      substitute.originId : substitute.getIntent().getExtras().getString("originId", 
      substitute.originId);
    substitute.currentId = substitute.getIntent().getExtras() == null ? 
      substitute.currentId : substitute.getIntent().getExtras().getString("currentId", 
      substitute.currentId);
    substitute.isRoot = substitute.getIntent().getBooleanExtra("isRoot", 
      substitute.isRoot);
    substitute.isCopy = substitute.getIntent().getBooleanExtra("isCopy", 
      substitute.isCopy);
    substitute.currentTitle = substitute.getIntent().getExtras() == null ? 
      substitute.currentTitle : substitute.getIntent().getExtras().getString("title", 
      substitute.currentTitle);
  }
}
