package com.elvivan.scan.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.elvivan.scan.R;
import com.elvivan.scan.entrance.activity.GuideActivity;
import com.elvivan.scan.entrance.activity.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.network.TouristSession;
import app.settings.AppSettings;

/**
 * A1, the app's start: the splash asks for privacy consent; once given, the app signs in as a
 * tourist at the server stand-in and opens the guide; back on the splash, it goes on to Main.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void consentLeadsThroughTouristLoginAndTheGuideToMain() throws Exception {
        TouristSession.routeFromThisApp();
        AppSettings.setCouponEnabled(true); // a first start: the guide not seen yet
        ActivityController<SplashNewActivity> controller = Robolectric.buildActivity(SplashNewActivity.class).setup();
        Activity splash = controller.get();
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        splash.findViewById(R.id.start_app).performClick();
        Intent guide = TouristSession.opened(splash);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue("signed in as a tourist", AppSettings.isFaceOn());

        controller.pause().stop().restart().start().resume();
        assertEquals(MainActivity.class.getName(), TouristSession.opened(splash).getComponent().getClassName());
    }
}
