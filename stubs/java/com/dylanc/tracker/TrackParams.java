// Stand-in for Tracker's TrackParams (com.dylanc.tracker): the key/value parameters one event is sent with.
package com.dylanc.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TrackParams {
    private final Map<String, String> map = new LinkedHashMap<>();

    /** A null value removes the key. */
    public TrackParams put(String key, String value) {
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
        return this;
    }

    public TrackParams putAll(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public String get(String key) {
        return map.get(key);
    }

    public Map<String, String> toMap() {
        return new LinkedHashMap<>(map);
    }
}
