/*
 * ARouter injector that copies the launch extras into PicEditSingleActivity fields when inject is
 * called with that activity. When a string or int extra is absent, the field keeps its current
 * value, so defaults set on the activity survive. The bean extras are assigned directly and become
 * null when missing.
 */
package com.elvivan.picedit.edit

import camera.config.CameraConfigBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.export_module_camera.bean.FirstExperienceBean

class `PicEditSingleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`target`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than PicEditSingleActivity fails this cast.
        val substitute = `target` as PicEditSingleActivity
        substitute.mAddCurrentId = substitute.intent.extras?.getString("addCurrentId", substitute.mAddCurrentId) ?: substitute.mAddCurrentId
        substitute.mPicEditCropBean = substitute.intent.getParcelableExtra("data")
        substitute.mFirstExperienceBean = substitute.intent.getSerializableExtra("exper_data") as FirstExperienceBean?
        substitute.mCameraConfigBean = substitute.intent.getSerializableExtra("config") as CameraConfigBean?
        substitute.mType = substitute.intent.getIntExtra("type", substitute.mType)
        substitute.mTitle = substitute.intent.extras?.getString("title", substitute.mTitle) ?: substitute.mTitle
        substitute.currentId = substitute.intent.extras?.getString("currentId", substitute.currentId) ?: substitute.currentId
    }
}
