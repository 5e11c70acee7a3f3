package com.elvivan.implement_module_function.reloading

import android.os.Looper
import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingListFragment
import com.elvivan.implement_module_function.reloading.face.fragment.VideoFaceFragment
import com.elvivan.start.ScannerShowApp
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
 * A16, the face-swap hub (the route of the Tools tab's face-swap item): its video tab shows the
 * server's topic strip and its first category's templates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScannerShowApp::class)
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

    private fun awaitTrue(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun videoTabListsTopicsAndTemplates() {
        val hub = Robolectric.buildActivity(ReloadingEntranceActivity::class.java).setup().get()
        val videoTab = hub.supportFragmentManager.fragments.filterIsInstance<VideoFaceFragment>().single()
        awaitTrue { videoTab.childFragmentManager.fragments.any { it is ReloadingListFragment && it.mReloadingAdapter.data.isNotEmpty() } }
        assertEquals(listOf(7L), videoTab.mReloadingSpecialAdapter.data.map { it.id })
        val list = videoTab.childFragmentManager.fragments.filterIsInstance<ReloadingListFragment>().first()
        assertEquals(listOf(101L, 102L), list.mReloadingAdapter.data.map { it.reloadingBean!!.customBusinessId })
    }
}
