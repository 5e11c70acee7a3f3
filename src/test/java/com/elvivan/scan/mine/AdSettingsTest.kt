package com.elvivan.scan.mine

import app.settings.AppSettings
import me.charity.core.app.BaseApplication
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A9, ad settings: turning the personalised-ads switch off is stored, and the page shows the
 * stored choice when it is opened again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AdSettingsTest {
    @Test
    fun switchIsStoredAndShownAgain() {
        val page = Robolectric.buildActivity(PureModeActivity::class.java).setup().get()
        page.binding.switchButtonAd.performClick()
        assertFalse(AppSettings.isFlagTwentySix)

        val again = Robolectric.buildActivity(PureModeActivity::class.java).setup().get()
        assertFalse(again.binding.switchButtonAd.isChecked)
    }
}
