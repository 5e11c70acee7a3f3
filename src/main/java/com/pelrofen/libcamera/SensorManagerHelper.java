/*
 * Watches the accelerometer and reports, for each sampled reading, whether the device moved faster
 * than a threshold. The constructor registers for events at once; each event is throttled to one
 * per 40 ms, compared with the previous reading and reported as onShake or onNoShake to the
 * listener, which must be set before the first reading is evaluated. stop unregisters the
 * listener.
 */
package com.pelrofen.libcamera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorManagerHelper implements SensorEventListener {

    /**
     * Minimum milliseconds between evaluated readings; sooner events are ignored without updating
     * the stored values.
     */
    private static final int UPTATE_INTERVAL_TIME = 40;
    private SensorManager sensorManager;
    private Sensor sensor;
    //重力感应监听
    private OnShakeListener onShakeListener;
    private Context context;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;
    // 摇晃检测阈值，决定了对摇晃的敏感程度，越小越敏感
    private static int SPEED_SHRESHOLD = 100;


    /**
     * 构造器
     */
    public SensorManagerHelper(Context context) {
        this.context = context;
        start();
    }

    public static void setSpeedShreshold( int ss){
        // The threshold is static, so a new value applies to every instance at once.
        SPEED_SHRESHOLD = ss;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        // The first event compares against zero values and a time of 0, so the huge interval
        // drives its speed to almost zero and it reports onNoShake.
        long timeInterval = currentUpdateTime - lastUpdateTime;
        if (timeInterval < UPTATE_INTERVAL_TIME)
            return;
        lastUpdateTime = currentUpdateTime;
        // 获得x,y,z坐标
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // 获得x,y,z的变化值
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // Speed is the change in acceleration per millisecond times 10000. Example: a change of
        // (0.3, 0.4, 0) over 50 ms has magnitude 0.5, giving 0.01 × 10000 = 100, which meets the
        // default threshold.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
                * deltaZ)
                / timeInterval * 10000;
        // 达到速度阀值，发出提示
        if (speed >= SPEED_SHRESHOLD) {
            onShakeListener.onShake();
        }else{
            onShakeListener.onNoShake();
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 摇晃监听接口
     */
    public interface OnShakeListener {
        void onShake();
        void onNoShake();
    }

    /**
     * 设置重力感应监听器
     */

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }


    /**
     * 开始
     */
    public void start() {
        // 获得传感器管理器
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // 获得加速度传感器
            sensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // 注册
        if (sensor != null) {
            // SENSOR_DELAY_GAME delivers frequent updates; the 40 ms check in onSensorChanged
            // thins them further.
            sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }


    /**
     * Unregisters this listener from every sensor it was registered for.
     */
    public void stop(){
        //注销加速度感应器
        sensorManager.unregisterListener(this);
    }






}
