/*
 * Copies the launching Intent's extras into PatchWorkActivity's @Autowired fields under the same
 * keys. onCreate checks these fields, so injection has to happen before its checks.
 */
package com.elvivan.picedit.patch_work

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator
import camera.config.CameraConfigBean
import com.elvivan.module.common.bean.PicEditCropBean

class `PatchWorkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PatchWorkActivity
        // A missing extra gives null for the lists and the config.
        substitute.mImagePaths =
            substitute.intent.getSerializableExtra("images") as ArrayList<String>?
        substitute.mCameraType = substitute.intent.getIntExtra("type",
            substitute.mCameraType)
        substitute.mCameraConfigBean =
            substitute.intent.getSerializableExtra("config") as CameraConfigBean?
        substitute.mImageBeans =
            substitute.intent.getSerializableExtra("data") as ArrayList<PicEditCropBean>?
        substitute.mCurrentId = if (null == substitute.intent.extras) substitute.mCurrentId else substitute.intent.extras!!.getString("sql_id",
            substitute.mCurrentId)
        substitute.nextType = substitute.intent.getIntExtra("nextType", substitute.nextType)
    }
}
