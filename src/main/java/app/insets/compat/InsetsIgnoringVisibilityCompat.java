/*
 * Sets insets for a type on a WindowInsets builder that hold whether or not those bars are
 * visible, and returns the builder for chaining.
 */
package app.insets.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsIgnoringVisibilityCompat {

    public static WindowInsets.Builder applyInsetsIgnoringVisibility(WindowInsets.Builder builder, int type, Insets insets) {
        return builder.setInsetsIgnoringVisibility(type, insets);
    }
}
