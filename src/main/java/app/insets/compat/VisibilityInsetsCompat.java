/*
 * Marks the given inset types visible or hidden on a WindowInsets builder and returns the builder
 * for chaining.
 */
package app.insets.compat;

import android.view.WindowInsets;

public final class VisibilityInsetsCompat {

    public static WindowInsets.Builder applyVisible(WindowInsets.Builder builder, int type, boolean visible) {
        return builder.setVisible(type, visible);
    }
}
