package app.camera

import app.storage.MmkvKvStore
import com.blankj.utilcode.util.IllIIl1II1_2
import com.dylanc.mmkv.IllIIl1II1
import com.tencent.mmkv.MMKV

object CameraSettings : MmkvKvStore(IllIIl1II1_2.IIii111llllI1() + "_camera_mmkv") {
    /**
     * Uses the same ID as the constructor argument, so both point at one MMKV store.
     */
    override val kv: MMKV =
        MMKV.mmkvWithID(IllIIl1II1_2.IIii111llllI1() + "_camera_mmkv")

    // 属性名即存储用的key
    @JvmStatic
    var isShowDocTips: Boolean by IllIIl1II1(true)

    @JvmStatic
    var isShowIdentifyTips: Boolean by IllIIl1II1(true)
}
