package com.elvivan.autocount.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.elvivan.module.common.bean.BaiduDetectCountBean;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import app.http.ApiClient;
import app.network.HeaderStore;
import app.settings.OssUploader;
import contract.ClothesListContract;
import me.charity.core.app.BaseApplication;
import presenter.AutoCountPresenter;
import stubserver.LocalApiServer;

/** C2: a photo uploaded the way the count screen uploads it, counted by model 1, one box per object. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CountTest {
    private static LocalApiServer server;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalApiServer.startForApp();
        // A fresh app: no uploader holds the credentials of an earlier test's server.
        OssUploader.instance = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void countsTheDarkObjectsOfTheUploadedPhoto() throws Exception {
        String login = ApiClient.post("/index/login/touristlogin").add("tourist_device", "D2").asClass(String.class).blockingFirst();
        HeaderStore.setUserToken(JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString());

        // Three black discs on white (written by the JVM, as a camera would write the file).
        BufferedImage photo = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = photo.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 300, 100);
        g.setColor(java.awt.Color.BLACK);
        for (int i = 0; i < 3; i++) g.fillOval(20 + 100 * i, 20, 60, 60);
        File file = folder.newFile("pipes.png");
        ImageIO.write(photo, "png", file);

        AtomicReference<String> url = new AtomicReference<>();
        OssUploader.getInstance().uploadScanWhenReady(file.getPath(), new OssUploader.UploadCallback() {
            @Override public void onStart() {}
            @Override public void onSuccess(String fileUrl) { url.set(fileUrl); }
            @Override public void onFailed(String message) { url.set("failed: " + message); }
            @Override public void onProgress(long currentSize, long totalSize) {}
        });
        assertNotNull(await(url::get));

        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        AtomicReference<List<BaiduDetectCountBean.BaiduDetectCountItemBean>> boxes = new AtomicReference<>();
        AutoCountPresenter presenter = new AutoCountPresenter();
        presenter.attachView(new ClothesListContract.ClothesListPresenter() {
            @Override public void onDetectSuccess(List<BaiduDetectCountBean.BaiduDetectCountItemBean> list) { boxes.set(list); }
            @Override public void onRecognizeFailed() {}
            @Override public Context provideContext() { return owner; }
            @Override public LifecycleOwner provideLifecycleOwner() { return owner; }
            @Override public void showMessage(String message) {}
            @Override public void showError(String msg) { throw new AssertionError(msg); }
            @Override public void showLoading(String msg) {}
            @Override public void showLoading(String msg, boolean cancelable) {}
            @Override public void hideLoading() {}
        });
        presenter.requestDetect(1, url.get());
        assertEquals(3, await(boxes::get).size());
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200 && value.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return value.get();
    }
}
