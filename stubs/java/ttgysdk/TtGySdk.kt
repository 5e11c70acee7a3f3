package ttgysdk

import android.app.Activity
import android.content.Context
import ttgyconfig.TtGyConfigBuilder

/**
 * Stand-in for the TtGy SDK, a vendor service that is not rebuilt: start takes the app key and
 * channel the settings give and marks the SDK started; nothing is sent anywhere.
 */
class TtGySdk private constructor() {
    var isStarted = false
        private set
    var appKey: String? = null
        private set
    var channel: String? = null
        private set

    fun start(context: Context, config: TtGyConfigBuilder, activity: Activity) {
        appKey = config.ttGyAppKeyProvider?.get()
        channel = config.ttGyChannelProvider?.get()
        isStarted = true
    }

    companion object {
        @JvmStatic
        val instance = TtGySdk()
    }
}
