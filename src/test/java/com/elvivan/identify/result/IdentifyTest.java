package com.elvivan.identify.result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;




import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.network.TouristSession;
import com.elvivan.start.ScannerShowApp;
import stubserver.LocalApiServer;

/**
 * C1: the result screen opened as the recognition camera opens it uploads the shot and sends its
 * address to the recognition request; the stand-in has no recognition service (HTTP 503), so the
 * screen shows the app's message for a server error and closes on the empty result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScannerShowApp.class)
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

        // As the recognition camera (IdentifyFragment.startIdentify) opens the result screen.
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/identify/IdentifyResultActivity")
                .withString("filePath", shot.getPath()).withString("route", "plant").navigation(app);
        IdentifyResultActivity screen = Robolectric.buildActivity(IdentifyResultActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals(Boolean.TRUE, TouristSession.await(() -> screen.isFinishing() ? true : null));
        assertEquals("服务器处理请求出错", ShadowToast.getTextOfLatestToast());
    }
}
