// Stand-in for the property delegates of the MMKV Kotlin extensions (not the library's code):
// a Boolean property of a KvStore kept in its MMKV under the property's name.
@file:JvmName("MmkvDelegates")

package com.dylanc.mmkv

import app.storage.KvStore
import app.storage.StoredValueDelegate

fun KvStore.IllIIl1II1(default: Boolean = false) =
    StoredValueDelegate({ kv.decodeBool(it, default) }, { kv.encode(it.first, it.second) })
