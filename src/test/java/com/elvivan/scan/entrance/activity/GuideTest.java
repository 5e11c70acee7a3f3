/*
 * Fetches the guide pages from the server and stores them on the splash's companion before
 * GuideActivity starts, then clicks "next" on each of three page fragments tagged f0 to f2. The
 * click past the last page must launch VIPCenterFirstActivity with the first-time order source.
 * That intent then builds the offer screen, whose pay button label and plan list are checked once
 * the list fills from the server.
 */
package com.elvivan.scan.entrance.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterFirstActivity;
import com.elvivan.module.common.bean.GuidePageBean;
import com.elvivan.scan.R;
import com.elvivan.scan.entrance.SplashNewActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.http.ApiClient;
import app.network.TouristSession;
import app.settings.AppSettings;

/**
 * A4, the onboarding guide: the server's guide pages, paged with "next"; past the last page the
 * unpaid user reaches the VIP centre's first-time offer, which the guide loads from the server:
 * the offer shows the server's button and plans.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void nextPagesThroughTheGuideToTheVipCentre() throws Exception {
        TouristSession.routeFromThisApp();
        // blockingFirst holds the test thread until the response arrives, so the list is set
        // before the guide is built.
        SplashNewActivity.Companion.setGuidePageList(ApiClient.get("/index/guidepage/guidepageListNew")
                .asResponseList(GuidePageBean.class).blockingFirst());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The lambda yields null while the second session token is empty and true once it is set.
        TouristSession.await(() -> AppSettings.getSessionToken2().isEmpty() ? null : true); // the first-time offer
        for (int page = 0; page < 3; page++) {
            // Advancing 100 ms lets the pager settle and create the page's fragment; otherwise
            // findFragmentByTag or requireView fails.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            guide.getSupportFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(R.id.next_step).performClick();
        }
        Intent vip = TouristSession.opened(guide);
        assertEquals(VIPCenterFirstActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("Firstcompulsionvip", vip.getStringExtra("orderFrom"));

        VIPCenterFirstActivity offer = Robolectric.buildActivity(VIPCenterFirstActivity.class, vip).setup().get();
        assertEquals("立即开通", ((TextView) offer.findViewById(com.elvivan.implement_module_function.R.id.start_pay_real)).getText().toString());
        RecyclerView plans = offer.findViewById(com.elvivan.implement_module_function.R.id.package_recycler_view);
        // The lambda yields null until the adapter has items, then their count; three plans are
        // expected.
        assertEquals(3, (int) TouristSession.await(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0 ? plans.getAdapter().getItemCount() : null));
    }
}
