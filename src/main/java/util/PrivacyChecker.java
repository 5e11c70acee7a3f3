package util;

import app.helper.AppConfig;

/**
 * Whether the user accepted the privacy agreement on the splash; the SDKs that read device
 * identifiers or use the network start only after that.
 */
public final class PrivacyChecker {
    private PrivacyChecker() {
    }

    public static boolean isAgreed() {
        return AppConfig.isAgreePrivacy();
    }
}
