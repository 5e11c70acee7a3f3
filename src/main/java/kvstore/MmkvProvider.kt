package kvstore

import com.tencent.mmkv.MMKV

/**
 * Holds the MMKV instance that the app opens in multi-process mode at start, for data that more
 * than one process shares.
 */
object MmkvProvider {
    @JvmStatic
    var interProcess: MMKV? = null
        private set

    @JvmStatic
    fun setMmkv(mmkv: MMKV) {
        interProcess = mmkv
    }
}
