/*
 * Tracker handler whose validate ignores the context, event id and params, so every event passes
 * unchecked.
 */
package analytics.events

import com.dylanc.tracker.TrackHandler as EventValidator
import android.content.Context

class EventParamsValidator : EventValidator {

    override fun validate(
        context: Context,
        eventId: String,
        params: Map<String, String>
    ) {
        // No validation is performed.
    }

}
