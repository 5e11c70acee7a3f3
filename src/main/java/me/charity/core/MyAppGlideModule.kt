package me.charity.core

import com.bumptech.glide.annotation.GlideModule as CameraUIListener
import com.bumptech.glide.module.AppGlideModule as BaseGlideModule

@CameraUIListener
class MyAppGlideModule : BaseGlideModule() {

    /**
     * Returning false keeps this module disabled for every caller that checks isEnabled.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}
