package com.elvivan.implement_module_function.pack_mine.activity

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.collection.presenter.WallPagerManagePresenter
import app.network.TouristSession
import com.elvivan.module.common.bean.ReloadingBean
import me.charity.core.app.BaseApplication
import me.charity.core.base.mvp.BasePagingBean
import mvp.contracts.ReloadingContract
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.LocalApiServer

/**
 * Mine-tab jobs through their presenters and the app's server: listing the wallpapers the user
 * bought (A19).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MineListsAndCodesTest {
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

    private val shown = mutableListOf<Any?>()
    private lateinit var screen: AppCompatActivity

    @Before
    fun signIn() {
        TouristSession.login("M1")
        screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun wallpaperManagerListsThePurchasedWallpapers() {
        val presenter = WallPagerManagePresenter()
        presenter.attachView(object : ReloadingContract.View2, Feedback() {
            override fun showPage(page: BasePagingBean<ReloadingBean>?) { shown += page }
        })

        presenter.loadPurchasedVideos(1)
        waitFor(1)
        val page = shown.single() as BasePagingBean<*>
        assertTrue(page.data!!.isEmpty())
        assertTrue(!page.hasNextPage())
    }

    private fun waitFor(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (shown.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(shown.toString(), count, shown.size)
    }

    /** What every screen offers its presenter; errors are recorded beside the results. */
    private abstract inner class Feedback : mvp.MvpView {
        override fun provideContext(): Context = screen
        override fun provideLifecycleOwner(): LifecycleOwner = screen
        override fun showMessage(message: String) {}
        override fun showError(msg: String) { shown += msg }
        override fun showLoading(msg: String?) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
    }
}
