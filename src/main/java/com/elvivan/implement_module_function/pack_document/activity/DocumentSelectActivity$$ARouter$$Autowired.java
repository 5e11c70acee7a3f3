/*
 * Fills a DocumentSelectActivity's mPosition, foldId and currentId from the launching intent's
 * extras "position", "foldId" and "currentId". Each field keeps its current value when its extra
 * is missing. inject casts target, so it accepts only that activity.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class DocumentSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DocumentSelectActivity substitute = (DocumentSelectActivity)target;
    substitute.mPosition = substitute.getIntent().getIntExtra("position", substitute.mPosition);
    // A null extras bundle leaves foldId unchanged, and for an absent key getString's default does
    // the same; currentId below follows the same pattern.
    substitute.foldId = substitute.getIntent().getExtras() == null ? substitute.foldId : substitute.getIntent().getExtras().getString("foldId", substitute.foldId);
    substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
  }
}
