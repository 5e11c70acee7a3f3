/*
 * Copies launch extras into the AutoCountActivity passed to inject, as ARouter field injection.
 * filePath and foldId fall back to the field's current value when there are no extras or the key
 * is missing. isFromModel falls back the same way. countNumBean is read as a Serializable.
 */
package com.elvivan.autocount.count;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.elvivan.module.common.bean.CountNumItemBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class AutoCountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoCountActivity substitute = (AutoCountActivity)target;
    substitute.mFilePath = substitute.getIntent().getExtras() == null ? substitute.mFilePath : substitute.getIntent().getExtras().getString("filePath", substitute.mFilePath);
    // countNumBean has no fallback value, so a missing extra sets the field to null.
    substitute.countNumBean = (CountNumItemBean) substitute.getIntent().getSerializableExtra("countNumBean");
    substitute.foldId = substitute.getIntent().getExtras() == null ? substitute.foldId : substitute.getIntent().getExtras().getString("foldId", substitute.foldId);
    substitute.isFromModel = substitute.getIntent().getBooleanExtra("isFromModel", substitute.isFromModel);

  }
}
