package com.elvivan.implement_module_function.reloading.common.activity

import android.Manifest
import android.widget.TextView
import com.elvivan.module.common.R
import me.charity.core.app.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A18, the call-show permissions screen: each permission row offers "去开启" until the system
 * grants it, and shows "已开启" (disabled) when the user comes back with it granted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CallShowPermissionTest {
    @Test
    fun rowsFollowTheGrantedPermissions() {
        val controller = Robolectric.buildActivity(SetCallShowPermissionActivity::class.java).setup()
        val contacts = controller.get().findViewById<TextView>(R.id.start_contract_permission)
        assertEquals("去开启", contacts.text.toString())
        assertTrue(contacts.isEnabled)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG)
        controller.pause().resume()
        assertEquals("已开启", contacts.text.toString())
        assertFalse(contacts.isEnabled)
        assertEquals("去开启", controller.get().findViewById<TextView>(R.id.start_call_phone_permission).text.toString())
    }
}
