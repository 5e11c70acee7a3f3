package track

import storage.MmkvProvider
import storage.mmkvString

import com.tencent.mmkv.MMKV

object TrackStorage: MmkvProvider {

    /**
     * A separate MMKV instance keeps track data apart from other stores.
     */
    override val kv: MMKV = MMKV.mmkvWithID("TrackMMKV")

    /**
     * 轨迹JSON
     */
    @JvmStatic
    var TrackJson by mmkvString("")
}
