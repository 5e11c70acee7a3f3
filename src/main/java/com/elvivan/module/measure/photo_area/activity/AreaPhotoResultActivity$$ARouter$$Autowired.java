/*
 * Copies intent extras into the matching fields of the area result activity passed to inject, so
 * that its string and boolean fields arrive filled in before the activity reads them. Each string
 * field keeps its current value when the intent has no extras bundle or lacks the key. The extra
 * keys are the names given in the activity's field annotations.
 */
package com.elvivan.module.measure.photo_area.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AreaPhotoResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AreaPhotoResultActivity substitute = (AreaPhotoResultActivity)target;
    // Each extra key maps to one field: origin_image to the original image path, result_image to
    // the result image path, result to the total text, and foldId to the folder id.
    substitute.mOriginImagePath = substitute.getIntent().getExtras() == null ? substitute.mOriginImagePath : substitute.getIntent().getExtras().getString("origin_image", substitute.mOriginImagePath);
    substitute.mResultImagePath = substitute.getIntent().getExtras() == null ? substitute.mResultImagePath : substitute.getIntent().getExtras().getString("result_image", substitute.mResultImagePath);
    substitute.mResultStr = substitute.getIntent().getExtras() == null ? substitute.mResultStr : substitute.getIntent().getExtras().getString("result", substitute.mResultStr);
    substitute.foldId = substitute.getIntent().getExtras() == null ? substitute.foldId : substitute.getIntent().getExtras().getString("foldId", substitute.foldId);
    // Intent.getBooleanExtra already returns the supplied default when extras are missing, so this
    // line needs no null check on the extras bundle.
    substitute.fromCmera = substitute.getIntent().getBooleanExtra("fromCmera", substitute.fromCmera);
  }
}
