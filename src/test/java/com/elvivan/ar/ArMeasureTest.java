package com.elvivan.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.ar.activity.ARActivity;
import com.elvivan.start.ScannerShowApp;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.network.TouristSession;

/**
 * C3: the AR measuring screen opened by its route on a phone without AR (no AR Engine service, and
 * ARCore reports the device as not compatible): it says so and closes before any AR view starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScannerShowApp.class)
public class ArMeasureTest {
    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void withoutArTheScreenSaysSoAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/ar/ARActivity").withInt("type", ARActivity.MEASURE_LENGTH).navigation(app);
        Intent opened = shadowOf(app).getNextStartedActivity();

        ARActivity activity = Robolectric.buildActivity(ARActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ARActivity.MEASURE_LENGTH, activity.type);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("设备不支持AR", toast.getText().toString());
        assertTrue(activity.isFinishing());
        assertNull(activity.arFragment);
    }
}
