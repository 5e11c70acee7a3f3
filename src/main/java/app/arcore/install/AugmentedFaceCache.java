package app.arcore.install;

import com.google.ar.core.AugmentedFace;
import com.google.ar.core.Session;

import java.util.Map;

/**
 * Augmented face cache.
 */
public final class AugmentedFaceCache {

    /**
     * Map of native handle to augmented face.
     */
    public final Map<Long, AugmentedFace> faces = new LruMap();

    /**
     * Appends the number to the prefix, sizing the builder from the given extra capacity.
     */
    public static String buildKey(byte extraCapacity, int number, String prefix) {
        // Capacity is extraCapacity plus the digit count, e.g. 5 and 123 give 8. A negative sum
        // makes the StringBuilder constructor throw.
        return new StringBuilder(extraCapacity + String.valueOf(number).length()).append(prefix).append(number).toString();
    }

    /**
     * Get or create an augmented face.
     */
    public final synchronized AugmentedFace getOrCreate(long faceId, Session session) {
        AugmentedFace face = this.faces.get(faceId);
        if (face == null) {
            AugmentedFace created = new AugmentedFace(faceId, session);
            this.faces.put(faceId, created);
            return created;
        }
        return face;
    }
}
