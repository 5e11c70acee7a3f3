package com.elvivan.implement_module_function.reloading.common.activity

import android.content.Intent
import app.settings.AppSettings
import me.charity.core.app.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A18, a call show set from a bought video: the success screen turns the call show on and tells
 * where it is managed (under "我的购买" for a bought one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CallShowSuccessTest {
    @Test
    fun callShowIsTurnedOnAndItsPlaceIsNamed() {
        AppSettings.setNotifyEnabled(false)
        val intent = Intent().putExtra("videoId", 9L).putExtra("pageFrom", SetCallShowSuccessActivity.PAGE_FROM_MY_PURCHASE)
        Robolectric.buildActivity(SetCallShowSuccessActivity::class.java, intent).setup()
        assertTrue(AppSettings.isRingingNotifyEnabled())
        assertEquals("来电显示设置成功\n可以在【我的】-【来电显示】-【我的购买】中管理你的来电秀", ShadowToast.getTextOfLatestToast())
    }
}
