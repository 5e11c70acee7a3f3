/*
 * Asks the user to turn on location through EnableLocationContract, always with a null input. The
 * callback entry goes through the overridden launch, which skips the contract when location is
 * already on.
 */
package app.launcher

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import com.dylanc.activityresult.launcher.EnableLocationContract

class LocationEnableLauncher(caller: ActivityResultCaller) :
    BaseLauncher<Unit, Boolean>(caller, EnableLocationContract(caller)) {

    fun launchWithCallback(callback: ActivityResultCallback<Boolean>) {
        launch(null, callback)
    }

    fun launchForFlow() = resultFlow(null)

    override fun launch(input: Unit?, callback: ActivityResultCallback<Boolean>) {
        // Only ask the user when location is still turned off
        if (!LocationUtil.isLocationEnabled(context)) {
            super.launch(input, callback)
        } else {
            // Location is already enabled, so true is delivered at once on the calling thread and
            // no screen is launched.
            callback.onActivityResult(true)
        }
    }

    suspend fun launchForResult(): Boolean {
        return awaitResult(null)
    }
}
