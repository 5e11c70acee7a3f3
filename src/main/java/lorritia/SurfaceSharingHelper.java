/*
 * Turns on surface sharing for a camera2 output configuration, which camera2 requires before extra
 * surfaces are added.
 */
package lorritia;

import android.hardware.camera2.params.OutputConfiguration;

public final class SurfaceSharingHelper {
    public static void enableSurfaceSharing(OutputConfiguration config) {
        config.enableSurfaceSharing();
    }

}
