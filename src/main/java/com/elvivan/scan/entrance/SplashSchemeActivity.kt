/*
 * Entry screen for an incoming intent that passes the intent's type, data path and resolved file
 * path onward. When AppSettings.isFaceOn() is true it routes straight to MainActivity; otherwise
 * it saves these values in AppSettings, opens SplashActivity without animation and finishes
 * itself.
 */
package com.elvivan.scan.entrance

import android.os.Bundle
import androidx.core.os.bundleOf
import app.route.ext.navigateActivityWithAnim
import app.route.ext.navigateFromActivity
import app.settings.AppSettings
import com.elvivan.scan.databinding.ActivitySchemeSplashBinding
import com.blankj.utilcode.util.UriUtils
import me.charity.core.base.activity.BaseBindingActivity

class SplashSchemeActivity : BaseBindingActivity<ActivitySchemeSplashBinding>() {

    override fun shouldShowTitleBar()= false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val is_login = AppSettings.isFaceOn()
        // A missing MIME type becomes an empty string, so the bundles and setApiEndpoint never
        // receive null.
        val type = intent.type ?: ""

        if (is_login) {
            navigateFromActivity(
                "/app/entrance/MainActivity",
                bundleOf(
                    "out_type" to type,
                    "out_path" to intent.data?.path,
                    "out_real_path" to UriUtils.uri2File(intent.data)?.absolutePath
                ),
                true)

        } else {
            if (intent.data != null) {
                // The type is saved only alongside a non-null path, so both are skipped together.
                if (intent.data!!.path != null) {
                    AppSettings.setDeviceTokenValue(intent.data!!.path!!)
                    AppSettings.setApiEndpoint(type)
                }
                AppSettings.setColdStartGoodsImage(UriUtils.uri2File(intent.data)?.absolutePath ?: "")
            }
            navigateActivityWithAnim(
                "/app/entrance/SplashActivity",
                bundleOf(
                    "out_type" to type,
                    "out_path" to intent.data?.path,
                    "out_real_path" to AppSettings.getColdStartGoodsImage()
                ),
                enterAnim = 0,
                exitAnim = 0
            )
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
