package com.elvivan.module.common.push

import android.content.Intent
import android.net.Uri
import app.network.TouristSession
import cn.jpush.android.api.JPushMessage
import com.elvivan.module.common.bean.SchemeInfoBean
import com.elvivan.scan.entrance.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A15: push deep links and the push alias. */
@RunWith(RobolectricTestRunner::class)
class SchemeProcessTest {
    /** A push deep link opens Main with the link's push fields, and the link screen closes. */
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

    /**
     * JPush's answer to a failed alias (no alias in it) has the signed-in user's alias asked for
     * again every 30 s, by one retry however many such answers come, until five minutes are up.
     */
    @Test
    fun failedAliasIsAskedForAgainUntilTheRetryEnds() {
        TouristSession.keepSignedIn("{\"id\":7,\"token\":\"t7\"}")
        val app = RuntimeEnvironment.getApplication()
        val receiver = JPushCustomMessageReceiver()
        receiver.onAliasOperatorResult(app, JPushMessage())
        receiver.onAliasOperatorResult(app, JPushMessage())

        ShadowLooper.idleMainLooper(45, TimeUnit.SECONDS)
        assertEquals(2, ShadowLog.getLogsForTag("JPush").count { it.msg.contains("alias 7 ") })
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES)
        assertFalse(JPushCustomMessageReceiver.aliasRetrying)
    }
}
