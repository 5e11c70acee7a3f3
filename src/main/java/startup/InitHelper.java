package startup;

import com.blankj.utilcode.util.Utils;

import cn.jpush.android.api.JPushInterface;

/**
 * Start-up work that waits for the main screen: the main screen opens only after the privacy
 * policy was agreed (SdkInitializer.initAll), so push is set up here and not in the Application.
 */
public final class InitHelper {

    private InitHelper() {
    }

    public static void onMainReady() {
        JPushInterface.init(Utils.getApp());
    }
}
