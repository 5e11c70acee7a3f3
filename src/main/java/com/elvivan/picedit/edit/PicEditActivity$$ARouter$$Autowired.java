/*
 * Copies a PicEditActivity's routing extras from its launch Intent into its fields. inject casts
 * the target, looks up a SerializationService, and reads each extra by its key into the matching
 * field.
 */
package com.elvivan.picedit.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.elvivan.export_module_camera.bean.FirstExperienceBean;
import com.elvivan.module.common.bean.PicEditCropBean;

import com.alibaba.android.arouter.launcher.ARouter;

import camera.config.CameraConfigBean;

import java.util.ArrayList;

public class PicEditActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicEditActivity substitute = (PicEditActivity)target;
    // Serializable extras are cast without checks and become null when the key is absent.
    substitute.mImagePaths = (ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("imagePaths");
// A missing int extra leaves the field's current value in place.
substitute.currentPageType = substitute.getIntent().getIntExtra("currentPageType", substitute.currentPageType);
substitute.mSourceDatas = (ArrayList<PicEditCropBean>)substitute.getIntent().getSerializableExtra("sourceData");
// A string extra keeps the field's value when the Intent has no extras bundle or the key is
// missing.
substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
substitute.mCurrentIndex = substitute.getIntent().getIntExtra("currentIndex", substitute.mCurrentIndex);
substitute.mComeWhere = substitute.getIntent().getIntExtra("comeWhere", substitute.mComeWhere);
substitute.mTitle = substitute.getIntent().getExtras() == null ? substitute.mTitle : substitute.getIntent().getExtras().getString("title", substitute.mTitle);
// A value of another type under config or exper_data makes this cast throw ClassCastException.
substitute.mCameraConfigBean = (CameraConfigBean)substitute.getIntent().getSerializableExtra("config");
substitute.mFirstExperBean = (FirstExperienceBean)substitute.getIntent().getSerializableExtra("exper_data");
substitute.mAddCurrentId = substitute.getIntent().getExtras() == null ? substitute.mAddCurrentId : substitute.getIntent().getExtras().getString("addCurrentId", substitute.mAddCurrentId);
  }
}
