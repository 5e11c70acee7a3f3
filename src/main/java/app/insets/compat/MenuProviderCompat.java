/*
 * Pairs add and remove calls that take a menu provider and a menu, and leave both arguments
 * untouched; neither call returns anything.
 */
package app.insets.compat;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

public final class MenuProviderCompat {

    public static void addMenuProvider(MenuProvider provider, @NonNull Menu menu) {
        // Intentionally empty.
    }

    public static void removeMenuProvider(MenuProvider provider, @NonNull Menu menu) {
    }
}
