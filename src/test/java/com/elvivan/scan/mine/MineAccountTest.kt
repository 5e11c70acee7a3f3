/*
 * Drives Main's Mine tab against the test server and checks two things. First, it signs in a user
 * whose stored profile has a stale name and waits for the tab to replace that name with the
 * server's profile. Second, it runs account deletion through its confirmation popup and checks
 * that the login page starts and the settings report no sign-in. Routing and sign-in come before
 * Main is built, so the tab's requests go to the class's shared server.
 */
package com.elvivan.scan.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.network.TouristSession
import app.settings.AppSettings
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.elvivan.scan.R
import com.elvivan.scan.entrance.activity.LoginActivity
import com.elvivan.scan.entrance.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A8, the Mine tab: shown, it loads the signed-in user's profile from the app's server (a user
 * signed in by SMS code, no membership); deleting the account there, once confirmed, signs the
 * user out and opens the login page.
 */
@RunWith(RobolectricTestRunner::class)
class MineAccountTest {
    companion object {
        @ClassRule @JvmField val server = TouristSession.Server()
    }

    @Test
    fun tabLoadsTheProfileAndAccountDeletionSignsOut() {
        TouristSession.routeFromThisApp()
        // The stored name is one the server does not hold, so the wait below can tell the loaded
        // profile from the stored one.
        val user = TouristSession.login(server.get(), "13800000008").apply { addProperty("username", "old name") }
        TouristSession.keepSignedIn(user.toString())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_mine).performClick()
        ShadowLooper.idleMainLooper()
        // Idling first lets the tab click commit the page; "f4" is the tag the fragment manager
        // gives the Mine page, and requireView fails if it has no view yet.
        val mine = main.supportFragmentManager.findFragmentByTag("f4")!!.requireView()
        val name = mine.findViewById<TextView>(R.id.user_name)
        // takeIf yields null while the stale name still shows, so the awaited value is the first
        // name that differs from it.
        assertEquals("13800000008", TouristSession.await { name.text.toString().takeIf { it != "old name" } })
        assertEquals("查看套餐", mine.findViewById<TextView>(R.id.open_vip).text.toString())

        mine.findViewById<View>(R.id.logoff).performClick()
        // Idling attaches the confirmation popup to the window; single() below fails if there is
        // no popup or more than one.
        ShadowLooper.idleMainLooper()
        (main.window.decorView as ViewGroup).children.filterIsInstance<MessageXPopup>().single().binding.xpopupRemove.performClick()
        assertEquals(LoginActivity::class.java.name, TouristSession.opened(main).component!!.className)
        assertTrue(AppSettings.isNotLogin())
    }
}
