/*
 * Builds MultipleSyreNoXPopup on a bare AppCompat host, gives it a template with two face slots
 * and shows it through XPopup. It then checks the make button as slots fill, and the listener
 * records each make call as a pair of picture paths and template face ids.
 */
package com.elvivan.implement_module_function.widget.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.MultipleChangeFaceBean
import com.elvivan.module.common.bean.ReloadingBean
import com.lxj.xpopup.XPopup
import me.charity.core.app.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.io.File

/**
 * A17, a template with several faces: the face panel's make button stays off until a face fills a
 * slot, and then hands the filled slots' pictures and template face ids to the maker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MultipleFaceSwapTest {
    @Test
    fun makeButtonFollowsTheFilledSlots() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The popup takes its context from the host, so the host gets an AppCompat theme before
        // the popup is built.
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val made = mutableListOf<Pair<List<String>, List<String>>>()
        val popup = MultipleSyreNoXPopup(host).apply {
            setStartChangeMultiplePictureFaceClickListener { paths, ids -> made += paths to ids }
        }
        popup.setMultipleFaceData(ReloadingBean().apply {
            template_face_array = listOf(MultipleChangeFaceBean("a.png", "11"), MultipleChangeFaceBean("b.png", "12"))
        })
        XPopup.Builder(host).asCustom(popup).show()
        // XPopup shows through posted work, so the looper is idled before the popup's views are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val make = popup.findViewById<View>(R.id.start_make_picture_face)
        assertFalse(make.isEnabled)

        // The face file only has to exist on disk.
        val face = File(host.cacheDir, "me.jpg").apply { writeBytes(ByteArray(16)) }
        popup.addSelectedFace(face)
        assertTrue(make.isEnabled)
        // INVISIBLE hides the view but keeps its space in the layout.
        assertEquals(View.INVISIBLE, popup.findViewById<View>(R.id.start_make_picture_view).visibility)

        make.performClick()
        // One face fills the first slot, so the maker gets [its path] and ["11"]; the unfilled
        // slot "12" is left out.
        assertEquals(listOf(face.absolutePath) to listOf("11"), made.single())
    }
}
