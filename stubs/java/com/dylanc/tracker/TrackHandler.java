// Stand-in for Tracker's TrackHandler (com.dylanc.tracker): the app's reporter that each posted event goes to.
package com.dylanc.tracker;

import android.content.Context;

import java.util.Map;

public interface TrackHandler {
    /** Gets one event with all its parameters (the code's name for it). */
    void validate(Context context, String eventId, Map<String, String> params);
}
