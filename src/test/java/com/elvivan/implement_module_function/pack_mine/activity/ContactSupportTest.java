package com.elvivan.implement_module_function.pack_mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvivan.scan.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.network.TouristSession;

/**
 * A10, contact support from the Mine tab: the refund status from the server opens the support
 * page on the service's site; a refund request the site submits logs in to the chat service,
 * which cannot be had here, so the app says the request was taken.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSupportTest {
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void mineTabOpensTheSupportSiteAndTakesARefundRequest() throws Exception {
        TouristSession.login("SUPPORT1");
        Intent support = TouristSession.fromMineTab(R.id.contact_service);
        assertEquals(ContactServiceActivity.class.getName(), support.getComponent().getClassName());

        ContactServiceActivity page = Robolectric.buildActivity(ContactServiceActivity.class, support).setup().get();
        BridgeWebView site = page.findViewById(com.elvivan.implement_module_function.R.id.web_view);
        assertTrue(shadowOf(site).getLastLoadedUrl().contains("/useragreement/#/?refund=false&host="));
        site.call("submitFeedbackSuc", "{\"gid\":\"7\",\"refundReason\":\"r\",\"userMobile\":\"13800000000\"}", "");
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("退款申请提交成功"));
    }
}
