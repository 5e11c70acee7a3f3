/*
 * Implements ARouter's ISyringe for SetWallPagerPayActivity by copying the "videoId",
 * "videoCover", "videoUrl" and "videoPrice" intent extras into the activity's @Autowired fields.
 * Each field keeps its current value when its extra is missing, except mVideoPrice, which becomes
 * null.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import java.math.BigDecimal

class `SetWallPagerPayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SetWallPagerPayActivity
        // The current field value is passed as the default, so a missing "videoId" leaves it at 0.
        substitute.mVideoId = substitute.getIntent().getLongExtra("videoId", substitute.mVideoId)
        // A null extras bundle is checked first; in that case both strings keep their existing
        // values.
        substitute.mVideoCover = if (substitute.getIntent().getExtras() == null) substitute.mVideoCover else substitute.getIntent().getExtras().getString("videoCover", substitute.mVideoCover)
        substitute.mVideoUrl = if (substitute.getIntent().getExtras() == null) substitute.mVideoUrl else substitute.getIntent().getExtras().getString("videoUrl", substitute.mVideoUrl)
        // This line has no fallback: a missing extra yields null, and the nullable cast accepts
        // it.
        substitute.mVideoPrice = substitute.getIntent().getSerializableExtra("videoPrice") as BigDecimal?
    }
}
