/*
 * Static shortcuts that pass each identifier query to the manager returned by
 * IdentifierManager.getInstance for the given context.
 */
package identifier;

import android.content.Context;

public class IdentifierHelper {
    /**
     * Each helper fetches the manager again on every call rather than caching it, so this class
     * keeps no state of its own.
     */
    public static String getProperty(Context context, String key) {
        return IdentifierManager.getInstance(context).getProperty(key);
    }

    public static String getPackageName(Context context) {
        return IdentifierManager.getInstance(context).getPackageName();
    }

    public static String getDeviceIdentifier(Context context) {
        return IdentifierManager.getInstance(context).getDeviceIdentifier();
    }

    public static boolean isSupported(Context context) {
        return IdentifierManager.getInstance(context).isSupported();
    }

    /**
     * The key is passed on unchanged; the manager alone decides how it is looked up.
     */
    public static String getValueByKey(Context context, String key) {
        return IdentifierManager.getInstance(context).getValueByKey(key);
    }
}
