package launch;

import com.blankj.utilcode.util.Utils;

import app.helper.AppConfig;

import cn.jpush.android.api.JPushInterface;

/**
 * What each creation of the main screen starts: the signed-in user's push alias (the user id).
 * JPushCustomMessageReceiver retries the alias when this first request fails.
 */
public final class LaunchHelper {

    private LaunchHelper() {
    }

    public static void onMainCreate() {
        if (AppConfig.isLoggedIn()) {
            JPushInterface.setAlias(Utils.getApp(), 0, String.valueOf(AppConfig.userId()));
        }
    }
}
