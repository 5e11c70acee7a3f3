package app.icon;

import android.graphics.drawable.Icon;

/**
 * Utility for fetching an icon resource ID.
 */
public final class IconResId {
    /**
     * Only valid for resource-type icons; other icon types make the platform call throw.
     */
    public static int getResId(Icon source) {
        return source.getResId();
    }
}
