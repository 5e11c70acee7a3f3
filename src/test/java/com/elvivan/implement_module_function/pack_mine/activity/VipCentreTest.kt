package com.elvivan.implement_module_function.pack_mine.activity

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.network.TouristSession
import coldstart.ColdStartState
import com.elvivan.implement_module_function.R as FR
import com.elvivan.implement_module_function.widget.dialog.HighPriceGuidanceCenterXPopup
import com.elvivan.scan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A13, the VIP centre from the Mine tab: it shows the server's plans and carousel (empty when it sends none); buying one first shows the
 * server's high-price guidance, and paying there creates an order at the server, which the pay app
 * does not complete, so the order stays unpaid and the centre says the payment failed.
 */
@RunWith(RobolectricTestRunner::class)
class VipCentreTest {
    companion object {
        @ClassRule @JvmField val server = TouristSession.Server()
    }

    @Test
    fun mineTabOpensTheCentreAndBuyingStaysUnpaid() {
        ColdStartState.popupCount = 1 // its once-a-run first-visit offer already seen
        TouristSession.login("VIP1")
        val centre = Robolectric.buildActivity(VIPCenterActivity::class.java, TouristSession.fromMineTab(R.id.open_vip)).setup().get()
        val plans = centre.findViewById<RecyclerView>(FR.id.package_recycler_view)
        TouristSession.await { if ((plans.adapter?.itemCount ?: 0) > 0) true else null }
        assertEquals(3, plans.adapter!!.itemCount)
        // A server with no carousel pictures leaves the carousel empty.
        centre.onCarouselTextImages(emptyList())
        val carousel = centre.findViewById<RecyclerView>(FR.id.carousel_image_recycler_view)
        carousel.measure(0, 0)
        carousel.layout(0, 0, 1080, 400)
        assertEquals(0, carousel.childCount)

        ShadowToast.reset()
        centre.findViewById<View>(FR.id.start_pay).performClick()
        // The server offers its high-price guidance first; the user pays there, by Alipay.
        val guidance = TouristSession.await {
            (centre.window.decorView as ViewGroup).children.filterIsInstance<HighPriceGuidanceCenterXPopup>().firstOrNull()
        }!!
        guidance.findViewById<View>(FR.id.ali_pay_layout).performClick()
        guidance.findViewById<View>(FR.id.start_pay).performClick()
        assertEquals("支付失败", TouristSession.await { ShadowToast.getTextOfLatestToast() })
        assertFalse(server.get().backend.orders.single().paid)
        assertFalse(centre.isFinishing)
    }
}
