package com.elvivan.implement_module_function.reloading

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.contract.ListContract
import app.reloading.presenter.ReloadingListPresenter
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import contract.VideoFaceContract
import me.charity.core.app.BaseApplication
import me.charity.core.base.mvp.BasePagingBean
import mvp.VideoFacePresenter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.LocalApiServer

/**
 * A16, the face-swap hub: the video tab's presenter lists the server's video categories and topic
 * strip, a category's list presenter pages its templates, and a tap asks for the preview list
 * opened at the tapped template.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FaceSwapHubTest {
    companion object {
        private lateinit var server: LocalApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LocalApiServer.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val seen = mutableListOf<Any?>()
    private val host = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()

    private interface Screen : VideoFaceContract.View, ListContract.ListView, mvp.MvpView

    private val screen = object : Screen {
        override fun provideContext(): Context = host
        override fun provideLifecycleOwner(): LifecycleOwner = host
        override fun showMessage(message: String) {}
        override fun showError(msg: String) { seen.add(msg) }
        override fun showLoading(msg: String?) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
        override fun onTabsLoaded(slidingTabBeanList: List<ReloadingTabBean>) { seen.add(slidingTabBeanList.map { it.id }) }
        override fun onSpecialsLoaded(reloadingSpecialBeanList: List<ReloadingSpecialBean>) { seen.add(reloadingSpecialBeanList.map { it.id }) }
        override fun showPage(pageBean: BasePagingBean<ReloadingMultitypeBean>?) {
            seen.add(pageBean!!.data!!.map { it.reloadingBean!!.customBusinessId })
        }
        override fun showItems(totalCount: Int, items: List<ReloadingMultitypeBean>, hasMore: Boolean, reset: Boolean) {
            seen.add(listOf(totalCount, items.map { it.reloadingBean!!.customBusinessId }))
        }
    }

    private fun awaitAnswer(): Any? {
        val end = System.currentTimeMillis() + 10_000
        while (seen.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return seen.removeAt(0)
    }

    @Test
    fun videoTabListsCategoriesTopicsAndTemplates() {
        val hub = VideoFacePresenter()
        hub.attachView(screen)
        hub.loadTabList()
        assertEquals(listOf(11L), awaitAnswer())
        hub.loadSpecialList()
        assertEquals(listOf(7L), awaitAnswer())

        val list = ReloadingListPresenter()
        list.attachView(screen)
        list.loadVideoPage(1, 11, 1)
        assertEquals(listOf(101L, 102L), awaitAnswer())
        list.loadPage(1, 11, 102)
        assertEquals(listOf(1, listOf(101L, 102L)), awaitAnswer())
    }
}
