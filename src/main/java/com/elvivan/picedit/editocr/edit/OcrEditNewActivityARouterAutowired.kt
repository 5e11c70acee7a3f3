/*
 * Fills the activity's two routed fields from its launching intent by reading imagePaths and
 * config as serializable extras; a missing extra leaves that field null.
 */
package com.elvivan.picedit.editocr.edit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import camera.config.CameraConfigBean

/**
 * 为 OcrEditNewActivity 注入 @Autowired 属性
 */
class `OcrEditNewActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * The target is cast to OcrEditNewActivity, so passing any other type throws.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as OcrEditNewActivity
        activity.mImagePaths = activity.intent.getSerializableExtra("imagePaths") as ArrayList<String>?
        activity.mCameraConfigBean =
            activity.intent.getSerializableExtra("config") as CameraConfigBean?
    }
}
