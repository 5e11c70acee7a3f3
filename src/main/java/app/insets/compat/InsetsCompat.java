/*
 * Sets insets for the given inset type on a WindowInsets builder and returns the builder, so calls
 * can be chained.
 */
package app.insets.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsCompat {

    public static WindowInsets.Builder applyInsets(WindowInsets.Builder builder, int type, Insets insets) {
        return builder.setInsets(type, insets);
    }
}
