package me.charity.core

import com.bumptech.glide.annotation.GlideModule as CameraUIListener
import com.bumptech.glide.module.AppGlideModule as BaseGlideModule

@CameraUIListener
class MyAppGlideModule : BaseGlideModule() {

    /**
     * Returning false turns off Glide's reading of modules from the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
