/*
 * Copies launch extras from the target activity's Intent into its fields when ARouter injects it.
 * Each int, boolean and string field keeps its current value as the default when its extra is
 * absent. The two list fields take whatever the Intent holds, or null when the key is missing.
 */
package com.elvivan.ocr.pack_ocr.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.ServiceLocator;

public class OCRActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
    // inject only works on an OCRActivity; any other target throws ClassCastException here.
    OCRActivity substitute = (OCRActivity)target;
    substitute.mImagePaths = (java.util.ArrayList) substitute.getIntent().getSerializableExtra("imagePaths");
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    // getExtras() returns null when the Intent carries no extras, so the check keeps currentId
    // instead of failing.
    substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
    substitute.mSourceData = (java.util.ArrayList) substitute.getIntent().getSerializableExtra("data");
    substitute.mMode = substitute.getIntent().getIntExtra("mode", substitute.mMode);
    substitute.isFirstExper = substitute.getIntent().getBooleanExtra("isFirstExper", substitute.isFirstExper);
  }
}
