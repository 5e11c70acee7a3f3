package com.elvivan.autocount.count;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.common.bean.CountNumItemBean;
import com.elvivan.start.ScannerShowApp;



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

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.network.TouristSession;
import stubserver.LocalApiServer;

/** C2: the count screen uploads the photo, model 1 counts it on the server, the screen shows one box per object. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScannerShowApp.class)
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

        // As the count model catalogue opens the count screen: the photo and the chosen model 1.
        CountNumItemBean model = new CountNumItemBean();
        model.id = 1;
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/autocount/AutoCountActivity")
                .withString("filePath", file.getPath()).withSerializable("countNumBean", model).navigation(app);
        AutoCountActivity screen = Robolectric.buildActivity(AutoCountActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals("Total:3", TouristSession.await(() -> {
            String shown = screen.getBinding().countResultTextView.getText().toString();
            return shown.endsWith("3") ? shown : null;
        }));
    }
}
