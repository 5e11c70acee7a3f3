package com.elvivan.scan.function.coupon

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.http.ApiClient
import app.network.TouristSession
import app.settings.AppSettings
import app.settings.RetainPopHelper
import com.blankj.utilcode.util.GsonUtils
import com.elvivan.module.common.bean.PopInfo
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.scan.R
import com.elvivan.scan.entrance.activity.MainActivity
import com.elvivan.scan.widget.dialog.BottomCouponXPopup
import com.elvivan.scan.widget.dialog.CenterCouponXPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import rxhttp.wrapper.param.asResponse

/**
 * A13, the coupon offer: with the server's coupon popup switched on (pop_info.pop_switch), the
 * offer opens centred with the server's guide plan; its button opens the bottom offer, and buying
 * there creates an order for the guide's goods that the pay app does not complete.
 */
@RunWith(RobolectricTestRunner::class)
class CouponOfferTest {
    companion object {
        @ClassRule @JvmField val server = TouristSession.Server()
    }

    @Test
    fun theServersCouponPopupOpensTheOfferAndBuyingStaysUnpaid() {
        TouristSession.routeFromThisApp()
        TouristSession.keepSignedIn(TouristSession.login("coupon").toString())
        val switches = ApiClient.get("/index/face/qyAdvSwitch").asResponse<SwitchConfigBean>().blockingFirst()
        val popupOn = GsonUtils.fromJson(GsonUtils.toJson(switches), SwitchConfigBean::class.java)
        popupOn.guide_array = popupOn.guide_array!!.copy(pop_info = PopInfo(1)) // as a server sends it with the popup on
        val agreed = AppSettings.isAgreementAccepted()
        AppSettings.applySwitchConfig(popupOn)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The editor's HD filter makes this call (PicEditGaoQingFilterXpopup, of an editor version
            // that stays out of the build); 7 is the PDF order source.
            RetainPopHelper.showCouponPopForOrder(main, 7)
            val centreIntent = TouristSession.opened(main)
            assertEquals(CouponPopActivity::class.java.name, centreIntent.component!!.className)
            val centre = Robolectric.buildActivity(CouponPopActivity::class.java, centreIntent).setup().get()
            val offer = TouristSession.await { popup<CenterCouponXPopup>(centre) }!!
            assertEquals("一个月内使用全部功能", offer.findViewById<TextView>(R.id.tx_bottom_text).text.toString())
            offer.findViewById<View>(R.id.txt_pay).performClick()

            val bottomIntent = TouristSession.opened(centre)
            val bottom = Robolectric.buildActivity(CouponPopActivity::class.java, bottomIntent).setup().get()
            val buy = TouristSession.await { popup<BottomCouponXPopup>(bottom) }!!
            assertEquals("立即开通", buy.findViewById<TextView>(R.id.pay_button).text.toString())
            ShadowToast.reset()
            buy.findViewById<View>(R.id.agreement_toggle).performClick() // agrees to the payment terms
            buy.findViewById<View>(R.id.txt_pay).performClick()
            assertEquals("支付失败", TouristSession.await { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() })
            val order = server.get().backend.orders.single()
            assertEquals("3", order.goodsId)
            assertFalse(order.paid)

            // the offer's countdown now runs on Main, with the plan's price; it leads back to the offer
            val back = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertEquals("¥25.00", back.findViewById<TextView>(R.id.txt_count_price).text.toString())
            back.findViewById<View>(R.id.btn_countDown).performClick()
            assertEquals(3, TouristSession.opened(back).getIntExtra("index", 0))
        } finally {
            AppSettings.applySwitchConfig(switches)
            AppSettings.setShareMember(agreed)
            AppSettings.downloadLimitBytes = -1L // the bottom offer starts Main's coupon countdown
        }
    }

    private inline fun <reified T : View> popup(activity: android.app.Activity): T? =
        (activity.window.decorView as ViewGroup).children.filterIsInstance<T>().firstOrNull()
}
