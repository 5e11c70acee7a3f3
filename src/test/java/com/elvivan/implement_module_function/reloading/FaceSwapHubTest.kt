/*
 * Walks the face-swap and effect hubs under Robolectric against the test server from
 * TouristSession, polling through awaitValue until each list or popup has arrived. The first test
 * goes from the main screen's Tools tab to the hub and then to the preview, where it checks the
 * error popup. The others build a hub directly and read its fragments' adapters, comparing
 * template ids in server order. Screens started by a click are rebuilt from the intent that
 * TouristSession.opened returns, so a screen is only built after the click that opens it.
 */
package com.elvivan.implement_module_function.reloading

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.init.SdkInitializer
import app.network.TouristSession
import app.settings.AppSettings
import app.settings.FileStorage
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPreviewActivity
import com.elvivan.implement_module_function.reloading.common.activity.ReloadingSpecialDetailsActivity
import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingListFragment
import com.elvivan.implement_module_function.reloading.effect.EffectAvatarFragment
import com.elvivan.implement_module_function.reloading.face.fragment.PictureFaceFragment
import com.elvivan.implement_module_function.reloading.face.fragment.PictureSingingFragment
import com.elvivan.implement_module_function.reloading.face.fragment.VideoFaceFragment
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.widget.dialog.ChangeFaceErrorXPopup
import com.elvivan.scan.entrance.activity.MainActivity
import com.elvivan.scan.toolbox.ToolBoxFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * A16, the hubs, and A17's preview. From the main screen, the Tools tab's face-swap item opens the
 * hub, whose video tab shows the server's topic strip and templates; a tapped template opens the
 * preview, and making it with a stored face (a tourist is no member, so the make goes straight to
 * the server) ends with the face-swap service's error, which cannot be had here. The picture tabs
 * list their categories' templates; the topic strip opens the topic page, whose templates open the
 * preview; the effect-avatar hub (the Tools tab's effect item) has a tab per server category of its type.
 */
@RunWith(RobolectricTestRunner::class)
class FaceSwapHubTest {
    /**
     * The ClassRule runs one server for all four tests in this class.
     */
    companion object {
        @ClassRule @JvmField val server = TouristSession.Server()
    }

    /**
     * Polls through TouristSession.await and turns a null answer into an AssertionError, so
     * callers get a non-null value or a failed test.
     */
    private fun <T> awaitValue(value: () -> T?): T = TouristSession.await { value() } ?: throw AssertionError("no answer")

    /**
     * Depth-first search that checks the root itself first and then each child in order, returning
     * the first TextView whose text equals the given text.
     */
    private fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun toolsItemOpensTheHubAndATemplateMakeEndsWithTheServiceError() {
        TouristSession.login("D16")
        AppSettings.setDarkModeEnabled(true) // the privacy consent the splash asks for
        SdkInitializer.initAll(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(com.elvivan.scan.R.id.tab_tools).performClick()
        ShadowLooper.idleMainLooper()
        val tools = main.supportFragmentManager.fragments.filterIsInstance<ToolBoxFragment>().single()
        // takeIf yields null until the adapter holds exactly 4 items, so polling continues until
        // all of them are there.
        awaitValue { tools.adapter.data.size.takeIf { it == 4 } }
        // Scrolling to the last position, index 3, gets that row laid out before the text search
        // looks for it.
        tools.adapter.recyclerView.scrollToPosition(3)
        // The click handler sits on the row, so the click goes to the parent of the matched text
        // view.
        val item = awaitValue { viewWithText(tools.requireView(), "AI换脸") }
        (item.parent as View).performClick()

        // The hub is built from the intent that the tap on the Tools item started from main.
        val hub = Robolectric.buildActivity(ReloadingEntranceActivity::class.java, TouristSession.opened(main)).setup().get()
        val videoTab = hub.supportFragmentManager.fragments.filterIsInstance<VideoFaceFragment>().single()
        val list = awaitValue {
            videoTab.childFragmentManager.fragments.filterIsInstance<ReloadingListFragment>().firstOrNull { it.mReloadingAdapter.data.isNotEmpty() }
        }
        // the topics come in a request of their own, beside the templates'
        assertEquals(listOf(7L), awaitValue { videoTab.mReloadingSpecialAdapter.data.map { it.id }.ifEmpty { null } })
        assertEquals(listOf(101L, 102L), list.mReloadingAdapter.data.map { it.reloadingBean!!.customBusinessId })
        // The window y coordinate of the list's top edge has to be smaller than the decor height,
        // or the list would start below the visible window.
        val listTop = IntArray(2).also { list.mReloadingAdapter.recyclerView.getLocationInWindow(it) }[1]
        assertTrue("the template list lies below the window", listTop < hub.window.decorView.height)
        list.mReloadingAdapter.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // Sixty-four bytes under the face directory stand for the stored face that the make step
        // picks up.
        File(FileStorage.getFaceDir(), "me.jpg") // a face the user added earlier
            .writeBytes(ByteArray(64) { it.toByte() })
        val preview = Robolectric.buildActivity(ReloadingPreviewActivity::class.java, TouristSession.opened(hub)).setup().get()
        // The pager's first child is the RecyclerView that holds its pages, and its holder at
        // position 0 is the first page.
        val pages = preview.findViewById<ViewGroup>(R.id.pager).getChildAt(0) as RecyclerView
        val page = awaitValue { pages.findViewHolderForAdapterPosition(0) }.itemView
        // Draining the main looper lets the page's pending setup finish before its make button is
        // clicked.
        ShadowLooper.idleMainLooper()
        page.findViewById<View>(R.id.start_change_face).performClick()
        // The error popup is searched for among the decor view's direct children only.
        val error = awaitValue {
            (preview.window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map { decor.getChildAt(it) } }
                .filterIsInstance<ChangeFaceErrorXPopup>().firstOrNull()
        }
        assertEquals("服务器处理请求出错", error.findViewById<TextView>(R.id.error_message).text.toString())
    }

    @Test
    fun pictureTabsListTheirCategoriesTemplates() {
        // Built with no intent, the hub opens on its video tab, and the topic strip is read from
        // that tab.
        val hub = Robolectric.buildActivity(ReloadingEntranceActivity::class.java).setup().get()
        // mapOf keeps its insertion order, so the lists collected below come out in the
        // singing-then-face order that the final assert expects.
        val tabs = mapOf(R.id.tab_picture_singing to PictureSingingFragment::class.java, R.id.tab_picture_face to PictureFaceFragment::class.java)
        val shown = tabs.map { (tab, page) ->
            hub.findViewById<View>(tab).performClick()
            // single fails the test if the tab produced no fragment of that class or more than
            // one.
            val fragment = hub.supportFragmentManager.fragments.single { page.isInstance(it) }
            awaitValue { fragment.childFragmentManager.fragments.filterIsInstance<ReloadingListFragment>().firstOrNull { it.mReloadingAdapter.data.isNotEmpty() } }
                .mReloadingAdapter.data.map { it.reloadingBean!!.customBusinessId }
        }
        assertEquals(listOf(listOf(201L), listOf(301L)), shown)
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
        // The five ids come in the order the server returns them, topic 7's templates before the
        // rest.
        assertEquals(ids, awaitValue { topic.adapter.data.takeIf { it.isNotEmpty() } }.map { it.reloadingBean!!.customBusinessId })
        // Position 1 is template 102, which is why the preview intent must carry startPosition 1.
        awaitValue { topic.recyclerView.findViewHolderForAdapterPosition(1) }.itemView.performClick()

        val preview = TouristSession.opened(topic)
        assertEquals(ReloadingPreviewActivity::class.java.name, preview.component!!.className)
        // A default of -1 makes a missing extra fail the assert instead of passing by chance.
        assertEquals(7L, preview.getLongExtra("specialId", -1))
        assertEquals(1, preview.getIntExtra("startPosition", -1))
        @Suppress("UNCHECKED_CAST")
        val list = preview.getSerializableExtra("reloadingMultitypeBeanList") as List<ReloadingMultitypeBean>
        assertEquals(ids, list.map { it.reloadingBean!!.customBusinessId })
    }

    @Test
    fun effectHubHasATabPerServerCategoryOfItsType() {
        val hub = Robolectric.buildActivity(EffectEntranceActivity::class.java).setup().get()
        val page = hub.supportFragmentManager.fragments.filterIsInstance<EffectAvatarFragment>().single()
        val list = awaitValue {
            page.childFragmentManager.fragments.filterIsInstance<ReloadingListFragment>().firstOrNull { it.mReloadingAdapter.data.isNotEmpty() }
        }
        // The effect hub shows one tab for category 41 and lists only that category's template,
        // 401.
        assertEquals(listOf(41L), page.tabList!!.map { it.id })
        assertEquals(listOf(401L), list.mReloadingAdapter.data.map { it.reloadingBean!!.customBusinessId })
    }
}
