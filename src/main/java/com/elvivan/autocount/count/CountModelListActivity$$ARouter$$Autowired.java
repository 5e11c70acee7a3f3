/*
 * Fills CountModelListActivity's route fields from its launch Intent.
 */
package com.elvivan.autocount.count;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.ServiceLocator;

public class CountModelListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the serialization service anew on each inject call.
    serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
    CountModelListActivity substitute = (CountModelListActivity)target;
    // Each extra defaults to the field's current value, so a missing extra leaves the field
    // unchanged.
    substitute.isFromCamera = substitute.getIntent().getBooleanExtra("isFromCamera", substitute.isFromCamera);
    substitute.tabId = substitute.getIntent().getIntExtra("tabId", substitute.tabId);
  }
}
