/*
 * Fills ARActivity's routed fields from its launch intent when the router calls inject on that
 * activity.
 */
package com.elvivan.ar.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ARActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ARActivity substitute = (ARActivity) target;
        // A missing "type" extra leaves the field at its current value, which is zero unless set
        // earlier.
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }
}
