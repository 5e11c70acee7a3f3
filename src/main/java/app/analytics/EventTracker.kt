/*
 * Reports named analytics events to MobclickAgent; buildEventMap makes a one-entry attribute map
 * that trackEvent can pass along.
 */
package app.analytics

import android.content.Context
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.JvmStatic as Exposed

object EventTracker {
    @Exposed
    fun buildEventMap(
        key: String,
        value: String
    ): Map<String, *> = mapOf(
        key to value
    )

    @Exposed
    fun trackEvent(
        context: Context,
        eventID: String,
        map: Map<String, *>? = null
    ) {
        // A null or empty map falls back to the plain onEvent call without attributes.
        if (map == null || map.isEmpty()) {
            MobclickAgent.onEvent(context, eventID)
        } else {
            MobclickAgent.onEventObject(context, eventID, map)
        }
    }
}
