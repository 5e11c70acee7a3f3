package app.icon;

import android.graphics.drawable.Icon;

/**
 * Helper for reading an icon's type.
 */
public final class IconType {
    /**
     * Returns one of the Icon TYPE_ constants, so callers can check before calling the typed
     * getters.
     */
    public static int getType(Icon source) {
        return source.getType();
    }
}
