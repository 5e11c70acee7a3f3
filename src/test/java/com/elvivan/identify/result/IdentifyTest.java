package com.elvivan.identify.result;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.elvivan.module.common.bean.IdentifyResultBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.network.TouristSession;
import me.charity.core.app.BaseApplication;
import stubserver.LocalApiServer;

/**
 * C1: the shot is uploaded, its address goes to the recognition request, and the recognition
 * service's answer is shown; the stand-in has no recognition service (HTTP 503), so the screen
 * shows the app's message for a server error and closes on the empty result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class IdentifyTest {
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
    public void uploadedShotGoesToRecognitionAndItsAnswerIsShown() throws Exception {
        TouristSession.login("D3");
        File shot = folder.newFile("flower.jpg");
        Files.write(shot.toPath(), new byte[] {1, 2, 3});

        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<String> shown = new ArrayList<>();
        IdentifyResultPresenter presenter = new IdentifyResultPresenter();
        presenter.attachView(new ResultContract.ResultView() {
            // As IdentifyResultActivity joins them: the uploaded address goes on to the request.
            @Override public void showMessage(String url) { shown.add("url"); presenter.saveImage("plant", url); }
            @Override public void showResult(IdentifyResultBean result) { shown.add("result " + result); }
            @Override public void showError(String msg) { shown.add(msg); }
            @Override public Context provideContext() { return owner; }
            @Override public LifecycleOwner provideLifecycleOwner() { return owner; }
            @Override public void showLoading(String msg) {}
            @Override public void showLoading(String msg, boolean cancelable) {}
            @Override public void hideLoading() {}
        });
        presenter.shareFile(shot);
        TouristSession.await(() -> shown.size() < 3 ? null : shown);
        assertEquals("url", shown.get(0));
        assertEquals("服务器处理请求出错", shown.get(1));
        assertEquals("result null", shown.get(2));
    }
}
