package com.elvivan.module.common.feedback

import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import app.network.TouristSession
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.module.common.R
import com.elvivan.module.common.feedback.fragment.FeedbackFragment
import com.elvivan.module.common.widget.dialog.FeedBackXPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * A11, feedback, opened by its route as the counting tool's "feedback" link opens it (suggestions
 * tab): blank text gets the page's own prompt; text is sent to the app's server, which keeps it,
 * and the page shows its thank-you popup.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackSubmitTest {
    companion object {
        @ClassRule @JvmField val server = TouristSession.Server()
    }

    @Test
    fun blankIsPromptedAndTextIsKeptByTheServer() {
        TouristSession.routeFromThisApp()
        TouristSession.login("FEED1")
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/commonex/FeedbackActivity").withInt("tabType", 2).navigation(app)
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<FeedbackFragment>().first { it.isResumed }.requireView()

        page.findViewById<android.view.View>(R.id.commit).performClick()
        assertEquals(screen.getString(R.string.feedback_tip1), ShadowToast.getTextOfLatestToast())

        page.findViewById<EditText>(R.id.edit_text).setText("扫描后图片发灰")
        Thread.sleep(1_000) // the page's click guard drops a second tap within a second
        page.findViewById<android.view.View>(R.id.commit).performClick()
        val kept = TouristSession.await { server.get().backend.feedback.firstOrNull() }!!
        assertEquals("扫描后图片发灰", kept["question"])
        assertNotNull(TouristSession.await {
            (screen.window.decorView as ViewGroup).children.filterIsInstance<FeedBackXPopup>().firstOrNull()
        })
    }
}
