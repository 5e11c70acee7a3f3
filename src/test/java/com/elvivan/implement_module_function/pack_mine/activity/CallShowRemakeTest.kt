package com.elvivan.implement_module_function.pack_mine.activity

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.collection.presenter.ChangeFacePresenter
import app.network.TouristSession
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import me.charity.core.app.BaseApplication
import mvp.contracts.ChangeFaceTaskContract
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
import java.io.File

/**
 * A18, remaking a bought call show with another face (the remake screens' presenter): the face is
 * uploaded and the task submitted for the bought video; the face-swap service cannot be had here,
 * so the task ends and the make-error popup says the server failed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CallShowRemakeTest {
    companion object {
        private lateinit var server: LocalApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LocalApiServer.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val tasks = mutableListOf<ChangeFaceTaskBean?>()

    @Test
    fun remakeSubmitsTheFaceAndShowsTheServiceError() {
        TouristSession.login("R18")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val presenter = ChangeFacePresenter()
        presenter.attachView(object : ChangeFaceTaskContract.View2 {
            override val activity: Activity get() = host
            override fun showTask(taskBean: ChangeFaceTaskBean?) { tasks += taskBean }
            override fun showFaceFile(file: File) {}
            override fun dismiss() {}
            override fun onImageVerified(taskId: String?, file: File) {}
            override fun provideContext(): Context = host
            override fun provideLifecycleOwner(): LifecycleOwner = host
            override fun showMessage(message: String) {}
            override fun showError(msg: String) {}
            override fun showLoading(msg: String?) {}
            override fun showLoading(msg: String, cancelable: Boolean) {}
            override fun hideLoading() {}
        })

        val face = File(host.cacheDir, "face.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        presenter.uploadVideo(face, 101)
        val end = System.currentTimeMillis() + 15_000
        while (tasks.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(null), tasks)
        assertEquals("服务器处理请求出错", host.window.decorView.findViewById<TextView>(R.id.error_message).text.toString())
    }
}
