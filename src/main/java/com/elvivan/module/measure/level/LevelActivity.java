/*
 * Shows a spirit level screen. Accelerometer and magnetometer readings are combined into
 * orientation angles, and the roll and pitch are drawn on levelView and printed as whole degrees.
 * Listeners are registered in onResume and removed in onPause and again in onStop, so readings
 * only flow while the screen is in the foreground. onCreate must run first because both of these
 * read sensorManager.
 */
package com.elvivan.module.measure.level;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.ActivityMeasureLevelBinding;

import me.charity.core.base.activity.BaseBindingActivity;

@Route(path = "/measure/LevelActivity")
public class LevelActivity extends BaseBindingActivity<ActivityMeasureLevelBinding> implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    /**
     * Latest accelerometer and magnetometer readings. Both start as zeros until the first event of
     * their type arrives, and each event replaces only one of them.
     */
    public float[] gravityValues = new float[3];
    public float[] geomagneticValues = new float[3];
    public float[] rotationMatrix = new float[9];
    public float[] orientationValues = new float[3];


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("水平仪");
        // 获取传感器管理器
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 获取加速度传感器和磁场传感器
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // 注册到传感器
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        // 在暂停时解除注册传感器
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();

        // 根据传感器类型来赋值
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // The values are cloned so the stored reading does not share the event's array.
            gravityValues = event.values.clone();
        } else if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagneticValues = event.values.clone();
        }

        // 计算旋转矩阵
        SensorManager.getRotationMatrix(rotationMatrix, null, gravityValues, geomagneticValues);

        // Fills orientationValues in radians, with index 1 as pitch and index 2 as roll. The
        // matrix is recomputed on every event of either sensor.
        SensorManager.getOrientation(rotationMatrix, orientationValues);

        float azimuth = orientationValues[0]; // 地理方向角
        float inclination = orientationValues[1]; // x轴角度
        float roll = orientationValues[2]; // y 轴角度

        // Roll is negated before display, so the horizontal reading has the opposite sign of what
        // getOrientation reports.
        updateLevel(-roll, inclination, azimuth);
    }

    public final void updateLevel(float roll, float pitch, float azimuth) {
        if(getBinding().levelView!=null)
        getBinding().levelView.setAngles(roll, pitch);
        // Math.toDegrees followed by an int cast truncates toward zero: 0.5236 rad gives 30.0 and
        // shows 30°, while -0.01 rad gives about -0.57 and shows 0°.
        getBinding().tvvHorz.setText(Integer.toString((int) Math.toDegrees(roll)) + "°");
        getBinding().tvvVertical.setText(Integer.toString((int) Math.toDegrees(pitch)) + "°");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 传感器精度改变时触发

    }

    public final void initView() {

    }

    @Override
    public void onStop() {
        // Repeats the removal already done in onPause.
        sensorManager.unregisterListener(this);
        super.onStop();
    }

}
