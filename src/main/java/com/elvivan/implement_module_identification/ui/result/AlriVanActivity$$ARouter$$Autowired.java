/*
 * Copies the identification result activity's launch extras into its fields when ARouter injects
 * it: an IdentBean from "bean" and a path string from "result".
 */
package com.elvivan.implement_module_identification.ui.result;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_identification.bean.IdentBean;

public class AlriVanActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // A target of any other class makes this cast throw ClassCastException.
        AlriVanActivity substitute = (AlriVanActivity) target;
        // Unlike mPath, mBean is overwritten with null whenever the "bean" extra is absent.
        substitute.mBean = (IdentBean) substitute.getIntent().getSerializableExtra("bean");
        // A missing "result" extra keeps the field's current value, the empty path.
        substitute.mPath = substitute.getIntent().getExtras() == null ? substitute.mPath : substitute.getIntent().getExtras().getString("result", substitute.mPath);
    }
}
