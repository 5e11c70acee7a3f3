/*
 * Writes a real 200x300 white JPEG, then runs ImageToWordConverter on that one path from a bare
 * activity. The test pumps the main looper until a callback stores a message. NATIVE graphics mode
 * makes Bitmap create and compress real pixels, so the file on disk holds a real image. onSuccess
 * also fills the slot, with a prefix, so a success fails the final assertion and shows its result.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import app.network.TouristSession;
import app.settings.ImageToWordConverter;
import me.charity.core.app.BaseApplication;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * B11/B12: a page's "to Word" uploads the picture to the object store and asks the recognition
 * service, which cannot be had here; the app shows its server-error message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageToWordTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void pageToWordReportsTheRecognitionServicesFailure() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        File page = folder.newFile("page.jpg");
        try (FileOutputStream out = new FileOutputStream(page)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // A one-slot array lets the anonymous callback hand a value back to the test; null means
        // no callback yet.
        String[] failure = new String[1];
        ImageToWordConverter converter = new ImageToWordConverter(screen, Collections.singletonList(page.getPath()));
        converter.setCallback(new ImageToWordConverter.ConvertCallback() {
            @Override public void onStart() { }
            @Override public void onSuccess(String result) { failure[0] = "success: " + result; }
            @Override public void onFailed(String error) { failure[0] = error; }
        });
        converter.start();
        // Up to 1000 rounds of sleeping 10 ms and draining the looper, about ten seconds, ending
        // as soon as a callback has written.
        for (int i = 0; i < 1000 && failure[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // One input page gives exactly one result path, even though the service call failed.
        assertEquals(1, converter.resultPaths.size());
        assertEquals("服务器处理请求出错", failure[0]);
    }
}
