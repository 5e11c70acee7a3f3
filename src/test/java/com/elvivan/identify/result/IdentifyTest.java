package com.elvivan.identify.result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;




import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.network.TouristSession;
import com.elvivan.identify.result.detail.IdentifyDetailActivity;
import com.elvivan.identify.result.fragment.ResultListFragment;
import com.elvivan.module.common.bean.IdentifyResultSonBean;
import rxhttp.RxHttpPlugins;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.start.ScannerShowApp;

/**
 * C1: the result screen opened as the recognition camera opens it uploads the shot and sends its
 * address to the recognition request; the stand-in has no recognition service (HTTP 503), so the
 * screen shows the app's message for a server error and closes on the empty result; a shot that
 * cannot be uploaded closes it with the upload's error. A result card's
 * detail asks the AI for the introduction; the stand-in's stream carries the service's error event,
 * on which the screen shows no text and keeps its typing cursor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScannerShowApp.class)
public class IdentifyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @ClassRule
    public static final TouristSession.Server server = new TouristSession.Server();

    @Test
    public void uploadedShotGoesToRecognitionAndItsAnswerIsShown() throws Exception {
        TouristSession.login("D3");
        File shot = folder.newFile("flower.jpg");
        Files.write(shot.toPath(), new byte[] {1, 2, 3});

        IdentifyResultActivity screen = resultScreenFor(shot);

        assertEquals(Boolean.TRUE, TouristSession.await(() -> screen.isFinishing() ? true : null));
        assertEquals("服务器处理请求出错", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shotThatCannotBeUploadedClosesTheScreenWithTheError() throws Exception {
        TouristSession.login("D10");
        File shot = folder.newFile("empty.jpg"); // a shot the camera wrote nothing into
        IdentifyResultActivity screen = resultScreenFor(shot);

        assertEquals(Boolean.TRUE, TouristSession.await(() -> screen.isFinishing() ? true : null));
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }

    /** As the recognition camera (IdentifyFragment.startIdentify) opens the result screen with its shot. */
    private static IdentifyResultActivity resultScreenFor(File shot) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/identify/IdentifyResultActivity")
                .withString("filePath", shot.getPath()).withString("route", "plant").navigation(app);
        return Robolectric.buildActivity(IdentifyResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void detailAsksTheAiAndShowsNoTextOnItsError() throws Exception {
        TouristSession.login("D9");
        Application app = RuntimeEnvironment.getApplication();
        // As a result card (ResultListFragment) opens it: a result with no encyclopedia text.
        ARouter.getInstance().build("/identify/IdentifyDetailActivity").withString("emptyImg", "")
                .withSerializable("bean", new IdentifyResultSonBean(null, "月季", "Rose", 0.9f, true)).navigation(app);
        IdentifyDetailActivity screen = Robolectric.buildActivity(IdentifyDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("月季", screen.getBinding().txtName.getText().toString());

        // The stream has been read once the client runs no call.
        TouristSession.await(() -> RxHttpPlugins.getOkHttpClient().dispatcher().runningCallsCount() == 0 ? true : null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("", screen.getBinding().txtContent.getText().toString());
        assertEquals(View.VISIBLE, screen.getBinding().lottieCursor.getVisibility());
        assertEquals(View.GONE, screen.getBinding().constraintBottom.getVisibility());
    }

    /** A result card that the system recreates (after rotation or process death) shows its result again. */
    @Test
    public void recreatedResultCardShowsItsResult() throws Exception {
        TouristSession.login("D11");
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                ResultListFragment.Companion.newInstance(new IdentifyResultSonBean(null, "月季", "Rose", 0.9f, true), ""), "card").commitNow();
        host.recreate();
        ResultListFragment card = (ResultListFragment) host.get().getSupportFragmentManager().findFragmentByTag("card");
        assertEquals("月季", ((TextView) card.requireView().findViewById(com.elvivan.identify.R.id.txt_name)).getText().toString());
    }
}
