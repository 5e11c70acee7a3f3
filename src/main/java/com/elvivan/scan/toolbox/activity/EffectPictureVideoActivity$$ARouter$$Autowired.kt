package com.elvivan.scan.toolbox.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for the photo-effect screen's @Autowired extras; a missing extra keeps the field's value. */
class `EffectPictureVideoActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as EffectPictureVideoActivity
    substitute.mVideoUrl = substitute.intent.getStringExtra("videoUrl") ?: substitute.mVideoUrl
    substitute.mVideoCover = substitute.intent.getStringExtra("videoCover") ?: substitute.mVideoCover
    substitute.mEffectType = substitute.intent.getIntExtra("effectType", substitute.mEffectType)
  }
}
