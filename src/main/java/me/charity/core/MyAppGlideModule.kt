package me.charity.core

import modulemarker.CameraUIListener
import modulebase.BaseGlideModule

@CameraUIListener
class MyAppGlideModule : BaseGlideModule() {

    /**
     * Returning false keeps this module disabled for every caller that checks isEnabled.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}
