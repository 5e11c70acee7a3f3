/*
 * Copies the video URL, duration and bean from the activity's launch intent into its fields when
 * ARouter injects into it. The target must be that activity, or the cast throws.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.module.common.bean.ReloadingBean

// The class name is resolved by ARouter at runtime and must keep this exact form.
public class `ReloadingVideoSaveSuccessActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ServiceLocator.getInstance().navigation(SerializationService::class.java)
    val substitute: ReloadingVideoSaveSuccessActivity = target as ReloadingVideoSaveSuccessActivity
    // With no extras bundle, the current mVideoUrl is kept; a bundle without a videoUrl key also
    // falls back to it.
    substitute.mVideoUrl = if (substitute.intent.extras == null) substitute.mVideoUrl else
        substitute.intent.extras!!.getString("videoUrl", substitute.mVideoUrl)
    substitute.mVideoDuration =
        substitute.intent.getFloatExtra("videoDuration", substitute.mVideoDuration)
    // Unlike the two fields above, this one has no fallback: a missing changeFaceBean extra sets
    // it to null.
    substitute.mReloadingBean =
        substitute.intent.getSerializableExtra("changeFaceBean") as ReloadingBean?
  }
}
