/*
 * Starts third-party SDKs and app-wide utilities at application startup, with most of them held
 * back until PrivacyChecker reports that the user has agreed. initAll is the main entry: customer
 * service and the GroMore component start unconditionally, then the gated chain sets the WebView
 * directory, crash reporting, device identifiers and channel in HeaderStore, login, video,
 * analytics, uploader credentials, Realm and the X5 kernel. registerHotSplash and its listener
 * share the static backgroundTime: going to background stamps it, and coming to foreground
 * compares elapsed seconds with VipUtils' interval to decide on the hot splash. getCrashDirectory
 * relies on Utils.init from initUtilCode having run.
 */
package app.init;

import app.file.reader.FileChannelHelper;
import app.settings.BosUploader;
import app.settings.OssUploader;
import app.helper.ARouterUtil;
import app.helper.VipUtils;
import app.network.HeaderStore;
import analytics.events.EventParamsValidator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.startup.AppInitializer;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.dylanc.tracker.Tracker;
import com.elvivan.implement_module_function.document_change.DocumentChangeActivity;
import com.elvivan.module.common.mine.ServiceIMActivity;
import com.elvivan.module.common.trackleo.TrackUtil;
import com.elvivan.module.res.R;
import com.elvivan.scan.entrance.SplashNewActivity;
import com.elvivan.scan.entrance.activity.GuideActivity;
import com.elvivan.scan.entrance.activity.HotSplashActivity;
import com.elvivan.scan.entrance.activity.LoginActivity;
import com.elvivan.scan.util.initializer.GroMoreInitializer;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLiveBaseListener;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.commonsdk.UMConfigure;

import device.DeviceId;
import device.OaidCallback;
import device.OaidHelper;

import app.image.loader.GifImageLoader;
import app.image.loader.ImageLoader;

import toast.ToastUtils2;

import util.PrivacyChecker;
import app.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.PathUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

public class SdkInitializer {


    /**
     * -1 means no hot-splash check is pending; any other value is the wall-clock millis at which
     * the app went to background.
     */
    public static long backgroundTime = -1L;

    /**
     * Resolves the channel from the vasdolly APK channel, replaced by the file channel only when
     * the former is null or "douyin_new" and the file one is non-empty; e.g. "douyin_new" with an
     * empty file channel stays "douyin_new", while an empty result becomes "default".
     */
    public static void initUmeng(Application application) {
        String channel = ChannelReaderUtil.getChannel(application);
        if (channel == null||"douyin_new".equals(channel)) {
            if (!TextUtils.isEmpty(FileChannelHelper.readChannel(application))) {
                channel = FileChannelHelper.readChannel(application);
            }
        }
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", TextUtils.isEmpty(channel) ? "default" : channel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
    }

    /**
     * 核心模块初始化
     */
    public static void initCoreModule(Application context) {
        ToastUtils2.init(context);
        ToastUtils2.setDebug(false);
        ToastUtils2.setGravity(Gravity.CENTER);
    }

    /**
     * Returns the value just stored so the call can be used as an expression.
     */
    public static long setBackgroundTime(long timeMillis) {
        return backgroundTime = timeMillis;
    }

    public static long getBackgroundTime() {
        return backgroundTime;
    }

    /**
     * The folder CrashUtils writes crash logs to by default; the splash uploads the first log and
     * then clears the folder.
     */
    public static String getCrashDirectory() {
        File base = Utils.getApp().getExternalFilesDir(null);
        // getExternalFilesDir yields null when external storage is unavailable, so internal
        // storage is used instead.
        if (base == null) {
            base = Utils.getApp().getFilesDir();
        }
        // The path always ends in a separator, e.g. "/x/files" becomes "/x/files/crash/".
        return base + File.separator + "crash" + File.separator;
    }


    public static void initCoreUtils(Application context) {

        AdSdkInitializer.init(context);
    }


    /**
     * Utils.init must come first because CrashUtils and AppUtils read the Application from Utils;
     * turning the log switch off also silences every LogUtils call in this class.
     */
    public static void initUtilCode(Application context) {
        Utils.init(context);
        LogUtils.getConfig().setLogSwitch(false);
        // 崩溃时重新处理应用
        CrashUtils.init(new CrashUtils.OnCrashListener() {
            @Override
            public void onCrash(CrashUtils.CrashInfo crashInfo) {
                // After any uncaught crash the app is restarted rather than left closed.
                AppUtils.relaunchApp();
            }
        });
    }

    public static void initAll(Application context){
        // These two run before the consent check, so they start even when the user has not agreed.
        initCustomerService(context);
        AppInitializer.getInstance(context).initializeComponent(GroMoreInitializer.class);
        if (PrivacyChecker.isAgreed()) {
            // Runs ahead of initX5WebView so the per-process data directory suffix is set before
            // the X5 environment and any WebView is set up.
            setWebViewDirectorySuffix(context);
            initPlaceholder(context);
            initCrashReport(context);
            initAnalytics(context);
            initChannel(context);
            initOneKeyLogin(context);
            initVideoPlayer(context);
            initUmeng(context);
            OssUploader.getInstance().refreshStsAuth();
            BosUploader.getInstance().refreshCredentials();
            initRealm(context);
            initX5WebView(context);

        }
    }

    public static void initCustomerService(Application context) {
        YSFOptions options = new YSFOptions();
        // Notifications from the customer-service SDK use the launcher icon and open
        // ServiceIMActivity when tapped.
        com.qiyukf.nimlib.sdk.StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationSmallIconId = R.mipmap.ic_launcher;
        config.notificationEntrance = ServiceIMActivity.class;
        config.notificationExtraType = com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum.MESSAGE;
        options.gifImageLoader = new GifImageLoader(context);
        options.statusBarNotificationConfig = config;
        // The value returned by Unicorn.config is only logged, so a failed configuration does not
        // stop startup.
        LogUtils.dTag("\u6ca1\u8d70\u5417\u554a111", "\u521d\u59cb\u5316",
                Unicorn.config(context,"YOUR_QIYU_APP_KEY",  options,new ImageLoader(context)));
    }

    @SuppressLint("MissingPermission")
    public static void initAnalytics(Application context) {
        // DeviceId is initialised before any of its getters, and each identifier is pushed into
        // HeaderStore for request headers.
        DeviceId.init(context);
        HeaderStore.setAndroidID(DeviceId.getAndroidId(context));
        HeaderStore.setMobileIMEI(DeviceId.getImei(context));
        HeaderStore.setMobileOAID(DeviceId.getOaid(context));
        // Only when the synchronous OAID is empty is the asynchronous helper asked; its answer may
        // arrive after this method has returned.
        if (StringUtils.isEmpty(HeaderStore.getMobileOAID())) {
            OaidHelper.getOaid(context, new OaidCallback() {
                @Override
                public void onSuccess(String paramString) {
                    // A non-empty OAID ending in twelve zeros is discarded, leaving the header as
                    // it was; errors are ignored the same way.
                    if (!StringUtils.isEmpty(paramString) && paramString.endsWith("000000000000")) return;
                    HeaderStore.setMobileOAID(paramString);
                }

                @Override
                public void onError(Exception paramException) {
                }
            });
        }
        // Runs without waiting for the OAID callback.
        HeaderStore.setUserAgent(UserAgentHelper.getUserAgent(context));
    }

    public static void initOneKeyLogin(Application context) {
        // Collection authorisation is granted before JVerification is initialised.
        JCollectionAuth.setAuth(context, true);
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(context);
    }


    public static void registerHotSplash() {
        // 注册App前后台切换回调
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onBackground(Activity activity) {
                // Disabled hot splash, a null activity, or leaving from splash, login, guide or
                // document-change screens clears the timestamp so the next foreground does
                // nothing.
                if (!VipUtils.isHotSplashEnabled()
                        || activity == null
                        ||  activity instanceof SplashNewActivity
                        || activity instanceof HotSplashActivity
                        || activity instanceof DocumentChangeActivity
                        || activity instanceof LoginActivity
                        || activity instanceof GuideActivity) {
                    setBackgroundTime(-1);
                    return;
                }
                setBackgroundTime(System.currentTimeMillis());
            }

            @Override
            public void onForeground(Activity activity) {
                if (getBackgroundTime() == -1) {
                    return;
                }
                // Elapsed seconds, truncated: backgrounded at 10000 ms and foregrounded at 45500
                // ms gives 35, which launches HotSplashActivity when the configured interval is 35
                // or less.
                int hotSplashInterval = (int) ((System.currentTimeMillis() - getBackgroundTime()) / 1000);
                if (hotSplashInterval >= VipUtils.getHotSplashInterval()) {
                    ARouterUtil.startActivity("/app/entrance/HotSplashActivity");
                }
                // Reset on every foreground so one trip to background triggers at most one check.
                setBackgroundTime(-1);
            }
        });
    }

    /**
     * Not part of initAll, so callers must invoke it separately; the validator is handed to
     * Tracker before TrackUtil starts.
     */
    public static void initTracker(Application application) {
        Tracker.init(application, new EventParamsValidator());
        TrackUtil.INSTANCE.init(application);
    }

    /**
     * Uses the same channel resolution as initUmeng, but stores the result in HeaderStore for
     * request headers instead of passing it to analytics.
     */
    public static void initChannel(Application application) {
        String channel = ChannelReaderUtil.getChannel(application);
        if (channel == null||"douyin_new".equals(channel)) {
            if (!TextUtils.isEmpty(FileChannelHelper.readChannel(application))) {
                channel = FileChannelHelper.readChannel(application);
            }
        }
        HeaderStore.setPackageChannel(TextUtils.isEmpty(channel) ? "default" : channel);
    }


    public static void initX5WebView(Application application) {
        // 在调用TBS初始化、创建WebView之前进行如下配置

        // 允许在非WiFi网络下载内核
        QbSdk.setDownloadWithoutWifi(true);
        // The listener is registered before the environment starts so download and install
        // progress from that start is logged.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                LogUtils.dTag("QbSdk", "onDownloadFinished: " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                LogUtils.dTag("QbSdk", "onInstallFinished: " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtils.dTag("QbSdk", "Core Downloading: " + i);
            }
        });
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                LogUtils.dTag("QbSdk", "onViewInitFinished: " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
    }


    public static void initCrashReport(Application application) {
        // The last argument turns Bugly's debug mode off.
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
    }

    public static void initVideoPlayer(Application application) {
        // The licence is set first and its load result is only logged through the listener.
        TXLiveBase.getInstance().setLicence(application, "YOUR_LICENCE_URL", "YOUR_LICENCE_KEY");
        TXLiveBase.setListener(new TXLiveBaseListener() {
            @Override
            public void onLicenceLoaded(int result, String reason) {
                LogUtils.d("onLicenceLoaded: result:" + result + ", reason:" + reason);
            }
        });
        TXLiveBase.setLogLevel(6);
        // Player cache lives in a TXVideoCache folder under the internal cache path, created by
        // FileUtils before being handed to the player.
        TXPlayerGlobalSetting.setCacheFolderPath(FileUtils.createDirectory(PathUtils.getInternalAppCachePath() + File.separator + "TXVideoCache"));
        TXPlayerGlobalSetting.setMaxCacheSize(1024);
    }

    public static void initRealm(Context context) {
        // Realm.init must precede building the configuration.
        Realm.init(context);
        // Opening a file with an older schema than 5 runs DatabaseMigration; the default
        // configuration then applies to every later Realm.getDefaultInstance call.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("cameraTreasure.realm")
                .schemaVersion(5)
                .migration(new DatabaseMigration())
                .build();
        Realm.setDefaultConfiguration(config);
    }

    //获取进程号对应的进程名
    public static String getProcessName(Application context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (int i = 0; i < manager.getRunningAppProcesses().size(); i++) {
            if (manager.getRunningAppProcesses().get(i).pid
                    == pid) {
                processName = manager.getRunningAppProcesses().get(i).processName;
            }
        }
        return processName;
    }

    //设置WebView目录
    public static void setWebViewDirectorySuffix(Application context) {
        String processName = getProcessName(context);
        // From Android P, processes of one app may not share a WebView data directory, so every
        // process other than the main package process gets its own name as suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!AppUtils.getAppPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Called on the consent path of initAll but has an empty body, so it changes nothing.
     */
    public static void initPlaceholder(Application context) {
    }
}
