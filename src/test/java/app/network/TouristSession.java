package app.network;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.app.Activity;
import android.content.Intent;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import app.http.ApiClient;
import app.settings.AppSettings;
import com.blankj.utilcode.util.GsonUtils;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.scan.R;
import com.elvivan.scan.entrance.activity.MainActivity;
import app.settings.OssUploader;
import stubserver.LocalApiServer;

/** The app's side of a session with the server stand-in, as the screens' tests need it. */
public final class TouristSession {
    private TouristSession() {
    }

    /** Starts the stand-in for a fresh app: no uploader keeps an earlier server's credentials. */
    public static LocalApiServer start() throws Exception {
        LocalApiServer server = LocalApiServer.startForApp();
        OssUploader.instance = null;
        return server;
    }

    /** The test class's stand-in (a class rule): started as start() starts it before the class, stopped after. */
    public static final class Server extends ExternalResource {
        private LocalApiServer server;

        public LocalApiServer get() {
            return server;
        }

        @Override
        protected void before() throws Exception {
            server = start();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** The app's settings keep the user (the server's JSON of it) signed in, as the login screens do. */
    public static void keepSignedIn(String user) {
        AppSettings.loginStateProp(true, GsonUtils.fromJson(user, UserInfoBean.class));
    }

    /** Tourist login, as the launcher does; the token goes with every later request. Returns the user. */
    public static JsonObject login(String device) {
        return signedIn(ApiClient.post("/index/login/touristlogin").add("tourist_device", device).asClass(String.class).blockingFirst());
    }

    /** SMS-code login with the code the server sent, as the login screen does. Returns the user. */
    public static JsonObject login(LocalApiServer server, String mobile) {
        ApiClient.post("/index/login/get_captcha_v2").add("mobile", mobile).asClass(String.class).blockingFirst();
        return signedIn(ApiClient.post("/index/login/login").add("mobile", mobile).add("code", server.backend.captchaFor(mobile))
                .asClass(String.class).blockingFirst());
    }

    private static JsonObject signedIn(String login) {
        JsonObject user = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data");
        HeaderStore.setUserToken(user.get("token").getAsString());
        return user;
    }

    /** Uploads the file as the screens do and returns its address ("failed: ..." on failure). */
    public static String upload(File file) throws InterruptedException {
        AtomicReference<String> url = new AtomicReference<>();
        OssUploader.getInstance().uploadScanWhenReady(file.getPath(), new OssUploader.UploadCallback() {
            @Override public void onStart() {}
            @Override public void onSuccess(String fileUrl) { url.set(fileUrl); }
            @Override public void onFailed(String message) { url.set("failed: " + message); }
            @Override public void onProgress(long currentSize, long totalSize) {}
        });
        return await(url::get);
    }

    /**
     * ARouter starts once a JVM and keeps the first test's Application for the screens it opens;
     * a test whose screens route points it at its own.
     */
    public static void routeFromThisApp() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** Opens Main, shows its Mine tab and taps the row, as the user does: the screen the row opens. */
    public static Intent fromMineTab(int row) throws Exception {
        routeFromThisApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        main.getSupportFragmentManager().findFragmentByTag("f4").requireView().findViewById(row).performClick();
        return opened(main);
    }

    /** Runs the app (main looper, clock, the server's answers) until the screen opens another (15 s at most). */
    public static Intent opened(Activity from) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(from).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        throw new AssertionError(from.getClass().getSimpleName() + " opened no other screen");
    }

    /** Runs the main looper until value gives an answer (10 s at most); null if none came. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200 && value.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return value.get();
    }
}
