/*
 * Wraps a private SharedPreferences file, opened by name only when a context is given. Puts and
 * removes go through one lazily created editor and stay pending until commit. Key "t" is reserved
 * for commit's time stamp, so puts and removes of it are ignored. Without a context, writes are
 * dropped and reads return an empty string.
 */
package app.prefs;

import com.blankj.utilcode.util.StringUtils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore {
    public Context context = null;
    public SharedPreferences preferences = null;
    public SharedPreferences.Editor editor = null;

    public boolean timestamped;
    public String prefsName;


    public SharedPrefsStore(Context context, String key,
                            String name,
                            boolean autoCommit,
                            boolean timestamped) {
        this.timestamped = timestamped;
        this.prefsName = name;

        this.context = context;
        if (context != null) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    public void putString(String key, String value) {
        if (StringUtils.isEmpty(key) || key.equals("t")) {
            return;
        }
        ensureEditor();
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    public String getString(String key) {
        if (preferences != null) {
            // Missing keys and empty stored values both yield the empty string.
            String result = preferences.getString(key, "");
            if (!StringUtils.isEmpty(result)) {
                return result;
            }
        }
        return "";
    }

    public boolean commit() {
        long time = System.currentTimeMillis();
        // Stays true when no editor was ever created, since there is nothing to commit.
        boolean success = true;
        if (editor != null) {
            if (!timestamped) {
                if (preferences != null) {
                    // The stamp is written only when timestamped is false, holding the commit time
                    // in milliseconds.
                    editor.putLong("t", time);
                }
            }
            success = editor.commit();
        }
        if (preferences != null && context != null) {
            preferences = context.getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE);
        }
        return success;
    }

    public void remove(String key) {
        if (StringUtils.isEmpty(key) || key.equals("t")) {
            return;
        }
        ensureEditor();
        if (editor != null) {
            editor.remove(key);
        }
    }

    /**
     * Creates the editor once and keeps it after commit, so later edits reuse it.
     */
    public final void ensureEditor() {
        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }
    }
}
