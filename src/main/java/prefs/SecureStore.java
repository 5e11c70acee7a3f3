/*
 * Writes one encrypted string into a named SharedPreferences file, using the same steps as
 * PrefsStore.storeEncrypted.
 */
package prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import crypto.CryptoUtils;
import com.blankj.utilcode.util.StringUtils;

public final class SecureStore {

    /**
     * The lock is SecureStore.class, not PrefsStore's lock, so the two stores do not exclude each
     * other. Invalid arguments and all failures are silently ignored.
     */
    public static synchronized void saveSecure(Context context, String prefsName, String key, String value) {
        if (!StringUtils.isEmpty(prefsName) && !StringUtils.isEmpty(key) && context != null) {
            try {
                String encrypted = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
                Map<String, String> map = new HashMap<>();
                map.put(key, encrypted);
                SharedPrefs.writeAll(context, prefsName, map);
            } catch (Throwable e) {
            }
        }
    }

}
