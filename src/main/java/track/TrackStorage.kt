/*
 * Keeps pending track events as one JSON string in a dedicated MMKV instance.
 */
package track

import app.storage.KvStore as MmkvProvider
import app.storage.mmkvString

import com.tencent.mmkv.MMKV

object TrackStorage: MmkvProvider {

    override val mmapID = "TrackMMKV"
    override val kv: MMKV = MMKV.mmkvWithID(mmapID)

    /**
     * 轨迹JSON
     */
    @JvmStatic
    var TrackJson by mmkvString("")
}
