package com.qiyukf.unicorn.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

/**
 * Stand-in for the Qiyu customer-service SDK (not the SDK's code; the chat service is not
 * rebuilt). Configuration succeeds, but no chat session can be had: logging a user in reports a
 * failure and no service fragment is made, which the app reports as "cannot contact support".
 */
public final class Unicorn {

    /** The code setUserInfo reports: the chat service cannot be reached. */
    public static final int SERVICE_UNAVAILABLE = 408;

    private static String appKey;
    private static boolean initialized;

    private Unicorn() {
    }

    public static boolean config(Context context, String key, YSFOptions ysfOptions, UnicornImageLoader loader) {
        appKey = key;
        return true;
    }

    public static void initSdk() {
        initialized = appKey != null;
    }

    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        boolean ready = initialized;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ready) {
                callback.onFailed(SERVICE_UNAVAILABLE);
            } else {
                callback.onException(new IllegalStateException("Unicorn.initSdk has not run after Unicorn.config"));
            }
        });
        return false;
    }

    /** No chat session can be opened here, so there is no fragment to show it. */
    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup container) {
        return null;
    }

    public static void logout() {
        // setUserInfo never logs a user in, so there is no session to end
    }
}
