package com.elvivan.implement_module_function.reloading

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.reloading.presenter.ReloadingSpecialDetailsPresenter
import changeface.contract.SpecialInfoContract
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.SpecialInfoBean
import me.charity.core.app.BaseApplication
import me.charity.core.base.mvp.BasePagingBean
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.LocalApiServer

/**
 * A16, the topic page: its presenter fetches the topic's cover and its first page of templates
 * from the server, and a tap on a template opens the preview on that template.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SpecialTopicTest {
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

    private val screen = object : SpecialInfoContract.View2, LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun provideContext(): Context = RuntimeEnvironment.getApplication()
        override fun provideLifecycleOwner(): LifecycleOwner = this
        override fun showMessage(message: String) { seen += message }
        override fun showError(msg: String) { seen += msg }
        override fun showLoading(msg: String?) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
        override fun showSpecialInfo(data: SpecialInfoBean) { seen += data }
        override fun showSpecialPage(data: BasePagingBean<ReloadingMultitypeBean>?) { seen += data }
        override fun showSpecialItems(cursor: Int, categoryId: Long, items: MutableList<ReloadingMultitypeBean>, append: Boolean, appendNo: Boolean) {
            seen.add(listOf(cursor, categoryId, items.map { it.reloadingBean!!.customBusinessId }))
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
    fun topicListsItsTemplatesAndOpensThePreviewOnTheTappedOne() {
        val presenter = ReloadingSpecialDetailsPresenter()
        presenter.attachView(screen)

        presenter.loadSpecialList(7)
        assertEquals("节日专题", (awaitAnswer() as SpecialInfoBean).name)

        presenter.loadSpecialDetail(7, 1)
        @Suppress("UNCHECKED_CAST")
        val page = awaitAnswer() as BasePagingBean<ReloadingMultitypeBean>
        // The server's templates of topic 7, with those that belong to no topic
        val ids = listOf(101L, 102L, 201L, 301L, 401L)
        assertEquals(ids, page.data!!.map { it.reloadingBean!!.customBusinessId })

        presenter.loadSpecialInfo(7, 102, 2)
        assertEquals(listOf(1, 7L, ids), awaitAnswer())
    }
}
