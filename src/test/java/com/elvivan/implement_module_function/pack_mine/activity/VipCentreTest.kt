package com.elvivan.implement_module_function.pack_mine.activity

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.collection.presenter.VipCenterPresenter
import app.network.TouristSession
import com.elvivan.implement_module_function.bean.CarouselTextBean
import com.elvivan.implement_module_function.bean.CarouselTextImageBean
import com.elvivan.implement_module_function.bean.HighPriceGuidanceBean
import com.elvivan.module.common.bean.AliPayAppSignStatusBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VIPRetainBean
import com.elvivan.module.common.bean.VipCenterBean
import me.charity.core.app.BaseApplication
import mvp.contracts.VipCenterPresenterContract
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.LocalApiServer

/**
 * The VIP centre as its screen drives it: the packages come from the app's server, and buying one
 * creates an order whose payment the pay app does not complete, so the screen hears of a failure
 * and never of a payment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VipCentreTest {
    companion object {
        private lateinit var server: LocalApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalApiServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val calls = mutableListOf<String>()
    private var packages: VipCenterBean? = null

    @Test
    fun packagesLoadAndBuyingStaysUnpaid() {
        TouristSession.login("V1")
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val presenter = VipCenterPresenter()
        presenter.attachView(view(screen))

        presenter.loadVipPackages(1)
        waitFor { packages != null }
        val first = packages!!.taocan!!.first()
        assertEquals(3, packages!!.taocan!!.size)

        presenter.payWechatOrder(first.id, null, "mine")
        waitFor { calls.any { it.startsWith("error") } }
        assertTrue(calls.toString(), calls.none { it == "paid" })
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(calls.toString(), done())
    }

    private fun view(screen: AppCompatActivity) = object : VipCenterPresenterContract.View2 {
        override fun onVipCenterData(currentPayType: Int, vipCenterBean: VipCenterBean) { packages = vipCenterBean }
        override fun onCarouselTexts(carouselTextBeanList: List<CarouselTextBean>) {}
        override fun onCarouselTextImages(carouselTextImageBeanList: List<CarouselTextImageBean>) {}
        override fun onSmsCodeSent() {}
        override fun onOneKeyLoginFailed() {}
        override fun onRetainInfo(bean: VIPRetainBean?) {}
        override fun onDiscountInfo(bean: VIPDiscountInfoBean?) {}
        override fun onAliPaySignStatus(bean: AliPayAppSignStatusBean) {}
        override fun onHighPriceGuidance(bean: HighPriceGuidanceBean?) {}
        override fun onAliPayOrder(url: String?) {}
        override fun onPaySuccess() { calls += "paid" }
        override fun onMemberUpgradeCompleted() { calls += "paid" }
        override fun onMemberUpgradePopup(bean: MemberUpgradePopupBean?) {}
        override fun onBindMobileSuccess() {}
        override fun provideContext(): Context = screen
        override fun provideLifecycleOwner(): LifecycleOwner = screen
        override fun showMessage(message: String) {}
        override fun showError(msg: String) { calls += "error $msg" }
        override fun showLoading(msg: String?) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
    }
}
