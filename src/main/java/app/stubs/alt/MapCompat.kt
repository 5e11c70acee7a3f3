/*
 * Map extensions that cast read-only maps to mutable or Java Map to reach remove and getOrDefault.
 */
package app.stubs.alt

@SinceKotlin("1.2")
inline fun <K, V> Map<out K, V>.removeEntry(key: K, value: V): Boolean {
    return (this as MutableMap<K, V>).remove(key, value);
}

@SinceKotlin("1.2")
inline fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V): V {
    return (this as java.util.Map<K, V>).getOrDefault(key, defaultValue);

}
