/*
 * Keeps two Boolean flags in an MMKV store whose ID is the app package name plus "_camera_mmkv".
 * Each flag is delegated through mmkvBool, with true passed as its argument.
 */
package app.camera

import app.storage.MmkvKvStore
import app.storage.mmkvBool
import com.tencent.mmkv.MMKV
import com.blankj.utilcode.util.AppUtils

object CameraSettings : MmkvKvStore(AppUtils.getAppPackageName() + "_camera_mmkv") {
    override val kv: MMKV =
        MMKV.mmkvWithID(AppUtils.getAppPackageName() + "_camera_mmkv")

    // 属性名即存储用的key
    @JvmStatic
    var isShowDocTips: Boolean by mmkvBool(true)

    @JvmStatic
    var isShowIdentifyTips: Boolean by mmkvBool(true)
}
