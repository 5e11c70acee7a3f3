package app.network;

import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import app.http.ApiClient;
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

    /** Tourist login, as the launcher does; the token goes with every later request. */
    public static void login(String device) {
        String login = ApiClient.post("/index/login/touristlogin").add("tourist_device", device).asClass(String.class).blockingFirst();
        HeaderStore.setUserToken(JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString());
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

    /** Runs the main looper until value gives an answer (10 s at most); null if none came. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200 && value.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return value.get();
    }
}
