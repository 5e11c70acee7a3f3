/*
 * Copies the launching Intent's extras into the CountEditActivity passed as target: the file path
 * as a String and three point lists as serialized ArrayLists of CountOperationBean.
 */
package com.elvivan.autocount.count;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CountEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CountEditActivity substitute = (CountEditActivity)target;
    // With no extras bundle, or no filePath key, mFilePath keeps whatever value it already holds.
    substitute.mFilePath = substitute.getIntent().getExtras() == null ? substitute.mFilePath : substitute.getIntent().getExtras().getString("filePath", substitute.mFilePath);
    // These casts are unchecked, and a missing key leaves the field null.
    substitute.countPoints = (java.util.ArrayList<com.elvivan.module.common.bean.CountOperationBean>)substitute.getIntent().getSerializableExtra("countPoints");
    substitute.newPoints = (java.util.ArrayList<com.elvivan.module.common.bean.CountOperationBean>)substitute.getIntent().getSerializableExtra("newPoints");
    substitute.rectPoints = (java.util.ArrayList<com.elvivan.module.common.bean.CountOperationBean>)substitute.getIntent().getSerializableExtra("rectPoints");
  }
}
