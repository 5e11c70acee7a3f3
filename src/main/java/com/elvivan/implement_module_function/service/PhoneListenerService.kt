/*
 * Runs a foreground service that shows a floating caller display while the phone rings and resets
 * it once the call is answered or ends. Call state reaches handleCallState from two sources
 * registered in onCreate: a state listener (TelephonyCallback on Android 12+ or PhoneStateListener
 * below) and a phone-state broadcast receiver, so one change may be handled twice. The floating
 * display calls back into onAccept and onReject. These use TelecomManager when the answer-calls
 * permission allows it, and otherwise send a headset-hook key to the telecom media session.
 * onStartCommand promotes the service to the foreground, and onDestroy undoes the registrations.
 */
package com.elvivan.implement_module_function.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.session.MediaSessionManager
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.telecom.TelecomManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.view.InputDevice
import android.view.KeyEvent
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.widget.call.FloatingCallShow
import com.elvivan.module.common.widget.call.FloatingCallShowManage
import com.elvivan.module.res.R
import app.route.ext.getStringFromContext
import app.settings.ContactLookup
import app.settings.PermissionGroups
import telephony.ITelephony
import com.hjq.permissions.XXPermissions as PermissionUtils

/**
 * @className PhoneListenerService
 * @description 手机状态监听
 */
class PhoneListenerService : Service(), FloatingCallShow.CallListener {
    /**
     * Assigned only on API 31+ with the phone permission granted, which is why onDestroy checks
     * isInitialized.
     */
    private lateinit var mMyPhoneCallStateApi31Listener: PhoneCallStateApi31Listener
    private lateinit var mFloatingCallShowManage: FloatingCallShowManage
    /**
     * Assigned only below API 31, where registerPhoneStateListener always sets it.
     */
    private lateinit var mPhoneStateListener: PhoneStateListener
    private lateinit var mTelephonyManager: TelephonyManager
    private lateinit var mTelecomManager: TelecomManager

    /**
     * Turns the broadcast's string state into the CALL_STATE_* ints, so the broadcast and the
     * listeners share handleCallState.
     */
    private val mPhoneStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogUtils.d("接收到来电广播！！！")
            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED == intent.action) {
                val stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
                val incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                // A missing or unrecognised state string stays IDLE, which resets the display.
                var state = TelephonyManager.CALL_STATE_IDLE
                when (stateStr) {
                    TelephonyManager.EXTRA_STATE_IDLE -> {
                        state = TelephonyManager.CALL_STATE_IDLE
                    }

                    TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                        state = TelephonyManager.CALL_STATE_OFFHOOK
                    }

                    TelephonyManager.EXTRA_STATE_RINGING -> {
                        state = TelephonyManager.CALL_STATE_RINGING
                    }
                }
                handleCallState(state, incomingNumber)
            }
        }
    }

    // 向系统电话会话发送耳机按键事件
    private fun sendHeadsetMediaButton(useSimpleEvent: Boolean) {
        val sessionManager = getSystemService(MEDIA_SESSION_SERVICE) as MediaSessionManager
        try {
            // Uses this app's notification listener component; if notification access is not
            // granted the call throws and the catch below only logs.
            val activeSessions = sessionManager.getActiveSessions(
                ComponentName(
                    this@PhoneListenerService,
                    NotificationUseService::class.java
                )
            )
            // Only the session owned by the telecom package gets the key; if there is none,
            // nothing is sent or logged.
            activeSessions.firstOrNull { "com.android.server.telecom" == it.packageName }?.let {
                val keyCode = KeyEvent.KEYCODE_HEADSETHOOK
                // onAccept asks for a plain down event, while onReject asks for a down event
                // flagged as a long press.
                if (useSimpleEvent) {
                    it.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
                } else {
                    // Down and event time are both now, with repeat count 1, no meta state, device
                    // id -1 and scan code 0.
                    val eventTime = SystemClock.uptimeMillis()
                    it.dispatchMediaButtonEvent(
                        KeyEvent(
                            eventTime,
                            eventTime, KeyEvent.ACTION_DOWN,
                            keyCode,
                            1,
                            0,
                            -1,
                            0,
                            /* flags */
                            KeyEvent.FLAG_LONG_PRESS,
                            InputDevice.SOURCE_KEYBOARD
                        )
                    )
                }
                // The up event follows either kind of down event so the key is not left pressed.
                it.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
                LogUtils.i("$this headset sent to tel")
            }
        } catch (ex: Exception) {
            LogUtils.i("$this Permission error, Access to notification not granted to the app.")
        }
    }

    /**
     * 挂断来电
     */
    @SuppressLint("PrivateApi", "MissingPermission")
    override fun onReject() {
        // endCall needs API 28 and the answer-calls permission; otherwise both fallbacks below run
        // in turn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && PermissionUtils.isGranted(
                this,
                Manifest.permission.ANSWER_PHONE_CALLS
            )
        ) {
            mTelecomManager.endCall()
        } else {
            sendHeadsetMediaButton(false)
            // 通过反射获取电话服务挂断
            try {
                val classServiceManager = Class.forName("android.os.ServiceManager")
                val methodGetService = classServiceManager.getMethod("getService", String::class.java)
                // Fetches the "phone" binder by reflection; any failure along the way is caught
                // and only printed.
                val service = methodGetService.invoke(null, "phone")
                ITelephony.Stub.asInterface(service as IBinder).endCall()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 接听来电
     */
    @SuppressLint("MissingPermission")
    override fun onAccept() {
        if (PermissionUtils.isGranted(
                this,
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            // Runs whenever phone-state permission is granted, separately from whether the call
            // can be accepted below.
            mTelecomManager.showInCallScreen(false)
        }
        // acceptRingingCall needs API 26 and the answer-calls permission; otherwise a plain
        // headset-hook press is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && PermissionUtils.isGranted(
                this,
                Manifest.permission.ANSWER_PHONE_CALLS
            )
        ) {
            mTelecomManager.acceptRingingCall()
        } else {
            sendHeadsetMediaButton(true)
        }
    }

    // 创建前台通知
    private fun createForegroundNotification(): Notification {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The app name serves as the channel id, the channel name prefix and the notification
        // title.
        val channelId = getStringFromContext(R.string.build_app_name)

        // Channels only exist from API 26; on older versions the builder ignores the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = channelId + "来电秀"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = channelId + "来电秀"
            notificationManager.createNotificationChannel(channel)
        }

        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher_build)
            .setContentTitle(channelId)
            .setContentText("${channelId}正在守护来电秀")
            .setWhen(System.currentTimeMillis())
            .setDefaults(NotificationCompat.DEFAULT_ALL) // 默认提示音、震动
            .build()
    }


    // Android 12 及以上手机状态监听
    @RequiresApi(Build.VERSION_CODES.S)
    inner class PhoneCallStateApi31Listener : TelephonyCallback(), TelephonyCallback.CallStateListener {
        override fun onCallStateChanged(state: Int) {
            LogUtils.d("监听到来电广播！！！")
            // TelephonyCallback gives no number, so null is passed and any name must come from the
            // broadcast or from NotificationUseService.
            handleCallState(state, null)
        }
    }

    // Android 12 以下手机状态监听
    inner class LegacyPhoneStateListener : PhoneStateListener() {
        @Deprecated("Deprecated in Java")
        override fun onCallStateChanged(state: Int, incomingNumber: String) {
            super.onCallStateChanged(state, incomingNumber)
            LogUtils.d("监听到来电广播！！！")
            handleCallState(state, incomingNumber)
        }
    }

    // 注册手机状态监听
    private fun registerPhoneStateListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Without the phone permission no listener is registered on API 31+, and only the
            // broadcast receiver reports state.
            if (PermissionGroups.isPhonePermissionGranted(this)) {
                mMyPhoneCallStateApi31Listener = PhoneCallStateApi31Listener()
                mTelephonyManager.registerTelephonyCallback(
                    mainExecutor,
                    mMyPhoneCallStateApi31Listener
                )
            }
        } else {
            mPhoneStateListener = LegacyPhoneStateListener()
            mTelephonyManager.listen(
                mPhoneStateListener,
                PhoneStateListener.LISTEN_CALL_STATE
            )
        }
    }

    // 处理手机状态
    private fun handleCallState(state: Int, incomingNumber: String?) {
        // Example: RINGING sets caller info if contacts permission is granted and then always
        // shows; IDLE or OFFHOOK reset; any other value does nothing.
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> {
                // 来电
                if (PermissionGroups.hasContactsPermissions(this)) mFloatingCallShowManage.setCallerInfo(
                    ContactLookup.getContactName(
                        this,
                        incomingNumber
                    ), incomingNumber
                )
                // Shown even without contacts permission, in which case whatever caller info was
                // last set stays.
                mFloatingCallShowManage.show()
            }

            TelephonyManager.CALL_STATE_IDLE, TelephonyManager.CALL_STATE_OFFHOOK -> {
                // 通话终止或接听
                mFloatingCallShowManage.reset()
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        // The service is passed to init as both the context and the CallListener, so the display's
        // buttons call onAccept and onReject here.
        mFloatingCallShowManage = FloatingCallShowManage.instance.apply {
            init(this@PhoneListenerService, this@PhoneListenerService)
        }
        mTelephonyManager =
            getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        mTelecomManager = getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        // The managers must be assigned first, because registration and both call-control paths
        // use them.
        registerPhoneStateListener()
        val filter = IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        registerReceiver(mPhoneStateReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Registered only with the phone permission (registerPhoneStateListener).
            if (::mMyPhoneCallStateApi31Listener.isInitialized) mTelephonyManager.unregisterTelephonyCallback(mMyPhoneCallStateApi31Listener)
        } else {
            // Below API 31 mPhoneStateListener is always assigned in onCreate, so no isInitialized
            // check is needed.
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
        unregisterReceiver(mPhoneStateReceiver)
        // Passing true also removes the foreground notification.
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.d("来电秀服务已启动！！！")
        // The notification id is fixed at 1, so each start command rebuilds the notification and
        // replaces it.
        startForeground(1, createForegroundNotification())
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returns null because the service is only started and cannot be bound.
        return null
    }
}
