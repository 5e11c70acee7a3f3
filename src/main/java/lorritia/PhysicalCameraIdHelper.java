/*
 * Static pass-through that binds a camera2 output configuration to the given physical camera id.
 */
package lorritia;

import android.hardware.camera2.params.OutputConfiguration;

public final class PhysicalCameraIdHelper {
    public static void setPhysicalCameraId(OutputConfiguration config, String physicalCameraId) {
        config.setPhysicalCameraId(physicalCameraId);
    }
}
