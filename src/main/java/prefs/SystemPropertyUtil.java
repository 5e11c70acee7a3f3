package prefs;

public final class SystemPropertyUtil {

    /** Removes the system property; always returns an empty string. */
    public static String clearProperty(String key) {
        try {
            // Null or empty keys and security failures are ignored here.
            System.clearProperty(key);
        } catch (Throwable e) {
        }
        return "";
    }
}
