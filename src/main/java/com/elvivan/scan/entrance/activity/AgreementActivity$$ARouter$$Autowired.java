/*
 * Copies route extras from the AgreementActivity's launch intent into its type, htmlContent and
 * webTitle fields, keeping each field's current value when the extra is absent.
 */
package com.elvivan.scan.entrance.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AgreementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgreementActivity substitute = (AgreementActivity)target;
    // If no "type" extra exists, the field's own value is the default, so it stays 0 unless
    // already set.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // getExtras() may return null, so the field is only read from the bundle when a bundle exists.
    substitute.htmlContent = substitute.getIntent().getExtras() == null ? substitute.htmlContent : substitute.getIntent().getExtras().getString("htmlContent", substitute.htmlContent);
    substitute.webTitle = substitute.getIntent().getExtras() == null ? substitute.webTitle : substitute.getIntent().getExtras().getString("webTitle", substitute.webTitle);
  }
}
