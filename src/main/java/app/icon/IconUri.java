/*
 * Returns the Uri that the given Icon was created from.
 */
package app.icon;

import android.graphics.drawable.Icon;
import android.net.Uri;

public final class IconUri {
    public static Uri getUri(Icon source) {
        return source.getUri();
    }
}
