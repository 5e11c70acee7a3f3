package com.elvivan.scan.entrance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elvivan.module.common.bean.SwitchConfigBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.http.ApiClient;
import app.network.TouristSession;
import app.settings.AppSettings;
import rxhttp.wrapper.param.RxHttpResponse;

/**
 * A3, the return-to-app splash: with the server's hot-start switch on, Main sent to the
 * background for half a minute and brought back opens the splash (the app's foreground watch);
 * it asks the ad SDK for its ad and leaves as soon as the SDK reports none (the stand-in never has one).
 */
@RunWith(RobolectricTestRunner.class)
// The foreground watch (app.init.SdkInitializer) times the absence with System.currentTimeMillis,
// which Robolectric turns into its own clock only in classes it instruments. Instrumenting the
// package also gives this test a sandbox of its own, so utilcode's count of started activities
// (kept in a static, with no public reset) holds only this app's screens, as in a fresh process.
@Config(instrumentedPackages = "app.init")
public class HotSplashActivityTest {
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void returningAfterHalfAMinuteOpensTheSplashThatLeavesWithoutAnAd() throws Exception {
        TouristSession.routeFromThisApp();
        TouristSession.keepSignedIn(TouristSession.login("hot-splash").toString());
        SwitchConfigBean switches = RxHttpResponse.asResponse(ApiClient.get("/index/face/qyAdvSwitch"), SwitchConfigBean.class).blockingFirst();
        switches.setHotstart(1); // the server's answer with the return splash switched on (the stand-in has it off)
        AppSettings.applySwitchConfig(switches);
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            main.pause().stop();
            ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
            main.restart().start().resume();
            Intent opened = TouristSession.opened(main.get());
            assertEquals(HotSplashActivity.class.getName(), opened.getComponent().getClassName());

            HotSplashActivity splash = Robolectric.buildActivity(HotSplashActivity.class, opened).setup().get();
            ShadowLooper.idleMainLooper();
            assertTrue(splash.isFinishing());
        } finally {
            switches.setHotstart(0);
            AppSettings.applySwitchConfig(switches);
        }
    }
}
