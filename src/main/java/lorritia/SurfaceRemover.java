/*
 * Static pass-through that detaches a surface from a camera2 output configuration.
 */
package lorritia;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public final class SurfaceRemover {
    public static void removeSurface(OutputConfiguration config, Surface surface) {
        config.removeSurface(surface);
    }
}
