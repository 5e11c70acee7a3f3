/*
 * ARouter injector that fills the make-success activity's video URL, reloading bean and start-page
 * code from its launch intent; only the bean loses its prior value when its extra is absent.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.module.common.bean.ReloadingBean

class `ReloadingVideoMakeSuccessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ReloadingVideoMakeSuccessActivity
        // Without an extras bundle the URL keeps its current value; with one, a missing "videoUrl"
        // key also falls back to it.
        if (substitute.intent.extras == null) {
            substitute.mVideoUrl = substitute.mVideoUrl
        } else {
            substitute.mVideoUrl = substitute.intent.extras!!.getString("videoUrl", substitute.mVideoUrl)
        }
        // Overwritten with null when "changeFaceBean" is absent, and the cast throws if the extra
        // holds another Serializable type.
        substitute.mReloadingBean = substitute.intent.getSerializableExtra("changeFaceBean") as ReloadingBean?
        substitute.mPageStartFrom = substitute.intent.getIntExtra("pageStartFrom", substitute.mPageStartFrom)
    }

}
