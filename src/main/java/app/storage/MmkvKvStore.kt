/*
 * Opens the MMKV instance for mmapID only on the first access of kv.
 */
package app.storage

import com.tencent.mmkv.MMKV

open class MmkvKvStore(
    override val mmapID: String,
) : KvStore {
    private val kvLazy = lazy {
        MMKV.mmkvWithID(mmapID)
    }
    override val kv: MMKV
        get() = kvLazy.value
}
