/*
 * Copies up to four routed values from the launching intent of the DocumentDetailActivity passed
 * to inject into that activity's fields. Each field keeps its current value when its extra is
 * missing. It also fetches the router's serialization service on each call.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class DocumentDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DocumentDetailActivity substitute = (DocumentDetailActivity)target;
        // The getExtras null check is needed because calling getString on a null bundle would
        // throw. With no extras, currentId keeps its value.
        substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
        // No guard is needed here: getIntExtra returns the default, the current mAutoType, when
        // there are no extras or no "type" key.
        substitute.mAutoType = substitute.getIntent().getIntExtra("type", substitute.mAutoType);
        substitute.mAutoSourcePath = substitute.getIntent().getExtras() == null ? substitute.mAutoSourcePath : substitute.getIntent().getExtras().getString("auto_source", substitute.mAutoSourcePath);
        substitute.mOut_file_path = substitute.getIntent().getExtras() == null ? substitute.mOut_file_path : substitute.getIntent().getExtras().getString("out_file_path", substitute.mOut_file_path);
    }
}
