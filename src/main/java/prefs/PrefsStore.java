/*
 * Stores and reads single string values in a named SharedPreferences file. Values are encrypted on
 * write and decrypted on read with CryptoUtils and its key. Both methods lock on the class object,
 * so a write and a read never run at the same time.
 */
package prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import crypto.CryptoUtils;
import com.blankj.utilcode.util.StringUtils;

public class PrefsStore {

    /**
     * Does nothing when prefsName or key is empty or the context is null. Any encryption or write
     * failure is swallowed, so the caller gets no signal that nothing was stored.
     */
    public static void storeEncrypted(Context context, String prefsName, String key, String value) {
        synchronized (PrefsStore.class) {
            if (StringUtils.isEmpty(prefsName) || StringUtils.isEmpty(key) || context == null) {
                return;
            }
            try {
                String encrypted = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
                Map<String, String> map = new HashMap<>();
                map.put(key, encrypted);
                SharedPrefs.writeAll(context, prefsName, map);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Returns null for invalid arguments, for a missing or empty stored value, or when reading or
     * decrypting throws.
     */
    public static String loadDecrypted(Context context, String prefsName, String key) {
        synchronized (PrefsStore.class) {
            if (context == null || StringUtils.isEmpty(prefsName) || StringUtils.isEmpty(key)) {
                return null;
            }
            String result = null;
            try {
                // The empty default sends a missing key past the decrypt step, so the result stays
                // null.
                String encrypted = SharedPrefs.readString(context, prefsName, key, "");
                if (!StringUtils.isEmpty(encrypted)) {
                    result = CryptoUtils.decrypt(CryptoUtils.getKey(), encrypted);
                }
            } catch (Throwable e) {
            }
            return result;
        }
    }
}
