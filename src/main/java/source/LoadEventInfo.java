/*
 * Holds a snapshot of one load task: its id, request spec, resolved uri, response headers, a
 * timestamp, duration and byte count. The short constructor describes a load at its start, and the
 * full one records a finished or progressing load.
 */
package source;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import upstream.DataSpec;

public final class LoadEventInfo {

    /**
     * One counter is shared by the whole process; getAndIncrement is atomic, so concurrent callers
     * never receive the same id.
     */
    public static final AtomicLong idGenerator = new AtomicLong();

    /** Returns a new, unique load task ID. */
    public static long nextLoadTaskId() {
        // Returns the value before incrementing: the first call yields 0, the next 1, and so on.
        return idGenerator.getAndIncrement();
    }

    public final long loadTaskId;

    /** The {@link DataSpec} used. */
    public final DataSpec dataSpec;

    public final Uri uri;

    public final Map<String, List<String>> responseHeaders;

    public final long elapsedRealtimeMs;

    public final long loadDurationMs;

    public final long bytesLoaded;

    /**
     * Reads dataSpec.uri, so dataSpec must be non-null. Headers are an empty map, and duration and
     * bytes start at 0.
     */
    public LoadEventInfo(long loadTaskId, DataSpec dataSpec, long elapsedRealtimeMs) {
        this(
                loadTaskId,
                dataSpec,
                dataSpec.uri,
                Collections.emptyMap(),
                /* elapsedRealtimeMs= */ elapsedRealtimeMs,
                /* loadDurationMs= */ 0,
                /* bytesLoaded= */ 0);
    }

    public LoadEventInfo(
            long loadTaskId,
            DataSpec dataSpec,
            Uri uri,
            Map<String, List<String>> responseHeaders,
            long elapsedRealtimeMs,
            long loadDurationMs,
            long bytesLoaded) {
        this.loadTaskId = loadTaskId;
        this.dataSpec = dataSpec;
        this.uri = uri;
        // The header map is kept as the same reference the caller passed in.
        this.responseHeaders = responseHeaders;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.loadDurationMs = loadDurationMs;
        this.bytesLoaded = bytesLoaded;
    }
}
