package com.elvivan.module.common.push

import android.content.Intent
import android.net.Uri
import app.network.TouristSession
import com.elvivan.module.common.bean.SchemeInfoBean
import com.elvivan.scan.entrance.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A15: a push deep link opens Main with the link's push fields, and the link screen closes. */
@RunWith(RobolectricTestRunner::class)
class SchemeProcessTest {
    @Test
    fun deepLinkOpensMainWithItsPushFields() {
        TouristSession.routeFromThisApp()
        val link = Uri.parse("scan://push?pushChannel=jpush&pushType=web&pushValue=https%3A%2F%2Fexample.org%2Fa&pushExtraParam=x")
        val screen = Robolectric.buildActivity(SchemeProcessActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val main = TouristSession.opened(screen)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(SchemeInfoBean("jpush", "web", "https://example.org/a", "x", null), main.getSerializableExtra("schemeInfoBean"))
        assertTrue(screen.isFinishing)
    }
}
