/*
 * Tracker that accepts every event and discards it, sending nothing.
 */
package app.analytics2

import android.content.Context

import tracking.EventTracker

class NoOpEventTracker : EventTracker {
    override fun track(context: Context, eventId: String, params: Map<String, String>) {
        // do nothing
    }
}
