package com.elvivan.autocount.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.elvivan.module.common.bean.BaiduDetectCountBean;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import app.network.TouristSession;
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
        server = TouristSession.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void countsTheDarkObjectsOfTheUploadedPhoto() throws Exception {
        TouristSession.login("D2");

        // Three black discs on white (written by the JVM, as a camera would write the file).
        BufferedImage photo = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = photo.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 300, 100);
        g.setColor(java.awt.Color.BLACK);
        for (int i = 0; i < 3; i++) g.fillOval(20 + 100 * i, 20, 60, 60);
        File file = folder.newFile("pipes.png");
        ImageIO.write(photo, "png", file);

        String url = TouristSession.upload(file);
        assertNotNull(url);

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
        presenter.requestDetect(1, url);
        assertEquals(3, TouristSession.await(boxes::get).size());
    }
}
