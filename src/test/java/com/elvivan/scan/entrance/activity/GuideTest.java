package com.elvivan.scan.entrance.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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
 * unpaid user reaches the VIP centre's first-time offer, which the guide loads from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void nextPagesThroughTheGuideToTheVipCentre() throws Exception {
        TouristSession.routeFromThisApp();
        SplashNewActivity.Companion.setGuidePageList(ApiClient.get("/index/guidepage/guidepageListNew")
                .asResponseList(GuidePageBean.class).blockingFirst());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        TouristSession.await(() -> AppSettings.getSessionToken2().isEmpty() ? null : true); // the first-time offer
        for (int page = 0; page < 3; page++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            guide.getSupportFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(R.id.next_step).performClick();
        }
        Intent vip = TouristSession.opened(guide);
        assertEquals("com.elvivan.implement_module_function.pack_mine.activity.VIPCenterFirstActivity", vip.getComponent().getClassName());
        assertEquals("Firstcompulsionvip", vip.getStringExtra("orderFrom"));
    }
}
