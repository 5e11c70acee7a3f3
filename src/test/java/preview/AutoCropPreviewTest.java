package preview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.pelrofen.libcamera.LegacyCameraView;
import com.pelrofen.libcamera.OnRecogCardResultListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The scanner engine's auto-crop screen (declared in the manifest; nothing in the app opens it):
 * the engine refuses the app key, so the screen hands the refusal to its result listener and
 * closes. The picture steps run behind that licence gate.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoCropPreviewTest {
    private final List<Object> results = new ArrayList<>();

    @Test
    public void refusedKeyClosesTheScreenAndPicturesGoToTheListener() throws InterruptedException {
        Intent intent = screenIntent().putExtra(AutoCropPreviewActivity.KEY_NEED_CROP_IMAGE, false);
        AutoCropPreviewActivity screen = Robolectric.buildActivity(AutoCropPreviewActivity.class, intent).setup().get();
        awaitResults(1);
        assertTrue(results.get(0) instanceof Integer); // the engine's error code
        assertTrue(screen.isFinishing());

        // Behind the gate: only a licensed engine's border detection takes a picture; the test
        // hands the screen one. Uncropped, it goes on as taken; a crop meets the engine's refusal.
        byte[] picture = {1, 2, 3};
        screen.onPicture(picture);
        awaitResults(2);
        assertArrayEquals(picture, (byte[]) results.get(1));
        screen.needCropImage = true;
        screen.onPicture(picture);
        awaitResults(3);
        assertTrue(results.get(2) instanceof Integer);
    }

    /** Leaving the screen and coming back while the engine is still starting keeps it alive. */
    @Test
    public void pauseAndResumeBeforeTheEngineAnswers() throws InterruptedException {
        ActivityController<AutoCropPreviewActivity> screen =
                Robolectric.buildActivity(AutoCropPreviewActivity.class, screenIntent()).setup();
        screen.pause().resume();
        awaitResults(1);
        assertTrue(results.get(0) instanceof Integer);
    }

    /** The screen's intent with the app key; its result listener collects into results. */
    private Intent screenIntent() {
        AutoCropPreviewActivity.setRecogResultListener(new OnRecogCardResultListener() {
            @Override
            public void resultSuccessCallback(byte[] data) {
                results.add(data);
            }

            @Override
            public void resultErrorCallBack(int errorCode) {
                results.add(errorCode);
            }

            @Override
            public void updateSelfUI(RelativeLayout rootLayout, LegacyCameraView view, Activity activity) {
            }
        });
        return new Intent(RuntimeEnvironment.getApplication(), AutoCropPreviewActivity.class)
                .putExtra(AutoCropPreviewActivity.KEY_INIT_APPKEY, "app-key");
    }

    private void awaitResults(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (results.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(count, results.size());
    }
}
