package com.elvivan.implement_module_function.reloading.common.activity

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.network.TouristSession
import app.reloading.presenter.ReloadingPreviewPresenter
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import contract.ReloadingPreviewContract
import me.charity.core.app.BaseApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.LocalApiServer
import java.io.File

/**
 * A17, making from a template preview: the member check tells the screen that a tourist is
 * unpaid (the screen's VIP gate), and a video make uploads the face, submits the task and, as the
 * face-swap service cannot be had here, ends the task with the service's error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TemplateMakeTest {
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

    private val screen = object : ReloadingPreviewContract.View {
        override val activity: Activity get() = host
        override fun provideContext(): Context = host
        override fun provideLifecycleOwner(): LifecycleOwner = host
        override fun showMessage(message: String) { seen.add(message) }
        override fun showError(msg: String) { seen.add(msg) }
        override fun showLoading(msg: String?) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
        override fun showPageList(list: List<ReloadingMultitypeBean>?, hasPrePage: Boolean, hasNextPage: Boolean) {}
        override fun showCheckMember(bean: CheckMemberBean?) { seen.add(bean) }
        override fun refreshItem(position: Int) {}
        override fun clearUploadPreview() {}
        override fun showFaceTask(bean: ChangeFaceTaskBean?) { seen.add(listOf("task", bean)) }
        override fun showImageUrl(imageData: String) {}
        override fun showPaintingResult(taskId: String?) {}
        override fun startFaceVerify(faceId: String?, faceFile: File) {}
        override fun onFaceVerified(faceFile: File) {}
        override fun resetUpload() {}
        override fun showNetworkError() {}
        override fun showGenericError() {}
        override fun onCaptchaSent() {}
        override fun onSwitchConfigLoaded() {}
    }

    private fun awaitAnswer(): Any? {
        val end = System.currentTimeMillis() + 15_000
        while (seen.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return seen.removeAt(0)
    }

    @Test
    fun touristIsGatedAndAVideoMakeEndsWithTheServiceError() {
        TouristSession.login("D17")
        val presenter = ReloadingPreviewPresenter()
        presenter.attachView(screen)

        presenter.checkMember()
        assertEquals(0, (awaitAnswer() as CheckMemberBean).isMember)

        val face = File(host.cacheDir, "face.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        presenter.makeVideoFace(face, 101)
        val answer = awaitAnswer() as List<*>
        assertEquals("task", answer[0])
        assertNull(answer[1])
    }
}
