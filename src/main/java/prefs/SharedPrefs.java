/*
 * Thin helpers over private-mode SharedPreferences: a bulk string write and a single string read.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class SharedPrefs {

    /**
     * Puts every map entry into one editor and then commits them together. A null context or map
     * throws before anything is written.
     */
    public static void writeAll(Context context, String prefsName, Map<String, String> values) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit();
        if (editor != null) {
            for (String key : values.keySet()) {
                editor.putString(key, values.get(key));
            }
            // commit writes on the calling thread, and its boolean result is ignored.
            editor.commit();
        }
    }

    public static String readString(Context context, String prefsName, String key, String def) {
        return context
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getString(key, def);
    }
}
