package com.elvivan.scan.entrance.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.elvivan.module.common.bean.SchemeInfoBean;

import l1IIlI1iiII.ilIlIlliliillI1I_2;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ilIlIlliliillI1I_2.l1iliIillIi1i().l11lIii1l11i(SerializationService.class);
        MainActivity substitute = (MainActivity) target;
        substitute.mSchemeInfoBean = (SchemeInfoBean) substitute.getIntent().getSerializableExtra("schemeInfoBean");
    }
}
