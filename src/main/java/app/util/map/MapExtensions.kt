package app.util.map

import kotlin.SinceKotlin

/**
 * Removes the entry for the specified key only if it is mapped to the specified value and returns `true`,
 * or does nothing and returns `false` otherwise.
 */
@SinceKotlin("1.2")
public inline fun <K, V> Map<out K, V>.removeEntry(key: K, value: V): Boolean {
    // The cast succeeds only when the map is actually mutable; a read-only map throws at runtime.
    return (this as MutableMap<K, V>).remove(key, value)
}

/**
 * Returns the value for the given key. If the key is not found in the map, returns the default value.
 */
@SinceKotlin("1.2")
public inline fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V): V {
    // Returns defaultValue only when the key is absent, not when it maps to null.
    return (this as Map<K, V>).getOrDefault(key, defaultValue)
}
