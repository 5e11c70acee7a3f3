package com.elvivan.module.measure.height;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.measure.height.activity.CameraMeasureHeightActivity;
import com.elvivan.module.measure.height.activity.CameraMeasureResultActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import android.content.Intent;

import app.init.SdkInitializer;
import app.network.TouristSession;
import app.settings.AppSettings;

/**
 * C5: the camera height screen turns the two pitch angles saved with its button into a height; the
 * photo and result screen come after the server's membership check, which sends an unpaid tourist
 * to the VIP centre. Behind that gate the photo is kept with the height, which the result screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.elvivan.start.ScannerShowApp.class)
public class CameraMeasureHeightTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void twoSavedAnglesGiveTheHeightFromThePhonesHeight() throws Exception {
        TouristSession.login("D5");
        Application app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(orientation);
        AppSettings.setUserAvatar("160"); // the phone is held 160 cm above the ground
        // The tools list opens the screen by its route.
        ARouter.getInstance().build("/measure/CameraMeasureHeightActivity").navigation(app);
        CameraMeasureHeightActivity screen = Robolectric.buildActivity(CameraMeasureHeightActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The screen asks for the camera; left unanswered, as this host has no camera.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertEquals("160", screen.getBinding().layoutBottom.tvEditHeight.getText().toString());

        // Bottom of the object 30° below level, saved; then the top 60° below, saved.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(new float[] {0f, -30f, 0f}).build());
        screen.getBinding().layoutBottom.ivSave.performClick();
        assertEquals("顶部", screen.getBinding().tvMiddleTop.getText().toString());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(new float[] {0f, -60f, 0f}).build());
        screen.getBinding().layoutBottom.ivSave.performClick();

        // (1 - tan30°·tan30°)·160 cm
        assertEquals(106.67, screen.measuredHeight, 0.01);
        Intent gate = TouristSession.opened(screen);
        assertEquals("com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity", gate.getComponent().getClassName());
        assertEquals("height", gate.getStringExtra("orderFrom"));

        // Behind the gate, the camera's photo is kept with the height (the capture callback's call).
        SdkInitializer.initRealm(app); // as the splash does after consent
        screen.saveMeasureRecord(folder.newFile("shot.jpg").getPath(), screen.measuredHeight);
        CameraMeasureResultActivity result = Robolectric.buildActivity(CameraMeasureResultActivity.class, TouristSession.opened(screen)).setup().get();
        assertEquals("106cm", TouristSession.await(() -> result.getBinding().tvHeight1.length() == 0 ? null
                : result.getBinding().tvHeight1.getText() + "" + result.getBinding().tvHeight2.getText()));
    }
}
