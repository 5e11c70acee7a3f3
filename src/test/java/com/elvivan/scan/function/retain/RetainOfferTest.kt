package com.elvivan.scan.function.retain

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.network.TouristSession
import app.settings.AppSettings
import app.settings.CouponGuideHelper
import coldstart.ColdStartState
import com.elvivan.implement_module_function.R as FR
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity
import com.elvivan.scan.R
import com.elvivan.scan.entrance.SplashNewActivity
import com.elvivan.scan.entrance.activity.MainActivity
import com.elvivan.scan.widget.dialog.RetainXPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.LocalApiServer
import java.util.concurrent.TimeUnit

/**
 * A13, the retention offer: the start loads the server's switches (its retain_info); leaving the
 * VIP centre opened from the Mine tab then opens the offer with the server's button and plan, and
 * buying there creates an order at the server that the pay app does not complete: the offer closes
 * and the centre with it, the order unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class RetainOfferTest {
    companion object {
        private lateinit var server: LocalApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = TouristSession.start()
        }
    }

    @Test
    fun leavingTheCentreOpensTheOfferAndBuyingStaysUnpaid() {
        val retainInfo = CouponGuideHelper.retainInfo
        val agreed = AppSettings.isAgreementAccepted()
        val shownOn = AppSettings.getRetainInfoText()
        val coldOffers = ColdStartState.popupCount
        CouponGuideHelper.retainInfo = null // the start loads it
        AppSettings.setDeviceToken("") // the offer not shown today yet
        ColdStartState.popupCount = 1 // the centre's once-a-run first-visit offer already seen
        try {
            TouristSession.routeFromThisApp()
            AppSettings.loginStateProp(false, null) // a first start: consent, tourist login, guide, then Main
            AppSettings.setCouponEnabled(true)
            val splash = Robolectric.buildActivity(SplashNewActivity::class.java).setup()
            ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS)
            splash.get().findViewById<View>(R.id.start_app).performClick()
            TouristSession.opened(splash.get())
            splash.pause().stop().restart().start().resume()
            assertEquals(MainActivity::class.java.name, TouristSession.opened(splash.get()).component!!.className)

            val centre = Robolectric.buildActivity(VIPCenterActivity::class.java, TouristSession.fromMineTab(R.id.open_vip)).setup().get()
            centre.findViewById<View>(FR.id.page_finish).performClick()
            val offerIntent = TouristSession.opened(centre)
            assertEquals(RetainPopActivity::class.java.name, offerIntent.component!!.className)

            val offer = Robolectric.buildActivity(RetainPopActivity::class.java, offerIntent).setup().get()
            val popup = TouristSession.await {
                (offer.window.decorView as ViewGroup).children.filterIsInstance<RetainXPopup>().firstOrNull()
            }!!
            val pay = popup.findViewById<TextView>(R.id.start_pay)
            assertEquals("立即开通", pay.text.toString())
            assertTrue(popup.findViewById<TextView>(R.id.payment_agreement).text.contains("三个月内使用全部功能"))

            ShadowToast.reset()
            popup.findViewById<View>(R.id.view_check_expand).performClick() // agrees to the payment terms
            pay.performClick()
            assertEquals("支付失败", TouristSession.await { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() })
            val order = server.backend.orders.single()
            assertEquals("2", order.goodsId)
            assertFalse(order.paid)
            assertTrue(offer.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(offer).resultCode)
            shadowOf(centre).receiveResult(offerIntent, Activity.RESULT_OK, null)
            assertTrue(centre.isFinishing)
        } finally {
            CouponGuideHelper.retainInfo = retainInfo
            AppSettings.setShareMember(agreed)
            AppSettings.setDeviceToken(shownOn)
            ColdStartState.popupCount = coldOffers
        }
    }
}
