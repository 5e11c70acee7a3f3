package device;

import android.content.Context;

/**
 * Stand-in for the OAID library: the OAID comes from a phone vendor's identifier service, which no
 * device here has, so every request reports that no service is available.
 */
public final class OaidHelper {
    private OaidHelper() {
    }

    public static void getOaid(Context context, OaidCallback callback) {
        callback.onError(new UnsupportedOperationException("no OAID service on this device"));
    }
}
