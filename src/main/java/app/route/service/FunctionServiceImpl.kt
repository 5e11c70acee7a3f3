/*
 * Exposes this function service to ARouter under a route path. Both launch methods follow one
 * flow: build an explicit Intent, copy any extras from the optional Bundle, pass the intent
 * through Tracker.setReferrerTrackNode with the calling activity, then start it through the
 * supplied ActivityLauncher, which reports back through the given callback. They differ only in
 * the target screen: VIPCenterActivity or DocumentDetailActivity.
 */
package app.route.service

import launcher.ActivityLauncher
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.tracker.Tracker
import com.elvivan.export_module_function.service.IFunctionService
import com.elvivan.implement_module_function.pack_document.activity.DocumentDetailActivity
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity

@Route(path = "/common/FunctionServiceImpl")
class FunctionServiceImpl : IFunctionService {

    /**
     * Nothing to set up, since the class keeps no fields.
     */
    override fun init(context: Context?) {
    }

    override fun launchFunction(
        activity: Activity,
        params: Bundle?,
        startActivityLauncher: ActivityLauncher,
        onActivityResult: ActivityResultCallback<ActivityResult>
    ) {
        val intent = Intent(activity, VIPCenterActivity::class.java)
        // A null Bundle adds no extras.
        params?.let {
            intent.putExtras(params)
        }
        // The intent returned by the tracker call is the one launched, not the local intent.
        startActivityLauncher.launch(Tracker.setReferrerTrackNode(intent, activity), onActivityResult)
    }

    override fun launchFunctionWithCallback(
        activity: Activity,
        params: Bundle?,
        startActivityLauncher: ActivityLauncher,
        onActivityResult: ActivityResultCallback<ActivityResult>
    ) {
        // Same flow as launchFunction, with a different target activity.
        val intent = Intent(activity, DocumentDetailActivity::class.java)
        params?.let {
            intent.putExtras(params)
        }
        startActivityLauncher.launch(Tracker.setReferrerTrackNode(intent, activity), onActivityResult)
    }
}
