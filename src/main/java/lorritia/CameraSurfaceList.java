/*
 * Returns a camera2 output configuration's attached surfaces as an untyped list.
 */
package lorritia;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.List;

public final class CameraSurfaceList {
    public static List getSurfaces(OutputConfiguration config) {
        return config.getSurfaces();
    }
}
