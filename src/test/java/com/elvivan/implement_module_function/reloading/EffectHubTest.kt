package com.elvivan.implement_module_function.reloading

import app.network.TouristSession
import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingListFragment
import com.elvivan.implement_module_function.reloading.effect.EffectAvatarFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.LocalApiServer

/**
 * A16, the effect-avatar hub (the route of the Tools tab's effect item): its page shows one tab per
 * server category of type 4, each listing that category's templates.
 */
@RunWith(RobolectricTestRunner::class)
class EffectHubTest {
    companion object {
        private lateinit var server: LocalApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = TouristSession.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun effectTabListsTheServersTemplates() {
        val hub = Robolectric.buildActivity(EffectEntranceActivity::class.java).setup().get()
        val page = hub.supportFragmentManager.fragments.filterIsInstance<EffectAvatarFragment>().single()
        val list = TouristSession.await {
            page.childFragmentManager.fragments.filterIsInstance<ReloadingListFragment>().firstOrNull { it.mReloadingAdapter.data.isNotEmpty() }
        }
        assertEquals(listOf(41L), page.tabList!!.map { it.id })
        assertEquals(listOf(401L), list!!.mReloadingAdapter.data.map { it.reloadingBean!!.customBusinessId })
    }
}
