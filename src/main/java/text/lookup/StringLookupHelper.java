/*
 * Passes only the key to the lookup's one-argument method and returns its result.
 */
package text.lookup;

import org.apache.commons.text.lookup.BiStringLookup;

public final class StringLookupHelper<T> {
    public static String lookup(BiStringLookup lookup, String key, Object extra) {
        return lookup.lookup(key);
    }
}
