/*
 * Copies the routed extras from the launching Intent into CountResultActivity's fields during
 * ARouter injection. The three String extras fall back to the field's current value when the
 * Intent has no extras bundle or lacks the key, and the boolean falls back the same way. The two
 * bean extras are read as Serializable and become null when the key is absent. This class only
 * reads the extras; the activity decides how to use them.
 */
package com.elvivan.autocount.count;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.elvivan.module.common.bean.CountNumDemoBean;
import com.elvivan.module.common.bean.CountNumItemBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class CountResultActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CountResultActivity substitute = (CountResultActivity) target;
        substitute.mFilePath = substitute.getIntent().getExtras() == null ? substitute.mFilePath : substitute.getIntent().getExtras().getString("filePath", substitute.mFilePath);
        substitute.countNumBean = (CountNumItemBean) substitute.getIntent().getSerializableExtra("countNumBean");
        substitute.demoBean = (CountNumDemoBean) substitute.getIntent().getSerializableExtra("countNumDemoBean");
        substitute.foldId = substitute.getIntent().getExtras() == null ? substitute.foldId : substitute.getIntent().getExtras().getString("foldId", substitute.foldId);
        substitute.isFromModel = substitute.getIntent().getBooleanExtra("isFromModel", substitute.isFromModel);
        substitute.ossUrl = substitute.getIntent().getExtras() == null ? substitute.ossUrl : substitute.getIntent().getExtras().getString("ossUrl", substitute.ossUrl);
    }
}
