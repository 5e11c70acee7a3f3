/*
 * Implements IFunctionService by opening screens through a launcher supplied by the caller. Each
 * launch method builds an explicit intent and copies in any extras. It then passes the intent
 * through Tracker.setReferrerTrackNode with the calling activity and hands that result, plus the
 * callback, to the launcher. The two methods differ only in the target activity, and init does
 * nothing.
 */
package app.function

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.launcher.ActivityLauncher
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.tracker.Tracker
import com.elvivan.export_module_function.service.IFunctionService
import com.elvivan.implement_module_function.pack_document.activity.DocumentDetailActivity
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity

/**
 * ARouter registers this implementation under this path, so callers obtain it by path rather than
 * by class.
 */
@Route(path = "/common/FunctionServiceImpl")
class FunctionServiceImpl : IFunctionService {


    override fun init(context: Context?) {

    }

    /**
     * 携带extras用startActivityLauncher启动VIPCenterActivity，结果交给callback处理
     */
    override fun launchPage(
        activity: Activity,
        extras: Bundle?,
        startActivityLauncher: ActivityLauncher,
        callback: ActivityResultCallback<ActivityResult>
    ) {
        val intent = Intent(activity, VIPCenterActivity::class.java)
        // With null extras, the intent carries only its target component.
        if (extras != null) {
            intent.putExtras(extras)
        }
        // The launcher receives the return value of Tracker.setReferrerTrackNode for this intent and
        // activity, not the intent itself.
        startActivityLauncher.launch(Tracker.setReferrerTrackNode(intent, activity), callback)
    }

    /**
     * 携带extras用startActivityLauncher启动DocumentDetailActivity，结果交给callback处理
     */
    override fun launchPageForResult(
        activity: Activity,
        extras: Bundle?,
        startActivityLauncher: ActivityLauncher,
        callback: ActivityResultCallback<ActivityResult>
    ) {
        val intent = Intent(activity, DocumentDetailActivity::class.java)
        if (extras != null) {
            intent.putExtras(extras)
        }
        // Tracker.setReferrerTrackNode runs after the extras are copied, so it receives the final
        // intent.
        startActivityLauncher.launch(Tracker.setReferrerTrackNode(intent, activity), callback)
    }


}
