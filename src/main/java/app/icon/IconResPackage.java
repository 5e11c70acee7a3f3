package app.icon;

import android.graphics.drawable.Icon;

/**
 * Utility for fetching the package name of an icon resource.
 */
public final class IconResPackage {
    /**
     * Only valid for resource-type icons; other icon types make the platform call throw.
     */
    public static String getResPackage(Icon source) {
        return source.getResPackage();
    }
}
