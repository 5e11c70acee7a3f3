/*
 * Injects MainActivity's routed extras: inject looks up the serialization service from ARouter,
 * then copies the schemeInfoBean intent extra into mSchemeInfoBean on the target.
 */
package com.elvivan.scan.entrance.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.elvivan.module.common.bean.SchemeInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MainActivity substitute = (MainActivity) target;
        // If the extra is absent, the field is left null, and onUserInfoLoaded then skips the
        // scheme jump.
        substitute.mSchemeInfoBean = (SchemeInfoBean) substitute.getIntent().getSerializableExtra("schemeInfoBean");
    }
}
