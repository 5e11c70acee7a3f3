package com.elvivan.implement_module_function.reloading

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.TouristSession
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPreviewActivity
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingSpecialDetailsActivity
import com.elvivan.implement_module_function.reloading.face.fragment.VideoFaceFragment
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.LocalApiServer

/**
 * A16, the topic page: a tap on the hub's topic strip opens it with the topic's name and its
 * templates from the server, and a tap on a template opens the preview on that template.
 */
@RunWith(RobolectricTestRunner::class)
class SpecialTopicTest {
    companion object {
        private lateinit var server: LocalApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = TouristSession.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun <T> awaitValue(value: () -> T?): T = TouristSession.await { value() } ?: throw AssertionError("no answer")

    private fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun topicStripOpensTheTopicAndATemplateOpensThePreview() {
        val hub = Robolectric.buildActivity(ReloadingEntranceActivity::class.java).setup().get()
        val strip = hub.supportFragmentManager.fragments.filterIsInstance<VideoFaceFragment>().single().mReloadingSpecialAdapter
        awaitValue { strip.recyclerView.findViewHolderForAdapterPosition(0) }.itemView.performClick()

        val topic = Robolectric.buildActivity(ReloadingSpecialDetailsActivity::class.java, TouristSession.opened(hub)).setup().get()
        assertNotNull(awaitValue { viewWithText(topic.window.decorView, "节日专题") })
        // The server's templates of topic 7, with those that belong to no topic
        val ids = listOf(101L, 102L, 201L, 301L, 401L)
        assertEquals(ids, awaitValue { topic.adapter.data.takeIf { it.isNotEmpty() } }.map { it.reloadingBean!!.customBusinessId })
        awaitValue { topic.recyclerView.findViewHolderForAdapterPosition(1) }.itemView.performClick()

        val preview = TouristSession.opened(topic)
        assertEquals(ReloadingPreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(7L, preview.getLongExtra("specialId", -1))
        assertEquals(1, preview.getIntExtra("startPosition", -1))
        @Suppress("UNCHECKED_CAST")
        val list = preview.getSerializableExtra("reloadingMultitypeBeanList") as List<ReloadingMultitypeBean>
        assertEquals(ids, list.map { it.reloadingBean!!.customBusinessId })
    }
}
