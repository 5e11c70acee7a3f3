/*
 * Contract for objects backed by one MMKV instance identified by mmapID.
 */
package app.storage

import com.tencent.mmkv.MMKV

interface KvStore {
    val mmapID: String
    val kv: MMKV
}
