package com.elvivan.scan.mine

import app.network.TouristSession
import app.settings.AppSettings
import com.elvivan.scan.R
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A9, ad settings from the Mine tab's row: turning the personalised-ads switch off is stored, and
 * the page shows the stored choice when it is opened again.
 */
@RunWith(RobolectricTestRunner::class)
class AdSettingsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TouristSession.start()
        }
    }

    @Test
    fun switchIsStoredAndShownAgain() {
        AppSettings.isFlagTwentySix = true // personalised ads on, as after install
        val opened = TouristSession.fromMineTab(R.id.pure_mode)
        val page = Robolectric.buildActivity(PureModeActivity::class.java, opened).setup().get()
        page.binding.switchButtonAd.performClick()
        assertFalse(AppSettings.isFlagTwentySix)

        val again = Robolectric.buildActivity(PureModeActivity::class.java, opened).setup().get()
        assertFalse(again.binding.switchButtonAd.isChecked)
    }
}
