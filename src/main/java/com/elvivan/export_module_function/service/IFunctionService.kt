/*
 * Declares an ARouter provider through which a caller Activity opens a page, passing optional
 * Bundle extras, an ActivityLauncher and a callback that receives the forwarded ActivityResult;
 * both methods share one signature.
 */
package com.elvivan.export_module_function.service

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alibaba.android.arouter.facade.template.IProvider
import app.launcher.ActivityLauncher

interface IFunctionService : IProvider {
    fun launchPage(
        mActivity: Activity,
        bundle: Bundle?,
        launcher: ActivityLauncher,
        resultForwarding: ActivityResultCallback<ActivityResult>
    )

    fun launchPageForResult(
        mActivity: Activity,
        bundle: Bundle?,
        launcher: ActivityLauncher,
        resultForwarding: ActivityResultCallback<ActivityResult>
    )
}
