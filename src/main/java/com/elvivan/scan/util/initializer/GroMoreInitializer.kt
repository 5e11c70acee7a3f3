package com.elvivan.scan.util.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.init.SdkInitializer

/**
 * Start-up component for the mediated ad SDK; SdkInitializer.initAll starts it through
 * AppInitializer, which runs it once per process.
 */
class GroMoreInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        SdkInitializer.initCoreUtils(context.applicationContext as Application)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
