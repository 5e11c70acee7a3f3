/*
 * Wraps a Bitmap as an adaptive-bitmap Icon through the platform factory.
 */
package app.icon;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public final class BitmapIcons {
    public static Icon adaptiveIconFromBitmap(Bitmap source) {
        return Icon.createWithAdaptiveBitmap(source);
    }
}
