package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for JiGuang's data-collection consent switch (not the SDK's code).
 */
public final class JCollectionAuth {

    private static boolean auth;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }
}
