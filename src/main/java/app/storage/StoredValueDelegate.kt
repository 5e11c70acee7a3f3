/*
 * Backs KvStore properties declared with by, turning each read and write into an MMKV decode or
 * encode under the property name, or under key when one is set.
 */
package app.storage

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StoredValueDelegate<V>(
    private val decode: (String) -> V,
    private val encode: (Pair<String, V>) -> Boolean,
    var key: String? = null,
) : ReadWriteProperty<KvStore, V> {
    override fun getValue(thisRef: KvStore, property: KProperty<*>): V {
        // A property named token with no key reads the entry "token"; the lambdas use kv of the
        // store that made the delegate, not thisRef.
        return decode(key ?: property.name)
    }

    override fun setValue(thisRef: KvStore, property: KProperty<*>, value: V) {
        val entityValue = Pair(key ?: property.name, value)
        encode(entityValue)
    }

}

/**
 * decodeString can return null, so default is applied again to keep the result non-null.
 */
fun KvStore.mmkvString(default: String = "", key: String? = null) =
    StoredValueDelegate({ kv.decodeString(it, default) ?: default }, { kv.encode(it.first, it.second) }, key)

fun KvStore.mmkvBool(default: Boolean = false, key: String? = null) =
    StoredValueDelegate({ kv.decodeBool(it, default) }, { kv.encode(it.first, it.second) }, key)

fun KvStore.mmkvInt(default: Int = 0, key: String? = null) =
    StoredValueDelegate({ kv.decodeInt(it, default) }, { kv.encode(it.first, it.second) }, key)

fun KvStore.mmkvLong(default: Long = 0L, key: String? = null) =
    StoredValueDelegate({ kv.decodeLong(it, default) }, { kv.encode(it.first, it.second) }, key)
