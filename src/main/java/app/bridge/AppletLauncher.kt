package app.bridge

import android.app.Activity

/**
 * Each launcher is typed to its own info subtype, so a wrong payload fails to compile.
 */
interface AppletLauncher<T : AppletInfo> {
    /**
     * 打开小程序
     * @param appletInfo 小程序 info
     */
    fun launch(activity: Activity, appletInfo: T)
}
