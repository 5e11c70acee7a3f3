package com.elvivan.scan.mine

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.network.TouristSession
import app.presenter2.AccountPresenter
import app.settings.AppSettings
import com.elvivan.export_module_function.bean.WebsiteConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import contract.MineContract
import me.charity.core.app.BaseApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.LocalApiServer

/**
 * A8, the Mine tab's account: the tab's presenter reads the signed-in tourist's profile from the
 * app's server (a tourist, no membership: the VIP badge stays off), and deleting the account signs
 * the user out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MineAccountTest {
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

    private val shown = mutableListOf<Any>()

    @Test
    fun profileLoadsAndAccountDeletionSignsOut() {
        val user = TouristSession.login("MINE1")
        AppSettings.loginStateProp(true, com.blankj.utilcode.util.GsonUtils.fromJson(user.toString(), UserInfoBean::class.java))
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val presenter = AccountPresenter()
        presenter.attachView(object : MineContract.View {
            override fun provideContext(): Context = screen
            override fun provideLifecycleOwner(): LifecycleOwner = screen
            override fun showMessage(message: String) {}
            override fun showError(msg: String) { shown += "error: $msg" }
            override fun showLoading(msg: String?) {}
            override fun showLoading(msg: String, cancelable: Boolean) {}
            override fun hideLoading() {}
            override fun onCommonProblemLoaded(websiteConfigBean: WebsiteConfigBean) {}
            override fun onHelpLoaded(bean: WebsiteConfigBean) {}
            override fun onAccountRefresh() {}
            override fun onLogout() { shown += "signed out" }
            override fun onSubscribeLoaded(isDirect: Boolean, bean: WebsiteConfigBean) {}
            override fun onUserInfoLoaded(bean: UserInfoBean) { shown += bean }
            override fun onNoData() {}
            override fun onLoginRefresh() {}
        })

        presenter.loadMember()
        waitFor(1)
        val profile = shown[0] as UserInfoBean
        assertEquals(1, profile.is_tourist)
        assertEquals(0, profile.isMember)

        presenter.cancelAccount()
        waitFor(2)
        assertEquals("signed out", shown[1])
        assertFalse(AppSettings.isFaceOn())
    }

    private fun waitFor(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (shown.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(shown.toString(), count, shown.size)
    }
}
