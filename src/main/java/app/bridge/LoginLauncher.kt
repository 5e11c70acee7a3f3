/*
 * Contract for starting a login flow that reports through a callback.
 */
package app.bridge

import android.app.Activity

interface LoginLauncher<T : LoginInfo> {
    fun launch(activity: Activity, loginInfo: T, loginCallback: Callbacks.LoginCallback)
}
