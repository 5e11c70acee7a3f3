/*
 * Drives SplashNewActivity through two flows using shared helpers: press taps a view only after
 * assertShown confirms it is visible with a non-zero size, then drains the main looper so click
 * work runs before the next check. Each test advances the main looper 1.2 seconds after setup so
 * delayed splash work runs before the consent views are checked. The server rule is shared by both
 * tests.
 */
package com.elvivan.scan.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
    /**
     * JUnit requires a class rule to be public static; it starts once before the first test and
     * stops after the last.
     */
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void consentLeadsThroughTouristLoginAndTheGuideToMain() throws Exception {
        TouristSession.routeFromThisApp();
        AppSettings.setCouponEnabled(true); // a first start: the guide not seen yet
        ActivityController<SplashNewActivity> controller = Robolectric.buildActivity(SplashNewActivity.class).setup();
        Activity splash = controller.get();
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        press(splash, R.id.start_app);
        Intent guide = TouristSession.opened(splash);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue("signed in as a tourist", AppSettings.isFaceOn());

        // Cycles the splash through pause, stop and back to resume, as on returning from the
        // guide; the second launch must be MainActivity, so the resume path does the hand-over.
        controller.pause().stop().restart().start().resume();
        assertEquals(MainActivity.class.getName(), TouristSession.opened(splash).getComponent().getClassName());
    }

    @Test
    public void consentShowsAgreeAndRefuseAndARefusalShowsTheRetainStepAlone() throws Exception {
        TouristSession.routeFromThisApp();
        Activity splash = Robolectric.buildActivity(SplashNewActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        // Before any choice, the agree, refuse and agreement views show and the retain pair is
        // hidden.
        assertShown(splash, true, R.id.start_app, R.id.exit_app, R.id.agreement_content);
        assertShown(splash, false, R.id.start_app_retain, R.id.exit_app_retain);

        // Refusing swaps the pairs: the retain step shows and the first step, agreement text
        // included, is hidden.
        press(splash, R.id.exit_app);
        assertShown(splash, true, R.id.start_app_retain, R.id.exit_app_retain);
        assertShown(splash, false, R.id.start_app, R.id.exit_app, R.id.agreement_content);
    }

    /** Taps a view as a user can: only one that is shown and has a size. */
    private static void press(Activity screen, int id) {
        // Checked first because performClick fires even on a hidden or unlaid view, which a user
        // could not tap.
        assertShown(screen, true, id);
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void assertShown(Activity screen, boolean shown, int... ids) {
        for (int id : ids) {
            View view = screen.findViewById(id);
            String name = screen.getResources().getResourceEntryName(id);
            if (shown) {
                // isShown needs the view and every ancestor visible and attached; the size check
                // also needs a layout pass to have run.
                assertTrue(name + " shown with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
            } else {
                assertFalse(name + " hidden", view.isShown());
            }
        }
    }
}
