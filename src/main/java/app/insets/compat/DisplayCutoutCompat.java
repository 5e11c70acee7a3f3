/*
 * Reads the waterfall insets of a display cutout by passing it to the platform.
 */
package app.insets.compat;

import android.graphics.Insets;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {

    public static Insets getWaterfallInsets(DisplayCutout cutout) {
        return cutout.getWaterfallInsets();
    }
}
