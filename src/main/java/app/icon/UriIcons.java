/*
 * Creates an adaptive-bitmap Icon whose image is loaded from a content Uri.
 */
package app.icon;

import android.graphics.drawable.Icon;
import android.net.Uri;

public final class UriIcons {
    public static Icon adaptiveIconFromUri(Uri bitmapUri) {
        return Icon.createWithAdaptiveBitmapContentUri(bitmapUri);
    }
}
