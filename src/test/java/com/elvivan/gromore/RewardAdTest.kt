/*
 * Each test asks for an ad through one of the app's managers on a bare AppCompatActivity, idles
 * the main looper so posted callbacks run, and then checks what the callbacks saw. With no ad
 * available, the reward manager must report only one error and hold no ad, even after a later
 * showAd. The interstitial must call its callback exactly once, and the banner container and the
 * draw manager must stay empty, with the draw manager reporting only its error.
 */
package com.elvivan.gromore

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ads asked for through the app's managers: the ad SDK stand-in has none to give, and the screen goes on. */
@RunWith(RobolectricTestRunner::class)
class RewardAdTest {
    @Test
    fun rewardAdReportsNoFillAndGrantsNoReward() {
        // Records callbacks in the order they arrive, and the whole list is compared, so any extra
        // event such as a reward or a show makes the test fail.
        val events = mutableListOf<String>()
        val manager = GMRewardADManager()
        manager.setLoadCallback(object : GMRewardADManager.GMRewardADCallback {
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) { events += "reward" }
            override fun onVideoComplete() { events += "complete" }
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) { events += "loaded" }
            override fun onAdShow() { events += "shown" }
            override fun onAdClose() { events += "closed" }
            // The "error " prefix keeps the message apart from the fixed event names in the same
            // list.
            override fun onError(code: Int, message: String?) { events += "error $message" }
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        manager.loadAd(activity, "reward-code")
        // Runs the callbacks the load posted, so the error has arrived before showAd is called.
        shadowOf(Looper.getMainLooper()).idle()
        // Called after the failed load to check that showing with no ad adds no event to the list.
        manager.showAd(activity)

        assertEquals(listOf("error no ad for code id reward-code"), events)
        assertNull(manager.getAd())
    }

    @Test
    fun interstitialWithNoAdLetsTheScreenGoOn() {
        // Counts callback calls; the test expects exactly 1, so a callback that fires twice or not
        // at all fails.
        var resumed = 0
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Gets the activity's lifecycle along with the activity itself.
        val manager = AdManager.loadInterstitialAd(activity.lifecycle, activity, object : AdManager.SimpleCallback {
            override fun onEvent() { resumed++ }
        })

        manager.loadAd(activity, "interstitial-code")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, resumed)
        assertNull(manager.getFullScreenAd())
    }

    @Test
    fun feedAndDrawWithNoAdLeaveTheirPlacesEmpty() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val banner = FrameLayout(activity)
        // The banner is asked for with width 300 into an empty FrameLayout. A child count of 0
        // afterwards shows that nothing was attached.
        AdManager.loadBannerAd(activity.lifecycle, activity, banner, 300) // as the making popup asks for its banner
        val errors = mutableListOf<String?>()
        val draw = GMDrawADManager()
        draw.setLoadCallback(object : GMDrawADManager.DrawAdCallback {
            override fun onError(code: Int, message: String?) { errors += message }
            // Adds "loaded" to the same list, so a load that succeeds also fails the
            // single-message assertion.
            override fun onDrawFeedAdLoaded(ad: TTDrawFeedAd) { errors += "loaded" }
            override fun onRenderSuccess(view: View?, width: Float, height: Float, expressAd: Boolean) {}
            override fun onRenderFail(view: View?, msg: String?, code: Int) {}
            override fun onAdShow() {}
            override fun onAdClick() {}
        })
        draw.loadDrawAd(activity, "draw-code")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, banner.childCount)
        assertEquals(listOf("no ad for code id draw-code"), errors)
        assertNull(draw.getFeedAd())
    }
}
