package app.arcore.install;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An LRU cache using a linked hash map.
 */
public final class LruMap extends LinkedHashMap {

    /**
     * Access order (third argument true) lets get() refresh an entry, so eviction drops the least
     * recently used one.
     */
    public LruMap() {
        // Creates an access-ordered map
        super(1, 0.75f, true);
    }

    /**
     * Returns <tt>true</tt> if we have more than ten elements in the map, thus
     * removing the LRU element.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Checked after each insert, so the map never keeps more than ten entries.
        return size() > 10;
    }
}
