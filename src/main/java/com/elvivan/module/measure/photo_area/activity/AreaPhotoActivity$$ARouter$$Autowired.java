/*
 * ARouter injector for AreaPhotoActivity: it looks up the SerializationService, then copies the
 * launching intent's "imagePath" string extra into mImagePath.
 */
package com.elvivan.module.measure.photo_area.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AreaPhotoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AreaPhotoActivity areaPhotoActivity = (AreaPhotoActivity) target;
        // With no extras, or no "imagePath" key, the field keeps whatever value it already held.
        areaPhotoActivity.mImagePath = areaPhotoActivity.getIntent().getExtras() == null ? areaPhotoActivity.mImagePath : areaPhotoActivity.getIntent().getExtras().getString("imagePath", areaPhotoActivity.mImagePath);
    }
}
