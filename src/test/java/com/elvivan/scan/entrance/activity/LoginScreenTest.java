package com.elvivan.scan.entrance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import com.elvivan.scan.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.network.TouristSession;
import app.login.LoginGuard;
import app.settings.AppSettings;

/**
 * A6, SMS login on the login screen: an empty number gets the app's own prompt; a number gets
 * the server's code, and with the agreement ticked (the tick then looks ticked) the code signs
 * the user in (no tourist) and the unpaid user goes on to the VIP centre. A tourist binds a phone
 * from the Mine tab's login button (one-key login cannot be had, so the bind screen opens) in the
 * same way.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void emptyNumberIsPromptedAndTheSmsCodeSignsIn() throws Exception {
        TouristSession.routeFromThisApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.mobile_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.mobile_input)).setText("13800000006");
        login.findViewById(R.id.send_sms_code).performClick();
        String code = TouristSession.await(() -> server.get().backend.captchaFor("13800000006"));
        ((EditText) login.findViewById(R.id.sms_code_input)).setText(code);
        View tick = login.findViewById(R.id.user_agreement);
        Drawable unticked = tick.getBackground().getCurrent();
        tick.performClick();
        ShadowLooper.idleMainLooper();
        assertNotSame("the pressed agreement tick looks ticked", unticked, tick.getBackground().getCurrent());
        login.findViewById(R.id.mobile_login).performClick();
        assertEquals("com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity",
                TouristSession.opened(login).getComponent().getClassName());
        assertFalse("signed in by mobile, no tourist", AppSettings.isNotLogin());
        assertFalse("signed in, though not a member", LoginGuard.isLoggedOut()); // so the making popup shows no ad
    }

    @Test
    public void touristBindsAPhoneFromTheMineTab() throws Exception {
        TouristSession.login("BIND1");
        Intent opened = TouristSession.fromMineTab(R.id.tv_login);
        assertEquals(LoginBindActivity.class.getName(), opened.getComponent().getClassName());
        LoginBindActivity bind = Robolectric.buildActivity(LoginBindActivity.class, opened).setup().get();
        ((EditText) bind.findViewById(R.id.mobile_input)).setText("13800000009");
        bind.findViewById(R.id.send_sms_code).performClick();
        String code = TouristSession.await(() -> server.get().backend.captchaFor("13800000009"));
        ((EditText) bind.findViewById(R.id.sms_code_input)).setText(code);
        bind.findViewById(R.id.user_agreement).performClick();
        bind.findViewById(R.id.mobile_login).performClick();
        TouristSession.await(() -> bind.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertFalse("signed in by mobile, no tourist", AppSettings.isNotLogin());
    }
}
