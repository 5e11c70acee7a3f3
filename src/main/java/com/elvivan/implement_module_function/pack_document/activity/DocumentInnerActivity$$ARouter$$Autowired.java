package com.elvivan.implement_module_function.pack_document.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import iIl1IIliiI1lilI1.Ill11IiIiI_2;

public class DocumentInnerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Ill11IiIiI_2.lIil1l1IIllIIl().ili1i1iI11IIll(SerializationService.class);
    DocumentInnerActivity substitute = (DocumentInnerActivity)target;
    // If there are no extras or the key is missing, the field keeps its previous value, which
    // starts as null.
    substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
    substitute.currentTitle = substitute.getIntent().getExtras() == null ? substitute.currentTitle : substitute.getIntent().getExtras().getString("title", substitute.currentTitle);
  }
}
