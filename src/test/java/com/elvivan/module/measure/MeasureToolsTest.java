/*
 * Opens the level, ruler and protractor screens through ARouter and feeds each its input directly:
 * fake sensor events, a ruler offset or a touch. Each test then reads back the label or angle the
 * screen shows. open() is shared by all three tests and hands the router's intent to Robolectric,
 * so each activity is built with the extras its route produced.
 */
package com.elvivan.module.measure;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import com.elvivan.module.measure.level.LevelActivity;
import com.elvivan.module.measure.protractor.ProtractorActivity;
import com.elvivan.module.measure.protractor.ProtractorView;
import com.elvivan.module.measure.ruler.activity.RulerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

import static org.robolectric.Shadows.shadowOf;

/**
 * C6, each tool opened by the route the tools list gives: the spirit level reads the sensors, the
 * protractor the angle its arm is dragged to (and locks the picture), the ruler its drag.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureToolsTest {
    /**
     * Under Robolectric, navigation() only records the start request. getNextStartedActivity takes
     * that intent back, and setup() runs the activity through create, start and resume.
     */
    private static <T extends Activity> T open(String route, Class<T> screen) {
        ARouter.getInstance().build(route).navigation(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(screen, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void levelShowsRollAndPitchFromTheSensors() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before the screen opens, so the listeners it registers on
        // creation find them.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        LevelActivity activity = open("/measure/LevelActivity", LevelActivity.class);

        // Gravity tipped 45° towards the x axis: the phone is rolled 45°, not pitched.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[] {0f, 30f, -30f}).build());
        // 6.93 is about 9.8 · sin 45°. Equal x and z components give atan2(6.93, 6.93) = 45° of
        // roll, and y = 0 leaves the pitch at 0.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {6.93f, 0f, 6.93f}).build());

        assertEquals("45°", activity.getBinding().tvvHorz.getText().toString());
        assertEquals("0°", activity.getBinding().tvvVertical.getText().toString());
    }

    @Test
    public void rulerShowsTheLengthItIsSetTo() {
        RulerActivity activity = open("/measure/RulerActivity", RulerActivity.class);
        // The test compares the label with getValue rather than with a fixed length, so the 200 px
        // move does not tie it to one pixel density.
        activity.getBinding().rulerView.moveOffset(200);
        // The 0.051 tolerance used below covers the label's one-decimal rounding (up to 0.05 cm)
        // plus float error.
        float shown = Float.parseFloat(activity.getBinding().value.getText().toString().replace("cm", ""));
        // The ruler counts millimetre ticks; the label shows centimetres.
        assertEquals(activity.getBinding().rulerView.getValue() / 10f, shown, 0.051f);

        // Reset returns the ruler to zero, shown with one decimal.
        activity.getBinding().reset.performClick();
        assertEquals("0.0cm", activity.getBinding().value.getText().toString());
    }

    @Test
    public void protractorReadsItsArmAndLocksThePicture() {
        ProtractorActivity activity = open("/measure/ProtractorActivity", ProtractorActivity.class);
        ProtractorView protractor = activity.getBinding().protractorView;
        // A touch up and to the left of the centre, at equal distances: the arm points at 135°.
        float cx = protractor.getWidth() / 2f, base = protractor.getHeight() - 24 * protractor.getResources().getDisplayMetrics().density;
        // The arm's pivot is the horizontal centre, 24 dp above the bottom edge. A touch 50 px
        // left of it and 50 px up gives atan2(50, -50) = 135°, with y measured upwards.
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN alone sets the angle; no move or up event is sent.
        protractor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cx - 50, base - 50, 0));
        assertEquals(135, protractor.getAngle());

        // Locking shows the picture view and changes the button's label.
        activity.getBinding().tvLock.performClick();
        assertEquals(View.VISIBLE, activity.getBinding().image.getVisibility());
        assertEquals("预览", activity.getBinding().tvLock.getText().toString());
    }
}
