/*
 * Drives PhoneListenerService only through phone-state broadcasts and reads the overlay from the
 * shadow window manager, which records each view the service adds. The steps must run in this
 * order: grant the permissions, create the service, ring, idle the main looper, then check the
 * overlay. After that come hang up, let the clock run, go idle, revoke the contacts permission and
 * ring again. Each ring is checked by binding the one added view to the call-show layout.
 */
package com.elvivan.implement_module_function.service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.WindowManagerImpl
import com.elvivan.module.common.databinding.LayoutFloatingCallShowBinding
import me.charity.core.app.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/**
 * The call show (A18) as the phone listener runs it: a ringing call puts the caller over the
 * screen, and hanging up from there takes it away; the next call shows nothing of that caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CallShowListenerTest {
    @Test
    fun anIncomingCallShowsTheCallerUntilHungUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG)
        // Only create() is run, so whatever reacts to the broadcasts below has to be set up when
        // the service is created.
        val controller = Robolectric.buildService(PhoneListenerService::class.java).create()
        val service = controller.get()

        service.sendBroadcast(
            Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800138000")
        )
        // Broadcasts are delivered through the main looper, so no overlay can exist until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()
        // views.single() fails if the ring added no window or more than one.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManagerImpl)
        val overlay = LayoutFloatingCallShowBinding.bind(windows.views.single())
        assertEquals("13800138000", overlay.contractNumber.text.toString())

        overlay.hangUp.performClick()
        // idleFor advances the clock by a second, so work the hang-up posts with a delay also runs
        // before the window list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(windows.views.isEmpty())

        // the call ends; the next one rings without the contacts permission, so no caller is given
        service.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE))
        // Only READ_CONTACTS is revoked, so the difference between the two rings rests on that one
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS)
        service.sendBroadcast(
            Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13900139000")
        )
        shadowOf(Looper.getMainLooper()).idle()
        // The second ring must again leave exactly one window, so the first overlay is gone and
        // not reused still showing the old number.
        assertEquals("", LayoutFloatingCallShowBinding.bind(windows.views.single()).contractNumber.text.toString())
        controller.destroy()
    }
}
