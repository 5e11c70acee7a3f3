/*
 * Callback told which view changed visibility and whether it is now visible.
 */
package app.listener;

import android.view.View;

public interface ViewVisibilityListener {
    void onViewVisibilityChanged(View view, boolean visible);
}
