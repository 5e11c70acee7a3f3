package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the JVerification one-key login SDK (not the SDK's code; the carrier service is
 * not rebuilt). One-key login is unavailable here: pre-login and login report failure on the main
 * thread, so the app falls back to SMS login. No authorization page is ever opened.
 */
public final class JVerificationInterface {

    /** Pre-login failed (the app reads 7000 as ready). */
    public static final int PRE_LOGIN_UNAVAILABLE = 7001;
    /** Login failed (the app reads 6000 as a token and 6002 as a cancel). */
    public static final int LOGIN_UNAVAILABLE = 6001;

    private static boolean debugMode;
    private static boolean initialized;
    private static JVerifyUIConfig uiConfig;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        initialized = true;
    }

    private static String reason() {
        String reason = initialized ? "one-key login is unavailable on this device"
                : "JVerificationInterface.init has not been called";
        if (debugMode) {
            Log.d("JVerification", reason);
        }
        return reason;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        String reason = reason();
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(PRE_LOGIN_UNAVAILABLE, reason, null));
    }

    public static void clearPreLoginCache() {
        // no pre-login ever succeeds, so no number is cached
    }

    /** Kept for the authorization page, which this stand-in never opens. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        String reason = reason();
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(LOGIN_UNAVAILABLE, reason, null, null));
    }

    public static void dismissLoginAuthActivity() {
        // loginAuth never opens the authorization page, so there is none to close
    }
}
