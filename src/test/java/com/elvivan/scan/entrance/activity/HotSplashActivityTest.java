package com.elvivan.scan.entrance.activity;

import static org.junit.Assert.assertTrue;

import me.charity.core.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A3, the return-to-app splash: the page asks the mediated ad SDK for its splash ad and leaves
 * as soon as the SDK reports that none came (the ad stand-in never has one), without waiting for
 * its five-second timeout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HotSplashActivityTest {
    @Test
    public void leavesWhenTheAdSdkHasNoAd() {
        HotSplashActivity activity = Robolectric.buildActivity(HotSplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
