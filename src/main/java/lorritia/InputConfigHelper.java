/*
 * Static pass-through reporting whether a camera2 input configuration is multi-resolution.
 */
package lorritia;

import android.hardware.camera2.params.InputConfiguration;

public final class InputConfigHelper {
    public static boolean isMultiResolution(InputConfiguration config) {
        return config.isMultiResolution();
    }
}
