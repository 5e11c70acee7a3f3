/*
 * Static pass-through reading how many surfaces a camera2 output configuration may share.
 */
package lorritia;

import android.hardware.camera2.params.OutputConfiguration;

public final class SharedSurfaceLimit {
    public static int getMaxSharedSurfaceCount(OutputConfiguration config) {
        return config.getMaxSharedSurfaceCount();
    }
}
