/*
 * Copies launch extras from a PicEditMutipleActivity's intent into its fields. Serializable extras
 * are cast without checks and become null when missing. Int and string extras keep the field's
 * current value as the default.
 */
package com.elvivan.picedit.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import camera.config.CameraConfigBean;

import router.ServiceLocator;

import java.util.ArrayList;

public class PicEditMutipleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
    // The target must be a PicEditMutipleActivity, or this cast throws ClassCastException.
    PicEditMutipleActivity substitute = (PicEditMutipleActivity)target;
    // A missing "imagePaths" key yields null and overwrites any value the field was initialised
    // with.
    substitute.mImagePaths = (ArrayList) substitute.getIntent().getSerializableExtra("imagePaths");
    substitute.mCameraConfigBean = (CameraConfigBean) substitute.getIntent().getSerializableExtra("config");
    substitute.compressCropList = (ArrayList) substitute.getIntent().getSerializableExtra("compressCropList");
    // If "nextType" is absent, getIntExtra returns the field's own value, so an initial value of 0
    // stays 0.
    substitute.nextType = substitute.getIntent().getIntExtra("nextType", substitute.nextType);
    substitute.mSourceDatas = (ArrayList) substitute.getIntent().getSerializableExtra("data");
    // getExtras returns null when the intent carries no extras at all, so it is checked before
    // getString. getIntExtra needs no such check.
    substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
    substitute.mTitle = substitute.getIntent().getExtras() == null ? substitute.mTitle : substitute.getIntent().getExtras().getString("title", substitute.mTitle);
    substitute.mSelectedIndex = substitute.getIntent().getIntExtra("current_index", substitute.mSelectedIndex);
    substitute.mAddCurrentId = substitute.getIntent().getExtras() == null ? substitute.mAddCurrentId : substitute.getIntent().getExtras().getString("addCurrentId", substitute.mAddCurrentId);
  }
}
