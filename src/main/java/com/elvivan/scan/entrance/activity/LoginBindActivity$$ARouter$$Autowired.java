/*
 * Reads the int extra "bindType" from a LoginBindActivity's launch intent into its bindType field
 * during ARouter injection, keeping the field's existing value, 0 unless changed, when the extra
 * is absent.
 */
package com.elvivan.scan.entrance.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginBindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginBindActivity substitute = (LoginBindActivity)target;
    substitute.bindType = substitute.getIntent().getIntExtra("bindType", substitute.bindType);
  }
}
