package com.elvivan.module.measure;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.elvivan.module.measure.level.LevelActivity;
import com.elvivan.module.measure.ruler.activity.RulerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

import static org.robolectric.Shadows.shadowOf;

import router.ServiceLocator;

/** C6: the spirit level reads the sensors, the ruler reads its drag. */
@RunWith(RobolectricTestRunner.class)
public class MeasureToolsTest {
    @Before
    public void startRouter() {
        // The application starts the router; these screens are opened on their own here.
        ServiceLocator.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void levelShowsRollAndPitchFromTheSensors() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();

        // Gravity tipped 45° towards the x axis: the phone is rolled 45°, not pitched.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[] {0f, 30f, -30f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {6.93f, 0f, 6.93f}).build());

        assertEquals("45°", activity.getBinding().tvvHorz.getText().toString());
        assertEquals("0°", activity.getBinding().tvvVertical.getText().toString());
    }

    @Test
    public void rulerShowsTheLengthItIsSetTo() {
        RulerActivity activity = Robolectric.buildActivity(RulerActivity.class).setup().get();
        activity.getBinding().rulerView.moveOffset(200);
        float shown = Float.parseFloat(activity.getBinding().value.getText().toString().replace("cm", ""));
        // The ruler counts millimetre ticks; the label shows centimetres.
        assertEquals(activity.getBinding().rulerView.getValue() / 10f, shown, 0.051f);

        activity.getBinding().reset.performClick();
        assertEquals("0.0cm", activity.getBinding().value.getText().toString());
    }
}
