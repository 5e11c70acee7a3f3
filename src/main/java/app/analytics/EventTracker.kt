package app.analytics

import android.content.Context
import com.umeng.analytics.MobclickAgent
import annotations.Exposed
import tuple.BundleArgs
import maps.MapUtils

object EventTracker {
    /**
     * Builds a one-entry map for trackEvent.
     */
    @Exposed
    fun buildEventMap(
        key: String,
        value: String
    ): Map<String, *> = MapUtils.toMap(
        BundleArgs.of(
            key,
            value
        )
    )

    @Exposed
    fun trackEvent(
        context: Context,
        eventID: String,
        map: Map<String, *>? = null
    ) {
        // Null and empty maps both send a plain event without attributes.
        if (map == null || map.isEmpty()) {
            MobclickAgent.onEvent(context, eventID)
        } else {
            MobclickAgent.onEventObject(context, eventID, map)
        }
    }
}
