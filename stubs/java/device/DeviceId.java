package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the OAID library's device identifiers: the Android ID as the system keeps it; no
 * IMEI (the system gives it only to privileged apps) and no OAID (no vendor identifier service).
 */
public final class DeviceId {
    private static String androidId;

    private DeviceId() {
    }

    public static void init(Context context) {
        androidId = null;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        if (androidId == null) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            androidId = id == null ? "" : id;
        }
        return androidId;
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getOaid(Context context) {
        return "";
    }
}
