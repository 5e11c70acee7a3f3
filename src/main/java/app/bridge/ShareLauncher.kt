package app.bridge

import android.app.Activity
import app.pay.callback.SimpleCallback

/**
 * The result is reported through shareCallback, not returned from launch.
 */
interface ShareLauncher<T : ShareInfo> {
    /**
     * 发起分享
     * @param activity 分享内容 activity
     * @param shareInfo 分享业务数据
     * @param shareCallback 分享回调
     */
    fun launch(activity: Activity, shareInfo: T, shareCallback: SimpleCallback)
}
