/*
 * Static pass-through that adds one more surface to a camera2 output configuration.
 */
package lorritia;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public final class SurfaceAdder {
    public static void addSurface(OutputConfiguration config, Surface surface) {
        config.addSurface(surface);
    }
}
