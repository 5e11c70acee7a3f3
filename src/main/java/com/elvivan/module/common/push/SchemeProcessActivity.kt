/*
 * Turns an incoming deep-link intent into a launch of MainActivity through ARouter and finishes at
 * once, so it never stays on screen. Query parameters are packed into a SchemeInfoBean under
 * "schemeInfoBean" only when pushType is non-empty. Otherwise, or when the intent has no URI,
 * MainActivity opens without that bundle, and a null intent opens nothing.
 */
package com.elvivan.module.common.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.elvivan.module.common.bean.SchemeInfoBean
import app.helper.ARouterUtil
import com.blankj.utilcode.util.StringUtils

class SchemeProcessActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
        finish()
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        val uri = intent.data
        if (uri == null) {
            ARouterUtil.startActivity("/app/entrance/MainActivity")
            return
        }
        val pushChannel = uri.getQueryParameter("pushChannel")
        val pushType = uri.getQueryParameter("pushType")
        val pushValue = uri.getQueryParameter("pushValue")
        val pushExtraParam = uri.getQueryParameter("pushExtraParam")
        val pushExtraParam1 = uri.getQueryParameter("pushExtraParam1")
        var argument: Bundle? = null
        if (!StringUtils.isEmpty(pushType) && !StringUtils.isEmpty(pushType)) {
            // Any of the other four parameters may still be null here.
            argument = bundleOf("schemeInfoBean" to SchemeInfoBean(pushChannel, pushType, pushValue, pushExtraParam, pushExtraParam1))
        }
        ARouterUtil.startActivity("/app/entrance/MainActivity", argument)
    }
}
