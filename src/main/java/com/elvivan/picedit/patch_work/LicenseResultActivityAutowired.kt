/*
 * Copies intent extras into the activity's fields: image paths, camera type, current id and edit
 * crop beans. A missing "type" or "currentId" keeps the field's existing value, but the two list
 * fields are overwritten and become null when their extras are absent.
 */
package com.elvivan.picedit.patch_work

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

// ARouter loads this class by its name to inject the activity's extras.
class `LicenseResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LicenseResultActivity
        // A missing "images" key yields null, and the safe cast keeps that null.
        substitute.mImagePaths = substitute.getIntent().getSerializableExtra("images") as ArrayList<*>?
        substitute.mCameraType =
            substitute.getIntent().getIntExtra("type", substitute.mCameraType)
        // The extras bundle is checked first because getString with a default needs a bundle. A
        // null bundle keeps the current id.
        substitute.mCurrentId = if (substitute.getIntent().getExtras() == null) substitute.mCurrentId else substitute.getIntent()
            .getExtras()!!.getString("currentId", substitute.mCurrentId)
        substitute.mEditCropBeans = substitute.getIntent().getSerializableExtra("data") as ArrayList<*>?
    }
}
