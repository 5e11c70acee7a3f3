package app.camera

import app.storage.MmkvKvStore
import com.dylanc.mmkv.IllIIl1II1
import com.tencent.mmkv.MMKV
import com.blankj.utilcode.util.AppUtils

object CameraSettings : MmkvKvStore(AppUtils.getAppPackageName() + "_camera_mmkv") {
    /**
     * Uses the same ID as the constructor argument, so both point at one MMKV store.
     */
    override val kv: MMKV =
        MMKV.mmkvWithID(AppUtils.getAppPackageName() + "_camera_mmkv")

    // 属性名即存储用的key
    @JvmStatic
    var isShowDocTips: Boolean by IllIIl1II1(true)

    @JvmStatic
    var isShowIdentifyTips: Boolean by IllIIl1II1(true)
}
