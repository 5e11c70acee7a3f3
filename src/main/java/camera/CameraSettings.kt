/*
 * Keeps camera tip flags in an MMKV store whose ID is the app package name plus a camera suffix,
 * apart from other stores.
 */
package camera

import com.blankj.utilcode.util.AppUtils
import com.tencent.mmkv.MMKV
import storage.MmkvProvider
import storage.boolean

object CameraSettings : MmkvProvider {
    override val store: MMKV = MMKV.mmkvWithID(AppUtils.getAppPackageName() + "_camera_mmkv")

    @JvmStatic
    var isShowDocTips by boolean(true)

    @JvmStatic
    var isShowIdentifyTips by boolean(true)
}
