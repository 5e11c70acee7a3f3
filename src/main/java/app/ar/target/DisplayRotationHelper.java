/*
 * Records the viewport size and display changes, then passes the rotation and viewport size to an
 * AR session. onSurfaceChanged and onDisplayChanged set viewportChanged. Callers can check
 * getViewportChanged and then call updateSession (ARCore) or updateHiArSession (HUAWEI AR Engine),
 * each of which pushes the geometry and clears the flag. onResume registers this object as a
 * display listener and onPause unregisters it, so the two are meant to be called in pairs.
 */
package app.ar.target;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.ar.core.Session;
import com.huawei.hiar.ARSession;

public class DisplayRotationHelper implements DisplayManager.DisplayListener {
    public boolean viewportChanged;
    public int viewportWidth;
    public int viewportHeight;
    public final Context context;
    public final Display display;

    public static final String TAG = DisplayRotationHelper.class.getSimpleName();

    public DisplayRotationHelper(@NonNull Context context) {
        this.context = context;
        WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Null when the window service is unavailable; the update methods then report rotation 0.
        display = systemService != null ? systemService.getDefaultDisplay() : null;
    }

    public void onResume() {
        DisplayManager systemService = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);

        if (systemService != null) {
            // With a null Handler, callbacks arrive on the calling thread's looper.
            systemService.registerDisplayListener(this, null);
        }
    }

    public boolean getViewportChanged() {
        return viewportChanged;
    }

    public void onPause() {
        DisplayManager systemService = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (systemService != null) {
            systemService.unregisterDisplayListener(this);
        }
    }

    public void updateHiArSession(ARSession session) {
        if (display != null) {
            session.setDisplayGeometry(display.getRotation(), viewportWidth, viewportHeight);
        } else {
            // 0 matches Surface.ROTATION_0, the display's natural orientation.
            session.setDisplayGeometry(0, viewportWidth, viewportHeight);
        }
        viewportChanged = false;
    }

    public void updateSession(Session session) {
        if (display != null) {
            session.setDisplayGeometry(display.getRotation(), viewportWidth, viewportHeight);
        } else {
            session.setDisplayGeometry(0, viewportWidth, viewportHeight);
        }
        viewportChanged = false;

    }

    /**
     * Stores the size for the next session update; for example, a surface of 2340x1080 is sent on
     * the next update together with the current rotation.
     */
    public void onSurfaceChanged(int width, int height) {
        viewportWidth = width;
        viewportHeight = height;
        viewportChanged = true;
    }

    @Override
    public void onDisplayAdded(int displayId) {

    }

    @Override
    public void onDisplayRemoved(int displayId) {

    }

    @Override
    public void onDisplayChanged(int displayId) {
        // A rotation change arrives here without a size, so only the flag is set and the next
        // update resends the stored width and height with the new rotation.
        viewportChanged = true;
    }
}
