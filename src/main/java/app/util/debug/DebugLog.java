/*
 * Logging facade whose switch is the compile-time constant false and whose log and level methods
 * have empty bodies, so calls to them have no effect.
 */
package app.util.debug;

import java.util.concurrent.atomic.AtomicInteger;

public final class DebugLog {

    public static final boolean enabled = false;

    public static final int MAX_TAG_LENGTH = 0x7F;

    public static final AtomicInteger sequence = null;

    public static String truncateTag(String tag) {
        // Tags of up to 127 characters are returned unchanged, and a null tag throws
        // NullPointerException at length().
        if (tag.length() > MAX_TAG_LENGTH) {
            return tag.substring(0, MAX_TAG_LENGTH - 1);
        }
        return tag;
    }

    public static int lineNumber(String tag) {
        return -1;
    }

    public static void debug(String tag, Object message, Object args) {
    }

    public static void info(String tag, Object message) {
    }


    public static void error(String tag, Object message, Object throwable, Object args) {
    }

    public static void warn(String tag) {
    }

    public static void setLevel(String tag, int level) {
    }

    public static void flush() {
    }
}
