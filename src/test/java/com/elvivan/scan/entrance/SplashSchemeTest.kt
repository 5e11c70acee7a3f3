package com.elvivan.scan.entrance

import android.content.Intent
import android.net.Uri
import app.settings.AppSettings
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import me.charity.core.app.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * A2, opening a PDF from another app before signing in: the scheme page keeps the file for the
 * main screen's import popup and hands over to the launcher splash (its route).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SplashSchemeTest {
    @Test
    fun fileIsKeptForTheMainScreenAndTheSplashOpens() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.loginStateProp(false, null) // not signed in (the settings outlive other tests' apps in one run)
        val pdf = File(app.filesDir, "report.pdf").apply { writeText("%PDF-1.4") }
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf")

        Robolectric.buildActivity(SplashSchemeActivity::class.java, view).setup()

        // The route it hands over to is the launcher splash.
        val splash = ARouter.getInstance().build("/app/entrance/SplashActivity").also { LogisticsCenter.completion(it) }
        assertEquals(SplashNewActivity::class.java, splash.destination)
        assertEquals(pdf.path, AppSettings.pendingImportPath)
        assertEquals("application/pdf", AppSettings.pendingImportType)
        assertEquals(pdf.absolutePath, AppSettings.pendingImportRealPath)
    }

    @Test
    fun fileWithoutTypeIsKeptWithAnEmptyType() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.loginStateProp(false, null)
        val pdf = File(app.filesDir, "untyped.pdf").apply { writeText("%PDF-1.4") }

        Robolectric.buildActivity(SplashSchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(pdf))).setup()

        assertEquals(pdf.path, AppSettings.pendingImportPath)
        assertEquals("", AppSettings.pendingImportType)
    }
}
